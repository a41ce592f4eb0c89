/*
 * A workflow node that turns the log read by a connected source node into sessions using a time
 * criterion, with the session length set in minutes. It accepts a SelectSourceNode as input, and
 * configure opens the modal FrmInterval, which stores the minutes and MFR flag in this node.
 * execute needs that configuration and an already executed source. It passes the source's path,
 * extension indices and count, together with the parsed minutes, to ejecutarPrepro. It then picks
 * the common or extension session routine from the source's log type. The border shows state: none
 * when unconfigured, blue when configured and green when executed.
 */
package workspace.Prepro;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import prePro.ejecutarPrepro;

import workspace.Main_Set.SimpleNode;
import workspace.Source.SelectSourceNode;

public class IntervalNode extends SimpleNode {

    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    public boolean mfr = false;
    /**
     * minutes starts as the placeholder until FrmInterval's Accept replaces it with a numeric
     * choice. execute parses it, so it must hold digits by then.
     */
    public String minutes = "Select a value", pathLogServer = "";
    /**
     * tipoL is copied from the source on each run: 1 or 3 selects the common session routine, 2
     * the extension one.
     */
    public int tipoL;
    public boolean configured = false, executed = false;

    /**
     * These overrides keep configured state in this class's own field, which FrmInterval reads and
     * writes through them.
     */
    @Override
    public boolean isConfigured() {
        return configured;
    }

    @Override
    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    
    
    public IntervalNode(Point center) {
        this.setCenter(center);
        this.setDimension(new Dimension(80, 60)); //se del dimension que tendra el nodo
        // The single entry here is what getValidInputClasses reports as the accepted input type.
        this.clases = new Class[1];
        this.clases[0] = SelectSourceNode.class;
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
        return new ImageIcon(IntervalNode.class.getResource("/media/prepro1.png")).getImage();
    }

    @Override
    public String getString() {
        return "Inter.Session";
    }

    @Override
    public void connect(SimpleNode n) {
        if (canConnect(n)) {
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        // Removing an input clears the border, so the node stops showing its configured or
        // executed colour even though those flags are left as they were.
        nodos.remove(n);
        setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
        // The dialog is modal, so the repaint below runs after it closes and shows any new border
        // colour.
        FrmInterval iv = new FrmInterval(null, (IntervalNode) getSelf());
        iv.setLocationRelativeTo(iv.getParent());
        iv.setVisible(true);
        this.getParent().repaint();
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        if (isConfigured()) {
            // With no input the run stops after clearing executed; the border is left as it was.
            if (this.getInputNodes().size() == 0) {
                this.getParent().showError("Please, select a source");
                setExecuted(false);
                return;
            }
            // Only the first input is used, and the cast requires it to be a SelectSourceNode.
            SelectSourceNode ss = (SelectSourceNode) this.getInputNodes().get(0);
            this.setPathLogServer(ss.getPath());
            System.out.println(" From Interval, the path ; " + this.getPathLogServer());
            this.setTipoL(ss.getTipoL());
            System.out.println(" From Interval, the tipoL ; " + this.getTipoL());
            //CALL EJECUTAR PREPRO
            if (ss.isExecuted()) {//Depende que esté INICIADA el leerlog, para poder CONECTAR para obtener data
                long time;
                time = System.currentTimeMillis();
                // For example, "30" becomes 30 and is passed as the last constructor argument.
                int tiempoS = Integer.parseInt(this.getTsesion());
                ejecutarPrepro runPrepro = new ejecutarPrepro(this.getPathLogServer(), ss.getIndicesExt(ss.getVectorExt()), ss.getCuantos(), tiempoS);
                // The transformation runs before either session routine, for every log type.
                runPrepro.hacerTransfor();
                // A tipoL other than 1, 2 or 3 runs neither routine, yet the node is still marked
                // executed with a green border.
                if (this.getTipoL() == 1 || this.getTipoL() == 3) {//ELF SOLO o AMBOS
                    runPrepro.hacerSesionComun(1);//criter=1 (tiempo)
                }//FIN ELF
                //LLAMANDO AL HACERSESIONEXT
                if (this.getTipoL() == 2) {//EXTENSION SOLO
                    runPrepro.setMFR(isMfr());
                    runPrepro.hacerSesionExt(1);//criter=1 (tiempo)
                }
                this.setMsg("INTERVAL NODE EXECUTED: " + runPrepro.getMensaje());
                // Elapsed milliseconds for the whole ejecutarPrepro run, printed for timing only.
                long tiempoTotal = System.currentTimeMillis() - time;
                System.out.println("Interval tiempo: " + tiempoTotal);
                setExecuted(true);
                setBorderColor(new Color(0, 255, 0));
                getParent().repaint();
            } else {//NO SE EJECUTO EL LEER ARCHIVOS(SourceNode)
                this.getParent().showError("Please, excute the Web Server first");
                setExecuted(false);
                //REGRESANDO CONDICIONES INICIALES
                if (isConfigured() == false) {
                    setConfigured(false);//REGRESE A SU CONFIGURACIÓN INICIAL
                    setBorderColor(null);
                } else {//SE HABIA COFIGURADO ANTES
                    setConfigured(true);
                    setBorderColor(new Color(0, 0, 255));
                }
            }//FIN ELSE SIN SOURCE
        }
        else {//NO ESTA CONFIGURADO
            this.getParent().showError("First configure, after execute");
            this.setExecuted(false);
            //REGRESANDO CONDICIONES INICIALES
            if (isConfigured() == false) {
                setConfigured(false);//REGRESE A SU CONFIGURACIÓN INICIAL
                setBorderColor(null);
            } else {//SE HABIA COFIGURADO ANTES
                setConfigured(true);
                setBorderColor(new Color(0, 0, 255));
            }
            this.getParent().repaint();
        }
    }//FIN EXECUTE   
    
    
    
    public boolean isMfr() {
        return mfr;
    }

    public void setMfr(boolean mfr) {
        this.mfr = mfr;
    }

    public String getTsesion() {
        return minutes;
    }

    public void setTsesion(String minutes) {
        this.minutes = minutes;
    }

    public int getTipoL() {
        return tipoL;
    }

    public void setTipoL(int tipoL) {
        this.tipoL = tipoL;
    }

    public String getPathLogServer() {
        return pathLogServer;
    }

    public void setPathLogServer(String pathLogServer) {
        this.pathLogServer = pathLogServer;
    }

}
