/*
 * Checks the visitor and user-agent dialogs against the shared log: transfer per host, agent
 * types, operating systems, browsers and the four other-agent charts. The per-host test switches
 * the stored option to transfer, and its finally block puts back hits so later tests see the
 * default even on failure.
 */
package polaris3.Chart;

import static org.junit.Assert.*;
import static polaris3.Chart.EstadisticaPrueba.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import polaris3.Statistics.Visitantes.ConfGraficoVisitantes;

public class GraficoAgentesTest {

    @BeforeClass
    public static void base() throws Exception {
        preparar();
    }

    @Test
    public void transferenciaPorHostEnKB() {
        configurar(new ConfGraficoVisitantes(null, false), "Transfer (KB)");
        try {
            GraficoVisitantes d = new GraficoVisitantes(null, false);
            // The first host sent 2048+1024+4096 = 7168 bytes = 7.0 KB. The last host's 304 reply
            // carries 0 bytes.
            assertEquals(Arrays.asList("REMOTE HOSTS (barras): Transfer 10.0.0.1=7.0, Transfer 10.0.0.2=2.0, Transfer 10.0.0.3=8.0, "
                    + "Transfer 10.0.0.4=1.0, Transfer 10.0.0.5=2.0, Transfer 10.0.0.6=3.0, Transfer 10.0.0.7=0.0"), graficos(d));
            d.dispose();
        } finally {
            configurar(new ConfGraficoVisitantes(null, false), "Hits");
        }
    }

    @Test
    public void tiposDeAgenteSistemasOperativosYNavegadores() {
        GraficoTipoUA tipos = new GraficoTipoUA(null, false);
        // Five lines use the two browser strings, three with Firefox and two with Chrome, and each
        // other agent is one line of its own type.
        assertEquals(Arrays.asList("USER AGENTS TYPES (barras): Hits Browser=5, Hits Crawler=1, Hits E-mail Collector=1, "
                + "Hits Link Checker=1, Hits Offline Browser=1, Hits Proxy=1"), graficos(tipos));
        GraficoOS os = new GraficoOS(null, false);
        // Wget counts as Linux. The crawler, e-mail collector, link checker and proxy lines give
        // the four unknowns, and the three Firefox lines count as Windows 7.
        assertEquals(Arrays.asList("OPERATING SYSTEMS (barras): Hits Linux=1, Hits Mac OS X=2, Hits Unknown=4, Hits Windows 7=3"), graficos(os));
        GraficoBrowsers navegadores = new GraficoBrowsers(null, false);
        assertEquals(Arrays.asList("BROWSERS (barras): Hits Chrome=2, Hits Firefox=3"), graficos(navegadores));
        tipos.dispose();
        os.dispose();
        navegadores.dispose();
    }

    @Test
    public void otrosAgentesEnSusCuatroGraficos() {
        GraficoOtrosUA d = new GraficoOtrosUA(null, false);
        // graficos reads the panels in the dialog's order, so the four titles must appear in this
        // sequence.
        assertEquals(Arrays.asList("DOWNLOAING TOOL (barras): Hits Wget=1", "SPAM OR BAD BOT (barras): Hits EmailSiphon=1",
                "LINK-, BOOKMARK-, SERVER - CHECKING (barras): Hits W3C-checklink=1", "PROXYS (barras): Hits Squid=1"), graficos(d));
        d.dispose();
    }
}
