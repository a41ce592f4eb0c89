/*
 * Workflow node that opens an estadisticas window on the path of its single connected
 * SelectSourceNode. Inputs are added through connect and held in nodos. execute checks them in
 * order: the input count, the exact class, then whether the source is configured and executed. It
 * reports the first failure through the parent's showError and clears the border. A successful run
 * sets executed, turns the border green and repaints the parent.
 */
package workspace.Views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import statistical.estadisticas;

import workspace.Main_Set.SimpleNode;
import workspace.Source.SelectSourceNode;

public class StatViewNode extends SimpleNode{

    /**
     * The only accepted input type, set once in the constructor and returned by
     * getValidInputClasses.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    public boolean configured=true;
    public boolean executed=false;
    public String pathLogServer="";
    public int tipoL;
    public int tSesion;

    public StatViewNode(Point p) {
        setCenter(p);
        setDimension(new Dimension(80,60));

        clases=new Class[1];
        clases[0]=SelectSourceNode.class;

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
        return new ImageIcon(StatViewNode.class.getResource("/media/stat.png")).getImage();
    }

    @Override
    public String getString() {
        return "Stat";
    }

    /**
     * Adds n only when canConnect accepts it; a second accepted input is kept as well, but execute
     * then refuses to run because it needs exactly one.
     */
    @Override
    public void connect(SimpleNode n) {
        if(canConnect(n)){
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
       // Clearing the border keeps a node that had turned green from still looking executed after
       // it loses its input.
       nodos.remove(n);
       setBorderColor(null);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Zero inputs and more than one input both fall to the "First add a connection" branch at
        // the end.
        if(getInputNodes().size()==1){
            String sourceClassName=getInputNodes().get(0).getClass().getCanonicalName();

            // The match is by exact canonical class name, so an input of any other class,
            // including a subclass of SelectSourceNode, makes execute do nothing at all.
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

                    // Executed is set and the border turns green even when the source path is null
                    // and only a message is set.
                    setExecuted(true);

                    
                    long time = System.currentTimeMillis();

                    if (sn.getPath() == null ) {
                        setMsg("Log File don't load...");
                    } else {

                        estadisticas mt = new estadisticas(sn.getPath());
                        mt.setLocationRelativeTo(mt.getParent());
                        mt.setVisible(true);

                    }

                    // The elapsed time covers only building and showing the window and is printed
                    // to standard output.
                    long executionTime = System.currentTimeMillis() - time;
                    System.out.println("Stat tiempo: " + executionTime + " milisegundos");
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
