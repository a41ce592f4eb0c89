/*
 * Shows a Prueba2.links site in the table view with PageRank turned on and checks cells in page
 * A's rows. It then exports the table as PDF, TXT and HTML through the frame's buttons and looks
 * for the same values in each file. PDF page content is compressed, so textoPdf inflates every
 * stream before searching for its text-drawing operators.
 */
package polaris2.view;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import grammar.Componentes;
import polaris2.Prueba2;
import polaris2.graph.Nodo;

public class tableViewFrameTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** el texto de las paginas del pdf (iText las comprime con Flate) */
    private static String textoPdf(File f) throws Exception {
        byte[] d = Files.readAllBytes(f.toPath());
        String texto = "";
        // Decoding as ISO-8859-1 maps each byte to one char, so match offsets equal byte offsets
        // in d. A stream's data starts after the keyword and its CR LF or LF.
        Matcher m = Pattern.compile("stream\r?\n").matcher(new String(d, "ISO-8859-1"));
        while (m.find()) {
            try {
                // Inflates from the stream start to the end of the file, and reading stops where
                // the compressed data ends. Streams that are not zlib data throw IOException and
                // add nothing.
                texto += new String(new InflaterInputStream(new ByteArrayInputStream(d, m.end(), d.length - m.end())).readAllBytes(), "ISO-8859-1");
            } catch (java.io.IOException e) {
                //no era un contenido comprimido
            }
        }
        return texto;
    }

    @Test
    public void muestraElSitioConPageRankYLoExporta() throws Exception {
        Nodo links = Prueba2.links();
        String pr = String.valueOf(links.conf.site.buscar_pagina(0).ValuePageRank);

        tableViewFrame t = new tableViewFrame();
        t.links = links;
        t.sitio_web = links.conf.site;
        t.sitio_web2 = links.conf.site2;
        t.view_pageRank = true;
        t.crear_tabla();
        t.pack();
        t.setVisible(true);
        JTable tabla = Componentes.buscar(t.getContentPane(), JTable.class);
        assertEquals("Page Rank(source)", tabla.getColumnName(2));
        //A: fila de la pagina y sus enlaces salientes, interno a B y externo a C
        assertEquals("http://h/a.html", tabla.getValueAt(1, 1));
        assertEquals(pr, tabla.getValueAt(1, 2));
        assertEquals("1", tabla.getValueAt(1, 4));
        assertEquals("http://h/b.html", tabla.getValueAt(2, 4));
        assertEquals("http://x/c.html", tabla.getValueAt(3, 6));
        assertEquals("2", tabla.getValueAt(3, 7));

        // newFile creates empty files. Deleting them leaves free paths, so the length wait below
        // only passes once each export has written something.
        File pdf = carpeta.newFile("sitio.pdf"), txt = carpeta.newFile("sitio.txt"), html = carpeta.newFile("sitio.html");
        pdf.delete();
        txt.delete();
        html.delete();
        Prueba2.guardarComo(Prueba2.boton(t, "PDF"), pdf);
        Prueba2.guardarComo(Prueba2.boton(t, "TXT"), txt);
        Prueba2.guardarComo(Prueba2.boton(t, "HTML"), html);
        Prueba2.esperar(() -> pdf.length() > 0 && txt.length() > 0 && html.length() > 0);
        String paginas = textoPdf(pdf);
        // ")Tj" closes a string literal handed to the PDF show-text operator, so this matches a
        // line drawn on a page.
        assertTrue(paginas, paginas.contains("(PAGE RANK     : " + pr + ")Tj"));
        assertTrue(paginas, paginas.contains("[2] http://x/c.html)Tj"));
        String texto = new String(Files.readAllBytes(txt.toPath()));
        assertTrue(texto, texto.contains("URL SOURCE: http://h/a.html\nNUMERATION: 0\nPAGE RANK     : " + pr));
        assertTrue(texto, texto.contains("     External Out Links:\n          [2] http://x/c.html"));
        String pagina = new String(Files.readAllBytes(html.toPath()));
        assertTrue(pagina, pagina.contains("<td>" + pr + "</td>"));
        assertTrue(pagina, pagina.contains("<td bgcolor=\"#FFCC66\">Page Rank(source)</td>"));
        t.dispose();
    }
}
