/*
 * Workflow node that shows data from its single upstream node in a MostrarTabla window, choosing
 * what to load by the exact class of that input. A SelectSourceNode input yields registers from
 * fillRegistros. A FilterNode input yields its getTransCla list along with getIduracion,
 * getIcantidad and getItamano. An IntervalNode or UmbralNode input yields sessions from
 * fillSesiones for its tipoL. Each branch checks the upstream state first and reports problems
 * through the parent's showError. The border then shows the outcome: cleared on failure, blue when
 * waiting on an unexecuted FilterNode or UmbralNode while this node is configured, and green when
 * done.
 */
package workspace.Views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Main_Set.SimpleNode;
import workspace.Prepro.FilterNode;
import workspace.Prepro.IntervalNode;
import workspace.Prepro.UmbralNode;
import workspace.Source.SelectSourceNode;

public class TableViewNode extends SimpleNode{

    /**
     * Holds the four accepted types in the order SelectSourceNode, IntervalNode, UmbralNode,
     * FilterNode; execute tests them in another order, each by exact canonical class name, so any
     * other class runs nothing.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    public boolean configured=true;
    public boolean executed=false;
    /**
     * Copied from a FilterNode or UmbralNode input during execute; SelectSourceNode and
     * IntervalNode inputs leave it unchanged.
     */
    public String pathLogServer="";
    /**
     * execute reads tipoL from the input node, never from this field; tipoL and tSesion change
     * only through their setters.
     */
    public int tipoL;
    public int tSesion;

    public TableViewNode(Point p) {
        setCenter(p);
        setDimension(new Dimension(80,60));

        clases=new Class[4];
        clases[0]=SelectSourceNode.class;
        clases[1]=IntervalNode.class;
        clases[2]=UmbralNode.class;
        clases[3]=FilterNode.class;

        nodos=new ArrayList<SimpleNode>();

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
        return new ImageIcon(TableViewNode.class.getResource("/media/table.png")).getImage();
    }

    @Override
    public String getString() {
        return "Table";
    }



    @Override
    public void connect(SimpleNode n) {
        // Adds n only when canConnect accepts it; nothing here limits the count, but execute runs
        // only with exactly one input.
        if(canConnect(n)){
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
       // Clearing the border drops any green or blue state left from an earlier run with this
       // input.
       nodos.remove(n);
       setBorderColor(null);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Zero inputs and two or more inputs both end in the "First add a connection" branch.
        if(getInputNodes().size()==1){
            String sourceClassName=getInputNodes().get(0).getClass().getCanonicalName();

            if(sourceClassName.equals(SelectSourceNode.class.getCanonicalName())){
                SelectSourceNode sn=(SelectSourceNode)getInputNodes().get(0);

                if(!sn.isConfigured()){
                    getParent().showError("The SS must be configured first");
                    setExecuted(false);
                    setBorderColor(null);
                }else if (!sn.isExecuted()) {
                    getParent().showError("The SS must be executed first");
                    setExecuted(false);
                    setBorderColor(null);
                } else {

                    setExecuted(true);

                    long time = System.currentTimeMillis();

                    // The registers come from a new fillRegistros built with no arguments rather
                    // than from sn; only sn's path reaches the table.
                    fillRegistros freg = new fillRegistros();
                    // An empty list sets a message instead of opening a window, yet the node is
                    // still marked executed and green below.
                    if (freg.getRegs().size()==0 ) {
                        setMsg("Error: Register don't load...");
                    } else {
                        ArrayList regis = freg.getRegs();

                        MostrarTabla mt = new MostrarTabla(regis,sn.getPath(),"Source");
                        mt.setLocationRelativeTo(mt.getParent());
                        mt.setVisible(true);

                    }

                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("TableView tiempo: " + executionTime + " milisegundos");
                    setBorderColor(new Color(0, 255, 0));

                    getParent().repaint();
                }

            }
            else if(sourceClassName.equals(FilterNode.class.getCanonicalName())){
                FilterNode fn=(FilterNode)getInputNodes().get(0);
                // The path is copied before the executed check, so it is updated even when the run
                // then stops with an error.
                this.setPathLogServer(fn.getPathLogServer());
                System.out.println(" From filter: "+this.getPathLogServer());
                if(!fn.isExecuted()){
                    getParent().showError("The filter Session must be executed first");
                    setExecuted(false);

                    // For an unexecuted input, this node's own configured flag picks the border:
                    // blue when it is set and cleared when it is not; the flag is written back
                    // with the value it already had.
                    if(!this.isConfigured()){
                        this.setConfigured(false);

                        setBorderColor(null);
                    }
                    else{
                        this.setConfigured(true);

                        setBorderColor(new Color(0, 0, 255));
                    }

                }
                else {

                    // An empty getTransCla result only sets a message, but executed and the green
                    // border are still set after this block.
                    if (fn.getTransCla().size()==0 ) {
                        setMsg("Error: Discretize Data don't load...");
                    } else {
                        ArrayList regis = fn.getTransCla();

                        MostrarTabla mt = new MostrarTabla(regis,fn.getPathLogServer(),
                                "Discretize Filter", fn.getIduracion(), fn.getIcantidad(), fn.getItamano());
                        mt.setLocationRelativeTo(mt.getParent());
                        mt.setVisible(true);

                    }
                    setExecuted(true);
                    setBorderColor(new Color(0, 255, 0));
                    getParent().repaint();

                }

            }
            else if(sourceClassName.equals(IntervalNode.class.getCanonicalName())){
                IntervalNode sn=(IntervalNode)getInputNodes().get(0);

                if(!sn.isConfigured()){
                    getParent().showError("The SS must be configured first");
                    setExecuted(false);
                    setBorderColor(null);
                }else if (!sn.isExecuted()) {
                    getParent().showError("The SS must be executed first");
                    setExecuted(false);
                    setBorderColor(null);
                } else {

                    setExecuted(true);

                    long time = System.currentTimeMillis();

                    // The sessions depend on the IntervalNode's tipoL, which is also used just
                    // below to pick the table mode.
                    fillSesiones fsesion = new fillSesiones(sn.getTipoL());
                    if (fsesion.getRegs().size()==0 ) {
                        setMsg("Error: Sessions don't load...");
                    } else {
                        ArrayList sesiones = fsesion.getRegs();

                        // tipoL 1 or 3 gives ts=1 and any other value, for example 2 or 0, gives
                        // ts=2; ts is passed to MostrarTabla together with isMfr.
                        int ts;
                        if(sn.getTipoL()==1 || sn.getTipoL()==3)
                            ts=1;
                        else ts=2;

                        MostrarTabla mt = new MostrarTabla(sesiones,sn.getPathLogServer(),"Sessions",ts, sn.isMfr());
                        mt.setLocationRelativeTo(mt.getParent());
                        mt.setVisible(true);

                    }

                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("TableView tiempo: " + executionTime + " milisegundos");
                    setBorderColor(new Color(0, 255, 0));

                    getParent().repaint();
                }

            }
            else if(sourceClassName.equals(UmbralNode.class.getCanonicalName())){
                // Unlike the IntervalNode branch, this one never checks isConfigured on the input;
                // it handles an unexecuted input like the FilterNode branch and loads sessions
                // like the IntervalNode branch.
                UmbralNode fn=(UmbralNode)getInputNodes().get(0);
                this.setPathLogServer(fn.getPathLogServer());
                System.out.println(" From filter: "+this.getPathLogServer());
                if(!fn.isExecuted()){
                    getParent().showError("The filter Session must be executed first");
                    setExecuted(false);

                    if(!this.isConfigured()){
                        this.setConfigured(false);

                        setBorderColor(null);
                    }
                    else{
                        this.setConfigured(true);

                        setBorderColor(new Color(0, 0, 255));
                    }

                }
                else {
                    long time = System.currentTimeMillis();

                    fillSesiones fsesion = new fillSesiones(fn.getTipoL());
                    if (fsesion.getRegs().size()==0 ) {
                        setMsg("Error: Sessions don't load...");
                    } else {
                        ArrayList sesiones = fsesion.getRegs();

                        int ts;
                        // Same mapping as the IntervalNode branch: tipoL 1 or 3 gives ts=1,
                        // otherwise ts=2.
                        if(fn.getTipoL()==1 || fn.getTipoL()==3)
                            ts=1;
                        else ts=2;

                        MostrarTabla mt = new MostrarTabla(sesiones,fn.getPathLogServer(),"Sessions",ts, fn.isMfr());
                        mt.setLocationRelativeTo(mt.getParent());
                        mt.setVisible(true);

                    }

                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("TableView tiempo: " + executionTime + " milisegundos");

                    // Here executed is set only after the table is shown and the time printed,
                    // whereas the IntervalNode branch sets it before loading.
                    setExecuted(true);
                    setBorderColor(new Color(0, 255, 0));
                    getParent().repaint();

                }

            }

        }
        else{ getParent().showError("First add a connection"); setExecuted(false); setBorderColor(null); getParent().repaint();}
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

    public int getTsesion() {
        return tSesion;
    }

    public void setTsesion(int tSesion) {
        this.tSesion = tSesion;
    }

}
