/*
 * Checks the referrer dialogs: domains, referring sites, search words and search engines. The
 * engines chart is switched to pie for one test and set back to bars in its finally block.
 */
package polaris3.Chart;

import static org.junit.Assert.*;
import static polaris3.Chart.EstadisticaPrueba.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import polaris3.Statistics.uaTipos.ConfTipoGrafico;

public class GraficoReferentesTest {

    @BeforeClass
    public static void base() throws Exception {
        preparar();
    }

    @Test
    public void dominiosSitiosYPalabrasDeLosReferentes() {
        GraficoDominios dominios = new GraficoDominios(null, false);
        // Five referrers are .com hosts, counting the two search engines and three from one site,
        // and one is a .org host.
        assertEquals(Arrays.asList("DOMAINS (barras): Hits Commercial=5, Hits Organization=1"), graficos(dominios));
        GraficoSitios sitios = new GraficoSitios(null, false);
        // Search engine referrers are absent here; they are counted in the search engines chart
        // instead.
        assertEquals(Arrays.asList("REFERRING SITES (barras): Hits www.example.com=3, Hits www.links.org=1"), graficos(sitios));
        GraficoPalabras palabras = new GraficoPalabras(null, false);
        // Words from the query strings are counted without case, so two spellings of polaris give
        // 2. The percent-encoded word is counted in its decoded form.
        assertEquals(Arrays.asList("SEARCH WORDS (barras): Hits análisis=1, Hits polaris=2, Hits tool=1"), graficos(palabras));
        dominios.dispose();
        sitios.dispose();
        palabras.dispose();
    }

    @Test
    public void buscadoresEnPastel() {
        configurar(new ConfTipoGrafico(null, false), "Pie");
        try {
            GraficoBuscadores d = new GraficoBuscadores(null, false);
            assertEquals(Arrays.asList("SEARCH ENGINES (pastel): Google=1, Yahoo=1"), graficos(d));
            d.dispose();
        } finally {
            configurar(new ConfTipoGrafico(null, false), "Bars");
        }
    }
}
