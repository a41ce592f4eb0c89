package polaris3.DataAcces;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Conexion con la base de datos polaris, la misma que usa Utils.conexion
 * (servidor de las propiedades polaris.db.host y polaris.db.port).
 */
public class MiConexion {

    private Connection conexion = null;

    //Devuelve la conexion abierta; si no la hay, la abre
    public Connection getConexion() {
        try {
            if (conexion == null || conexion.isClosed()) {
                Class.forName("org.postgresql.Driver");
                conexion = DriverManager.getConnection(Utils.conexion.url("polaris"), Utils.conexion.usuario(), Utils.conexion.clave());
            }
        } catch (Exception e) {
            System.out.println("Error al conectar con la base de datos. Clase MiConexion.java");
            System.out.println(e.getMessage());
            conexion = null;
        }
        return conexion;
    }

    public Connection CerrarConexion() {
        try {
            if (conexion != null) {
                conexion.close();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        conexion = null;
        return conexion;
    }
}
