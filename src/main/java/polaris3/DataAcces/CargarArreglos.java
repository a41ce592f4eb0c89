/*
 * Loads every row of tabla_sesion, ordered by id, into seven parallel static Vectors, one per
 * column, which other classes read through the static getters. The constructor first records the
 * log format code from IdentificarFormatoLog and the file name from AbrirLog, then calls
 * CargarTablaLog. CargarTablaLog clears the vectors, runs the query and hands the result set to
 * CrearArreglos, which fills them. Because the fields are static, each new instance replaces the
 * data every caller sees.
 */
package polaris3.DataAcces;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import polaris3.ReadLogs.AbrirLog;
import polaris3.ReadLogs.IdentificarFormatoLog;

/**
 * Cargar los datos de la tabla_sesión a un arreglo en la memoria
 */

public class CargarArreglos {

   /**
    * Static and shared by all instances; position i in each of the seven vectors belongs to the
    * same tabla_sesion row.
    */
   static Vector vectorHost = new Vector();
   static Vector vectorDateTime = new Vector();
   static Vector vectorDate = new Vector();
   static Vector vectorTime = new Vector();
   static Vector vectorRequest = new Vector();
   static Vector vectorStatusCode = new Vector();
   static Vector vectorBytes = new Vector();
   private Connection conexion = null;
   MiConexion miConexion = new MiConexion();
   ResultSet miResulSet;
   Statement miStatement;
   static String nombreArchivo = "";
   static int miIdLog;
   static String formatoLog = "";
   
   
   public CargarArreglos(){
       miIdLog = IdentificarFormatoLog.getLogFormato();
       
       // For any code other than 1, 2 or 3, formatoLog keeps its previous value, which starts as
       // an empty string.
       if(miIdLog == 1)
           formatoLog = "W3C Extended Log";
       
       if(miIdLog == 2)
           formatoLog = "Common Log File";
       
       if(miIdLog == 3)
           formatoLog = "Combined Common Log File";
       
       nombreArchivo = AbrirLog.getNombreArchivo();
       
       // Runs last, so the format and file name returned by the getters describe the same log
       // whose rows are loaded.
       CargarTablaLog();
   }

   
   public void CargarTablaLog(){
               conexion = miConexion.getConexion();//Se obtiene la conexión con la base de datos
               miResulSet = null;
               miStatement = null;
               //Se vacían los arreglos del log anterior
               vectorHost.clear(); vectorDateTime.clear(); vectorDate.clear(); vectorTime.clear();
               // Clearing happens before the query, so if the query fails the vectors are left
               // empty rather than holding the previous log's rows.
               vectorRequest.clear(); vectorStatusCode.clear(); vectorBytes.clear();

        try {
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("SELECT * FROM tabla_sesion ORDER BY id;");
            CrearArreglos();//Invocación del método que crea los arreglos
        } catch (Exception e) {
            System.out.println("Error en resumen general. Clase CargarArreglos.java");
            System.out.println(e.getMessage());
        }
    }//Fin del método CargarTablaLog
    
    public void CrearArreglos(){
      try {

           // Depends on miResulSet having been set by CargarTablaLog, so it must be called after
           // that method.
           while(miResulSet.next()){
                // Every column is read with getString, so dates, times, status codes and byte
                // counts are all stored as strings.
                vectorHost.addElement(miResulSet.getString("host"));
                vectorDateTime.addElement(miResulSet.getString("date_time"));
                vectorDate.addElement(miResulSet.getString("fecha"));
                vectorTime.addElement(miResulSet.getString("hora"));
                vectorRequest.addElement(miResulSet.getString("request_original"));
                vectorStatusCode.addElement(miResulSet.getString("status_code"));
                vectorBytes.addElement(miResulSet.getString("transferencia"));
           }
           System.out.print("Se cargaron los registros tabla_sesion en los arreglos correctamente\u00c2\u00a1\u00c2\u00a1 (Clase CargarArreglos.java)");

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

   }//Fin del método CrearArreglos

    public static String getFormatoLog() {
        return formatoLog;
    }

    public static int getMiIdLog() {
        return miIdLog;
    }

    public static String getNombreArchivo() {
        return nombreArchivo;
    }

    /**
     * Returns the shared vector itself, so any change a caller makes is seen by every other
     * reader.
     */
    public static Vector getVectorBytes() {
        return vectorBytes;
    }

    public static Vector getVectorHost() {
        return vectorHost;
    }


    public static Vector getVectorRequest() {
        return vectorRequest;
    }

    public static Vector getVectorStatusCode() {
        return vectorStatusCode;
    }
    public static Vector getVectorDateTime() {
        return vectorDateTime;
    }

    public static Vector getVectorDate() {
        return vectorDate;
    }

    public static Vector getVectorTime() {
        return vectorTime;
    }
}
