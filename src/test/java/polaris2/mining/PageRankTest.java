package polaris2.mining;

import static org.junit.Assert.*;

import org.junit.Test;

import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.site.sitio;

public class PageRankTest {

    /*
     * A -> B, A -> C, B -> C, C -> A con d = 0.85:
     * PR(A) = 0.15 + 0.85 PR(C), PR(B) = 0.15 + 0.85 PR(A)/2, PR(C) = 0.15 + 0.85 (PR(A)/2 + PR(B))
     * de donde PR(A) = 2.5725 / 2.21125, PR(B) = 0.15 + 0.425 PR(A), PR(C) = 0.2775 + 0.78625 PR(A)
     */
    @Test
    public void daLosValoresCalculadosAManoEnLosDosSitios() {
        Nodo n = new Nodo("Page Rank", 0, 0);
        sitio site = Prueba2.sitio();
        sitio site2 = Prueba2.sitio();
        site2.cargar_pagina("E,SI,0,1");//Links repite los enlaces si se eligen entrantes y salientes
        // Both sites must give the same scores, so the duplicate A -> B in site2 may not weigh
        // twice.
        assertEquals(3, new PageRank(n.conf.dampening, n.conf.iterationsPageRank).calcular(site, site2));

        // a ≈ 1.1634, B ≈ 0.6444, C ≈ 1.1922; they add up to 3.0.
        double a = 2.5725 / 2.21125;
        for (sitio s : new sitio[]{site, site2}) {
            assertEquals(a, s.buscar_pagina(0).ValuePageRank, 1e-6);
            assertEquals(0.15 + 0.425 * a, s.buscar_pagina(1).ValuePageRank, 1e-6);
            assertEquals(0.2775 + 0.78625 * a, s.buscar_pagina(2).ValuePageRank, 1e-6);
        }
    }

    @Test
    public void haceSoloLasIteracionesPedidas() {
        sitio s = Prueba2.sitio();
        // The same sitio serves as both arguments.
        new PageRank(0.85, 1).calcular(s, s);
        //desde PR = 1: A = 0.15 + 0.85, B = 0.15 + 0.85 / 2, C = 0.15 + 0.85 (1/2 + 1)
        assertEquals(1.0, s.buscar_pagina(0).ValuePageRank, 1e-9);
        assertEquals(0.575, s.buscar_pagina(1).ValuePageRank, 1e-9);
        assertEquals(1.425, s.buscar_pagina(2).ValuePageRank, 1e-9);
    }
}
