/*
 * Opens the two user-agent tables over the data from EstadisticaPrueba.preparar and compares their
 * rows as '|'-joined columns.
 */
package polaris3.Table;

import static org.junit.Assert.*;
import static polaris3.Chart.EstadisticaPrueba.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import polaris3.Statistics.uaCrawlers.ConfGraficoCrawlers;

public class TablaAgentesTest {

    @BeforeClass
    public static void base() throws Exception {
        preparar();
    }

    @Test
    public void otrosAgentesConSuTipo() {
        TablaOtrosUA d = new TablaOtrosUA(null, false);
        assertEquals(Arrays.asList("Offline Browser|Wget|1", "E-mail Collector|EmailSiphon|1", "Link Checker|W3C-checklink|1", "Proxy|Squid|1"), tabla(d));
        d.dispose();
    }

    @Test
    public void crawlersConSuTransferenciaEnKB() {
        // The crawler setting outlives its dialog, so it is set to Transfer (KB) here and put back
        // to Hits in finally, whether or not the check passes.
        configurar(new ConfGraficoCrawlers(null, false), "Transfer (KB)");
        try {
            TablaCrawlers d = new TablaCrawlers(null, false);
            assertEquals(Arrays.asList("Googlebot|2.0"), tabla(d));
            d.dispose();
        } finally {
            configurar(new ConfGraficoCrawlers(null, false), "Hits");
        }
    }
}
