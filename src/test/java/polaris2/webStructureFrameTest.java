package polaris2;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import grammar.Componentes;
import polaris2.graph.Nodo;

public class webStructureFrameTest {

    private static void raton(webStructureFrame f, int id, int x, int y, boolean menu) throws Exception {
        final MouseEvent e = new MouseEvent(f.aT, id, 0, menu ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, menu,
                menu ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
        SwingUtilities.invokeAndWait(() -> f.aT.dispatchEvent(e));
    }

    /** abre el menu del nodo en (x,y) y devuelve su opcion de ese texto */
    private static JMenuItem opcion(webStructureFrame f, int x, int y, String texto) throws Exception {
        raton(f, MouseEvent.MOUSE_PRESSED, x, y, true);
        JPopupMenu menu = Componentes.buscar(f.getLayeredPane(), JPopupMenu.class);
        for (MenuElement m : menu.getSubElements()) {
            if (((JMenuItem) m).getText().equals(texto)) {
                return (JMenuItem) m;
            }
        }
        throw new AssertionError(texto);
    }

    @Test
    public void colocaConectaMueveYEliminaNodos() throws Exception {
        webStructureFrame f = new webStructureFrame();
        f.setVisible(true);
        Prueba2.boton(f, "Links").doClick();
        raton(f, MouseEvent.MOUSE_PRESSED, 100, 100, false);
        Prueba2.boton(f, "Crawler").doClick();
        raton(f, MouseEvent.MOUSE_PRESSED, 300, 100, false);
        Nodo links = f.aT.pri_nodo, crawler = f.aT.ult_nodo;
        assertEquals("Links", links.tipo);
        assertEquals("Crawler", crawler.tipo);
        assertEquals(300, crawler.cordenadaX);

        //Connect en el menu de Links y clic en su entrada, el Crawler
        opcion(f, 110, 90, "Connect").doClick();
        raton(f, MouseEvent.MOUSE_MOVED, 200, 150, false);
        assertEquals(1, f.aT.conectando);
        assertSame(links, f.aT.origen);
        raton(f, MouseEvent.MOUSE_PRESSED, 290, 110, false);
        assertEquals(0, f.aT.conectando);
        assertSame(crawler, links.pri_conexion.destino);

        raton(f, MouseEvent.MOUSE_PRESSED, 300, 100, false);
        raton(f, MouseEvent.MOUSE_DRAGGED, 320, 400, false);
        raton(f, MouseEvent.MOUSE_RELEASED, 320, 400, false);
        assertEquals(320, crawler.cordenadaX);
        assertEquals(400, crawler.cordenadaY);

        Prueba2.responder(opcion(f, 320, 400, "Delete"), "Yes");
        Prueba2.esperar(() -> f.aT.ult_nodo == links);
        assertSame(links, f.aT.ult_nodo);
        assertNull(links.pri_conexion);
        assertEquals("[Settings, Run, Connect, Delete]", java.util.Arrays.toString(
                java.util.Arrays.stream(opcion(f, 100, 100, "Run").getParent().getComponents())
                        .filter(c -> c instanceof JMenuItem).map(c -> ((JMenuItem) c).getText()).toArray()));
        f.dispose();
    }
}
