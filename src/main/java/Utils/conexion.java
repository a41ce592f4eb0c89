package Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Conexion con la base de datos PostgreSQL de Polaris.
 * El servidor se toma de las propiedades polaris.db.host y polaris.db.port
 * (por defecto localhost:5432); el usuario y la clave, de las variables de entorno
 * POLARIS_DB_USER y POLARIS_DB_PASSWORD (por defecto el rol que crea script.sql).
 */
public class conexion {

    private Connection con;
    private String mensaje = "";

    public static String url(String bd) {
        return "jdbc:postgresql://" + System.getProperty("polaris.db.host", "localhost") + ":"
                + System.getProperty("polaris.db.port", "5432") + "/" + bd;
    }

    public static String usuario() {
        return System.getenv().getOrDefault("POLARIS_DB_USER", "upolaris");
    }

    public static String clave() {
        return System.getenv().getOrDefault("POLARIS_DB_PASSWORD", "ppolaris");
    }

    public void conectar(String bd, String user, String password) {
        try {
            Class.forName("org.postgresql.Driver");
            con = DriverManager.getConnection(url(bd), user, password);
            mensaje = "";
        } catch (Exception e) {
            con = null;
            mensaje = "ERROR: " + e.getMessage();
            System.out.println(mensaje);
        }
    }

    //cada consulta usa su propio Statement para que un resultado anterior siga abierto
    public ResultSet consulta(String sql) {
        try {
            return con.createStatement().executeQuery(sql);
        } catch (Exception e) {
            System.out.println("ERROR en consulta: " + e.getMessage());
            return null;
        }
    }

    //resultado desplazable: quien lo usa llama a first()
    public ResultSet consulta1(String sql) {
        try {
            return con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(sql);
        } catch (Exception e) {
            System.out.println("ERROR en consulta1: " + e.getMessage());
            return null;
        }
    }

    //un script se envia sentencia a sentencia: PostgreSQL no acepta CREATE DATABASE junto a otras
    public void non_query(String sql) {
        for (String sentencia : sentencias(sql)) {
            ejecutar(sentencia);
        }
    }

    //divide el texto por los ';' que no estan entre comillas, comentarios ni cuerpos $$...$$
    static List<String> sentencias(String sql) {
        List<String> lista = new ArrayList<String>();
        String cierre = null;
        int inicio = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (cierre != null) {
                if (sql.startsWith(cierre, i)) {
                    i += cierre.length() - 1;
                    cierre = null;
                }
            } else if (c == '\'' || c == '"') {
                cierre = String.valueOf(c);
            } else if (sql.startsWith("--", i)) {
                cierre = "\n";
                i++;
            } else if (sql.startsWith("/*", i)) {
                cierre = "*/";
                i++;
            } else if (c == '$' && sql.indexOf('$', i + 1) > 0 && sql.substring(i + 1, sql.indexOf('$', i + 1)).matches("\\w*")) {
                cierre = sql.substring(i, sql.indexOf('$', i + 1) + 1);
                i += cierre.length() - 1;
            } else if (c == ';') {
                lista.add(sql.substring(inicio, i));
                inicio = i + 1;
            }
        }
        lista.add(sql.substring(inicio));
        lista.removeIf(sentencia -> sentencia.trim().length() == 0);
        return lista;
    }

    public String insertar(String tabla, String campos, String valores) {
        return ejecutar("INSERT INTO " + tabla + " (" + campos + ") VALUES (" + valores + ")");
    }

    public String modificar(String tabla, String valores, String condicion) {
        return ejecutar("UPDATE " + tabla + " SET " + valores + " WHERE " + condicion);
    }

    public String eliminar(String tabla, String condicion) {
        return ejecutar("DELETE FROM " + tabla + " WHERE " + condicion);
    }

    //devuelve "" si la sentencia se ejecuto, si no el mensaje de error
    private String ejecutar(String sql) {
        Statement st = null;
        try {
            st = con.createStatement();
            st.execute(sql);
            return "";
        } catch (Exception e) {
            String error = e.getMessage() != null ? e.getMessage() : e.toString();
            System.out.println("ERROR: " + error);
            return error;
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
            }
        }
    }

    public String getMensaje() {
        return mensaje;
    }

    public void cerrarConexion() {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException e) {
            System.out.println("ERROR al cerrar la conexion: " + e.getMessage());
        }
    }
}
