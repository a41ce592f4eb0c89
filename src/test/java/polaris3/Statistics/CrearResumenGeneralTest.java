/*
 * Loads a five-line Combined log spread over two days and builds timeout sessions once for the
 * class. It then checks the general summary figures and the per-date, per-day and per-hour
 * activity tables filled by database functions.
 */
package polaris3.Statistics;

import static org.junit.Assert.*;
import static polaris3.LogPrueba.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;

public class CrearResumenGeneralTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
        String ua = " \"Mozilla/5.0 (X11; Linux)\"";
        // Statuses 200, 200, 304, 404 and 500 give 2 successful, 1 redirected, 1 client and 1
        // server error; the '-' bytes count as 0.
        cargar(escribir("10.0.0.1 - - [10/Oct/2000:13:55:36 -0700] \"GET /index.html HTTP/1.0\" 200 2048 \"http://www.google.com/search?q=polaris\"" + ua,
                "10.0.0.1 - - [10/Oct/2000:14:00:00 -0700] \"GET /logo.gif HTTP/1.0\" 200 1024 \"http://www.example.com/index.html\"" + ua,
                "10.0.0.1 - - [10/Oct/2000:14:50:00 -0700] \"GET /docs/ HTTP/1.0\" 304 0 \"-\"" + ua,
                "10.0.0.2 - - [11/Oct/2000:09:00:00 -0700] \"GET /missing.html HTTP/1.0\" 404 512 \"-\" \"Googlebot/2.1\"",
                "10.0.0.2 - - [11/Oct/2000:09:05:00 -0700] \"GET /cgi/run.php?x=1 HTTP/1.0\" 500 - \"-\" \"Googlebot/2.1\""));
        sesiones(0);
    }

    @Test
    public void lasCifrasDelResumenSonLasDelLog() throws Exception {
        new CrearResumenGeneral();
        assertEquals("Combined Common Log File", CrearResumenGeneral.getFormatoLog());
        assertEquals(5, CrearResumenGeneral.getTotalPeticiones(), 0);
        assertEquals(2, CrearResumenGeneral.getNumeroDiferenteDias(), 0);
        assertEquals(2.5, CrearResumenGeneral.getPromedioPeticionesDia(), 0);
        assertEquals(2, CrearResumenGeneral.getPeticionesExitosas(), 0);
        assertEquals(1, CrearResumenGeneral.getPeticionesRedireccionadas(), 0);
        assertEquals(1, CrearResumenGeneral.getPeticionesFallidasCliente(), 0);
        assertEquals(1, CrearResumenGeneral.getPeticionesFallidasServidor(), 0);
        // Bytes 2048+1024+0+512 = 3584, or 3.5 KB; over 2 days that is 1.75 and over 5 hits 0.7.
        assertEquals(3.5, CrearResumenGeneral.getTransferenciaTotal(), 0);
        assertEquals(1.75, CrearResumenGeneral.getPromedioTransferenciaDia(), 0);
        assertEquals(0.7, CrearResumenGeneral.getPromedioTransferenciaPeticion(), 0);
        assertEquals(4, CrearResumenGeneral.getTotalPaginasVistas(), 0);
        assertEquals(2, CrearResumenGeneral.getPromedioPaginasVistasDia(), 0);
        assertEquals("2000-10-10 13:55:36 - 2000-10-11 09:05:00", CrearResumenGeneral.getIntervaloTiempo());
        assertEquals(3, CrearResumenGeneral.getNumeroVisitantes(), 0);
    }

    @Test
    public void laActividadPorFechaDiaYHoraSumaLasPeticiones() throws Exception {
        // The three functions must run before their tables are queried; this SELECT exists only to
        // call them.
        filas("SELECT crear_tabla_actividad_fecha(), crear_tabla_actividad_diaria(), crear_tabla_actividad_hora()");
        // The first date's 3072 bytes are 2048+1024+0.
        assertEquals(Arrays.asList("2000-10-10|3|2|2|3072", "2000-10-11|2|2|1|512"), filas("SELECT * FROM actividad_fecha ORDER BY fecha"));
        assertEquals(Arrays.asList("2|Tuesday|3|2|2|3072", "3|Wednesday|2|2|1|512"),
                filas("SELECT * FROM actividad_diaria WHERE hits > 0 ORDER BY id_dia"));
        assertEquals(Arrays.asList("9|2", "13|1", "14|2"), filas("SELECT id_hora, hits FROM actividad_hora WHERE hits > 0 ORDER BY id_hora"));
        // The day and hour tables keep all 7 days and 24 hours, including those with no hits,
        // hence the hits > 0 filters above.
        assertEquals(Arrays.asList("7|24"), filas("SELECT (SELECT count(*) FROM actividad_diaria), (SELECT count(*) FROM actividad_hora)"));
    }
}
