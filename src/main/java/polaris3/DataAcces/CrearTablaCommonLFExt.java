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
 * Esta clase se utiliza para cargar un log con el formato Combined Common Log File a una tabla en la base de datos.
 */

public class CrearTablaCommonLFExt extends Thread{
    ResultSet miResulSet;
    Statement miStatement;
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

    public CrearTablaCommonLFExt(File archivo, Object in, int cantidadLineas, Object lbl, Object btn){//Constructor de la clase
            conexion = miConexion.getConexion(); //Se obtiene la conexión con la base de datos
            miArchivoLogCommonLF = archivo;
            miProgresBar = (JProgressBar)in;
            miLabel = (JLabel)lbl;
            miBoton = (JButton)btn;
            vida = true;
            numeroLineas = cantidadLineas;
            //Se envía a crear la tabla a la base de datos:
            CrearTabla();
         }//Fin del contructor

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
        System.out.println("La funcion "+nombreTabla+" se ejecuto correctamente - se creo la tabla '"+nombreTabla+"' extendida");
        miResulSet.close();
        miStatement.close();
    } catch (Exception e) {
    System.out.println("Error al crear la tabla '"+nombreTabla+"' extendida");
    System.out.println(e.getMessage());
    }//Fin de la sentencia con el método para crear la tabla
    } //Fin del método crear tabla


        @Override
        public void run() {
        while(vida){
        CargarRegistros();

        }//Fin del while
        }//Fin del método run

        private void CargarRegistros() {//Cargar el registro en su correspondiente campo para esta tabla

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

            //Se formatea el registro para adaptarlo al formato con comillas simples, como exige el PosgreSQL
            regAux = "\'";
            regAux += miLinea.replace("'", "''"); regAux += "\'";

            regAux += "\'\',\'\',\'\',\'\',\'\',\'\',\'\',\'10/Dec/2010\',\'10:10:10\',\'\',\'\',\'\'";//Se agregan los campos restantes, con fecha y hora fijas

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


       //Una vez cargados los datos del log con el registro original se le hace
        //un preprocesamiento para ser final insertados en las tablas asociadas

       actualizarRegistros(); //Se separan los campos del registro original en sus columnas

      }//Fin del try interno
      catch (Exception e1) {
           e1.printStackTrace();
      } finally{ //Cierre de todo los objetos que dispondrán de procesos o métodos o no se utilizarán más
              vida= false;//Se le asigna el valor false para terminar el hilo, también si hubo un error
              miBoton.setEnabled(true);//Se habilita el botón "Aceptar"
              try {
                      if(miReader != null)miReader.close();
                      conexion = miConexion.CerrarConexion();//Cerrar la conexión con la base de datos
              } catch (Exception e2) {
                      e2.printStackTrace();
              }
      }//Fin del try nivel externo con finally
  }//Fin del método CargarRegistros

    private void actualizarRegistros() {

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;
        
        try {
        miStatement = conexion.createStatement();
        miStatement.executeUpdate("update tabla_log_common_l_f set rfc_1413 = split_part(host,' ',2);");
        miStatement.executeUpdate("update tabla_log_common_l_f set username = split_part(host,' ',3);");

        //Se eliminan los corchetes, donde estará guardado la fecha y hora:
        miStatement.executeUpdate("update tabla_log_common_l_f set date_time_zone = split_part(split_part((split_part(host,'\"',1)),'[',2),']',1);");

        //Se rescata el request y se le agregan las comillas dobles para almacenarlo en la tabla:
        miStatement.executeUpdate("update tabla_log_common_l_f set recuest = '\"'||split_part(host,'\"',2)||'\"';");//(se obtiene con comillas dobles)

        //Se rescata el statuscode:
        miStatement.executeUpdate("update tabla_log_common_l_f set statuscode = btrim(split_part(btrim(split_part(host,'\"',3)),' ',1));");

        //Se rescata el bytes:
        miStatement.executeUpdate("update tabla_log_common_l_f set bytes = btrim(split_part(btrim(split_part(host,'\"',3)),' ',2));");

         //Se rescata el cs_referer:
        miStatement.executeUpdate("update tabla_log_common_l_f set cs_referer_ = btrim(replace(split_part(host,'\"',4),' ','+'));");

        //Se rescata lo campo cs_user_agent
        miStatement.executeUpdate("update tabla_log_common_l_f set cs_user_agent_ = btrim(replace(split_part(host,'\"',6),' ','+'));--cs_user_agent");

        //Se rescata el campo host (remotehost):
          miStatement.executeUpdate("update tabla_log_common_l_f set host = split_part(host,' ',1);");


        } catch (Exception e) {
            System.out.println(e.getMessage()+" crear tabla clf extendido.java");
        }

    }//Fin del método actualizarRegistros

}//Fin de la clase CrearTablaCommonLFExt.java
