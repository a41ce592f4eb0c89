/*
 * Canvas node that builds an hpg grammar from the log data of one connected IntervalNode or
 * UmbralNode. Inputs are limited to those two classes. configure opens a modal FrmHPG that writes
 * alfa and N onto this node. execute then checks that the single upstream node is configured and
 * executed and that this node is configured, before building the grammar. The border colour
 * mirrors the state: none when unconfigured, blue (0,0,255) when configured, green (0,255,0) after
 * a run. getHPG and getGramatica expose the built grammar once execute has succeeded.
 */
package workspace.HPG;

import algorithm.hpg.hpg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Main_Set.SimpleNode;
import workspace.Prepro.IntervalNode;
import workspace.Prepro.UmbralNode;

public class HPGNode extends SimpleNode {

    /**
     * Upstream classes this node reports as valid inputs, filled in by the constructor.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos; /* lista de nodos conectados */
    public boolean configured = false;
    public boolean executed = false;
    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;
    /**
     * Defaults 0.5 and 1 lie inside the spinner ranges FrmHPG builds, 0 to 1 and 1 to 100, which
     * its model constructors require.
     */
    public double alfa = 0.5;
    public int N = 1;
    /**
     * Stays null until execute builds it, and is replaced on each successful run.
     */
    hpg gramatica;

    public HPGNode(Point center) {
        setCenter(center); /* el centro del nodo en el area de dibujo */
        setDimension(new Dimension(80, 60)); // set the width & height of node
        clases = new Class[2];
        clases[0] = IntervalNode.class;
        clases[1] = UmbralNode.class;
        nodos = new ArrayList<SimpleNode>();
    }

    @Override
    public Class<?>[] getValidInputClasses() {
        return clases;
    }

    @Override
    public ArrayList<SimpleNode> getInputNodes() {
        return nodos;
    }

    @Override
    public Image getImage() {
        Image image = new ImageIcon(HPGNode.class.getResource("/media/hpg.png")).getImage();
        return image;
    }

    @Override
    public String getString() {
        return "HPG";
    }

    @Override
    public void connect(SimpleNode n) {
        // The inherited canConnect decides, and a rejected node is dropped silently.
        if (canConnect(n)) {
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        // Removes the first matching entry if present and clears the border, but leaves the
        // configured flag set.
        nodos.remove(n);
        setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
        // FrmHPG is modal, so setVisible blocks until Accept or Cancel hides it, and the repaint
        // below then shows the border the dialog chose.
        FrmHPG fh = new FrmHPG(null, (HPGNode) getSelf());
        fh.setLocationRelativeTo(fh.getParent());
        fh.setVisible(true);
        this.getParent().repaint();
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Esta pensado para recuperar los logs (hasta el momento
        // desde intervalSessionNode y UmbralSessionNode)
        if (getInputNodes().size() == 1) {
            // Compares exact canonical names, so a subclass of either accepted class matches
            // neither branch, and execute then does nothing at all.
            String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
            if (sourceClassName.equals(IntervalNode.class.getCanonicalName())) {
                IntervalNode in = (IntervalNode) getInputNodes().get(0);
                // The path is copied before the checks below, so it is updated even when the run
                // is refused.
                this.setPathLogServer(in.getPathLogServer());
                System.out.println(" From HPG: " + this.getPathLogServer());
                System.out.println(" From HPG: is umbral mfr " + in.isMfr());
                // Each refusal shows an error and clears executed, and keeps the blue border only
                // if this node was already configured.
                if (!in.isConfigured()) {
                    this.getParent().showError("The Interval Session must be configured first");
                    this.setExecuted(false);
                    if (!this.isConfigured()) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else {
                    if (!in.isExecuted()) {
                        this.getParent().showError("The Interval Session must be executed first");
                        this.setExecuted(false);
                        if (!this.isConfigured()) {
                            this.setConfigured(false);
                            this.setBorderColor(null);
                        } else {
                            this.setConfigured(true);
                            this.setBorderColor(new Color(0, 0, 255));
                        }
                    } else {
                        // The upstream node is ready but this node has no alfa and N yet, so it is
                        // fully reset to unconfigured.
                        if (!this.isConfigured()) {
                            this.getParent().showError("First configure after execute");
                            this.setExecuted(false);
                            this.setConfigured(false);
                            this.setBorderColor(null);
                        } else {
                            // The upstream session time arrives as a string: "30" stores 30, while
                            // a non-integer such as "30m" makes parseInt throw
                            // NumberFormatException before anything is built.
                            this.setTsesion(Integer.parseInt(in.getTsesion()));
                            System.out.println(" From HPG: session time " + this.getTsesion());
                            long time = System.currentTimeMillis();
                            int n = (int) N;
                            // alfa and N come from FrmHPG. The grammar is filled from the upstream
                            // node's tipoL, then its states, start productions and internal
                            // productions are created in that order.
                            gramatica = new hpg(alfa, n);
                            gramatica.llenarNavigationTrails(in.getTipoL());
                            gramatica.crearStatesGrammar();
                            gramatica.crearProduccionesInicio();
                            gramatica.crearProduccionesInternas();
                            // Zero productions only changes the message; the node is still marked
                            // executed and turned green below.
                            if (gramatica.getProducciones().size() > 0) {
                                this.setMsg("HPG NODE EXECUTED: Successful - Productions had been created... "
                                        + "Total: " + gramatica.getProducciones().size());
                            } else {
                                this.setMsg("HPG NODE EXECUTED: Error - Productions hadn't been created.");
                            }

                            // Elapsed milliseconds cover only the grammar construction, not the
                            // checks before it.
                            long executionTime = System.currentTimeMillis() - time;
                            System.out.println("HPG tiempo: " + executionTime + " milisegundos");
                            this.setExecuted(true);
                            this.setBorderColor(new Color(0, 255, 0));
                            this.getParent().repaint();
                        }
                    }
                }
            } else if (sourceClassName.equals(UmbralNode.class.getCanonicalName())) {
                // Same gate sequence and grammar build as the IntervalNode branch, using the
                // UmbralNode's path, session time and tipoL.
                UmbralNode un = (UmbralNode) getInputNodes().get(0);
                this.setPathLogServer(un.getPathLogServer());
                System.out.println(" From HPG: " + this.getPathLogServer());
                System.out.println(" From HPG: is umbral mfr " + un.isMfr());
                if (!un.isConfigured()) {
                    this.getParent().showError("The Umbral Session must be configured first");
                    this.setExecuted(false);
                    if (!this.isConfigured()) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else {
                    if (!un.isExecuted()) {
                        this.getParent().showError("The Umbral Session must be executed first");
                        this.setExecuted(false);
                        if (!this.isConfigured()) {
                            this.setConfigured(false);
                            this.setBorderColor(null);
                        } else {
                            this.setConfigured(true);
                            this.setBorderColor(new Color(0, 0, 255));
                        }
                    } else {
                        if (!this.isConfigured()) {
                            this.getParent().showError("First configure after execute");
                            this.setExecuted(false);
                            this.setConfigured(false);
                            this.setBorderColor(null);
                        } else {
                            this.setTsesion(Integer.parseInt(un.getTsesion()));
                            System.out.println(" From HPG: session time " + this.getTsesion());
                            long time = System.currentTimeMillis();
                            int n = (int) N;
                            gramatica = new hpg(alfa, n);
                            gramatica.llenarNavigationTrails(un.getTipoL());
                            gramatica.crearStatesGrammar();
                            gramatica.crearProduccionesInicio();
                            gramatica.crearProduccionesInternas();
                            if (gramatica.getProducciones().size() > 0) {
                                this.setMsg("HPG NODE EXECUTED: Successful - Productions had been created... "
                                        + "Total: " + gramatica.getProducciones().size());
                            } else {
                                this.setMsg("HPG NODE EXECUTED: Error - Productions hadn't been created.");
                            }

                            long executionTime = System.currentTimeMillis() - time;
                            System.out.println("HPG tiempo: " + executionTime + " milisegundos");
                            this.setExecuted(true);
                            this.setBorderColor(new Color(0, 255, 0));
                            this.getParent().repaint();
                            System.out.println(" From HPG, is umbral mfr " + un.isMfr());
                        }
                    }
                }
            }
        } else {
            /* especificar notificación para un usuario */
            this.getParent().showError("First add a connection");
            // With no input, or with more than one, the node loses both flags and its border, so
            // it must be configured again after the connections are fixed.
            this.setExecuted(false);

            this.setConfigured(false);
            this.setBorderColor(null);
        }
    }

    public String getPathLogServer() {
        return pathLogServer;
    }

    public void setPathLogServer(String pathLogServer) {
        this.pathLogServer = pathLogServer;
    }

    public int getTipoL() {
        return tipoL;
    }

    public void setTipoL(int tipoL) {
        this.tipoL = tipoL;
    }

    /**
     * Holds the session time parsed from the upstream node during execute.
     */
    public int getTsesion() {
        return tSesion;
    }

    public void setTsesion(int tSesion) {
        this.tSesion = tSesion;
    }

    public boolean isConfigured() {
        return this.configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public double getAlfa() {
        return alfa;
    }

    public void setAlfa(double alfa) {
        this.alfa = alfa;
    }

    public int getN() {
        return N;
    }

    public void setN(int N) {
        this.N = N;
    }

    /**
     * Reads the productions of the last built grammar, so calling it before a successful execute
     * throws NullPointerException.
     */
    public ArrayList getHPG() {
        return gramatica.getProducciones();
    }

    /**
     * Returns null until execute has built a grammar.
     */
    public hpg getGramatica() {
        return gramatica;
    }

}
