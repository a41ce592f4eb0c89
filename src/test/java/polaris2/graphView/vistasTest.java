/*
 * Builds a linked site through Prueba2.links, runs HITS over both copies of the site, then opens
 * the graph view and the radial view on it and checks what each one shows. Each frame gets its
 * links node, both sites and its view flags as fields before crear_grafico, because drawing reads
 * them. Clicking the first page's node fills jTextArea1 with that page's values, which are
 * compared against numbers read from site2 before any frame is built.
 */
package polaris2.graphView;

import static org.junit.Assert.*;

import javax.swing.JTextArea;

import org.junit.Test;

import grammar.Componentes;
import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.mining.HITS;
import prefuse.Display;

public class vistasTest {

    @Test
    public void graphYRadialMuestranElSitioConSusValores() throws Exception {
        Nodo links = Prueba2.links();
        // The hub score expected in the info text is read after this run, so the frame must show
        // the values HITS leaves in site2.
        new HITS(35).calcular(links.conf.site, links.conf.site2);
        String pr = String.valueOf(links.conf.site2.buscar_pagina(0).ValuePageRank);
        String hub = String.valueOf(links.conf.site2.buscar_pagina(0).ValueHitsHUB);

        graphViewFrame g = new graphViewFrame();
        g.links = links;
        g.sitio_web = links.conf.site;
        g.sitio_web2 = links.conf.site2;
        g.view_pageRank = true;
        g.view_hits = true;
        g.dataProccesPageRank = 3;
        g.crear_grafico(1);
        g.setVisible(true);
        // The site has three pages, so the drawn graph must hold exactly three node tuples.
        assertEquals(3, Componentes.buscar(g, Display.class).getVisualization().getGroup("graph.nodes").getTupleCount());
        Prueba2.pulsar(g, links.conf.site2.buscar_pagina(0));
        String info = ((JTextArea) Prueba2.campo(g, "jTextArea1")).getText();
        assertTrue(info, info.contains("http://h/a.html"));
        assertTrue(info, info.contains("Page Rank:\n     " + pr));
        assertTrue(info, info.contains("HUB Score      : " + hub));
        assertTrue(info, info.contains("Total data procces: 3"));
        g.dispose();

        radialViewFrame r = new radialViewFrame();
        r.links = links;
        r.sitio_web = links.conf.site;
        r.sitio_web2 = links.conf.site2;
        r.view_pageRank = true;
        // view_hits is left unset on the radial frame, so its info text must carry PageRank but
        // nothing about Hits.
        r.crear_grafico(2);
        r.setVisible(true);
        assertEquals(3, Componentes.buscar(r, Display.class).getVisualization().getGroup("graph.nodes").getTupleCount());
        Prueba2.pulsar(r, links.conf.site2.buscar_pagina(0));
        info = ((JTextArea) Prueba2.campo(r, "jTextArea1")).getText();
        assertTrue(info, info.contains("Page Rank:\n     " + pr));
        assertFalse(info, info.contains("Hits"));
        r.dispose();
    }
}
