/*
 * Drives the Dijkstra frame by clicking a source page and then a target page. It waits for the
 * node's corriendo flag and checks the routes stored in the node configuration and printed in the
 * text area. The same node is then handed to the table view, which must list those routes. The
 * Links node only supplies the link-type flags, with internal and external outgoing links turned
 * on.
 */
package polaris2.mining;

import static org.junit.Assert.*;

import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

import grammar.Componentes;
import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.site.sitio;
import polaris2.view.tableViewFrame;

public class dijkstraViewFrameTest {

    @Test
    public void listaLasRutasEntreLasPaginasElegidas() throws Exception {
        Nodo links = new Nodo("Links", 0, 0);
        links.conf.InternalOutLinks = true;
        links.conf.ExternalOutLinks = true;
        final Nodo n = new Nodo("Dijkstra", 0, 0);
        sitio site = Prueba2.sitio();
        dijkstraViewFrame d = new dijkstraViewFrame();
        d.n = n;
        d.links = links;
        d.sitio_web = site;
        d.sitio_web2 = Prueba2.sitio();
        d.crear_grafico(2);
        d.setVisible(true);
        Prueba2.pulsar(d, site.buscar_pagina(0));
        Prueba2.pulsar(d, site.buscar_pagina(2));
        // Routes are stored only once the node sets corriendo, so the assertions below must wait
        // for it.
        Prueba2.esperar(() -> n.corriendo);

        //de A a C: A C (un enlace) y A B C (dos), la mas corta primero
        assertEquals("Links", n.conf.tipo_dijkstra);
        assertEquals(2, n.conf.num_rutas_dijkstra);
        // Each route holds its page numbers, its page count and its negated link count. For
        // example, A to C visits pages 0 and 2, giving "2" and "-1.0". A B C gives "3" and "-2.0".
        assertArrayEquals(new String[]{"0,2", "2", "-1.0"}, n.conf.rutas_dijkstra[0]);
        assertArrayEquals(new String[]{"0,1,2", "3", "-2.0"}, n.conf.rutas_dijkstra[1]);
        assertSame(site.buscar_pagina(0), n.conf.source);
        // The text area is filled separately from the flag, so its text is awaited on its own.
        Prueba2.esperar(() -> ((JTextArea) Prueba2.campo(d, "jTextArea1")).getText().startsWith("Routes"));
        assertEquals("Routes: \n      (0)   (2)    value: 1\n      (0)   (1)   (2)    value: 2\n     ",
                ((JTextArea) Prueba2.campo(d, "jTextArea1")).getText());
        d.dispose();

        //la vista Table conectada al nodo Dijkstra lista esas rutas
        tableViewFrame t = new tableViewFrame();
        t.links = links;
        t.sitio_web = site;
        t.sitio_web2 = d.sitio_web2;
        t.nodo_dijkstra = n;
        t.view_Dijkstra = true;
        t.crear_tabla();
        JTable tabla = Componentes.buscar(t.getContentPane(), JTable.class);
        // Route 1 starts at row 1 with its bracketed pages and cost, and its pages' URLs follow on
        // the next rows. Route 2 starts at row 5.
        assertEquals("ROUTE # 1", tabla.getValueAt(1, 0));
        assertEquals(" [0]   [2]  ", tabla.getValueAt(1, 1));
        assertEquals("1", tabla.getValueAt(1, 2));
        assertEquals("http://x/c.html", tabla.getValueAt(3, 1));
        assertEquals("ROUTE # 2", tabla.getValueAt(5, 0));
        t.dispose();
    }
}
