/*
 * Accessor pairs for a target name, a log server path, the tipoL and session-time integers, and a
 * configured flag on classification settings.
 */
package workspace.Classification.settings;

public interface ClassificationParams {

    public String getTarget();

    public void setTarget(String target);

    public String getPathLogServer();

    public void setPathLogServer(String pathLogServer);

    public int getTipoL();

    public void setTipoL(int tipoL);

    public int getTsesion();

    public void setTsesion(int tsesion);

    public boolean isConfigured();

    public void setConfigured(boolean val);
}
