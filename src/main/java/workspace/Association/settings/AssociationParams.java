/*
 * Declares accessors for association settings: percentage support and confidence, a lift flag, a
 * configured flag, the log server path, tipoL and the session time as an int.
 */
package workspace.Association.settings;

/**
 * Communication interface between user settings and FpTree node
 */
public interface AssociationParams {
	
	public double getConfidence();
	
	public void setConfidence(double c);
	
	public double getSupport();
	
	public void setSupport(double s);
	
	public boolean isLift();
	
	public void setLift(boolean l);
	
	public boolean isConfigured();
	
	public void setConfigured(boolean configured);
        
        public String getPathLogServer();

         
        public void setPathLogServer(String path);
        
        public int getTipoL();

         
        public void setTipoL(int tipoL);
        
        public int getTsesion();

         
        public void setTsesion(int tsesion);
}
