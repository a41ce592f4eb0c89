/*
 * Puts a canvas node on the workflow that accepts one HPGNode and, on execute, opens a
 * MostrarTabla on that node's HPG and log path. Before showing anything it copies the upstream log
 * path into its own field. It then checks that the HPG is configured and executed. Failed checks
 * call showError, mark the node not executed and clear its border. A run past them marks it
 * executed with a green border. connect and disconnect maintain the private input list, and
 * accessors expose the path, tipoL and tSesion.
 */
package workspace.Views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.HPG.HPGNode;
import workspace.Main_Set.SimpleNode;

public class HPGTableNode extends SimpleNode {

    /**
     * Holds only HPGNode.class, returned to the framework as the accepted input type.
     */
    private Class<?>[] clases;
    /**
     * Connected upstream nodes; execute requires exactly one.
     */
    private ArrayList<SimpleNode> nodos;

    public boolean configured = true;
    public boolean executed = false;

    /**
     * Empty until execute copies the upstream HPG node's path here.
     */
    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;

    public HPGTableNode(Point center) {
        this.setCenter(center);
        this.setDimension(new Dimension(80, 60));
        this.clases = new Class[1];
        this.clases[0] = HPGNode.class;
        this.nodos = new ArrayList<SimpleNode>();
    }

    @Override
    public Class<?>[] getValidInputClasses() {
        return this.clases;
    }

    @Override
    public ArrayList<SimpleNode> getInputNodes() {
        return this.nodos;
    }

    @Override
    public Image getImage() {
        return new ImageIcon(HPGTableNode.class.getResource("/media/hpgtable.png")).getImage();
    }

    @Override
    public String getString() {
        return "HPG Table";
    }

    @Override
    public void connect(SimpleNode n) {
        // Rejected nodes are ignored without notice.
        if (this.canConnect(n)) {
            this.nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        this.nodos.remove(n);
        // Clearing the border drops any green executed mark.
        this.setBorderColor(null);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Zero inputs and two or more inputs both end in the "First add a connection" error.
        if (this.getInputNodes().size() == 1) {

            String sourceClassName = this.getInputNodes().get(0).getClass().getCanonicalName();

            // If the single input is not exactly an HPGNode by canonical name, no branch runs and
            // neither state nor border changes.
            if (sourceClassName.equals(HPGNode.class.getCanonicalName())) {
                HPGNode hn = (HPGNode) this.getInputNodes().get(0);
                // The path is copied before the readiness checks, so even a run that fails below
                // overwrites the stored path, possibly with null.
                this.setPathLogServer(hn.getPathLogServer());
                System.out.println(" From HPG Table View: " + this.getPathLogServer());
                // Configured is tested before executed, so an HPG that is neither gets only the
                // configuration error.
                if (!hn.isConfigured()) {
                    this.getParent().showError("The HPG must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!hn.isExecuted()) {
                        this.getParent().showError("The HPG must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {

                        long time = System.currentTimeMillis();
                        if (hn == null) {
                            this.setMsg("Error: HPG Node don't load...");
                        } else {
                            // A missing HPG or log path only sets a message; control still reaches
                            // the executed, green-border marking.
                            if (hn.getHPG() == null) {
                                this.setMsg("Error: Productions aren't exist");
                            } else {
                                if (hn.getPathLogServer() == null) {
                                    this.setMsg("Error: Log Path aren't exist");
                                } else {
                                    // The table window receives the HPG, its log path, the string
                                    // "HPG", and the node's alfa and N values.
                                    MostrarTabla ma = new MostrarTabla(hn.getHPG(), hn.getPathLogServer(), "HPG", hn.getAlfa(), hn.getN());
                                    ma.setLocationRelativeTo(ma.getParent());
                                    ma.setVisible(true);
                                }
                            }
                        }
                        // Elapsed milliseconds cover the checks and window opening and are printed
                        // to standard output.
                        long executionTime = System.currentTimeMillis() - time;
                        System.out.println("HPG tiempo: " + executionTime);
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        this.getParent().repaint();
                    }
                }
            }
        } else {
            this.getParent().showError("First add a connection");
            this.setExecuted(false);
            this.setBorderColor(null);
            this.getParent().repaint();
        }
    }

    /**
     * @return the pathLogServer
     */
    public String getPathLogServer() {
        return pathLogServer;
    }

    /**
     * @param pathLogServer the pathLogServer to set
     */
    public void setPathLogServer(String pathLogServer) {
        this.pathLogServer = pathLogServer;
    }

    /**
     * @return the tipoL
     */
    public int getTipoL() {
        return tipoL;
    }

    /**
     * @param tipoL the tipoL to set
     */
    public void setTipoL(int tipoL) {
        this.tipoL = tipoL;
    }

    /**
     * Plain accessor for tSesion; execute does not read it.
     */
    public int getTsesion() {
        return this.tSesion;
    }

    public void setTsesion(int tSesion) {
        this.tSesion = tSesion;
    }
}
