/*
 * Places a Links node and a Crawler node on the work area through toolbar buttons and synthetic
 * mouse presses. It connects them through the popup menu, drags the Crawler, then deletes it and
 * checks that Links loses the connection. The work area keeps its nodes in a list from pri_nodo to
 * ult_nodo. Its conectando and origen fields hold the state between choosing Connect and clicking
 * the target node.
 */
package polaris2;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.Test;

import polaris2.graph.Nodo;

public class webStructureFrameTest {

    @Test
    public void colocaConectaMueveYEliminaNodos() throws Exception {
        webStructureFrame f = new webStructureFrame();
        f.setVisible(true);
        Prueba2.boton(f, "Links").doClick();
        // A press after a toolbar button places that node type at the press point. The Crawler's
        // cordenadaX of 300 shows the coordinates are kept as given.
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, 100, 100, false);
        Prueba2.boton(f, "Crawler").doClick();
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, 300, 100, false);
        Nodo links = f.aT.pri_nodo, crawler = f.aT.ult_nodo;
        assertEquals("Links", links.tipo);
        assertEquals("Crawler", crawler.tipo);
        assertEquals(300, crawler.cordenadaX);

        //Connect en el menu de Links y clic en su entrada, el Crawler
        Prueba2.opcion(f.aT, 110, 90, "Connect").doClick();
        Prueba2.raton(f.aT, MouseEvent.MOUSE_MOVED, 200, 150, false);
        assertEquals(1, f.aT.conectando);
        assertSame(links, f.aT.origen);
        // A press at 290,110 lands on the Crawler, which ends connecting and adds a connection
        // from Links to Crawler.
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, 290, 110, false);
        assertEquals(0, f.aT.conectando);
        assertSame(crawler, links.pri_conexion.destino);

        // Press on the node, drag, then release: the node ends at the release point of 320,400.
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, 300, 100, false);
        Prueba2.raton(f.aT, MouseEvent.MOUSE_DRAGGED, 320, 400, false);
        Prueba2.raton(f.aT, MouseEvent.MOUSE_RELEASED, 320, 400, false);
        assertEquals(320, crawler.cordenadaX);
        assertEquals(400, crawler.cordenadaY);

        // Deletion asks for confirmation and finishes later, so the test waits until Links is the
        // last node again.
        Prueba2.responder(Prueba2.opcion(f.aT, 320, 400, "Delete"), "Yes");
        Prueba2.esperar(() -> f.aT.ult_nodo == links);
        assertSame(links, f.aT.ult_nodo);
        assertNull(links.pri_conexion);
        // The Links popup must hold exactly these four items in this order.
        assertEquals("[Settings, Run, Connect, Delete]", java.util.Arrays.toString(
                java.util.Arrays.stream(Prueba2.opcion(f.aT, 100, 100, "Run").getParent().getComponents())
                        .filter(c -> c instanceof JMenuItem).map(c -> ((JMenuItem) c).getText()).toArray()));
        f.dispose();
    }
}
