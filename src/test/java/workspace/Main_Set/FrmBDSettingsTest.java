/*
 * Runs the database creation of the BD settings window against a PostgreSQL server. A wrong
 * administrator password must return an ERROR text and leave neither the upolaris role nor the
 * polaris database; the right one must create both, with polaris owned by upolaris, empty data
 * tables and filled lookup tables.
 */
package workspace.Main_Set;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.util.Arrays;

import org.junit.Test;

import Utils.BDPrueba;

public class FrmBDSettingsTest {

    @Test
    public void creaLaBaseDeDatosSoloConLaClaveDelAdministrador() throws Exception {
        // Starts from a server with no polaris database or role, so the counts below show what
        // crearBaseDatos made.
        BDPrueba.borrar();
        FrmBDSettings frm = new FrmBDSettings(null);

        // The failing call comes first, so the later call is the one that creates everything.
        assertTrue(frm.crearBaseDatos(BDPrueba.ADMIN, "no-es-la-clave").startsWith("ERROR"));
        // Checked from the postgres database, since polaris must not exist yet.
        try (Connection c = BDPrueba.admin("postgres")) {
            assertEquals(0, BDPrueba.contar(c, "SELECT count(*) FROM pg_roles WHERE rolname='upolaris'"));
            assertEquals(0, BDPrueba.contar(c, "SELECT count(*) FROM pg_database WHERE datname='polaris'"));
        }

        assertFalse(frm.crearBaseDatos(BDPrueba.ADMIN, BDPrueba.CLAVE).startsWith("ERROR"));
        try (Connection c = BDPrueba.admin("polaris")) {
            // This query opens a second admin connection of its own, apart from c.
            assertEquals(Arrays.asList("upolaris"),
                    BDPrueba.filas(BDPrueba.admin("polaris"), "SELECT pg_get_userbyid(datdba) FROM pg_database WHERE datname='polaris'"));
            for (String t : new String[]{"log", "candidatos", "sesioncomun", "sesionextendida"}) {
                assertEquals(t, 0, BDPrueba.contar(c, "SELECT count(*) FROM " + t));
            }
            // Fixed lookup sizes: 40 HTTP codes, 7 days of the week and 24 hours of the day.
            assertEquals(40, BDPrueba.contar(c, "SELECT count(*) FROM codigo_http"));
            assertEquals(7, BDPrueba.contar(c, "SELECT count(*) FROM dias_semana"));
            assertEquals(24, BDPrueba.contar(c, "SELECT count(*) FROM horas_dia"));
            // These tables only need to be non-empty.
            for (String t : new String[]{"lista_so", "motores_busqueda", "tabla_dominios", "tipo_archivo", "codigos_utf8", "ua_lista"}) {
                assertTrue(t, BDPrueba.contar(c, "SELECT count(*) FROM " + t) > 0);
            }
            // One sample row checks that a percent-encoded code is stored with its character.
            assertEquals(1, BDPrueba.contar(c, "SELECT count(*) FROM codigos_utf8 WHERE codigo='%3B' AND caracter=';'"));
        }
    }
}
