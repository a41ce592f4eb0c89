/*
 * Opens the grammar Window on the productions from hpgTest.construir and reads page names from the
 * log table. It checks that the tree panel holds the nodes START, 1, 2, 3 and FINALE in that
 * order. It also checks that the list shows each state with its page, and that selecting a list
 * row selects the matching node in the panel.
 */
package grammar;

import static org.junit.Assert.*;

import Utils.BDPrueba;
import Utils.conexion;

import algorithm.hpg.hpgTest;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class WindowTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /** Paginas del log con su id (log.idpeticion), repetidas como en un log */
    public static void paginas() {
        conexion conx = new conexion();
        conx.conectar("polaris", "upolaris", "ppolaris");
        // Truncating removes rows left by other tests. The idpeticion values tie ids to pages, so
        // id 2 maps to /b.html as row 5 of the list expects.
        conx.non_query("TRUNCATE TABLE log");
        String[] pags = {"/c.html", "/index.html", "/a.html", "/b.html", "/c.html", "/a.html"};
        int[] ids = {3, 0, 1, 2, 3, 1};
        for (int i = 0; i < pags.length; i++) {
            conx.insertar("log", "hostremoto, peticion, idpeticion", "'10.0.0.1', '" + pags[i] + "', " + ids[i]);
        }
        conx.cerrarConexion();
    }

    @Test
    public void muestraLaGramaticaYResaltaLaPaginaElegida() throws Exception {
        paginas();
        Window w = new Window(hpgTest.construir(0.5).getProducciones(), "access.log");
        TreePanel panel = Componentes.buscar(w.getContentPane(), TreePanel.class);
        List<Integer> ids = new ArrayList<Integer>();
        for (Nodo n : panel.getNodos()) {
            ids.add(n.getId());
        }
        assertEquals(java.util.Arrays.asList(-1, 1, 2, 3, -2), ids);

        JList lista = Componentes.buscar(w.getContentPane(), JList.class);
        ListModel m = lista.getModel();
        // START sits at list row 2 and page 2 at row 5, and FINALE is always the last row.
        assertEquals("-1 .:. START", m.getElementAt(2));
        assertEquals("2  :: /b.html", m.getElementAt(5));
        assertEquals("-2 .:. FINALE", m.getElementAt(m.getSize() - 1));
        lista.setSelectedIndex(1); // la fila en blanco no es un nodo
        // Row 5 holds page 2, so the panel's selected node must become id 2.
        lista.setSelectedIndex(5);
        assertEquals(2, panel.getSelectedNodo().getId());
        w.dispose();
    }
}
