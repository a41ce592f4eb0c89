/*
 * Exercises the conexion wrapper against the prepared test database. One test connects with valid
 * credentials and runs insert, update, query and delete on candidatos. The other connects with a
 * bad password and checks that each call reports an error instead of throwing.
 */
package Utils;

import static org.junit.Assert.*;

import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class conexionTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    @Test
    public void consultaInsertaModificaYElimina() throws Exception {
        conexion conx = new conexion();
        conx.conectar("polaris", "upolaris", "ppolaris");
        // An empty message after conectar means the connection succeeded.
        assertEquals("", conx.getMensaje());
        conx.non_query("TRUNCATE TABLE candidatos");
        assertEquals("", conx.insertar("candidatos", "id, item", "1, '/a.html'"));
        assertEquals("", conx.insertar("candidatos", "id, item", "2, '/b.html'"));
        // insertar returns an empty string on success and a non-empty message on failure, so
        // reusing id 1 must fail without throwing.
        assertTrue(conx.insertar("candidatos", "id, item", "1, '/c.html'").length() > 0);
        conx.modificar("candidatos", "item='/z.html'", "id=2");

        ResultSet rs = conx.consulta("SELECT id, item FROM candidatos ORDER BY id");
        conx.eliminar("candidatos", "id=1");
        // Row 1 is still expected here even though it was deleted after the query ran.
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        assertTrue(rs.next());
        assertEquals("/z.html", rs.getString("item"));

        ResultSet rs1 = conx.consulta1("SELECT count(*) FROM candidatos");
        // The test calls first() on this result set, so it must be able to move back to its first
        // row. After the delete only id 2 remains, giving a count of 1.
        assertTrue(rs1.first());
        assertEquals(1, rs1.getInt(1));
        // A failing query yields null rather than an exception.
        assertNull(conx.consulta("SELECT * FROM no_existe"));
        conx.cerrarConexion();
    }

    @Test
    public void sinConexionDaErrorYNoLanza() {
        conexion conx = new conexion();
        conx.conectar("polaris", "upolaris", "mala");
        assertTrue(conx.getMensaje().startsWith("ERROR"));
        assertNull(conx.consulta("SELECT 1"));
        assertTrue(conx.insertar("log", "id", "1").length() > 0);
        conx.cerrarConexion();
    }
}
