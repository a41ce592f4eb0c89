/*
 * Drives dataBaseDialog to save the three-page site from Prueba2 under a name, reopen it into a
 * new Database node and compare it page by page. It then deletes the site and checks that its rows
 * are gone. The dialog's work finishes asynchronously, so each step waits with Prueba2.esperar
 * before asserting.
 */
package polaris2;

import static org.junit.Assert.*;

import java.sql.Connection;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;
import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;
import polaris2.site.pagina;
import polaris2.site.sitio;

public class dataBaseDialogTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    private static String texto(sitio s) {
        // Renders each page in list order with its ids, level, url and four link counts. Two sites
        // compare equal only if they match in order and in every count.
        String r = "";
        for (pagina p = s.pagina_inicial; p != null; p = p.sig_pag) {
            r += p.id_pagina + " " + p.numeracion + " " + p.nivel + " " + p.url_pagina + " SI" + p.num_enlaces_SI + " SE" + p.num_enlaces_SE
                    + " EI" + p.num_enlaces_EI + " EE" + p.num_enlaces_EE + "\n";
        }
        return r;
    }

    private static dataBaseDialog dialogo(Nodo n, area_trabajo aT, String modo) {
        dataBaseDialog d = new dataBaseDialog(null, true);
        // The node and work area are assigned before activar_controles and poner_datos are called,
        // the order each dialog in this test is built in.
        d.n = n;
        d.aT = aT;
        d.activar_controles(modo);
        d.poner_datos();
        return d;
    }

    @Test
    public void guardaListaAbreYEliminaUnCrawler() throws Exception {
        area_trabajo aT = new area_trabajo();
        Nodo crawler = new Nodo("Crawler", 0, 0);
        crawler.conf.site = Prueba2.sitio();
        final dataBaseDialog guardar = dialogo(crawler, aT, "guardar");
        ((JTextField) Prueba2.campo(guardar, "jTextField1")).setText("sitio h");
        ((AbstractButton) Prueba2.campo(guardar, "btn_save")).doClick();
        // The save counts as done when the cancel button reads Finish. esperar gives up after
        // about 20 s, so a stalled save fails the later asserts instead of hanging.
        Prueba2.esperar(() -> "Finish".equals(((AbstractButton) Prueba2.campo(guardar, "btn_cancel")).getText()));

        final Nodo bd = new Nodo("Database", 0, 0);
        dataBaseDialog abrir = dialogo(bd, aT, "abrir");
        JList<?> lista = (JList<?>) Prueba2.campo(abrir, "jList1");
        // indexOf gives -1 if the saved name is missing from the list, which the next assert
        // rejects.
        int i = ((DefaultListModel<?>) lista.getModel()).indexOf("sitio h");
        assertTrue(i >= 0);
        lista.setSelectedIndex(i);
        ((AbstractButton) Prueba2.campo(abrir, "btn_open")).doClick();
        // bd.corriendo turning true marks the site as loaded into the node.
        Prueba2.esperar(() -> bd.corriendo);
        assertTrue(bd.configurado);
        assertEquals("sitio h", bd.conf.info_txt);
        // Equal strings mean every page came back with the same fields and link counts.
        assertEquals(texto(crawler.conf.site), texto(bd.conf.site));

        dataBaseDialog eliminar = dialogo(bd, aT, "abrir");
        final JList<?> lista2 = (JList<?>) Prueba2.campo(eliminar, "jList1");
        lista2.setSelectedIndex(((DefaultListModel<?>) lista2.getModel()).indexOf("sitio h"));
        // btn_delete opens a confirmation dialog, and responder clicks its Yes button.
        Prueba2.responder((AbstractButton) Prueba2.campo(eliminar, "btn_delete"), "Yes");
        Prueba2.esperar(() -> ((DefaultListModel<?>) lista2.getModel()).indexOf("sitio h") == -1);
        assertEquals(-1, ((DefaultListModel<?>) lista2.getModel()).indexOf("sitio h"));
        try (Connection c = BDPrueba.admin("polaris")) {
            // The crawlers row must be gone, and paginas and enlaces are expected to be empty as
            // well.
            assertEquals(0, BDPrueba.contar(c, "SELECT count(*) FROM crawlers WHERE nom_crawler='sitio h'"));
            assertEquals(0, BDPrueba.contar(c, "SELECT count(*) FROM paginas"));
            assertEquals(0, BDPrueba.contar(c, "SELECT count(*) FROM enlaces"));
        }
    }
}
