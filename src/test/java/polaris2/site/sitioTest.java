/*
 * Builds a four-page site where only the last two pages link to each other, removes the unlinked
 * pages, and checks that the list then starts at c and ends at d with nothing between them.
 */
package polaris2.site;

import static org.junit.Assert.*;

import org.junit.Test;

public class sitioTest {

    /** crawlerRun borra las paginas sin enlaces: tambien dos seguidas al principio de la lista */
    @Test
    public void borraLasPaginasSinEnlaces() {
        sitio s = new sitio();
        for (String p : new String[] {"a", "b", "c", "d"}) {
            // Pages keep insertion order, so indices 2 and 3 below are c and d, and a and b are
            // the two unlinked pages at the head.
            s.insertar_pagina(new pagina("http://h/" + p + ".html"), 0);
        }
        s.buscar_pagina(2).insertar_enlace(s.buscar_pagina(3), "saleI");
        s.buscar_pagina(3).insertar_enlace(s.buscar_pagina(2), "entraI");
        s.borrar_desconectados();
        assertEquals("http://h/c.html", s.pagina_inicial.url_pagina);
        assertSame(s.pagina_final, s.pagina_inicial.sig_pag);
        assertEquals("http://h/d.html", s.pagina_final.url_pagina);
    }
}
