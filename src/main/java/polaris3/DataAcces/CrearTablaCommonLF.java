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
 * Esta clase permite varias funcionalidades tales como visualizar el progreso de un hilo, asociado a una barra de progreso,
 * que escribe en la tabla_log, cada una de las líneas de registro del log Common Log File.<br><br>
 * 
 * Además, una vez el hilo termina su ejecución, se instancia a la clase CargarArreglos.java con el objetivo de crear
 * los arreglos que se utilizarán en la mayoría de las demás clases del proyecto.
 */
public class CrearTablaCommonLF extends Thread{

    File miArchivoLogCommonLF;
    BufferedReader miReader;
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    EjecutarQuerys myQuery = new EjecutarQuerys();
    String columnasTabla = "host,rfc_1413,username,date_time_zone,recuest,statuscode,bytes,fecha,hora,zona,cs_referer_,cs_user_agent_";
    boolean miError = false;
    private JProgressBar miProgresBar;
    private JLabel miLabel;
    private JButton miBoton;
    int numeroLineas;
    boolean vida;

    public CrearTablaCommonLF(File archivo, Object in, int cantidadLineas, Object lbl, Object btn){//Constructor de la clase
            conexion = miConexion.getConexion(); //Se obtiene la conexión con la base de datos
            miArchivoLogCommonLF = archivo;
            miProgresBar = (JProgressBar)in;
            miLabel = (JLabel)lbl;
            miBoton = (JButton)btn;
            vida = true;
            numeroLineas = cantidadLineas;
            //Se envía a crear la tabla a la base de datos:
            CrearTabla();
    }

    private void CrearTabla() {
        String nombreTabla = "tabla_log_common_l_f";
        String stringCrearTabla = "host text,rfc_1413 text,username text,date_time_zone text,recuest text,statuscode text,bytes text,"
                + "fecha date,hora time,zona text,cs_referer_ text,cs_user_agent_ text";
        ResultSet miResulSet = null; //Se prepara para llamar a la función almacenada en la base de datos
        Statement miStatement = null;
//Se crea la tabla para log con formato Common Log File:
    try {
        miStatement = conexion.createStatement();
        miResulSet = miStatement.executeQuery("SELECT crear_tabla_log_comonlf('"+stringCrearTabla+"')");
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
            miReader = new BufferedReader(new FileReader(miArchivoLogCommonLF));
    int miProgreso = 0;
    String miLinea = "";
    
    while (miLinea != null) {//Lectura del log
        miLinea = miReader.readLine(); //Lectura línea por línea

            if(miLinea != null){//Se ignora el fin del archivo
                miProgreso++;

                miProgresBar.setValue(miProgreso); //Se le asigan a la barra el valor actual de lectura
                miLabel.setText(miLinea);//se muestra la línea de registro que se está leyendo del log en la barra de progreso

    //Procesamiento del registro
    //nota: el registro del log entra en la variable miLinea
                String registro = miLinea;
                String regAux = "";//Variable auxiliar
                String[] miRegistro = registro.split("");//Se reemplazan los espacios entre corchetes o comillas por un marcador para procesar posteriormente
                boolean sw1 = false;
                boolean sw2 = false;
                for(int i=0;i<miRegistro.length;i++){//Reemplazo
                    if(miRegistro[i].compareTo("[")==0)
                        sw1 = true;
                    if(miRegistro[i].compareTo("]")==0)
                        sw1 = false;
                    if(miRegistro[i].compareTo("\"")==0 && miRegistro[i-1].compareTo(" ")==0)
                        sw2 = true;
                    if(miRegistro[i].compareTo("\"")==0 && i<miRegistro.length-1 && miRegistro[i+1].compareTo(" ")==0)
                        sw2 = false;
                    if((sw1 || sw2))
                        miRegistro[i] = miRegistro[i].replaceAll(" ", "\u00c2\u00b0\u00c2\u00b0");
                    regAux += miRegistro[i];
                }//Fin del reemplazo
                regAux = regAux.replace(" ", "\u0001"); //Se reemplazan los espacios en blanco por un separador
                regAux = regAux.replace("\u00c2\u00b0\u00c2\u00b0", " ");//Se regresan los marcadores a sus espacios originales
                regAux = regAux.replace("[", "").replace("]", "");//Se eliminan los corchetes que encierran el texto en esta posición
                regAux = regAux.replace("'", "");//Se eliminan las comillas simpes que puedan esta dentro del registro del log
                regAux = regAux.replace("\u0001", "\',\'"); //Se prepara el registro para ser insertado en PosgreSQL
                regAux = "\'"+regAux; regAux+= "\'";

                regAux += ",'10/Dec/2010','10:10:10','+0000','',''";//Se agregan los campos para fecha, hora y zona horaria.

                System.out.println(regAux);
                //Enviar el registro del log a la DB
                String tabla = "tabla_log_common_l_f";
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
 }//Fin del método CargarRegistros. Los registros ya se han subido a sus respectivas tablas en la base de datos.
}
