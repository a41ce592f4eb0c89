/*
 * Workflow node that checks its single C45Node, CBANode or MateTreeNode input is configured and
 * executed, then marks itself executed with a green border. For CBANode and MateTreeNode inputs it
 * also opens a MostrarArbol window; the C45Node branch only changes state and repaints. Every
 * branch first copies the input's pathLogServer into this node. Failures are reported through the
 * parent's showError and leave the border cleared.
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

public class WekaViewNode extends SimpleNode{

    /**
     * Holds the accepted types C45Node, MateTreeNode and CBANode; execute matches them by exact
     * canonical class name, so any other class falls through with no effect.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    public boolean configured=true;
    public boolean executed=false;
    /**
     * Set from whichever input execute handles, before that input's state is checked.
     */
    public String pathLogServer="";
    public int tipoL;
    public int tSesion;

    public WekaViewNode(Point p) {
        setCenter(p);
        setDimension(new Dimension(80,60));

        clases=new Class[3];
        clases[0]=C45Node.class;
        clases[1]=MateTreeNode.class;
        clases[2]=CBANode.class;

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
        return new ImageIcon(WekaViewNode.class.getResource("/media/views.png")).getImage();
    }

    @Override
    public String getString() {
        return "Weka";
    }

    @Override
    public void connect(SimpleNode n) {
        // Adds n only when canConnect accepts it; execute still requires exactly one input.
        if(canConnect(n)){
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
       // Clearing the border drops the green mark from a previous successful run.
       nodos.remove(n);
       setBorderColor(null);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // An empty list or more than one input leads to the "First add a connection" error.
        if(getInputNodes().size()==1){
            String sourceClassName=getInputNodes().get(0).getClass().getCanonicalName();

            if(sourceClassName.equals(C45Node.class.getCanonicalName())){
            
            C45Node an=(C45Node)getInputNodes().get(0);
            // The path is copied before the configured and executed checks, so it changes even
            // when the run fails.
            this.setPathLogServer(an.getPathLogServer());
            System.out.println(" From Weka V: "+this.getPathLogServer());
            if(!an.isConfigured()){
                getParent().showError("c45 must be configured first");
                setExecuted(false);
                setBorderColor(null);
            }
            else if(!an.isExecuted()) {
                    getParent().showError("c45 must be executed first");
                    setExecuted(false);
                    setBorderColor(null);
                }
            else{


                // No window is opened for a C45Node input; the parent is repainted before and
                // after the state change.
                getParent().repaint();
                setExecuted(true);
                setBorderColor(new Color(0, 255, 0));
                getParent().repaint();

            }

            }
            else if(sourceClassName.equals(CBANode.class.getCanonicalName())){
            
            CBANode en=(CBANode)getInputNodes().get(0);
            this.setPathLogServer(en.getPathLogServer());
            System.out.println(" From Weka: "+this.getPathLogServer());
            if(!en.isConfigured()){
                getParent().showError("CBA must be configured first");
                setExecuted(false);
                setBorderColor(null);
            }
            else if(!en.isExecuted()) {
                    getParent().showError("CBA must be executed first");
                    setExecuted(false);
                    setBorderColor(null);
                }
            else{
                // MostrarArbol receives null and true, nothing taken from the CBANode, and is made
                // visible before this node is marked executed.
                MostrarArbol ft = new MostrarArbol(null,true);
                ft.setVisible(true);



                getParent().repaint();
                setExecuted(true);
                setBorderColor(new Color(0, 255, 0));
                getParent().repaint();
            }


            }
            else if(sourceClassName.equals(MateTreeNode.class.getCanonicalName())){
            
                MateTreeNode fn=(MateTreeNode)getInputNodes().get(0);
                // The path is copied as in the other branches, but without the debug print.
                this.setPathLogServer(fn.getPathLogServer());
                if(!fn.isConfigured()){
                    getParent().showError("MateTree must be configured first");
                    setExecuted(false);
                    setBorderColor(null);
                }
                else if(!fn.isExecuted()) {
                    getParent().showError("MateTree must be executed first");
                    setExecuted(false);
                    setBorderColor(null);
                }
                else{
                    
                    // The same MostrarArbol call as the CBANode branch, again with nothing passed
                    // from the input node.
                    MostrarArbol ft = new MostrarArbol(null,true);
                    ft.setVisible(true);

                    getParent().repaint();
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
