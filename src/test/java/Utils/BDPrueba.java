package Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** Base de datos de las pruebas: la crea el propio trabajo de instalacion (cargarScript). */
public class BDPrueba {

    /**
     * Administrator credentials come from the environment. The defaults are for a local server.
     */
    public static final String ADMIN = System.getenv().getOrDefault("POLARIS_ADMIN_USER", "postgres");
    public static final String CLAVE = System.getenv().getOrDefault("POLARIS_ADMIN_PASSWORD", "postgres");
    /**
     * Set only after a successful load. It makes later calls to preparar in the same run do
     * nothing.
     */
    private static boolean lista = false;

    /** Crea la base de datos polaris una vez por ejecucion de las pruebas */
    public static synchronized void preparar() throws Exception {
        if (!lista) {
            // Start from a server without polaris, so that the script creates everything from
            // scratch.
            borrar();
            String msj = new cargarScript(ADMIN, CLAVE).getMsjBD();
            // cargarScript reports failure through its message, not an exception, so the message
            // is turned into one here.
            if (msj.startsWith("ERROR")) {
                throw new IllegalStateException(msj);
            }
            lista = true;
        }
    }

    /** Deja el servidor sin la base de datos polaris ni el usuario upolaris */
    public static void borrar() throws Exception {
        lista = false;
        try (Connection c = DriverManager.getConnection(conexion.url("postgres"), ADMIN, CLAVE);
                Statement st = c.createStatement()) {
            // FORCE ends other sessions still connected to polaris. The database is dropped before
            // the role because a role that owns a database cannot be dropped.
            st.execute("DROP DATABASE IF EXISTS polaris WITH (FORCE)");
            st.execute("DROP ROLE IF EXISTS upolaris");
        }
    }

    /** Una conexion de administrador, para comprobar lo que hay en el servidor */
    public static Connection admin(String bd) throws Exception {
        // The caller closes this connection. filas does it for them.
        return DriverManager.getConnection(conexion.url(bd), ADMIN, CLAVE);
    }

    /** Las filas de una consulta, cada una con sus columnas separadas por '|'; cierra la conexion */
    public static List<String> filas(Connection c, String sql) throws Exception {
        List<String> filas = new ArrayList<String>();
        // The connection passed in is taken over and closed, even on error. A NULL column shows up
        // as "null".
        try (Connection con = c; ResultSet rs = con.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                String fila = rs.getString(1);
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    fila += "|" + rs.getString(i);
                }
                filas.add(fila);
            }
        }
        return filas;
    }

    public static int contar(Connection c, String sql) throws Exception {
        // This leaves the connection open and expects at least one row. An empty result makes
        // getInt throw.
        ResultSet rs = c.createStatement().executeQuery(sql);
        rs.next();
        return rs.getInt(1);
    }
}
