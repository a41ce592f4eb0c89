package workspace.Association.settings;

import workspace.Main_Set.SimpleNode;

/**
 * Base of the association nodes (Apriori, FpTree, EquipAsso): holds the
 * settings of FrmAssociation and what the node receives from its session node
 */
public class SimpleAssociationNode extends SimpleNode implements AssociationParams {

    private double support = 0; //soporte minimo (%)
    private double confidence = 0; //confianza minima (%)
    private boolean lift = false;
    //variable para pasar path de uno a otro nodo
    private String pathLogServer = "";
    private int tipoL;
    private int tsesion;

    public double getSupport() {
        return support;
    }

    public void setSupport(double support) {
        this.support = support;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public boolean isLift() {
        return lift;
    }

    public void setLift(boolean lift) {
        this.lift = lift;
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
        return tsesion;
    }

    public void setTsesion(int tsesion) {
        this.tsesion = tsesion;
    }
}
