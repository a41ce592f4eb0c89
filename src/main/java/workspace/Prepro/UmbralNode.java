/*
 * A workflow node with the same flow as IntervalNode, labelled "GAP Session", that runs the
 * ejecutarPrepro session routines with criterion 2 instead of 1. It takes a SelectSourceNode as
 * input, and configure opens FrmGAP, handing it this node so the dialog can store minutes and MFR
 * here. execute checks configuration and the source's executed state, then transforms the log and
 * builds sessions according to the source's log type. The border is blue after configuration,
 * green after a run, and is cleared when an input is removed.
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

public class UmbralNode extends SimpleNode {

    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    /**
     * Configured state here goes through the inherited isConfigured and setConfigured methods, not
     * through these fields directly.
     */
    public boolean configured = false, executed = false, mfr = false;
    /**
     * minutes stays the placeholder until the dialog stores a value, and execute parses it as an
     * integer, so it must be numeric before a run.
     */
    public String minutes = "Select a value", pathLogServer = "";
    public int tipoL;

    public UmbralNode(Point center) {
        this.setCenter(center);
        this.setDimension(new Dimension(80, 60)); //se del dimension que tendra el nodo
        // SelectSourceNode is the only entry, and execute casts its first input to that type.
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
        return new ImageIcon(UmbralNode.class.getResource("/media/prepro1.png")).getImage();
    }

    @Override
    public String getString() {
        return "GAP Session";
    }

    @Override
    public void connect(SimpleNode n) {
        if (this.canConnect(n)) {
            this.nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        this.nodos.remove(n);
        // Clearing the border on disconnect drops the configured or executed colour while leaving
        // the flags unchanged.
        this.setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
        //ACA LLAMAR AL FRMGAP Y PASARLE COMO PARAMETRO EL NODE MISMO
        FrmGAP u = new FrmGAP(null, (UmbralNode) this.getSelf());
        u.setLocationRelativeTo(u.getParent());
        // Execution pauses here while FrmGAP is open, if that dialog is modal as FrmInterval is;
        // the repaint then shows the updated border.
        u.setVisible(true);
        this.getParent().repaint();
    }

    @Override
    public boolean canExecute() {                     //verdadero siempre
        return true;
    }

    @Override
    public void execute() {
        if (isConfigured()) {//SI CUANDO SE DE EXECUTE ESTA CONFIGURADO 
            this.getParent().repaint();
            // With no source connected the run stops after clearing executed and leaves the border
            // unchanged.
            if (this.getInputNodes().size() == 0) {
                this.getParent().showError("Please, select a source");
                this.setExecuted(false);
                return;
            }
            // Only the first input is read; path and log type are refreshed from it on every run.
            SelectSourceNode ss = (SelectSourceNode) this.getInputNodes().get(0);
            this.setPathLogServer(ss.getPath());
            System.out.println(" From Umbral, the path ; " + this.getPathLogServer());
            this.setTipoL(ss.getTipoL());
            System.out.println(" From Umbral, the tipoL ; " + this.getTipoL());
            //CALL EJECUTAR PREPRO
            if (ss.isExecuted()) {//Depende que esté INICIADA el leerlog, para poder CONECTAR para obtener data
                long time = System.currentTimeMillis();
                // The stored minutes, for example "40", become 40 and are passed as the last
                // argument to ejecutarPrepro.
                int tiempoS = Integer.parseInt(this.getTsesion());
                ejecutarPrepro runPrepro = new ejecutarPrepro(this.getPathLogServer(), ss.getIndicesExt(ss.getVectorExt()), ss.getCuantos(), tiempoS);
                runPrepro.hacerTransfor();
                if (this.getTipoL() == 1 || this.getTipoL() == 3) {//ELF SOLO o AMBOS
                    // Criterion 2 is the only difference from IntervalNode's common-session call.
                    runPrepro.hacerSesionComun(2);
                }//FIN ELF
                //LLAMANDO AL HACERSESIONEXT
                if (this.getTipoL() == 2) {//EXTENSION SOLO
                    runPrepro.setMFR(isMfr());
                    runPrepro.hacerSesionExt(2);
                }
                this.setMsg("UMBRAL NODE EXECUTED: " + runPrepro.getMensaje());
                long tiempoTotal = System.currentTimeMillis() - time;
                System.out.println("Umbral tiempo: " + tiempoTotal);
                // Any other log type still reaches this point and is marked executed with a green
                // border.
                this.setExecuted(true);
                this.setBorderColor(new Color(0, 255, 0));
                this.getParent().repaint();
            } else {//NO SE EJECUTO EL LEER ARCHIVOS(SourceNode)
                this.getParent().showError("Please, excute the Web Server first");
                this.setExecuted(false);
                //REGRESANDO CONDICIONES INICIALES
                if (this.isConfigured() == false) {
                    this.setConfigured(false);//REGRESE A SU CONFIGURACIÓN INICIAL
                    this.setBorderColor(null);
                } else {//SE HABIA COFIGURADO ANTES
                    this.setConfigured(true);
                    this.setBorderColor(new Color(0, 0, 255));
                }
            }//FIN ELSE SIN SOURCE
        } else {     //NO ESTA CONFIGURADO
            this.getParent().showError("First configure, after execute");
            this.setExecuted(false);
            //REGRESANDO CONDICIONES INICIALES
            if (this.isConfigured() == false) {
                this.setConfigured(false);//REGRESE A SU CONFIGURACIÓN INICIAL
                this.setBorderColor(null);
            } else {//SE HABIA COFIGURADO ANTES
                this.setConfigured(true);
                this.setBorderColor(new Color(0, 0, 255));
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

    /**
     * getTsesion and setTsesion go through getMinutes and setMinutes, so both name pairs share the
     * one minutes field.
     */
    public String getTsesion() {
        return this.getMinutes();
    }

    public void setTsesion(String minutes) {
        this.setMinutes(minutes);
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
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
}
