package polaris2.mining;

import static org.junit.Assert.*;

import org.junit.Test;

import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.site.sitio;

public class HITSTest {

    /*
     * A -> B, A -> C, B -> C, C -> A: las autoridades de B y C son el vector propio de
     * [[1,1],[1,2]] (1, phi) y la de A tiende a 0; los hub de A y B el de [[2,1],[1,1]]
     * (phi, 1) y el de C tiende a 0; phi = (1 + raiz(5)) / 2, normalizados.
     */
    @Test
    public void daAutoridadYHubCalculadosAMano() {
        Nodo n = new Nodo("HITS", 0, 0);
        sitio site = Prueba2.sitio();
        sitio site2 = Prueba2.sitio();
        assertEquals(3, new HITS(n.conf.iterationsHits).calcular(site, site2));

        double phi = (1 + Math.sqrt(5)) / 2;
        // Unit length: sqrt(1 + 2.618) ≈ 1.902, so 1/norma ≈ 0.526 and phi/norma ≈ 0.851.
        double norma = Math.sqrt(1 + phi * phi);
        for (sitio s : new sitio[]{site, site2}) {
            // A's authority and C's hub only tend to 0, hence the 1e-6 tolerance.
            assertEquals(0, s.buscar_pagina(0).ValueHitsAutority, 1e-6);
            assertEquals(1 / norma, s.buscar_pagina(1).ValueHitsAutority, 1e-6);
            assertEquals(phi / norma, s.buscar_pagina(2).ValueHitsAutority, 1e-6);
            assertEquals(phi / norma, s.buscar_pagina(0).ValueHitsHUB, 1e-6);
            assertEquals(1 / norma, s.buscar_pagina(1).ValueHitsHUB, 1e-6);
            assertEquals(0, s.buscar_pagina(2).ValueHitsHUB, 1e-6);
        }
    }
}
