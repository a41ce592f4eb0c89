/*
 * Checks the activity dialogs by date, by weekday and by hour against the shared log. Chart
 * options are stored settings changed through configuration dialogs. The @After method therefore
 * restores bars with hits and page views after every test, and tests that change options do so
 * before building their dialog. Rows read period|hits|page views|sessions|transfer in KB.
 */
package polaris3.Chart;

import static org.junit.Assert.*;
import static polaris3.Chart.EstadisticaPrueba.*;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import polaris3.Statistics.ActividadEstadistica.ConfGraficoAE;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActFecha;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActHora;

public class GraficoActividadTest {

    @BeforeClass
    public static void base() throws Exception {
        preparar();
    }

    @After
    public void porDefecto() {
        configurar(new ConfGraficoAE(null, false), "Bars");
        configurar(new ConfGraficoActFecha(null, false), "Hits and Page Views");
        configurar(new ConfGraficoActHora(null, false), "Hits and Page Views");
    }

    @Test
    public void actividadPorFechaConHitsYPaginasVistasEnBarrasOLaTransferenciaEnLineas() {
        GraficoActividadFecha d = new GraficoActividadFecha(null, false);
        // First day: four lines, two of them html pages, three sessions, and 2048+1024+2048+4096 =
        // 9216 bytes = 9.0 KB. The last day's 304 reply adds 0 bytes, giving 5120 bytes = 5.0 KB.
        assertEquals(Arrays.asList("2010-12-10|4|2|3|9.0", "2010-12-11|2|1|2|9.0", "2010-12-13|4|2|3|5.0"), tabla(d));
        assertEquals(Arrays.asList("Activity Statistics by Date (barras): Hits 2010-12-10=4, Hits 2010-12-11=2, Hits 2010-12-13=4, "
                + "Page Views 2010-12-10=2, Page Views 2010-12-11=1, Page Views 2010-12-13=2"), graficos(d));
        d.dispose();

        // Both settings change before the next dialog is built, which then shows a single transfer
        // series drawn as lines.
        configurar(new ConfGraficoAE(null, false), "Line");
        configurar(new ConfGraficoActFecha(null, false), "Transfer (KB)");
        d = new GraficoActividadFecha(null, false);
        assertEquals(Arrays.asList("Activity Statistics by Date (lineas): Transfer 2010-12-10=9.0, Transfer 2010-12-11=9.0, Transfer 2010-12-13=5.0"), graficos(d));
        d.dispose();
    }

    @Test
    public void actividadPorDiaDeLaSemana() {
        GraficoActividadDia d = new GraficoActividadDia(null, false);
        // The log's three days fall on Friday, Saturday and Monday, so every other weekday row is
        // zero.
        assertEquals(Arrays.asList("Sunday|0|0|0|0.0", "Monday|4|2|3|5.0", "Tuesday|0|0|0|0.0", "Wednesday|0|0|0|0.0",
                "Thursday|0|0|0|0.0", "Friday|4|2|3|9.0", "Saturday|2|1|2|9.0"), tabla(d));
        TreeSet<String> puntos = new TreeSet<String>();
        // The expected points are built in the same sorted form graficos produces.
        int[] hits = {0, 4, 0, 0, 0, 4, 2}, paginas = {0, 2, 0, 0, 0, 2, 1};
        String[] dias = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        for (int i = 0; i < 7; i++) {
            puntos.add("Hits " + dias[i] + "=" + hits[i]);
            puntos.add("Page Views " + dias[i] + "=" + paginas[i]);
        }
        assertEquals(Arrays.asList("Activity Statistics by Day (barras): " + String.join(", ", puntos)), graficos(d));
        d.dispose();
    }

    @Test
    public void actividadPorHoraConSoloPaginasVistasEnLineas() {
        configurar(new ConfGraficoActHora(null, false), "Page Views");
        configurar(new ConfGraficoAE(null, false), "Line");
        GraficoActividadHora d = new GraficoActividadHora(null, false);
        assertEquals(24, tabla(d).size());
        // Rows with no activity are dropped by their |0|0|0| pattern. At 10 am there are three
        // lines, two pages and two sessions, with 2048+1024+2048 bytes = 5.0 KB.
        assertEquals(Arrays.asList("9 am|2|1|2|9.0", "10 am|3|2|2|5.0", "11 am|1|0|1|4.0", "3 pm|4|2|3|5.0"),
                tabla(d).stream().filter(f -> !f.contains("|0|0|0|")).collect(Collectors.toList()));
        TreeSet<String> puntos = new TreeSet<String>();
        for (int h = 0; h < 24; h++) {
            // Only the page views series is drawn, with one point for each of the 24 hours. It is
            // 1 at hour 9, 2 at hours 10 and 15, and 0 elsewhere.
            puntos.add("Page Views " + h + "=" + (h == 9 ? 1 : h == 10 || h == 15 ? 2 : 0));
        }
        assertEquals(Arrays.asList("Activity Statistics by Hour (lineas): " + String.join(", ", puntos)), graficos(d));
        d.dispose();
    }
}
