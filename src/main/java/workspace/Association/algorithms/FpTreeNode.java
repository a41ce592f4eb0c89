/*
 * A canvas node that mines frequent itemsets with FP-Growth from the data behind its single
 * upstream IntervalNode or UmbralNode. execute checks three things in order: the upstream node is
 * configured, the upstream node is executed, and this node is configured. It then loads a DataSet
 * through fillDataSet, turns the percentage support into a transaction count, checks for frequent
 * single items, and runs FPGrowth. The border colour carries the state: none means unconfigured,
 * blue (0,0,255) means configured and green (0,255,0) means executed. The mined frequents and the
 * loaded dataset are kept in fields and read through getArbolFrec and getDataSet.
 */
package workspace.Association.algorithms;

import Utils.AvlTree;
import Utils.DataSet;
import Utils.fillDataSet;

import algorithm.association.FPGrowth.FPGrowth;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;

import workspace.Association.settings.FrmAssociation;
import workspace.Association.settings.SimpleAssociationNode;
import workspace.Main_Set.SimpleNode;
import workspace.Prepro.IntervalNode;
import workspace.Prepro.UmbralNode;

public class FpTreeNode extends SimpleAssociationNode {
    
    /**
     * The two input node types this node accepts. getValidInputClasses returns this array itself,
     * so callers share it.
     */
    private Class<?>[] clases;
    /**
     * Upstream nodes in connection order. execute only proceeds when exactly one is present.
     */
    private ArrayList<SimpleNode> nodos;
    /**
     * Backs the isConfigured and setConfigured overrides. Because it is public, it can also be
     * written directly.
     */
    public boolean configured = false;
    public boolean executed = false;

    
    /**
     * Raw Vector taken from FPGrowth.getFrequents. It is null until a run reaches the mining step,
     * and stays null if FPGrowth returns null.
     */
    Vector trees;
    /**
     * Replaced on every run that passes all checks, before support is converted. It then holds the
     * last loaded data even when no frequents were found.
     */
    DataSet dataset;
    
    public FpTreeNode(Point center) {
        
        setCenter(center);
        setDimension(new Dimension(80, 60));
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
        // Builds a new ImageIcon from the classpath resource on every call; nothing is cached.
        return new ImageIcon(FpTreeNode.class.getResource("/media/asoc.png")).getImage();
    }

    @Override
    public String getString() {
        return "FpTree";
    }

    @Override
    public void connect(SimpleNode n) {
        // Whether a node is added depends entirely on canConnect. Nodes it rejects are silently
        // ignored.
        if (canConnect(n)) {
            nodos.add(n);      
        }      
    }
    
    @Override
    public void disconnect(SimpleNode n) {
        // Removing an input clears the border colour even if this node was configured or executed.
        nodos.remove(n);
        setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
      
        // The dialog is modal, so setVisible blocks until Accept or Cancel hides it. The repaint
        // below then shows the border colour the dialog set.
        FrmAssociation an = new FrmAssociation(null, (FpTreeNode) getSelf());        
        an.setLocationRelativeTo(an.getParent());
        an.setVisible(true);
        getParent().repaint();
    }
    
    @Override
    public boolean canExecute() {
        return true;
    }
    @Override
    public void execute() {
        
        // Zero inputs and two or more inputs both fall through to the "First add a connection"
        // branch.
        if (getInputNodes().size() == 1) {
            
            // The dispatch compares canonical names, so only an exact IntervalNode or UmbralNode
            // matches. A subclass instance matches neither branch, and then nothing is shown or
            // changed.
            String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
            
            if (sourceClassName.equals(IntervalNode.class.getCanonicalName())) {
                IntervalNode in = (IntervalNode) getInputNodes().get(0);
                // The log path is copied before any check, so even a run that fails a check
                // updates it.
                setPathLogServer(in.getPathLogServer());
                System.out.println(" From Fptree: " + getPathLogServer());
                System.out.println(" From Fptree, is interval mfr " + in.isMfr());
                // Each failed check clears executed, then restores the border from this node's own
                // configured flag: blue if configured, none if not.
                if (in.isConfigured() == false) {
                    getParent().showError("The Interval Session must be configured first");
                    this.setExecuted(false);
                    if (isConfigured() == false) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }                 
                } else if (in.isExecuted() == false) {
                    getParent().showError("The Interval Session must be executed first");
                    this.setExecuted(false);
                    if (isConfigured() == false) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else if (isConfigured() == false) {
                     // Upstream is ready but this node has no settings yet, so it is left
                     // unconfigured with no border.
                     getParent().showError("First configure after execute");
                    this.setExecuted(false);
                    this.setConfigured(false);
                    this.setBorderColor(null);

                } else {
                        // Integer.parseInt throws NumberFormatException on a non-numeric session
                        // string. That ends execute before the node is marked executed.
                        setTsesion(Integer.parseInt(in.getTsesion()));
                        System.out.println(" From Fptree: session time " + getTsesion());
                        long time = System.currentTimeMillis();
                        double soporte = getSupport();
                        double conf = getConfidence();
                        String algorithm1 = "FPGrowth";
                        boolean lift = isLift();

                        int s_int;
                        // The upstream getTipoL decides what fillDataSet loads. The empty DataSet
                        // created first is replaced by the loadDataSet result.
                        fillDataSet llenarDataSet = new fillDataSet(in.getTipoL());
                        dataset = new DataSet();
                        dataset = llenarDataSet.loadDataSet();

                        // Support is a percentage of transactions and the cast truncates toward
                        // zero. For example, 2.5% of 1000 transactions gives 25, while 2.5% of 30
                        // gives 0.75, which becomes 0.
                        s_int = (int) (soporte * dataset.getNtransactions() / 100);
                        System.out.println("dataset.getNtransactions " + dataset.getNtransactions() + " for " + algorithm1);
                        System.out.println("s " + soporte + " for " + algorithm1);

                        short s;

                        // The count is clamped to Short.MAX_VALUE before narrowing to short. For
                        // example, 50% of 100000 gives 50000, which becomes 32767.
                        if (s_int > 32767) {
                            s = (short) 32767;
                        } else {
                            s = (short) s_int;
                        }
                        // A zero threshold is raised to 1, so an itemset must appear in at least
                        // one transaction.
                        if (s == 0) {
                            s = 1;
                        }

                        System.out.println("Sop: " + s);

                        // pruneCandidatesOne fills frequentsOne using threshold s. Only its size
                        // is used here, to skip FPGrowth when no single item qualifies.
                        AvlTree frequentsOne = new AvlTree();
                        dataset.pruneCandidatesOne(s, frequentsOne);
                        if (frequentsOne.howMany() > 0) {


                            FPGrowth fpgrowth = new FPGrowth(dataset, s);
                            // getFrequents is read right after start returns. The result is stored
                            // in the trees field for getArbolFrec.
                            fpgrowth.start();
                            trees = fpgrowth.getFrequents();
                            if (trees != null) {
                                setMsg("FPTREE NODE EXECUTED: Frequents Items had been created - Total: " + trees.size());

                            } else {
                                setMsg("FPTREE NODE EXECUTED: Error: Frequents Items hadn't been created...");
                            }
                        } else {
                            setMsg("FPTREE NODE EXECUTED: Error: There aren't exist Frequents Items One...");
                        }

                        // The measured time covers dataset loading and pruning as well as mining.
                        long executionTime = System.currentTimeMillis() - time;
                        System.out.println("FPTree tiempo: " + executionTime + " milisegundos");

                        // The node is marked executed and turns green whichever message was set
                        // above, so only the message tells success from an empty result.
                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    
                }

            }else if (sourceClassName.equals(UmbralNode.class.getCanonicalName())) {
                // Same check sequence and mining steps as the IntervalNode branch. The only
                // differences are the source node and the status messages, which lack the "FPTREE
                // NODE EXECUTED:" prefix.
                UmbralNode un = (UmbralNode) getInputNodes().get(0);
                setPathLogServer(un.getPathLogServer());
                System.out.println(" From Fptree: " + getPathLogServer());
                System.out.println(" From Fptree, is umbral mfr " + un.isMfr());
                if (un.isConfigured() == false) {
                    getParent().showError("The Umbral Session must be configured first");
                    this.setExecuted(false);
                    if (isConfigured() == false) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }                 
                } else if (un.isExecuted() == false) {
                    getParent().showError("The Umbral Session must be executed first");
                    this.setExecuted(false);
                    if (isConfigured() == false) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else if (isConfigured() == false) {
                     getParent().showError("First configure after execute");
                    this.setExecuted(false);
                    this.setConfigured(false);
                    this.setBorderColor(null);

                } else {
                 
                        setTsesion(Integer.parseInt(un.getTsesion()));
                        System.out.println(" From Fptree: session time " + getTsesion());
                        long time = System.currentTimeMillis();
                        double soporte = getSupport();
                        double conf = getConfidence();
                        String algorithm1 = "FPGrowth";
                        boolean lift = isLift();

                        int s_int;
                        fillDataSet llenarDataSet = new fillDataSet(un.getTipoL());
                        dataset = new DataSet();
                        dataset = llenarDataSet.loadDataSet();

                        s_int = (int) (soporte * dataset.getNtransactions() / 100);
                        System.out.println("dataset.getNtransactions " + dataset.getNtransactions() + " for " + algorithm1);
                        System.out.println("s " + soporte + " for " + algorithm1);

                        short s;

                        if (s_int > 32767) {
                            s = (short) 32767;
                        } else {
                            s = (short) s_int;
                        }
                        if (s == 0) {
                            s = 1;
                        }

                        System.out.println("Sop: " + s);

                        AvlTree frequentsOne = new AvlTree();
                        dataset.pruneCandidatesOne(s, frequentsOne);
                        if (frequentsOne.howMany() > 0) {


                            FPGrowth fpgrowth = new FPGrowth(dataset, s);
                            fpgrowth.start();
                            trees = fpgrowth.getFrequents();
                            if (trees != null) {
                                setMsg("Frequents Items had been created - Total: " + trees.size());

                            } else {
                                setMsg("Error: Frequents Items hadn't been created...");
                            }
                        } else {
                        setMsg("Error: There aren't exist Frequents Items One...");
                    }

                        long executionTime = System.currentTimeMillis() - time;
                        System.out.println("FPTree tiempo: " + executionTime + " milisegundos");

                        this.setExecuted(true);
                        this.setBorderColor(new Color(0, 255, 0));
                        getParent().repaint();
                    
                }
            }
        } else {
            // Reached only when the input count is not exactly one.
            getParent().showError("First add a connection");
            this.setExecuted(false);
            if (isConfigured() == false) {
                this.setConfigured(false);
                this.setBorderColor(null);
            } else {
                this.setConfigured(true);
                this.setBorderColor(new Color(0, 0, 255));
            }
            // Repaints so the restored border colour shows at once.
            getParent().repaint();
            
        }     
    }
    
    @Override
    public boolean isConfigured() {
        return this.configured;
    }
    
    @Override
    public void setConfigured(boolean configured) {
        this.configured = configured;
    }
    
    /**
     * Returns the stored Vector itself, so callers share it. It is null before mining has run.
     */
    public Vector getArbolFrec() {
        return trees;
    }
    /**
     * Null until a run passes all checks and loads data.
     */
    public DataSet getDataSet() {
        return dataset;
    }
    
}
