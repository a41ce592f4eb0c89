/*
 * Sets up the application's database from files in the working directory: the constructor runs
 * script.sql through a connection with no database name and the given credentials, and only when
 * the shared status msjbd does not start with "ERROR" afterwards does it run scriptP.sql against
 * "polaris" and bulk-load a fixed list of CSV files. Each script goes through abrirArchivo, then
 * correrScript, which drains the reader through leerLinea, then cerrarArchivo. Those steps share
 * the reader, the end-of-file flag and the current connection through fields, and report status
 * through msj for file handling and msjbd for database work.
 */
package Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class cargarScript {

    private FileReader archivo;
    private BufferedReader entrada;
    private String nombreArchivoLog;
    private boolean finFichero;
    conexion conx;
    String uName;
    String uPassword;
    String msj="";
    /**
     * Static, so the last database status is shared by every instance and is what crearBD checks
     * after correrScript returns.
     */
    public static String msjbd="";

    /**
     * Tables are created only if crearBD succeeds, and the outcome of crearTablas is visible only
     * through getMsjBD.
     */
    public cargarScript(String userName, String userPassword){
        boolean isDone=false;
        uName=userName;
        uPassword=userPassword;
        isDone=crearBD();
        if (isDone){
        crearTablas();
        }
    }

    public boolean crearBD(){
        boolean done=false;
        msj=abrirArchivo(System.getProperty("user.dir")+System.getProperty("file.separator")+"script.sql");
        System.out.println("AQUI!! "+System.getProperty("user.dir")+System.getProperty("file.separator")+"script.sql");
        correrScript("",uName,uPassword);
        // A connection error or any exception in correrScript leaves msjbd starting with "ERROR",
        // which blocks table creation.
        if (!msjbd.startsWith("ERROR")){
            done=true;
        }
        msj=cerrarArchivo();
        return done;
    }

    public void crearTablas(){
            msj=abrirArchivo(System.getProperty("user.dir")+System.getProperty("file.separator")+"scriptP.sql");
            correrScript("polaris",conexion.usuario(), conexion.clave());
            // Runs on a new connection opened by cargarDatosTablas only after the whole script has
            // been sent, so the copy commands come after the script.
            cargarDatosTablas("polaris",conexion.usuario(), conexion.clave());
            msj=cerrarArchivo();

    }

    /**
     * Returns a status string instead of throwing; on failure the error text is also stored in
     * msj.
     */
    public String abrirArchivo(String ruta){
        finFichero = false;
        try
        {
            archivo = new FileReader(ruta); //Abrir archivo
            entrada = new BufferedReader(archivo);
            nombreArchivoLog=ruta;
            return "File is opened...";
        }
        catch (Exception e)//Captura un posible error
        {
            System.out.println("ERROR: La ruta o archivo no existen: "+e);
            msj="ERROR: File doesn't exist: "+e;
            return msj;
        }

    }

    public String cerrarArchivo(){
        msj="";
        
        // The reader, the file and the connection held in conx are closed only after leerLinea has
        // reported end of file; otherwise nothing is closed and an empty string is returned.
        if( finFichero ) {
            try {
                entrada.close();
                archivo.close();
                conx.cerrarConexion();
                msj= "File is closed...";
            }
            catch( IOException ioex ) {
                System.out.println("Error al cerrar el archivo");
                msj= "ERROR: File couldn't close...";
            }
        }
        return msj;
    }

    /**
     * Every line of the open file is joined with a single space into one string and sent in one
     * non_query call, so the script runs as a single command text. An empty bd opens the
     * connection without a database name.
     */
    public void correrScript(String bd,String uN, String uP){
        String secuencia="";
        try{
            conx=new conexion();
            conx.conectar(bd,uN,uP);

            msjbd=conx.getMensaje();
            // Skipped when the connection reports an error, leaving the file unread and finFichero
            // false.
            if (!msjbd.startsWith("ERROR")){
        
            String linea;

            do{
                linea= leerLinea();

                if (linea!=null){
                    secuencia+=linea+" ";
                }

            }while( linea != null );
            
            System.out.println(secuencia);
            conx.non_query(secuencia);
            }
        }catch (Exception ex){
            // If the file failed to open, entrada is null and the NullPointerException from
            // leerLinea also lands here, so msjbd starts with "ERROR".
            System.out.println("ERROR: "+ex.getMessage());
            msjbd="ERROR: "+ex.getMessage();
        }
    }

    public void cargarDatosTablas(String bd,String uN, String uP){
        try{
            conx=new conexion();
            conx.conectar(bd,uN,uP);
            msjbd=conx.getMensaje();
            if (!msjbd.startsWith("ERROR")){
                String rutaCsv="";
            //Las rutas se pasan con barras normales y con las comillas simples escapadas para el literal SQL
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"codigos_http.csv";
            // Example: a working directory C:\app\it's becomes C:/app/it''s, so the path survives
            // inside the quoted literal of the copy command.
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            // Each file is copied with ';' as delimiter into the table named like it, in this
            // fixed order; the first exception skips every copy after it.
            conx.non_query("copy codigo_http from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"lista_so.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy lista_so from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"motores_busqueda.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy motores_busqueda from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"tabla_dominios.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy tabla_dominios from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"tipo_archivo.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy tipo_archivo from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"codigos_utf8.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy codigos_utf8 from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"ua_lista.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy ua_lista from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"dias_semana.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy dias_semana from '"+rutaCsv+"' delimiter ';'");
            rutaCsv=System.getProperty("user.dir")+System.getProperty("file.separator")+"horas_dia.csv";
            rutaCsv=rutaCsv.replace("\\","/").replace("'","''");
            conx.non_query("copy horas_dia from '"+rutaCsv+"' delimiter ';'");

            }

        }catch (Exception e){
                    System.out.println("Error en copy from: "+e.getMessage());
                    msjbd="ERROR: "+e.getMessage();
            }

    }

    //metodo que lee y devuelve una linea; si llega a fin de fichero marca finFichero como true
    public String leerLinea(){
        String linea="nada";

        try{
            linea=entrada.readLine();
        }catch(IOException ex){
            System.out.println("ERROR al leer linea del archivo");
        }

        // A null from readLine marks end of file, which both ends the loop in correrScript and
        // lets cerrarArchivo close the reader.
        if (linea==null){
            finFichero=true;
        }

        return linea;
    }

    public String getMsjA(){
        return msj;
    }

    public String getMsjBD(){
        return msjbd;
    }

}
