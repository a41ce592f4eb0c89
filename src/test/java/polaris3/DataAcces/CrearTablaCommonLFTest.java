/*
 * Runs the Common Log File loader thread twice, once on a missing file and once on a one-line temp
 * log. Each run waits a bounded time for the thread, then checks the accept button in the first
 * case and the stored columns in the second. The database comes from BDPrueba.preparar, run once
 * for the class.
 */
package polaris3.DataAcces;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;

public class CrearTablaCommonLFTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    @Test
    public void unErrorAlLeerElLogTerminaLaCargaYHabilitaAceptar() throws Exception {
        JButton aceptar = new JButton();
        aceptar.setEnabled(false);
        // The path does not exist, so reading fails; the button starts disabled so only the loader
        // can have enabled it.
        CrearTablaCommonLF carga = new CrearTablaCommonLF(new File("/no/existe.log"), new JProgressBar(), 1, new JLabel(), aceptar);
        carga.start();
        // join waits at most 10 seconds; isAlive then tells a finished thread from a wait that
        // timed out.
        carga.join(10000);
        assertFalse(carga.isAlive());
        assertTrue(aceptar.isEnabled());
    }

    /** una coma en la peticion queda en su campo: no parte la linea en mas valores */
    @Test
    public void unaComaEnLaPeticionQuedaEnSuCampo() throws Exception {
        File log = File.createTempFile("common", ".log");
        log.deleteOnExit();
        Files.write(log.toPath(), Arrays.asList("10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /a.html?x=1,2 HTTP/1.0\" 200 100"));
        CrearTablaCommonLF carga = new CrearTablaCommonLF(log, new JProgressBar(), 1, new JLabel(), new JButton());
        carga.start();
        carga.join(10000);
        assertFalse(carga.isAlive());
        // The request with its comma stays one value, and status and bytes land in their own
        // columns.
        assertEquals(Arrays.asList("\"GET /a.html?x=1,2 HTTP/1.0\"|200|100"),
                BDPrueba.filas(BDPrueba.admin("polaris"), "SELECT recuest, statuscode, bytes FROM tabla_log_common_l_f"));
    }
}
