/*
 * Workflow node with no inputs that hands a file or directory of log data, together with extension
 * codes, to prePro's ejecutarPrepro reader. configure opens the modal FrmSourceSelect, which sets
 * path, vectorExt and the configured flag on this node. execute runs the reader only when the node
 * is configured, first turning the extension names into numeric codes with getIndicesExt. Border
 * colours follow state: blue when configured, green after a run.
 */
package workspace.Source;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;

import prePro.ejecutarPrepro;

import workspace.Main_Set.SimpleNode;

public class SelectSourceNode extends SimpleNode {
	
    /**
     * Set by FrmSourceSelect's Accept; while it is false, execute only reports an error.
     */
    public boolean configured;
    public boolean executed;
    public String path;
    public int tipoL;    
    public int tam;
    public Vector vectorExt;    
    
    /**
     * Number of valid entries in the last array returned by getIndicesExt; written there and read
     * by execute.
     */
    int cuantos;
    public SelectSourceNode(Point center)  {        
        super();        
        configured=false;
        executed=false;
        tam=0;
        // Initial capacity 60 matches the 60 slots that getIndicesExt fills.
        vectorExt=new Vector(60);
		
	setCenter(center);
	setDimension(new Dimension (80,60));
    }
    
    /**
     * Returns an empty array of input classes; getInputNodes likewise returns a fresh empty list
     * on each call.
     */
    public Class<?>[]  getValConfigidInputClasses() {
	return new Class[0];
    }

    public ArrayList <SimpleNode> getInputNodes() 
	{
    	return new  ArrayList<SimpleNode>();	
    }
	
    public Image getImage() {
        return new ImageIcon(SelectSourceNode.class.getResource("/media/selectsource1.png")).getImage();
    }

    public String getString() {
        return "Web Server";
    }

    public boolean canConnect(SimpleNode n) {
        return false;
    }

    public boolean canExecute() {
        return true;
    }

    public void execute() {
        System.out.println("bdSettings: "+this.getLogin());   
        int tiempoS=0;
        if (isConfigured()) {
            long time = System.currentTimeMillis();                                        
            System.out.println("Direccion: "+getPath());
            // tam counts the selected names, which can exceed cuantos when some names are not in
            // the known set.
            setTam(getVectorExt().size());
	    // Arguments are evaluated left to right, so getIndicesExt sets cuantos before this.cuantos
	    // is read; swapping them would pass the previous count.
	    ejecutarPrepro leerLog=new ejecutarPrepro(getPath(), getIndicesExt(getVectorExt()), this.cuantos,tiempoS);
	    leerLog.leerFile();
            setMsg("SOURCE NODE EXECUTED: "+leerLog.getMensaje());
            tipoL=leerLog.getTipo();    
            leerLog.hacerTransfor();
            
            long executionTime = System.currentTimeMillis() - time;
            
            System.out.println("Source time: " + executionTime);
            setBorderColor(new Color(0,255,0));                    
			
            setExecuted(true);
            // Repaint so the green border shows.
            getParent().repaint();            
        } else {
            // Not configured: report the error, mark the node not run, and repaint with a border
            // that matches the configured flag.
            getParent().showError("First configure, after execute");
            setExecuted(false);
            if(!isConfigured()){
                setConfigured(false);                
                setBorderColor(null);
            }
            else
            {
                setConfigured(true);        
                setBorderColor(new Color(0, 0, 255));                
            }
            getParent().repaint();                    
        }        
    }

    public int getCuantos() {
        return cuantos;
    }

    // maps the extension names to their numeric codes; cuantos keeps how many were filled in
    public int[] getIndicesExt(Vector extensiones) {
        // Fixed 60 slots, zeroed; recognised names are written from slot 0 in list order and
        // unknown names use no slot. E.g. [PHP, FOO, TXT] gives 22, 29, then zeros, with cuantos =
        // 2. With one entry per name from FrmEx's eleven, at most eleven slots are written.
        int [] indExt=new int[60];  
        String ext="";
        int i=0;
        
        for(i=0;i<60;i++)
            indExt[i]=0;
        i=0;
        for(int j=0;j<extensiones.size();j++)    
        {                    
            ext=extensiones.elementAt(j).toString();            
            
            if(ext.equals("HTML"))     
            {                
                indExt[i]=9;
                i++;
            }
            if(ext.equals("HTM"))      
            {
                indExt[i]=8;                                   
                i++;
            }
            if(ext.equals("PHP"))      
            {
                indExt[i]=22;                                   
                i++;
            }
            if(ext.equals("JSP"))      
            {
                indExt[i]=20;                                   
                i++;
            }
            if(ext.equals("DOC"))      
            {
                indExt[i]=15;    
                i++;
            }
            if(ext.equals("PDF"))      
            {
                indExt[i]=16;                             
                i++;
            }
            if(ext.equals("ASP"))      
            {
                indExt[i]=1;                                   
                 i++;
            }
            if(ext.equals("ASPX"))     
            {
                indExt[i]=2;                                                
                 i++;
            }    
            if(ext.equals("PHP4"))      
            {
                indExt[i]=24;                                  
                 i++;
            }
            if(ext.equals("TXT"))      
            {
                indExt[i]=29;                                 
                 i++;
            }
            if(ext.equals("XML"))      
            {
                // XML writes 0, the same as the fill value, so only cuantos tells a stored XML
                // code from an empty slot.
                indExt[i]=0;                                 
                 i++;
            }            
        }        
        cuantos=i;    
        return indExt;    
    }    
    
    public boolean canConfigure() {
        return true;
    }
    
    /**
     * FrmSourceSelect is modal, so this blocks until it is hidden; the repaint then shows any
     * border colour it set.
     */
    public void configure() {        
        FrmSourceSelect ss = new FrmSourceSelect(null, (SelectSourceNode)this.getSelf());
        ss.setLocationRelativeTo(ss.getParent());	
        ss.setVisible(true); 
        getParent().repaint();        
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTipoL() {
        return tipoL;
    }

    public void setTipoL(int tipoL) {
        this.tipoL = tipoL;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public Vector getVectorExt() {
        return vectorExt;
    }

    public void setVectorExt(Vector vectorExt) {
        this.vectorExt = vectorExt;
    }

    public int getTam() {
        return tam;
    }

    public void setTam(int tam) {
        this.tam = tam;
    }
}
