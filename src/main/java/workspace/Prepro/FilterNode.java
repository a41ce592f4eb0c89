/*
 * Canvas node that discretizes the sessions built by one Inter.Session or GAP Session node.
 * configure opens frm_cla to choose the interval lists for request count, duration and size.
 * execute passes these to Transformacion_cla together with the input's session table and minutes,
 * and keeps the resulting rows in transCla for whatever reads getTransCla. Session type, log path
 * and minutes are read from the input whenever exactly one is connected.
 */
package workspace.Prepro;

import algorithm.classification.Transformacion_cla;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Main_Set.SimpleNode;

/**
 * Discretize: transforms the sessions of its Inter.Session or GAP Session input
 * with the intervals chosen in frm_cla (Transformacion_cla), for the classification nodes
 */
public class FilterNode extends SimpleNode {

    /**
     * Only IntervalNode and UmbralNode are accepted as inputs; the casts in the getters below rely
     * on this.
     */
    private Class<?>[] clases;
    private ArrayList<SimpleNode> nodos;
    /**
     * Null until configure runs; they are passed to Transformacion_cla as they are.
     */
    public ArrayList inCantidad = null, inDuracion = null, inTamano = null;
    public String pathLogServer = "";
    public int tipoL;
    /**
     * Rows from the last successful execute; empty before the first one.
     */
    ArrayList transCla = new ArrayList();

    public FilterNode(Point center) {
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
        return new ImageIcon(FilterNode.class.getResource("/media/filter.png")).getImage();
    }

    @Override
    public String getString() {
        return "Discretize";
    }

    @Override
    public void connect(SimpleNode n) {
        // canConnect comes from SimpleNode; a rejected node is ignored without any message.
        if (canConnect(n)) {
            nodos.add(n);
        }
    }

    @Override
    public void disconnect(SimpleNode n) {
        nodos.remove(n);
        setBorderColor(null);
    }

    @Override
    public boolean canConfigure() {
        return true;
    }

    @Override
    public void configure() {
        frm_cla fc = new frm_cla(null, (FilterNode) getSelf(), getTsesion());
        fc.setLocationRelativeTo(fc.getParent());
        fc.setVisible(true);
        inCantidad = fc.getIcantidad();
        inDuracion = fc.getIduracion();
        inTamano = fc.getItamano();
        // New settings make an earlier result stale, so the node is marked not executed and shown
        // in blue.
        setExecuted(false);
        setConfigured(true);
        setBorderColor(new Color(0, 0, 255));
        getParent().repaint();
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void execute() {
        // Exactly one input is needed; having none or several both end in the connection error.
        if (getInputNodes().size() == 1) {
            SimpleNode in = getInputNodes().get(0);
            if (!in.isExecuted()) {
                getParent().showError("The " + in.getString() + " must be executed first");
                setExecuted(false);
                // On failure the border returns to blue if settings exist, otherwise it is
                // cleared.
                setBorderColor(isConfigured() ? new Color(0, 0, 255) : null);
            } else {
                long time = System.currentTimeMillis();
                // Session type 2 reads the extended sessions table; any other value reads the
                // common one.
                Transformacion_cla t = new Transformacion_cla(getTipoL() == 2 ? "sesionextendida" : "sesioncomun", getTsesion());
                t.setIntervalDuration(inDuracion);
                t.setIntervalCantidad(inCantidad);
                t.setIntervalTamano(inTamano);
                String msj = t.crearSesionTransformada();
                // The rows are taken before finalizar so they remain available once the
                // transformer is closed.
                transCla = t.getDatosTrans();
                t.finalizar();
                setMsg("DISCRETIZE NODE EXECUTED: " + msj + "... Total: " + transCla.size());
                System.out.println("Discretize tiempo: " + (System.currentTimeMillis() - time));
                setExecuted(true);
                setBorderColor(new Color(0, 255, 0));
            }
        } else {
            getParent().showError("First add a connection");
            setExecuted(false);
            setBorderColor(null);
        }
        getParent().repaint();
    }

    // session minutes of the input, the longest duration of a session (30 by default)
    private int getTsesion() {
        String minutes = "30";
        if (nodos.size() == 1) {
            SimpleNode in = nodos.get(0);
            minutes = (in instanceof IntervalNode) ? ((IntervalNode) in).getTsesion() : ((UmbralNode) in).getTsesion();
        }
        // Only an all-digit text is parsed: "45" gives 45, while "" or "4.5" gives 30.
        return minutes.matches("\\d+") ? Integer.parseInt(minutes) : 30;
    }

    public int getTipoL() {
        // With zero or several inputs, the last cached value is returned, or 0 if none was ever
        // read.
        if (nodos.size() == 1) {
            SimpleNode in = nodos.get(0);
            tipoL = (in instanceof IntervalNode) ? ((IntervalNode) in).getTipoL() : ((UmbralNode) in).getTipoL();
        }
        return tipoL;
    }

    public String getPathLogServer() {
        // As with getTipoL, with zero or several inputs the last cached path is returned, or the
        // empty string if none was ever read.
        if (nodos.size() == 1) {
            SimpleNode in = nodos.get(0);
            pathLogServer = (in instanceof IntervalNode) ? ((IntervalNode) in).getPathLogServer() : ((UmbralNode) in).getPathLogServer();
        }
        return pathLogServer;
    }

    public ArrayList getIcantidad() {
        return inCantidad;
    }

    public ArrayList getIduracion() {
        return inDuracion;
    }

    public ArrayList getItamano() {
        return inTamano;
    }

    public ArrayList getTransCla() {
        return transCla;
    }
}
