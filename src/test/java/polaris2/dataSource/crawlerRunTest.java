/*
 * Runs the crawler, configured through crawlerSettings, over a small site served by a local HTTP
 * server. It checks the pages found, their numbering and level, and their internal, external and
 * incoming links. servir starts the server on a free port before each test, and parar stops it
 * afterwards. The served files contain the word PUERTO, which is replaced by that port so their
 * links point back to the server.
 */
package polaris2.dataSource;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris2.site.enlace;
import polaris2.site.pagina;

public class crawlerRunTest {

    private HttpServer servidor;
    private String raiz;

    /** sirve en 127.0.0.1 las paginas de src/test/resources/polaris2/sitio */
    @Before
    public void servir() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final int puerto = servidor.getAddress().getPort();
        servidor.createContext("/", t -> {
            byte[] html;
            try {
                // The request path is appended to the resource folder. A missing file makes
                // getResourceAsStream return null, and the catch turns the resulting exception
                // into a 404.
                html = new String(getClass().getResourceAsStream("/polaris2/sitio" + t.getRequestURI().getPath()).readAllBytes(),
                        StandardCharsets.UTF_8).replace("PUERTO", String.valueOf(puerto)).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                // A length of -1 sends the status with no body.
                t.sendResponseHeaders(404, -1);
                return;
            }
            // The length is that of the replaced bytes, since the port can differ in length from
            // PUERTO.
            t.sendResponseHeaders(200, html.length);
            try (OutputStream os = t.getResponseBody()) {
                os.write(html);
            }
        });
        servidor.start();
        raiz = "http://127.0.0.1:" + puerto;
    }

    @After
    public void parar() {
        servidor.stop(0);
    }

    private static List<String> enlaces(pagina p, enlace e) {
        List<String> l = new ArrayList<String>();
        // Walks the sig_enlace chain from e and keeps each destination's file name, the text after
        // the last slash.
        for (; e != null; e = e.sig_enlace) {
            l.add(e.destino.url_pagina.substring(e.destino.url_pagina.lastIndexOf('/') + 1));
        }
        return l;
    }

    @Test
    public void recorreElSitioConLaConfiguracionDelNodo() throws Exception {
        final Nodo n = new Nodo("Crawler", 0, 0);
        crawlerSettings s = new crawlerSettings(null, true);
        s.n = n;
        // poner_datos fills the dialog's fields from n before the url and domains are overwritten
        // below.
        s.poner_datos();
        ((JTextField) Prueba2.campo(s, "txt_url")).setText(raiz + "/index.html");
        JTextArea dominios = (JTextArea) Prueba2.campo(s, "txt_dominios");
        //el crawler toma como dominio lo que sigue al ultimo punto del host: "1:puerto"
        dominios.setText(dominios.getText() + ",1:" + raiz.substring(raiz.lastIndexOf(':') + 1));
        ((AbstractButton) Prueba2.campo(s, "btn_accept")).doClick();
        assertTrue(n.configurado);
        assertEquals(raiz + "/index.html", n.conf.url);
        // The search level is not set by the test, so 2 comes from the values poner_datos filled
        // in.
        assertEquals(2, n.conf.search_level);

        // crawlerRun gets the same node, so it crawls with the configuration just accepted.
        crawlerRun r = new crawlerRun(null, true);
        r.n = n;
        ((AbstractButton) Prueba2.campo(r, "btn_start")).doClick();
        // Waits up to about 20 s for the crawl to set corriendo; if it never does, the next assert
        // fails.
        Prueba2.esperar(() -> n.corriendo);
        assertTrue(n.corriendo);

        //nivel 0 y 1 se descargan; x.html (externo, nivel 2) solo se enlaza
        pagina index = n.conf.site.pagina_inicial;
        // buscar_pagina finds a page by its full url.
        pagina a = n.conf.site.buscar_pagina(raiz + "/a.html");
        pagina b = n.conf.site.buscar_pagina(raiz + "/b.html");
        pagina x = n.conf.site.buscar_pagina("http://www.example.com/x.html");
        assertEquals(raiz + "/index.html", index.url_pagina);
        // Numbering follows the order in which links are found: index links a then b, and x,
        // linked from a, gets 1.1 at level 2.
        assertEquals("1", a.numeracion);
        assertEquals("2", b.numeracion);
        assertEquals("1.1", x.numeracion);
        assertEquals(2, x.nivel);
        // x must be the last page in the site's list.
        assertSame(x, n.conf.site.pagina_final);
        //el ultimo enlace de cada pagina tambien cuenta
        assertEquals(List.of("a.html", "b.html"), enlaces(index, index.pri_salientesI));
        assertEquals(List.of("b.html", "index.html"), enlaces(a, a.pri_salientesI));
        assertEquals(List.of("x.html"), enlaces(a, a.pri_salientesE));
        assertEquals(List.of("a.html"), enlaces(b, b.pri_salientesI));
        // The incoming internal links of a come from index and b, in that order.
        assertEquals(List.of("index.html", "b.html"), enlaces(a, a.pri_entrantesI));
    }
}
