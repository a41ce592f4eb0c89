package polaris3.DataAcces;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Esta clase se invoca desde la clase CargarRegistros.java<br><br>
 * 
 * Hilo que escribe en la tabla_log_w3c cada una de las líneas de registro de un log W3C Extended (IIS),
 * mostrando su progreso en la barra de progreso.<br><br>
 * 
 * Las columnas de la tabla son los campos de la directiva #Fields: del log, con '-', '(' y ')' cambiados
 * por '_' (cs(User-Agent) queda cs_user_agent_).
 */
public class CrearTablaW3C extends Thread{

    File miArchivoLogW3C;
    BufferedReader miReader;
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    EjecutarQuerys myQuery = new EjecutarQuerys();
    String columnasTabla = "";
    private JProgressBar miProgresBar;
    private JLabel miLabel;
    private JButton miBoton;
    int numeroLineas;
    boolean vida;

    public CrearTablaW3C(File archivo, Object in, int cantidadLineas, Object lbl, Object btn){//Constructor de la clase
            conexion = miConexion.getConexion(); //Se obtiene la conexión con la base de datos
            miArchivoLogW3C = archivo;
            miProgresBar = (JProgressBar)in;
            miLabel = (JLabel)lbl;
            miBoton = (JButton)btn;
            vida = true;
            numeroLineas = cantidadLineas;
            //Se envía a crear la tabla a la base de datos:
            CrearTabla();
    }

    //Convierte la directiva "#Fields: date time c-ip ..." en la lista de columnas "date,time,c_ip,..."
    private String NombresColumnas(String directiva) {
        String campos = directiva.substring("#Fields:".length()).trim().toLowerCase();
        return campos.replaceAll("[-()]", "_").replaceAll(" +", ",");
    }

    private void CrearTabla() {
        String nombreTabla = "tabla_log_w3c";
        ResultSet miResulSet = null; //Se prepara para llamar a la función almacenada en la base de datos
        Statement miStatement = null;
//Se crea la tabla para log con formato W3C, con los campos de la primera directiva #Fields:
    try {
        miReader = new BufferedReader(new FileReader(miArchivoLogW3C));
        String miLinea = miReader.readLine();
        while(miLinea != null && !miLinea.startsWith("#Fields:"))
            miLinea = miReader.readLine();
        miReader.close();
        columnasTabla = NombresColumnas(miLinea);
        String stringCrearTabla = columnasTabla.replace(",", " text,") + " text";
        miStatement = conexion.createStatement();
        miResulSet = miStatement.executeQuery("SELECT crear_tabla_log_w3c('"+stringCrearTabla+"')");
        System.out.println("La funcion "+nombreTabla+" se ejecuto correctamente - se creo la tabla '"+nombreTabla+"'");
        miResulSet.close();
        miStatement.close();
    } catch (Exception e) {
    System.out.println("Error al crear la tabla '"+nombreTabla+"'");
    System.out.println(e.getMessage());
    }//Fin de la sentencia con el método para crear la tabla
    } //Fin del método crear tabla

    @Override
    public void run() {
        while(vida){
            CargarRegistros();

    }//Fin del while
  }//Fin del método run

    private void CargarRegistros() {

    try {
            //Lectura de los datos del log:
            miReader = new BufferedReader(new FileReader(miArchivoLogW3C));
    int miProgreso = 0;
    String miLinea = "";

    while (miLinea != null) {//Lectura del log
        miLinea = miReader.readLine(); //Lectura línea por línea

            if(miLinea != null){//Se ignora el fin del archivo
                miProgreso++;

                miProgresBar.setValue(miProgreso); //Se le asigan a la barra el valor actual de lectura
                miLabel.setText(miLinea);//se muestra la línea de registro que se está leyendo del log en la barra de progreso

                //Las directivas (#Software, #Version, #Date, #Fields) no son registros; #Fields da el orden de los campos
                if(miLinea.startsWith("#")){
                    if(miLinea.startsWith("#Fields:"))
                        columnasTabla = NombresColumnas(miLinea);
                    continue;
                }

                //Los campos del registro W3C se separan por espacios (IIS escribe '+' en lugar de los espacios internos)
                String regAux = "\'" + miLinea.trim().replace("'", "''").replaceAll(" +", "\',\'") + "\'";

                //Enviar el registro del log a la DB
                String tabla = "tabla_log_w3c";
                String columnas = columnasTabla;

                int opcionJOptionPane = myQuery.InsertarDatos(tabla, columnas, regAux, conexion);
                    if (opcionJOptionPane == 0){
                        while(opcionJOptionPane==0){
                            opcionJOptionPane = myQuery.InsertarDatos(tabla, columnas, regAux, conexion);
                        }
                }
                    if(opcionJOptionPane == 1)
                        continue;
                    if(opcionJOptionPane == -1 || opcionJOptionPane == 2){
                        miLinea = null;//Se sale del while para cerrar el proceso
                        myQuery.EliminarTabla(tabla, conexion);
                        continue;
                    }
                //fin el envío a la DB
            }//Fin del if que valida miLINEA

        }//Fin de la lectura del log

    }//Fin del try interno
    catch (Exception e1) {
            e1.printStackTrace();
    } finally{ //Cierre de todo los objetos que dispondrán de procesos o métodos o no se utilizarán más
            vida= false;//Se le asigna el valor false para terminar el hilo, también si hubo un error
            miBoton.setEnabled(true);//Finalmente se habilitan el botón "Aceptar"
            try {
                    if(miReader != null)miReader.close();
                    conexion = miConexion.CerrarConexion();//Cerrar la conexión con la base de datos
            } catch (Exception e2) {
                    e2.printStackTrace();
            }
    }//Fin del try nivel externo con finally
 }//Fin del método CargarRegistros. Los registros ya se han subido a la tabla en la base de datos.
}
