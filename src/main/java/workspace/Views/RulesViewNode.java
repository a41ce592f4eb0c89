/*
 * A workflow node that reads the result of exactly one mining node and opens a MostrarTabla window
 * with rules derived from it. For Apriori, EquipAsso and FpTree inputs, it builds an AssocRules
 * from the frequent-item tree, the data set's dictionary and the confidence, optionally with lift.
 * For C4.5 and MateTree inputs, it passes the decision tree and target to createRulesCla. Each
 * branch first copies the input's log path, then requires the input to be configured and executed.
 * Executed true with a green border records a finished run; executed false with a null border
 * marks a rejected one.
 */
package workspace.Views;

import Utils.AssocRules;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Association.algorithms.AprioriNode;
import workspace.Association.algorithms.EquipAssoNode;
import workspace.Association.algorithms.FpTreeNode;
import workspace.Classification.algorithms.C45Node;
import workspace.Classification.algorithms.MateTreeNode;
import workspace.Main_Set.SimpleNode;

public class RulesViewNode extends SimpleNode {

    /**
     * Accepted input classes, returned by getValidInputClasses; the five entries match the five
     * branches in execute.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    public boolean configured = true;
    public boolean executed = false;
    //variable para pasar path de uno a otro nodo
    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;

    public RulesViewNode(Point center) {
        this.setCenter(center);
        // Fixed 80 by 60 size around the given center point.
        this.setDimension(new Dimension(80, 60));
        //Definimos con que tipos de nodo se conecta
        clases = new Class[5];
        clases[0] = AprioriNode.class;
        clases[1] = EquipAssoNode.class;
        clases[2] = FpTreeNode.class;
        clases[3] = C45Node.class;
        clases[4] = MateTreeNode.class;
        
        // Connected inputs; execute proceeds only when exactly one is present.
        nodos = new ArrayList<SimpleNode>();
    }

    public Class<?>[] getValidInputClasses() {
        return clases;
    }

    public ArrayList<SimpleNode> getInputNodes() {
        return nodos;
    }

    public Image getImage() {
        return new ImageIcon(RulesViewNode.class.getResource("/media/rules.png")).getImage();
    }

    public String getString() {
        return "Rules";
    }

    /**
     * Adds n only when the inherited canConnect accepts it; otherwise the call does nothing.
     */
    public void connect(SimpleNode n) {
        if (this.canConnect(n)) {
            nodos.add(n);
        }
    }

    /**
     * Removes the first occurrence of n, if present, and clears the border colour so the node no
     * longer shows a past run.
     */
    public void disconnect(SimpleNode n) {
        nodos.remove(n);
        this.setBorderColor(null);
    }

    /**
     * Always true, so readiness is checked inside execute instead.
     */
    public boolean canExecute() {       
        return true;
    }

    /**
     * Matching uses exact canonical class names, so a subclass of a supported node matches no
     * branch. In that case execute returns without changing any state.
     */
    public void execute() {
        if (this.getInputNodes().size() == 1) {
            String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
            if (sourceClassName.equals(AprioriNode.class.getCanonicalName())) {
                // Apriori
                AprioriNode an = (AprioriNode) getInputNodes().get(0);
                // The path is copied before the readiness checks, so it is taken even when the run
                // is rejected.
                this.setPathLogServer(an.getPathLogServer());
                System.out.println(" From Rules V: " + this.getPathLogServer());               
                // Configured is tested before executed, so an unconfigured input reports only the
                // first of the two errors.
                if (!an.isConfigured()) {
                    getParent().showError("Apriori must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!an.isExecuted()) {
                        getParent().showError("Apriori must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {
                        // Only this branch times its work. The printed milliseconds cover building
                        // the rules and opening the table window.
                        long time = System.currentTimeMillis();
                        // The frequent-item tree, then the data set, then a positive confidence
                        // are tested in that order, and the first failure sets the node message.
                        if (an.getArbolFrec() == null) {
                            this.setMsg("Error: Frequents Items don't exists");
                        } else if (an.getDataSet() == null) {
                            this.setMsg("Error: Pages Names don't exists");
                        } else if (an.getConfidence() <= 0) {
                            this.setMsg("Error: Confidence Settings don't exists");
                        } else {
                           // Rules come from the input's frequent-item tree, its data set
                           // dictionary and its confidence threshold.
                           AssocRules ar = new AssocRules(an.getArbolFrec(), an.getDataSet().getDictionary(), an.getConfidence());                           
                            // Lift needs the total transaction count, so that count is passed only
                            // when lift is on.
                            if(an.isLift()){ar.setLift(true); ar.setNtransactions(an.getDataSet().getNtransactions());}
                           ar.buildRules();
                           System.out.println("#Reglas: "+ar.getRules().size());
                           this.setMsg("#Reglas: "+ar.getRules().size());
                           // Support and confidence reach the window as strings from
                           // Double.toString; for example, 0.25 becomes "0.25".
                           MostrarTabla mt = new MostrarTabla( ar, an.getPathLogServer(),
                                                              Double.toString(an.getSupport()),
                                                              Double.toString(an.getConfidence()),
                                                              "Association Rules", "Apriori");
                           mt.setLocationRelativeTo(mt.getParent());
                           mt.setVisible(true);
                        }
                        long executionTime = System.currentTimeMillis() - time;
                        System.out.println("RulesView tiempo: " + executionTime);
                        // Reached after the three checks whatever their outcome, so a failed check
                        // still leaves the node marked executed with a green border.
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    }

                }

                
            } else if (sourceClassName.equals(EquipAssoNode.class.getCanonicalName())) {
                // EquipAsso
                EquipAssoNode en = (EquipAssoNode) getInputNodes().get(0);
                // Same steps as the Apriori branch, without timing and without printing the rule
                // count to standard output.
                this.setPathLogServer(en.getPathLogServer());
                System.out.println(" From Rules V: " + this.getPathLogServer());
                if (!en.isConfigured()) {
                    getParent().showError("EquipAsso must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!en.isExecuted()) {
                        getParent().showError("EquipAsso must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {

                        if (en.getArbolFrec() == null) {
                            this.setMsg("Error: Frequents Items don't exists");
                        } else if (en.getDataSet() == null) {
                            this.setMsg("Error: Pages Names don't exists");
                        } else if (en.getConfidence() <= 0) {
                            this.setMsg("Error: Confidence Settings don't exists");
                        } else {
                            AssocRules ar = new AssocRules(en.getArbolFrec(), en.getDataSet().getDictionary(), en.getConfidence());
                            if(en.isLift()){ar.setLift(true); ar.setNtransactions(en.getDataSet().getNtransactions());}
                            ar.buildRules();
                            this.setMsg("#Reglas: "+ar.getRules().size());
                            MostrarTabla ma = new MostrarTabla(ar, en.getPathLogServer(),
                                                               Double.toString(en.getSupport()),
                                                               Double.toString(en.getConfidence()),
                                                               "Association Rules", "EquipAsso");
                            ma.setLocationRelativeTo(ma.getParent());
                            ma.setVisible(true);
                        }
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    }
                }
            } else if (sourceClassName.equals(FpTreeNode.class.getCanonicalName())) {
                // FpTree 
                FpTreeNode fn = (FpTreeNode) getInputNodes().get(0);
                // Same steps as the EquipAsso branch; the window is labelled FpGrowth.
                this.setPathLogServer(fn.getPathLogServer());
                System.out.println(" From Rules V: " + this.getPathLogServer());
                if (!fn.isConfigured()) {
                    getParent().showError("FpTree must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!fn.isExecuted()) {
                        getParent().showError("FpTree must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {

                        if (fn.getArbolFrec() == null) {
                            this.setMsg("Error: Frequents Items don't exists");
                        } else if (fn.getDataSet() == null) {
                            this.setMsg("Error: Pages Names don't exists");
                        } else if (fn.getConfidence() <= 0) {
                            this.setMsg("Error: Confidence Settings don't exists");
                        } else {
                            AssocRules ar = new AssocRules(fn.getArbolFrec(), fn.getDataSet().getDictionary(), fn.getConfidence());
                            if(fn.isLift()){ar.setLift(true); ar.setNtransactions(fn.getDataSet().getNtransactions());}
                            ar.buildRules();
                            this.setMsg("#Reglas: "+ar.getRules().size());
                            MostrarTabla ma = new MostrarTabla(ar, fn.getPathLogServer(),
                                                               Double.toString(fn.getSupport()),
                                                               Double.toString(fn.getConfidence()),
                                                               "Association Rules", "FpGrowth");
                            ma.setLocationRelativeTo(ma.getParent());
                            ma.setVisible(true);
                        }
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    }
                }
            } else if(sourceClassName.equals( C45Node.class.getCanonicalName())){
                // C45..
               C45Node an = (C45Node) getInputNodes().get(0);
                // Same readiness checks, after which rules are derived from the input's decision
                // tree and target.
                this.setPathLogServer(an.getPathLogServer());
                System.out.println(" From Rules V: " + this.getPathLogServer());
                if (!an.isConfigured()) {
                    getParent().showError("C4.5 must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!an.isExecuted()) {
                        getParent().showError("C4.5 must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {    
                        if(an == null){
                            this.setMsg("Error: C4.5 Node don't load...");
                        } else {
                            // The tree is tested first, then the log path and target; a missing
                            // one only sets the node message.
                            if(an.getArbol() == null){
                                this.setMsg("Error: Desicion Tree isn't exist");
                            } else {
                                if(an.getPathLogServer() == null  || an.getTarget() == null ){
                                    this.setMsg("Error: Settings Parameters don't exist");
                                } else {
                                    // Rules are read back from createRulesCla with getreglas. The
                                    // table also receives the input's three lists from
                                    // getIduracion, getIcantidad and getItamano.
                                    createRulesCla crc = new createRulesCla(an.getArbol(), an.getTarget());
                                    MostrarTabla mt = new MostrarTabla(crc.getreglas(),an.getPathLogServer(),
                                                                    "Classification Rules"," C4.5 ",an.getTarget(),
                                                                    an.getIduracion(),an.getIcantidad(),an.getItamano());
                                mt.setLocationRelativeTo(mt.getParent());
                                mt.setVisible(true);
                                }
                            }
                        }

                        // As in the association branches, these run after the checks whichever
                        // message was set.
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    }
                }
            } else if(sourceClassName.equals(MateTreeNode.class.getCanonicalName())){
                // MateTree
                 MateTreeNode fn = (MateTreeNode) getInputNodes().get(0);
                // Mirrors the C4.5 branch, apart from its messages and the MateTree label.
                this.setPathLogServer(fn.getPathLogServer());
                System.out.println(" From Rules V: " + this.getPathLogServer());
                if (!fn.isConfigured()) {
                    getParent().showError("MateTree must be configured first");
                    this.setExecuted(false);
                    this.setBorderColor(null);
                } else {
                    if (!fn.isExecuted()) {
                        getParent().showError("MateTree must be executed first");
                        this.setExecuted(false);
                        this.setBorderColor(null);
                    } else {    
                        if(fn == null){
                            this.setMsg("Error: Mate Node don't load...");
                        } else {
                            if(fn.getArbol() == null){
                                this.setMsg("Error: Desicion Tree isn't exist");
                            } else {
                                if(fn.getPathLogServer() == null  || fn.getTarget() == null ){
                                    this.setMsg("Error: Settings Parameters don't exist");
                                } else {
                                    createRulesCla crc = new createRulesCla(fn.getArbol(), fn.getTarget());
                                    MostrarTabla mt = new MostrarTabla(crc.getreglas(),fn.getPathLogServer(),
                                                                    "Classification Rules"," MateTree ",fn.getTarget(),
                                                                    fn.getIduracion(),fn.getIcantidad(),fn.getItamano());
                                mt.setLocationRelativeTo(mt.getParent());
                                mt.setVisible(true);
                                }
                            }
                        }

                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    }
                }
            }

        } else {
            // Zero inputs and more than one input both end here with the same message.
            getParent().showError("First add a connection");
            this.setExecuted(false);
            this.setBorderColor(null);
            // Repaints so that the cleared border shows at once.
            getParent().repaint();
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
     * @return the tSesion
     */
    public int getTsesion() {
        return tSesion;
    }

    /**
     * @param tSesion the tSesion to set
     */
    public void setTsesion(int tSesion) {
        this.tSesion = tSesion;
    }
}
