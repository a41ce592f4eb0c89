/*
 * Builds session data in the database for the log that was loaded and identified earlier, reading
 * the format id, file name and session settings from static getters of other classes. The
 * constructor acts only when RangoSesion reports a configured range and the format id is 1 to 3.
 * In that case CrearTablaSesiones adds columns to tabla_log_w3c, calls a format-specific SQL
 * sessionizing function, then runs interval and/or time-of sessionizing as selected. Each of those
 * calls CrearTablaResumen, which builds the summary, loads CargarArreglos and sets nodoCorriendo
 * so NodoCorriendo can mark the node n as running.
 */
package polaris3.Session;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import polaris2.graph.Nodo;

import polaris3.DataAcces.CargarArreglos;
import polaris3.DataAcces.EjecutarQuerys;
import polaris3.DataAcces.MiConexion;
import polaris3.ReadLogs.AbrirLog;
import polaris3.ReadLogs.IdentificarFormatoLog;

public class CrearSesiones {  
    public Nodo n = null;
    boolean nodoCorriendo = false;   
    
    /**
     * These static vectors are shared through static getters, so other classes can read them
     * without an instance.
     */
    static Vector vectorId = new Vector();
	Vector auxVectorId = new Vector();
	static Vector vectorHost = new Vector();
	static Vector vectorDate = new Vector();
	static Vector vectorTime = new Vector();
	
	EjecutarQuerys myQuery = new EjecutarQuerys();
	
	//Variables relacionada a conexion SQL
	private Connection conexion = null; //variable de conexion
	MiConexion miConexion = new MiConexion();
	ResultSet miResulSet;
	Statement miStatement;
	Statement miStatementUpdate;
	/**
	 * Static so the getters report what the most recently built instance read or set.
	 */
	static String nombreArchivo = "";
	static int miIdLog;  //variables utilizadas para saber que formato tiene el log
	static String formatoLog = "";

	/**
	 * Session interval in minutes, copied from RangoSesion.
	 */
	static int intervaloSesion = 0;
	boolean estadoRangoSesion = false;
	boolean opcIntervalo = false;
	boolean opcTimeof = false;

	public CrearSesiones() {
		// Reads statics filled by earlier steps, so IdentificarFormatoLog and AbrirLog must have
		// run before; an id of 0 means no format was recognised and no table is built.
		miIdLog = IdentificarFormatoLog.	getLogFormato();
		nombreArchivo = AbrirLog.getNombreArchivo();
		intervaloSesion = RangoSesion.getRango_sesion();
		estadoRangoSesion = RangoSesion.isEstadoRangoSesion();
		opcIntervalo = RangoSesion.isOpcIntervalo();
	        opcTimeof = RangoSesion.isOpcTimeof();
		// With any id other than 1 to 3, nothing runs and formatoLog keeps its previous value.
		if(estadoRangoSesion)
		{
			if(miIdLog == 1)
			{
				CrearTablaSesiones();
				formatoLog = "W3C Extended Log File Format";
			}
			if(miIdLog == 2)
			{
				CrearTablaSesiones();
				formatoLog = "Common Log Format (CLF)";
			}
			if(miIdLog == 3 )
			{	
				CrearTablaSesiones();
				formatoLog = "Combined Common Log Format";
			}
		} 
		else
		{ JOptionPane.showMessageDialog(null, "Configurar el tiempo de sesion", "Sesion", JOptionPane.ERROR_MESSAGE); }	
	}

	// para activar que el nodo despues de terminar su proceso de crear las sesiones.
    public void NodoCorriendo()
    {
        // nodoCorriendo becomes true only after CrearTablaResumen has run, and n must be assigned
        // by the caller first.
        if(nodoCorriendo)
        {  n.corriendo = true;}       
    }

	public void CrearTablaSesiones(){
		conexion = miConexion.getConexion();
		miResulSet = null;
		miStatement = null;

		//aqui agrego columnas que faltan
		try {
			// Each ALTER has its own try so that a failure, such as the column already existing,
			// is only printed and the next step still runs.
			miStatement = conexion.createStatement();
			miStatement.executeUpdate("alter table tabla_log_w3c add column sc_bytes text");
		} catch (Exception e) {
			System.out.println(e.getMessage() + " CrearSesiones.java");
		}

		miResulSet = null;
		miStatement = null;
		
		try {
			miStatement = conexion.createStatement();
			miStatement.executeUpdate("alter table tabla_log_w3c add column cs_referer_ text");
		} catch (Exception e) {
			System.out.println(e.getMessage() + " CrearSesiones.java");
		}

		miResulSet = null;
		miStatement = null;
		
		try {
			miStatement = conexion.createStatement();
			miStatement.executeUpdate("alter table tabla_log_w3c add column cs_user_agent_ text");
		} catch (Exception e) {
			System.out.println(e.getMessage() + " CrearSesiones.java");
		}
		
		//Aqui creo tabla de sesiones
		miResulSet = null;
		miStatement = null;
		
		try {
			miStatement = conexion.createStatement();
			// Formats 2 and 3 share the same SQL function sesionalizar_clf.
			if(miIdLog == 1)
			{
				miResulSet = miStatement.executeQuery("SELECT sesionalizar_w3c()");
				System.out.println("Se creo tabla_sesion para w3c - clase CrearSesiones.java'");
			}
			if(miIdLog == 2)
			{
				miResulSet = miStatement.executeQuery("SELECT sesionalizar_clf()");
				System.out.println("Se creo tabla_sesion para clf - clase CrearSesiones.java'");
			}
			if(miIdLog == 3)
			{
				miResulSet = miStatement.executeQuery("SELECT sesionalizar_clf()");
				System.out.println("Se creo tabla_sesion para clf extendido - clase CrearSesiones.java'");
			}

			miResulSet.close();
			miStatement.close();

					// Both options can be true; the interval pass then runs first and the time-of
					// pass second, each rebuilding the summary and arrays.
					if (opcIntervalo) {
						SesioinalizarIntervalo();
					}
					if (opcTimeof) {
						SesionalizarTimeOf();
					}
		} catch (Exception e) {
			System.out.println("Error al crear sesiones. CrearSesiones.java");
			System.out.println(e.getMessage());
			JOptionPane.showMessageDialog(null, "Error Session: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

	}

	public void SesionalizarTimeOf()
	{
		miResulSet = null;
		miStatement = null;
		
		try {
			miStatement = conexion.createStatement();
			miResulSet = miStatement.executeQuery("SELECT sesionalizar_timeof()");
			System.out.println("Se ejecuto funcion SQL sesionalizar_timeof()");
			// The summary is built only if the SQL call succeeded; on failure only a message is
			// printed and nodoCorriendo is unchanged.
			CrearTablaResumen();
		} 
                catch (Exception e) {
			System.out.println("Error al ejecutar funcion SQL sesionalizar_timeof()");
		}
	}
	
	public void SesioinalizarIntervalo()
	{
		// For example, intervaloSesion 30 produces the query SELECT sesionalizar_intervalos('30
		// minutes').
		String rangoIntervalo = String.valueOf(intervaloSesion); //convierto valor del intervalo en minutos a String		
		miResulSet = null;
		miStatement = null;
		
		try {
			miStatement = conexion.createStatement();
			miResulSet = miStatement.executeQuery("SELECT sesionalizar_intervalos('"+rangoIntervalo+" minutes')");
			System.out.println("Se ejecuto funcion sesionalizar_intervalos('"+rangoIntervalo+" minutes')");
			CrearTablaResumen();
		} 
                catch (Exception e) {
			System.out.println("Error al ejecutar funcion SQL sesionalizar_intervalos(rangoSesin interval)");
		}
	}

	public void CrearTablaResumen() {
		//Aqui creo tabla de resumen que contiene informacion de las sesiones
			miResulSet = null;
			miStatement = null;
			try {
				miStatement = conexion.createStatement();
				miResulSet = miStatement.executeQuery("SELECT crear_resumen_sesion()");
				System.out.println("Se ejecuto funcion SQL crear_resumen_sesion()");
			}
                        catch (Exception e) {
				System.out.println("Error al ejecutar funcion SQL crear_resumen_sesion()");
			}
			// These two steps sit outside the try, so they run even when crear_resumen_sesion
			// failed.
			new CargarArreglos(); //Se cargan los registros de tabla_sesion, ya con sus sesiones, en los arreglos
			nodoCorriendo = true;
	}

	
    /**
     * Returns an empty string until a constructor with a configured range and a format id of 1 to
     * 3 has run.
     */
    public static String getFormatoLog() {
		return formatoLog;
	}

	public static int getMiIdLog() {
		return miIdLog;
	}

	public static String getNombreArchivo() {
		return nombreArchivo;
	}

	public static Vector getVectorDate() {
		return vectorDate;
	}

	public static Vector getVectorHost() {
		return vectorHost;
	}

	public static Vector getVectorId() {
		return vectorId;
	}

	public static Vector getVectorTime() {
		return vectorTime;
	}
}
