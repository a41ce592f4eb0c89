package workspace.Classification.settings;

import workspace.Main_Set.SimpleNode;

/**
 * Base de los nodos de clasificacion (C 4.5, MateTree, CBA): la clase objetivo
 * elegida en FrmClassification y el log del que vienen las sesiones.
 */
public class SimpleClassificationNode extends SimpleNode implements ClassificationParams {

    public String target;
    public String pathLogServer = "";
    public int tipoL;
    public int tSesion;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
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
