/*
 * Loads one five-line common log for the class, then builds sessions by 30-minute timeout and by
 * 10-minute interval. Each session's requests are joined in time order and the lists are compared
 * sorted.
 */
package polaris3.Session;

import static org.junit.Assert.*;
import static polaris3.LogPrueba.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;
import polaris3.DataAcces.CargarArreglos;

public class CrearSesionesTest {

    static final String PAGINAS = "SELECT string_agg(request, ',' ORDER BY date_time) FROM tabla_sesion GROUP BY id_sesion ORDER BY 1";

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
        cargar(escribir("10.0.0.1 - - [10/Oct/2000:10:00:00 -0700] \"GET /a.html HTTP/1.0\" 200 100",
                "10.0.0.2 - - [10/Oct/2000:10:01:00 -0700] \"GET /b.html HTTP/1.0\" 200 100",
                "10.0.0.1 - - [10/Oct/2000:10:08:00 -0700] \"GET /c.html HTTP/1.0\" 200 100",
                "10.0.0.1 - - [10/Oct/2000:10:16:00 -0700] \"GET /d.html HTTP/1.0\" 200 100",
                "10.0.0.1 - - [10/Oct/2000:11:00:00 -0700] \"GET /e.html HTTP/1.0\" 200 100"));
    }

    @Test
    public void sesionesPorTimeoutSeCortanTrasTreintaMinutosSinPeticiones() throws Exception {
        sesiones(0);
        assertEquals(Arrays.asList("/a.html,/c.html,/d.html", "/b.html", "/e.html"), filas(PAGINAS));
        assertEquals(5, CargarArreglos.getVectorHost().size());
    }

    @Test
    public void sesionesPorIntervaloDuranComoMuchoElRango() throws Exception {
        sesiones(10);
        // Intervals count from a session's first request: /d.html at 10:16 is 16 minutes after
        // /a.html, so it starts a session though it is only 8 minutes after /c.html.
        assertEquals(Arrays.asList("/a.html,/c.html", "/b.html", "/d.html", "/e.html"), filas(PAGINAS));
        sesiones(10);
        assertEquals(Arrays.asList("10:00:00", "10:01:00", "10:08:00", "10:16:00", "11:00:00"), CargarArreglos.getVectorTime());
    }
}
