/*
 * Runs a Links node end to end through its two dialogs. linksSettings ticks the chosen link-type
 * checkboxes and accepts, which must leave the node configured. linksRun is then pointed at a
 * Crawler node holding Prueba2.sitio and started. The test reads the site the Links node built,
 * its page order and link counts, first for internal outgoing links and then for external incoming
 * ones.
 */
package polaris2.preprocess;

import static org.junit.Assert.*;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;
import polaris2.site.pagina;
import polaris2.site.sitio;

public class linksRunTest {

    /** corre un nodo Links con los tipos de enlace marcados en su configuracion */
    private static Nodo correr(String... marcas) throws Exception {
        area_trabajo aT = new area_trabajo();
        Nodo crawler = new Nodo("Crawler", 0, 0);
        crawler.conf.site = Prueba2.sitio();
        final Nodo n = new Nodo("Links", 0, 0);
        linksSettings s = new linksSettings(null, true);
        s.n = n;
        s.aT = aT;
        for (String marca : marcas) {
            ((JCheckBox) Prueba2.campo(s, marca)).setSelected(true);
        }
        ((AbstractButton) Prueba2.campo(s, "jButton1")).doClick();
        assertTrue(n.configurado);

        // The data source is set only after the settings dialog accepts and before the run dialog
        // starts, since the run reads the crawler's site.
        n.conf.nodo_data_source = crawler;
        linksRun r = new linksRun(null, true);
        r.n = n;
        r.aT = aT;
        ((AbstractButton) Prueba2.campo(r, "btn_start")).doClick();
        Prueba2.esperar(() -> n.corriendo);
        assertTrue(n.corriendo);
        return n;
    }

    /**
     * Walks the list from pagina_inicial along sig_pag and adds a space after each URL, so every
     * expected string ends in a space.
     */
    private static String urls(sitio s) {
        String r = "";
        for (pagina p = s.pagina_inicial; p != null; p = p.sig_pag) {
            r += p.url_pagina + " ";
        }
        return r;
    }

    @Test
    public void construyeElGrafoConLosTiposDeEnlaceElegidos() throws Exception {
        //internos salientes: de A solo se llega a B
        Nodo n = correr("check_IO");
        // With only internal outgoing links, A reaches just B, so the built site keeps two pages.
        assertEquals("http://h/a.html http://h/b.html ", urls(n.conf.site));
        pagina a = n.conf.site.pagina_inicial;
        assertEquals(1, a.num_enlaces_SI);
        assertSame(n.conf.site.buscar_pagina(1), a.pri_salientesI.destino);
        assertEquals(0, a.num_enlaces_SE + a.num_enlaces_EI + a.num_enlaces_EE);
        //site2 tiene ademas el enlace de vuelta
        assertSame(n.conf.site2.pagina_inicial, n.conf.site2.buscar_pagina(1).pri_entrantesI.destino);

        //externos entrantes: a A llega C, a C llegan A y B
        n = correr("check_EI");
        // C is placed second in the list here, between A and B.
        assertEquals("http://h/a.html http://x/c.html http://h/b.html ", urls(n.conf.site));
        // With only external incoming links chosen, C's two incoming links are counted in
        // num_enlaces_EE and it gets no outgoing links.
        assertEquals(2, n.conf.site.buscar_pagina(2).num_enlaces_EE);
        assertEquals(0, n.conf.site.buscar_pagina(2).num_enlaces_SE + n.conf.site.buscar_pagina(2).num_enlaces_SI);
    }
}
