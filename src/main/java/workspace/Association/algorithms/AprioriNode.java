/*
 * A canvas node that runs the Apriori frequent-itemset search on the log dataset prepared by one
 * upstream preprocessing node, either IntervalNode or UmbralNode. Inputs are attached through
 * connect, and configure opens a settings form bound to this node. execute checks, in order, that
 * the upstream node is configured, that it is executed, and that this node is configured. Only
 * then does it load the dataset, turn the percentage support into an absolute transaction count
 * and run Apriori. The frequent itemsets and the dataset stay in fields that getArbolFrec and
 * getDataSet expose, and the border colour shows the outcome: none, blue, black or green.
 */
package workspace.Association.algorithms;

import Utils.AvlTree;
import Utils.DataSet;
import Utils.fillDataSet;

import algorithm.association.Apriori.Apriori;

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

public class AprioriNode extends SimpleAssociationNode {

    /**
     * Input node types this node accepts, returned by getValidInputClasses.
     */
    private Class<?>[] clases;
    /**
     * Nodes added through connect; execute requires exactly one and reads only element 0.
     */
    private ArrayList<SimpleNode> nodos;

    /**
     * Read and written through isConfigured and setConfigured; execute will not run Apriori while
     * it is false.
     */
    public boolean configured = false;
    public boolean executed = false;

    public String target;

    /**
     * Frequent itemsets from the last Apriori run, null until one completes; a run that finds no
     * frequent single items leaves the previous value in place.
     */
    Vector trees;
    /**
     * Replaced on every run that passes the checks, even when no frequent items are found
     * afterwards.
     */
    DataSet dataset;

    /**
     * Centres the node at p with a fixed 80x60 size and registers the two accepted input classes.
     */
    public AprioriNode(Point p) {
        this.setCenter(p);
        setDimension(new Dimension(80, 60));
        clases = new Class[2];
        clases[0] = IntervalNode.class;
        clases[1] = UmbralNode.class;
        nodos = new ArrayList<SimpleNode>();
    }

    public Class<?>[] getValidInputClasses() {
        return clases;
    }

    public ArrayList<SimpleNode> getInputNodes() {
        return nodos;
    }

    public Image getImage() {
        return new ImageIcon(AprioriNode.class.getResource("/media/asoc.png")).getImage();
    }

    public String getString() {
        return "Apriori";
    }

    /**
     * Adds n only when the inherited canConnect allows it; otherwise the call is silently ignored.
     */
    public void connect(SimpleNode n) {
        if (canConnect(n)) {
            nodos.add(n);
        }
    }

    /**
     * Removes n if present and resets the border to its default, whether or not n was connected.
     */
    public void disconnect(SimpleNode n) {
        nodos.remove(n);
        setBorderColor(null);
    }

    public boolean canConfigure() {
        return true;
    }

    /**
     * Hands this node to the settings form so the form can work on its values; the canvas is
     * repainted once the form has been shown.
     */
    public void configure() {
        FrmAssociation an = new FrmAssociation(null, (AprioriNode) getSelf());
        an.setLocationRelativeTo(an.getParent());
        an.setVisible(true);
        this.getParent().repaint();
    }

    public boolean canExecute() {
        return true;
    }

    public void execute() {

        // Placeholder message that remains whenever a check below fails, because only the full run
        // overwrites it.
        this.setMsg("Dios te ama!!!!!");
        // Zero or several inputs both fall through to the error branch at the end.
        if (this.getInputNodes().size() == 1) {

            // Exact canonical class names are compared, so a subclass of either input type matches
            // neither branch and nothing more happens.
            String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
            if (sourceClassName.equals(IntervalNode.class.getCanonicalName()))//SI VIENE CONECATDO DESDE INTERVAL CRITERIA
            {
                IntervalNode in = (IntervalNode) (getInputNodes().get(0));

                this.setPathLogServer(in.getPathLogServer()); //obtiene el paht del archivo de log seleccionado

                System.out.println(" From Apriori: " + this.getPathLogServer());

                System.out.println(" From Apriori: is interval mfr " + in.isMfr());

                // Only this branch copies the upstream log type onto this node; the Umbral branch
                // reads the log type directly from its source.
                this.setTipoL(in.getTipoL());//obtiene el tipo de log del dataset recibido del nodo de preprocesamiento de Interval Criteria

                System.out.println("eeeeeeeeee la confianza" + this.getConfidence());

                // The two upstream failures keep this node's own configured state: blue border if
                // configured, default border if not.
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
                } else if (!in.isExecuted()) {
                    this.getParent().showError("The Interval Session must be executed first");
                    this.setExecuted(false);
                    if (!this.isConfigured()) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else if (!this.isConfigured()) {
                    // Upstream is ready but this node is not configured, so it is marked
                    // unconfigured and drawn with a black border.
                    this.getParent().showError("First configure after execute");
                    this.setExecuted(false);
                    this.setConfigured(false);
                    this.setBorderColor(new Color(0, 0, 0));
                    this.getParent().repaint();
                } else {

                    // The session time is parsed from the upstream string; a non-numeric value
                    // throws NumberFormatException before any state is marked executed.
                    this.setTsesion(Integer.parseInt(in.getTsesion()));
                    System.out.println(" From Apriori: session time " + this.getTsesion());
                    long time = System.currentTimeMillis();
                    //carga full dataSet

                    double soporte = this.getSupport();//Sop seleccionado en el Formulario de Settings
                    this.getConfidence();//Conf seleccionado en el Formulario de Settings
                    String algorithm1 = "Apriori";
                    this.isLift();

                    /**
                     * ************************************************************
                     * *******
                     */
                /*
                     * ***********************CARGAR DATASET EN UN ARCHIVO EN
                     * DISCO O BASE DE DATOS *****
                     */
 /*
                     * ******************************************************************************************
                     */
                    fillDataSet llenarDataSet = new fillDataSet(in.getTipoL());

                    dataset = new DataSet();
                    dataset = llenarDataSet.loadDataSet();

                    // Support is a percentage of transactions, truncated to a count. For example,
                    // 2.5% of 1,000 transactions gives 25, and 50% of 100,000 gives 50,000, which
                    // the next step clamps to 32767 so it fits the short that Apriori takes.
                    int s_int = (int) (soporte * dataset.getNtransactions() / 100.0);

                    System.out.println("dataset.getNtransactions " + dataset.getNtransactions() + " for " + algorithm1);
                    System.out.println("s " + soporte + " for " + algorithm1);
                    short sop;
                    if (s_int > Short.MAX_VALUE) {
                        sop = Short.MAX_VALUE;
                    } else {
                        sop = (short) s_int;
                    }
                    // Small percentages truncate to 0 (0.5% of 150 gives 0.75, which becomes 0),
                    // so the threshold is raised to at least one transaction.
                    if (sop == 0) {
                        sop = 1;
                    }

                    System.out.println("Sop: " + sop);

                    // Filled by pruneCandidatesOne and used here only to check that at least one
                    // frequent single item exists before Apriori is started.
                    AvlTree frequentsOne = new AvlTree();

                    //*************FIND CANDIDATES FOR FREQUENTS ONE ITEMS*************//
                    dataset.pruneCandidatesOne(sop, frequentsOne);

                    //Condicion para validar que exista al menos 1 item frecuenta_one, si hay frecuentes entonces crear nueva instancia para
                    //la ejecucion del algoritmo, si no entonces mostrar mensaje en pantalla.
                    if (frequentsOne.howMany() > 0) {
                        // Apriori receives the absolute count, not the percentage; getFrequents is
                        // read right after start returns.
                        Apriori apriori = new Apriori(dataset, sop);
                        apriori.start();
                        trees = apriori.getFrequents();
                        // A null result is reported in the message but still counts as an executed
                        // run below.
                        if (trees != null) {
                            this.setMsg("APRIORI NODE EXECUTED: " + "Frequents Items had been created - Total: " + trees.size());
                        } else {
                            this.setMsg("APRIORI NODE EXECUTED: " + "Error: Frequents Items hadn't been created...");
                        }

                    } else {
                        this.setMsg("APRIORI NODE EXECUTED: " + "Error: There aren't exist Frequents Items One...");
                    }

                    // Elapsed time covers the dataset load as well as the search.
                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("Apriori tiempo: " + executionTime + " milisegundos");
                    // Green and executed are set even when no frequent items were found or trees
                    // is null; only the message tells these cases apart.
                    this.setExecuted(true);
                    this.setBorderColor(new Color(0, 255, 0));
                    this.getParent().repaint();
                }

            } else if (sourceClassName.equals(UmbralNode.class.getCanonicalName()))//SI VIENE CONECATDO DESDE UMBRAL CRITERIA
            {
                // Mirrors the Interval branch step for step, except that the log type is not
                // copied onto this node.
                UmbralNode un = (UmbralNode) getInputNodes().get(0);

                this.setPathLogServer(un.getPathLogServer()); //obtiene el paht del archivo de log seleccionado

                System.out.println(" From Apriori: " + this.getPathLogServer());

                System.out.println(" From Apriori: is umbral mfr " + un.isMfr());

                // Same order of checks as the Interval branch: upstream configured, upstream
                // executed, then this node configured.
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
                } else if (!un.isExecuted()) {
                    this.getParent().showError("The Umbral Session must be executed first");
                    this.setExecuted(false);
                    if (!this.isConfigured()) {
                        this.setConfigured(false);
                        this.setBorderColor(null);
                    } else {
                        this.setConfigured(true);
                        this.setBorderColor(new Color(0, 0, 255));
                    }
                } else if (!this.isConfigured()) {
                    // Black border marks an attempted run while this node is not configured.
                    this.getParent().showError("First configure after execute");
                    this.setExecuted(false);
                    this.setConfigured(false);
                    this.setBorderColor(new Color(0, 0, 0));
                    this.getParent().repaint();
                } else {

                    // A non-numeric session time throws here as well, leaving the node unexecuted.
                    this.setTsesion(Integer.parseInt(un.getTsesion()));
                    System.out.println(" From Apriori: session time " + this.getTsesion());
                    long time = System.currentTimeMillis();
                    //carga full dataSet

                    double soporte = this.getSupport();//Sop seleccionado en el Formulario de Settings
                    this.getConfidence();//Conf seleccionado en el Formulario de Settings
                    String algorithm1 = "Apriori";
                    this.isLift();

                    /**
                     * ************************************************************
                     * *******
                     */
                /*
                     * ***********************CARGAR DATASET EN UN ARCHIVO EN
                     * DISCO O BASE DE DATOS *****
                     */
 /*
                     * ******************************************************************************************
                     */
                    fillDataSet llenarDataSet = new fillDataSet(un.getTipoL());

                    dataset = new DataSet();
                    dataset = llenarDataSet.loadDataSet();

                    // Same conversion as in the Interval branch, for example 10% of 400
                    // transactions gives a threshold of 40.
                    int s_int = (int) (soporte * dataset.getNtransactions() / 100.0);

                    System.out.println("dataset.getNtransactions " + dataset.getNtransactions() + " for " + algorithm1);
                    System.out.println("s " + soporte + " for " + algorithm1);
                    short sop;
                    if (s_int > Short.MAX_VALUE) {
                        sop = Short.MAX_VALUE;
                    } else {
                        sop = (short) s_int;
                    }
                    // Guarantees a threshold of at least one transaction.
                    if (sop == 0) {
                        sop = 1;
                    }

                    System.out.println("Sop: " + sop);

                    AvlTree frequentsOne = new AvlTree();

                    //*************FIND CANDIDATES FOR FREQUENTS ONE ITEMS*************//
                    dataset.pruneCandidatesOne(sop, frequentsOne);

                    //Condicion para validar que exista al menos 1 item frecuenta_one, si hay frecuentes entonces crear nueva instancia para
                    //la ejecucion del algoritmo, si no entonces mostrar mensaje en pantalla.
                    if (frequentsOne.howMany() > 0) {
                        // Runs with the clamped short threshold computed above.
                        Apriori apriori = new Apriori(dataset, sop);
                        apriori.start();
                        trees = apriori.getFrequents();
                        if (trees != null) {
                            this.setMsg("APRIORI NODE EXECUTED: " + "Frequents Items had been created - Total: " + trees.size());
                        } else {
                            this.setMsg("APRIORI NODE EXECUTED: " + "Error: Frequents Items hadn't been created...");
                        }

                    } else {
                        this.setMsg("APRIORI NODE EXECUTED: " + "Error: There aren't exist Frequents Items One...");
                    }

                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("Apriori tiempo: " + executionTime + " milisegundos");
                    // Marked executed and green regardless of whether frequent items were
                    // produced.
                    this.setExecuted(true);
                    this.setBorderColor(new Color(0, 255, 0));
                    this.getParent().repaint();
                }

            }

        } else {
            // Reached when no input or more than one input is connected; the node keeps its
            // configured state and shows it with a blue or default border.
            this.getParent().showError("First add a connection");
            this.setExecuted(false);
            if (!this.isConfigured()) {
                this.setConfigured(false);
                this.setBorderColor(null);
            } else {
                this.setConfigured(true);
                this.setBorderColor(new Color(0, 0, 255));
            }
            this.getParent().repaint();
        }
    }

    public boolean isConfigured() {
        return configured;
    }

    @Override
    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    /**
     * Returns the itemsets from the most recent run, or null if Apriori has never completed.
     */
    public Vector getArbolFrec() {
        return trees;
    }

    /**
     * Returns the dataset loaded by the last run that passed the checks, or null before that.
     */
    public DataSet getDataSet() {
        return dataset;
    }

}
