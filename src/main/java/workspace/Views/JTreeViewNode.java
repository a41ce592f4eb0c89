/*
 * Puts a canvas node on the workflow that accepts one input from a C45Node, MateTreeNode or
 * CBANode and, on execute, dispatches on that input's exact canonical class name. The C4.5 and
 * MateTree branches open a MostrarArbol fed with the upstream tree, target, log path and the
 * values from getIduracion, getIcantidad and getItamano. The CBA branch opens a MostrarArbol built
 * with only (null, true). Each branch first copies the upstream log path, then requires the source
 * to be configured and then executed. A failed check reports through showError, marks this node
 * not executed and clears its border.
 */
package workspace.Views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Classification.algorithms.C45Node;
import workspace.Classification.algorithms.CBANode;
import workspace.Classification.algorithms.MateTreeNode;
import workspace.Main_Set.SimpleNode;

public class JTreeViewNode extends SimpleNode {

    /**
     * Accepted input types, in the order C45Node, MateTreeNode, CBANode, returned through
     * getValidInputClasses.
     */
    private Class<?>[] clases;
    /**
     * Linked upstream nodes; execute works only when exactly one is present.
     */
    private ArrayList<SimpleNode> nodos;

    public boolean configured = true;
    public boolean executed = false;

    /**
     * Empty until execute copies the path from whichever upstream node matched.
     */
    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;

    public JTreeViewNode(Point center) {
        this.setCenter(center);
        this.setDimension(new Dimension(80, 60));
        // Three slots, one per supported source type; execute has a separate branch for each.
        this.clases = new Class[3];
        this.clases[0] = C45Node.class; //solo puede venir de los arboles
        this.clases[1] = MateTreeNode.class; //solo puede venir de los arboles
        this.clases[2] = CBANode.class;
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
        return new ImageIcon(JTreeViewNode.class.getResource("/media/jtree.png")).getImage();
    }

    @Override
    public String getString() {
        return "JTree";
    }

    @Override
    public void connect(SimpleNode n) {
        // A node refused by canConnect is dropped silently, and this method does no duplicate
        // check.
        if (this.canConnect(n)) {
            this.nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        // Clearing the border removes the green executed mark after an input is removed.
        this.nodos.remove(n);
        this.setBorderColor(null);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Zero inputs and two or more inputs both lead to the "First add a connection" error
        // below.
        if (this.getInputNodes().size() == 1) {

            String sourceClassName = this.getInputNodes().get(0).getClass().getCanonicalName();

            // Matching compares canonical names, so only the exact class selects a branch. A
            // subclass of one of these types matches none, and then nothing happens: no error, no
            // state or border change.
            if (sourceClassName.equals(C45Node.class.getCanonicalName())) {
                C45Node an = (C45Node) this.getInputNodes().get(0);
                // The path is copied before the readiness checks, so a failing run still replaces
                // the stored path with the upstream value.
                this.setPathLogServer(an.getPathLogServer());
                System.out.println(" From JTree V: " + this.getPathLogServer());
                // Configured is tested before executed, so a C4.5 node that is neither reports
                // only the configuration error.
                if (!an.isConfigured()) {
                    this.getParent().showError("c45 must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!an.isExecuted()) {
                        this.getParent().showError("c45 must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {
                        // Timing starts only after both readiness checks pass and covers the
                        // checks and window opening.
                        long time = System.currentTimeMillis();
                        if (an == null) {
                            this.setMsg("Error: C4.5 Node don't load...");
                        } else {
                            // A missing tree or missing settings only set a message; control still
                            // falls through to the executed, green-border marking below.
                            if (an.getArbol() == null) {
                                this.setMsg("Error: Desicion Tree isn't exist");
                            } else {
                                // Both the log path and the target must be present; either one
                                // null stops the window.
                                if (an.getPathLogServer() == null || an.getTarget() == null) {
                                    this.setMsg("Error: Settings Parameters don't exist");
                                } else {
                                    // The label passed is " C4.5 " with surrounding spaces,
                                    // followed by the tree and the three upstream values.
                                    MostrarArbol ma = new MostrarArbol(an.getPathLogServer(), " C4.5 ", an.getTarget(), an.getArbol(), an.getIduracion(), an.getIcantidad(), an.getItamano());
                                    ma.setLocationRelativeTo(ma.getParent());
                                    ma.setVisible(true);
                                }
                            }
                        }
                        long executionTime = System.currentTimeMillis() - time;
                        System.out.println("JTreeView tiempo: " + executionTime);
                        this.getParent().repaint();
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        this.getParent().repaint();
                    }
                }
            } else {
                // CBA inputs follow the same configured-then-executed checks but skip the tree and
                // settings null tests.
                if (sourceClassName.equals(CBANode.class.getCanonicalName())) {
                    CBANode en = (CBANode) this.getInputNodes().get(0);
                    this.setPathLogServer(en.getPathLogServer());
                    System.out.println(" From JTree: " + this.getPathLogServer());
                    if (!en.isConfigured()) {
                        this.getParent().showError("CBA must be configured first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {
                        if (!en.isExecuted()) {
                            this.getParent().showError("CBA must be executed first");
                            this.setExecuted(false);
                            this.setBorderColor(null);
                        } else {
                            // This window gets no data from the CBA node, only a null first
                            // argument and true, and this branch is not timed.
                            MostrarArbol ft = new MostrarArbol(null, true);
                            ft.setLocationRelativeTo(ft.getParent());
                            ft.setVisible(true);
                            this.getParent().repaint();
                            this.setExecuted(true);
                            this.setBorderColor(new Color(0, 255, 0));
                            this.getParent().repaint();

                        }
                    }
                } else {
                    // The MateTree branch mirrors the C4.5 one, using the label " Mate " and the
                    // MateTree node's own getters.
                    if (sourceClassName.equals(MateTreeNode.class.getCanonicalName())) {
                        MateTreeNode fn = (MateTreeNode) this.getInputNodes().get(0);
                        // The path is stored before the checks here too, though unlike the other
                        // branches it is not printed.
                        this.setPathLogServer(fn.getPathLogServer());
                        if (!fn.isConfigured()) {
                            this.getParent().showError("MateTree must be configured first");
                            this.setExecuted(false);
                            this.setBorderColor(null);
                        } else {
                            if (!fn.isExecuted()) {
                                this.getParent().showError("MateTree must be executed first");
                                this.setExecuted(false);
                                this.setBorderColor(null);
                            } else {
                                long time = System.currentTimeMillis();
                                if (fn == null) {
                                    this.setMsg("Error: Mate Node don't load...");
                                } else {
                                    // A missing tree or settings only set a message, and the node
                                    // is still marked executed below.
                                    if (fn.getArbol() == null) {
                                        this.setMsg("Error: Desicion Tree isn't exist");
                                    } else {
                                        if (fn.getPathLogServer() == null || fn.getTarget() == null) {
                                            this.setMsg("Error: Settings Parameters aren't exist");
                                        } else {
                                            // Receives the MateTree node's path, target, tree and
                                            // duration, count and size values in the same order as
                                            // the C4.5 call.
                                            MostrarArbol ma = new MostrarArbol(fn.getPathLogServer(), " Mate ", fn.getTarget(), fn.getArbol(), fn.getIduracion(), fn.getIcantidad(), fn.getItamano());
                                            ma.setLocationRelativeTo(ma.getParent());
                                            ma.setVisible(true);
                                            this.getParent().repaint();
                                        }
                                    }
                                }
                                // Elapsed milliseconds go to standard output under the same
                                // "JTreeView tiempo" label as the C4.5 branch.
                                long executionTime = System.currentTimeMillis() - time;
                                System.out.println("JTreeView tiempo: " + executionTime);
                                this.setExecuted(true);
                                this.setBorderColor(new Color(0, 255, 0));
                                this.getParent().repaint();
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when the input count is not one, never for an unmatched single input.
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
     * Plain accessor for tSesion; execute never reads or writes it.
     */
    public int getTsesion() {
        return this.tSesion;
    }

    public void setTsesion(int tSesion) {
        this.tSesion = tSesion;
    }
}
