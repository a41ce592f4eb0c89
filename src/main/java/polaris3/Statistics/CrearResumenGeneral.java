/*
 * Builds a general summary of a loaded web-server log by running SQL counts on tabla_sesion and
 * combining them with the request vectors held by CargarArreglos. The constructor gets the
 * connection, the log format id and the vectors, then calls TotalVisitas and
 * promedioPeticionesDia; the latter starts a fixed chain where each method calls the next, ending
 * in ImprimirResultados. The order matters because the averages divide totals and the day count
 * stored earlier in the chain. All results are static, so the static getters return the figures of
 * the last run, and a failed query leaves that field's previous value in place.
 */
package polaris3.Statistics;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import polaris2.graph.Nodo;

import polaris3.DataAcces.CargarArreglos;
import polaris3.DataAcces.MiConexion;
import polaris3.ReadLogs.AbrirLog;
import polaris3.ReadLogs.IdentificarFormatoLog;

public class CrearResumenGeneral {
    public Nodo n = null;
    boolean nodoCorriendo = false;
    
    /**
     * Replaced in the constructor by the vectors from CargarArreglos; only vectorBytes, vectorDate
     * and vectorTime are read in this class.
     */
    Vector vectorHost = new Vector();
    Vector vectorDateTime = new Vector();
    Vector vectorDate = new Vector();
    Vector vectorTime = new Vector();
    Vector vectorRequest = new Vector();
    Vector vectorStatusCode = new Vector();
    Vector vectorBytes = new Vector();
    
    /**
     * Obtained once in the constructor and shared by every query method; miResulSet and
     * miStatement are reused fields reset before each query.
     */
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    
    /**
     * Static state shared by all instances; a new instance overwrites it and the getters read
     * whatever the last run left.
     */
    static String nombreArchivo="";
    static int miIdLog;
    static String formatoLog="";
    /**
     * Counts are held as float so the averages below use floating division, e.g. 1000 requests
     * over 3 days gives 333.333 rather than 333.
     */
    static float numeroDiferenteDias=0;
    static float totalPeticiones=0;
    static float peticionesExitosas=0;
    static float peticionesRedireccionadas=0;
    static float peticionesFallidasCliente=0;
    static float peticionesFallidasServidor=0;
    static double transferenciaTotal=0.0;
    static float totalPaginasVistas=0;
    static double promedioPeticionesDia=0.0;
    static double promedioTransferenciaDia=0.0;
    static double promedioTransferenciaPeticion=0.0;
    static double promedioPaginasVistasDia=0.0;
    static float numeroVisitantes=0;
    static String fechaInicio = "";
    static String fechaFin = "";
    static String horaInicio = "";
    static String horaFin = "";
    static String intervaloTiempo = "";
    
    /**
     * Everything is computed in the constructor; when it returns normally, the static fields hold
     * the complete summary.
     */
    public CrearResumenGeneral(){
        conexion = miConexion.getConexion();
        miIdLog = IdentificarFormatoLog.getLogFormato();
        
        // Maps the numeric format id to a display name; an id other than 1, 2 or 3 leaves
        // formatoLog as it was.
        if(miIdLog==1){
            formatoLog="W3C Extended Log";
        }
        if(miIdLog==2){
            formatoLog="Common Log File";
        }
        if(miIdLog==3){
            formatoLog="Combined Common Log File";
        }
        System.out.println(formatoLog+"CrearResumenGeneral.java");
        nombreArchivo=AbrirLog.getNombreArchivo();
        nombreArchivo=CargarArreglos.getNombreArchivo();
        vectorHost = CargarArreglos.getVectorHost();
        vectorDateTime = CargarArreglos.getVectorDateTime();
        vectorDate = CargarArreglos.getVectorDate();
        vectorTime = CargarArreglos.getVectorTime();
        vectorRequest = CargarArreglos.getVectorRequest();
        vectorStatusCode = CargarArreglos.getVectorStatusCode();
        vectorBytes = CargarArreglos.getVectorBytes();
        //Empiezan las estadisticas
        
        TotalVisitas();
        // TotalVisitas must run first because this average divides totalPeticiones; this call then
        // drives the rest of the chain.
        promedioPeticionesDia();
        
        
        
        // Only reached if the whole chain returned without throwing, so NodoCorriendo does nothing
        // after a failed run.
        nodoCorriendo = true;
    }

    /**
     * Requires n to be assigned by the caller; it marks the node as running only after a
     * successful computation.
     */
    public void NodoCorriendo() {
        if (nodoCorriendo) {
            n.corriendo = true;
        }
    }
    
    public void TotalVisitas(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            // Each row of tabla_sesion counts as one request.
            miResulSet = miStatement.executeQuery("select count(*) from tabla_sesion");
            // An aggregate without GROUP BY always returns one row, so next() is needed only to
            // move onto it.
            miResulSet.next();
            
            totalPeticiones = miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (Numero hits)");
            System.out.println(e.getMessage());
        }
    }
    
    public void promedioPeticionesDia(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("select  count(distinct fecha) from tabla_sesion");
            miResulSet.next();
            
            numeroDiferenteDias = miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (promedioPeticionesDia)");
            System.out.println(e.getMessage());
        }
        // For example, 1500 requests over 4 distinct dates gives 375.0; with zero dates the float
        // division yields Infinity, or NaN when there are also zero requests.
        promedioPeticionesDia=(totalPeticiones/numeroDiferenteDias);
        promedioPeticionesDia=RedondearValor(promedioPeticionesDia);
        PeticionesExitosas();
    }
    
    public void PeticionesExitosas(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            // LIKE on the first digit groups the HTTP status classes: 2xx success here, 3xx
            // redirection, 4xx client error and 5xx server error in the next methods.
            miResulSet = miStatement.executeQuery("select count(status_code) from tabla_sesion where status_code like '2%'");
            miResulSet.next();
            
            peticionesExitosas = miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (peticiones exitosas)");
            System.out.println(e.getMessage());
        }
        PeticionesRedireccionadas();
    }
    
    public void PeticionesRedireccionadas(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("select count(status_code) from tabla_sesion where status_code like '3%'");
            miResulSet.next();
            
            peticionesRedireccionadas = miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (peticiones exitosas)");
            System.out.println(e.getMessage());
        }
        PeticionesFallidas();
    }
    public void PeticionesFallidas(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("select count(status_code) from tabla_sesion where status_code like '4%'");
            miResulSet.next();
            peticionesFallidasCliente = miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (peticiones exitosas)");
            System.out.println(e.getMessage());
        }
        
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("select count(status_code) from tabla_sesion where status_code like '5%'");
            miResulSet.next();
            peticionesFallidasServidor= miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (peticiones exitosas)");
            System.out.println(e.getMessage());
        }
        TransferenciaTotal();
    }
    /**
     * Sums the in-memory byte column instead of querying the database, then converts the total to
     * kilobytes.
     */
    public void TransferenciaTotal(){
        String str = "";
        float totalBytes=0;
        
        for(int i=0; i<vectorBytes.size(); i++){
            str=vectorBytes.elementAt(i).toString();
            // An entry that is not numeric makes Float.parseFloat throw; nothing here catches it,
            // so the chain and the constructor stop.
            totalBytes +=Float.parseFloat(str);
        }
        transferenciaTotal=totalBytes;
        // Dividing by 1024 gives kilobytes, e.g. 2048 + 1024 bytes gives 3.0.
        transferenciaTotal=transferenciaTotal/1024;
        transferenciaTotal=RedondearValor(transferenciaTotal);
        PromedioTransferenciaDia(); 
    }
    public void PromedioTransferenciaDia(){
        // Uses the day count from promedioPeticionesDia, e.g. 3.0 KB over 2 days gives 1.5.
        promedioTransferenciaDia=transferenciaTotal/numeroDiferenteDias;
        promedioTransferenciaDia=RedondearValor(promedioTransferenciaDia);
        TotalPaginasVistas();
    }
    public void TotalPaginasVistas(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement=conexion.createStatement();
            // Only rows whose tipoarchivo is exactly 'Web Page' count as page views.
            miResulSet=miStatement.executeQuery("select count(*) from tabla_sesion where tipoarchivo = 'Web Page'");
            miResulSet.next();
            totalPaginasVistas=miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (Numero de Visitantes)");
            System.out.println(e.getMessage());
        }
        PromedioPaginasVistasDia();
    }
    public void PromedioPaginasVistasDia(){
        promedioPaginasVistasDia=totalPaginasVistas/numeroDiferenteDias;
       promedioPaginasVistasDia=RedondearValor(promedioPaginasVistasDia);
        HoraFecha();
    }
    
    public void HoraFecha(){
        // Takes the first and last entries as start and end, so the range follows the order in
        // which the vectors were loaded; an empty vector throws ArrayIndexOutOfBoundsException
        // here.
        fechaInicio = vectorDate.elementAt(0).toString();
        horaInicio = vectorTime.elementAt(0).toString();
        fechaFin = vectorDate.elementAt(vectorDate.size()-1).toString();
        horaFin = vectorTime.elementAt(vectorTime.size()-1).toString();
        // Produces text such as "start-date start-time - end-date end-time", a single string built
        // from the four parts.
        intervaloTiempo = fechaInicio + " " + horaInicio + " - " + fechaFin + " " + horaFin;
        NumeroVisitantes();
    }
    public void NumeroVisitantes(){
        miResulSet = null;
        miStatement = null;
        
        try{
            miStatement=conexion.createStatement();
            // Each distinct session id counts as one visitor.
            miResulSet=miStatement.executeQuery("select  count(distinct id_sesion)  from tabla_sesion;");
            miResulSet.next();
            
            numeroVisitantes=miResulSet.getInt(1);
        }
        catch(Exception e){
            System.out.println("Error en resumen general (Numero de Visitantes)");
            System.out.println(e.getMessage());
        }
        PromedioTranseferenciaPenticion();
    }
    public void PromedioTranseferenciaPenticion(){
        // Kilobytes per request, e.g. 3.0 KB over 4 requests gives 0.75.
        promedioTransferenciaPeticion=transferenciaTotal/totalPeticiones;
        promedioTransferenciaPeticion=RedondearValor(promedioTransferenciaPeticion);
        ImprimirResultados();
    }
    
    
    /**
     * Rounds to three decimals by scaling by 1000, applying Math.rint and scaling back, e.g.
     * 12.34567 becomes 12346 / 1000 = 12.346; rint rounds exact ties to the even neighbour.
     */
    private double RedondearValor(double valor){
        double miValor=valor;
        miValor=Math.rint(miValor*1000)/1000;
        return miValor;
    }
    
    
    /**
     * Writes every computed figure to standard output; it is the final step of the chain and
     * changes no state.
     */
    public void ImprimirResultados(){
        System.out.println("Total Peticiones: "+totalPeticiones);
        System.out.println("Peticiones Exitosas: "+peticionesExitosas);
        System.out.println("Peticiones Redireccionadas: "+peticionesRedireccionadas);
        System.out.println("Peticiones Fallidas (Error del Cliente): "+peticionesFallidasCliente);
        System.out.println("Peticiones Fallidas (Error del Servidor): "+peticionesFallidasServidor);
        System.out.println("Promedio de peticiones por dia: "+promedioPeticionesDia);
        System.out.println("Transferencia total (Kylobites): "+transferenciaTotal);
        System.out.println("Promedio de Transferencia por dia (Kylobites): "+promedioTransferenciaDia);
        System.out.println("Promedio de Transferencia por peticion (Kylobites): "+promedioTransferenciaPeticion);
        System.out.println("Total paginas vistas: "+totalPaginasVistas);
        System.out.println("Promedio de paginas vistas por dia: "+promedioPaginasVistasDia);
        System.out.println("Fecha de Inicio: "+fechaInicio);
        System.out.println("Hora de Inicio: "+horaInicio);
        System.out.println("Fecha Final: "+fechaFin);
        System.out.println("Hora Final: "+horaFin);
        System.out.println("Rango de Tiempo: "+intervaloTiempo);
        System.out.println("Cantidad de Visitantes: "+numeroVisitantes);
        System.out.println("Nombre Archivo: "+nombreArchivo);
    }
    
    
    
    
    /**
     * Static getters valid once a constructor has completed; until then they return the initial
     * empty or zero values.
     */
    public static String getFechaFin() {
        return fechaFin;
    }

    public static String getFormatoLog() {
        return formatoLog;
    }

    public static String getHoraFin() {
        return horaFin;
    }

    public static String getHoraInicio() {
        return horaInicio;
    }

    public static String getIntervaloTiempo() {
        return intervaloTiempo;
    }

    public static int getMiIdLog() {
        return miIdLog;
    }

    public static float getNumeroDiferenteDias() {
        return numeroDiferenteDias;
    }

    public static float getNumeroVisitantes() {
        return numeroVisitantes;
    }

    public static float getPeticionesExitosas() {
        return peticionesExitosas;
    }

    public static float getPeticionesFallidasCliente() {
        return peticionesFallidasCliente;
    }

    public static float getPeticionesFallidasServidor() {
        return peticionesFallidasServidor;
    }

    public static float getPeticionesRedireccionadas() {
        return peticionesRedireccionadas;
    }

    public static double getPromedioPaginasVistasDia() {
        return promedioPaginasVistasDia;
    }

    public static double getPromedioPeticionesDia() {
        return promedioPeticionesDia;
    }

    public static double getPromedioTransferenciaDia() {
        return promedioTransferenciaDia;
    }

    public static float getTotalPaginasVistas() {
        return totalPaginasVistas;
    }

    public static float getTotalPeticiones() {
        return totalPeticiones;
    }

    public static double getTransferenciaTotal() {
        return transferenciaTotal;
    }
    public static String getFechaInicio() {
        return fechaInicio;
    }
    public static String getNombreArchivo() {
        return nombreArchivo;
    }

    public static double getPromedioTransferenciaPeticion() {
        return promedioTransferenciaPeticion;
    }
    
}
