/*
 * Puts a node on the workflow canvas that takes an HPGNode as input and, on execute, builds an
 * hpgpoda from that node's data and this node's conf, then opens a bfsWindow on its patterns tree.
 * connect fills a private input list, but only with nodes that canConnect allows. Execution needs
 * the upstream HPG to be configured and then executed. A failed check calls showError, marks the
 * node not executed and clears its border, while a run that gets past the checks sets it executed
 * with a green border.
 */
package workspace.Views;

import algorithm.hpg2.hpgpoda;

import braleren.bfsWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.HPG.HPGNode;
import workspace.Main_Set.SimpleNode;

public class BraleRenNode extends SimpleNode {

    /**
     * Accepted input types returned by getValidInputClasses; the constructor fills it with
     * HPGNode.class alone.
     */
    private Class<?>[] clases;
    /**
     * Upstream nodes linked to this one; execute reads only the first entry.
     */
    private ArrayList<SimpleNode> nodos;

    public boolean configured = true;
    public boolean executed = false;

    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;
    public double conf = 0.5;//confianza de la poda (hpgpoda)

    public BraleRenNode(Point center) {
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
        return new ImageIcon(BraleRenNode.class.getResource("/media/bfs.png")).getImage();
    }

    @Override
    public String getString() {
        return "BraleRen";
    }

    @Override
    public void connect(SimpleNode n) {
        // A node refused by canConnect is dropped silently, and this method does no duplicate
        // check of its own.
        if (this.canConnect(n)) {
            this.nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        this.nodos.remove(n);
        // Clearing the border removes the green mark a finished run leaves, so the node no longer
        // looks executed after losing an input.
        this.setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
        // The dialog gets a null owner and this node through getSelf; the canvas is repainted once
        // setVisible returns.
        FrmBraleRen fb = new FrmBraleRen(null, (BraleRenNode) getSelf());
        fb.setLocationRelativeTo(fb.getParent());
        fb.setVisible(true);
        this.getParent().repaint();
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {

        // Without an input connection there is no source class to match
        String sourceClassName = this.getInputNodes().isEmpty() ? ""
                : this.getInputNodes().get(0).getClass().getCanonicalName();

        // An empty input list yields an empty name, which equals no class name, so an unconnected
        // node lands in the "First add a connection" branch.
        if (sourceClassName.equals(HPGNode.class.getCanonicalName())) {
            HPGNode hn = (HPGNode) this.getInputNodes().get(0);
            // Configuration is checked before execution, so an HPG that is neither reports only
            // the configuration error.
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
                        // A missing HPG or log path only sets a message; control still falls
                        // through to the executed, green-border marking below.
                        if (hn.getHPG() == null) {
                            this.setMsg("Error: Productions aren't exist");
                        } else {
                            if (hn.getPathLogServer() == null) {
                                this.setMsg("Error: Log Path aren't exist");
                            } else {
                                // Built from the upstream HPG, this node's conf (0.5 unless
                                // changed), the HPG node's alfa and the grammar's totals of starts
                                // and states.
                                hpgpoda poda = new hpgpoda(hn.getHPG(), conf, hn.getAlfa(),
                                        hn.getGramatica().getTotalInicios(), hn.getGramatica().getTotalEstados());
                                // The window also gets the upstream log path and the sop, conf and
                                // landa values read back from the hpgpoda instance.
                                bfsWindow bw = new bfsWindow(poda.hacerPatternsTree(), hn.getPathLogServer(),
                                        poda.getSop(), poda.getConf(), poda.getLanda());
                                bw.setLocationRelativeTo(bw.getParent());
                                bw.setVisible(true);
                            }
                        }
                    }
                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("HPG tiempo: " + executionTime);
                    this.setExecuted(true);
                    this.setBorderColor(new Color(0, 255, 0));
                    this.getParent().repaint();
                }
            }
        } else {
            this.getParent().showError("First add a connection");
            this.setExecuted(false);
            this.setBorderColor(null);
            this.getParent().repaint();
        }
    }

    public double getConf() {
        return conf;
    }

    /**
     * No range check; the value set here goes to hpgpoda on the next execute.
     */
    public void setConf(double conf) {
        this.conf = conf;
    }
}
