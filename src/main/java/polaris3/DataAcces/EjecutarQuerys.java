package polaris3.DataAcces;

import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * Sentencias que los hilos de carga envian a la base de datos.
 */
public class EjecutarQuerys {

    /* Inserta un registro; los valores llegan entre comillas simples.
     * Devuelve 1 si se inserto; si hubo error, la opcion del usuario:
     * 0 reintentar, 1 omitir la linea, 2 o -1 cancelar la carga.
     */
    public int InsertarDatos(String tabla, String columnas, String valores, Connection c) {
        Statement miStatement = null;
        try {
            miStatement = c.createStatement();
            miStatement.executeUpdate("INSERT INTO " + tabla + " (" + columnas + ") VALUES (" + valores + ")");
            miStatement.close();
            return 1;
        } catch (Exception e) {
            System.out.println("Error al insertar en " + tabla + ": " + e.getMessage());
            Object[] opciones = {"Retry", "Skip line", "Cancel"};
            return JOptionPane.showOptionDialog(null, "Error inserting the record:\n" + e.getMessage(), "Error",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, null, opciones, opciones[0]);
        }
    }

    public void EliminarTabla(String tabla, Connection c) {
        try {
            Statement miStatement = c.createStatement();
            miStatement.executeUpdate("DROP TABLE IF EXISTS " + tabla);
            miStatement.close();
        } catch (Exception e) {
            System.out.println("Error al eliminar la tabla " + tabla + ": " + e.getMessage());
        }
    }
}
