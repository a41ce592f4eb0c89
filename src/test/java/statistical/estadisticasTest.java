/*
 * Loads a three-line extended log through ejecutarPrepro and opens the estadisticas window on it.
 * It checks the window's text fields, read through reflection, and its day and status counts, then
 * draws a client IP pie chart from its lists.
 */
package statistical;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Utils.BDPrueba;
import prePro.ejecutarPrepro;

/** Stat view: las cifras del log cargado y sus graficas */
public class estadisticasTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /**
     * The fields are private, so reflection makes them readable to get the text shown.
     */
    private String texto(estadisticas e, String campo) throws Exception {
        java.lang.reflect.Field f = estadisticas.class.getDeclaredField(campo);
        f.setAccessible(true);
        return ((JTextField) f.get(e)).getText();
    }

    @Test
    public void cifrasDelLogCargado() throws Exception {
        File log = dir.newFile("access.log");
        Files.write(log.toPath(), Arrays.asList(
                "10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /a.html HTTP/1.0\" 200 100 \"-\" \"UA\"",
                "10.0.0.1 - - [05/Mar/2007:10:01:00 -0500] \"GET /b.html HTTP/1.0\" 200 3000000000 \"http://s.com/a.html\" \"UA\"",
                "10.0.0.2 - - [06/Mar/2007:11:00:00 -0500] \"GET /a.html HTTP/1.0\" 404 50 \"-\" \"UA\""));
        ejecutarPrepro ep = new ejecutarPrepro(log.getPath(), new int[] {9}, 1, 0);
        ep.leerFile();
        ep.hacerTransfor();

        estadisticas e = new estadisticas(log.getPath());
        assertEquals(log.getPath(), texto(e, "txt_log"));
        assertEquals("3", texto(e, "txt_cont"));
        assertEquals("2007-03-05 10:00:00", texto(e, "txt_date"));
        assertEquals("2007-03-06 11:00:00", texto(e, "txt_datef"));
        // 100 + 3000000000 + 50 = 3000000150, past the int range, so the total must come through
        // unwrapped.
        assertEquals("3000000150", texto(e, "txt_byte"));
        assertEquals("200 - Successful", texto(e, "txt_cod"));
        assertEquals("/a.html", texto(e, "txt_pag"));
        assertEquals("10.0.0.1", texto(e, "txt_client"));
        assertEquals("From other site", texto(e, "txt_ref"));
        assertEquals("Monday", texto(e, "txt_day"));
        // 2007-03-05 is a Monday with two hits and 2007-03-06 a Tuesday with one, so index 0 is
        // Sunday.
        assertEquals(Arrays.asList(0, 2, 1, 0, 0, 0, 0), e.ndia);
        assertEquals(2, e.ncod.get(e.codigos.indexOf(200)));
        // The 404 is counted under 400.
        assertEquals(1, e.ncod.get(e.codigos.indexOf(400)));

        graficas g = new graficas("Client IP", log.getPath());
        g.setGrafico("PieChart");
        g.setDatos(e.cip, e.ncip, "Client IP");
        // The pie chart set from the client IP lists must yield an image.
        assertNotNull(g.imagen.getImage());
        g.dispose();
        e.dispose();
    }
}
