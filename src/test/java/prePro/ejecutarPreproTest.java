/*
 * Writes small logs to a temporary folder and runs ejecutarPrepro as the nodes do. leerFile reads
 * the log, hacerTransfor stores the log table, and hacerSesionComun or hacerSesionExt build
 * sessions. Each test compares the type (1 common, 2 extended, 3 IIS, -1 unknown), the status
 * message and the rows read back with columns joined by '|'. With the HTML indices, the .gif lines
 * here never reach the log table.
 */
package prePro;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Utils.BDPrueba;

/** Web Server Run, Inter.Session y GAP Session, como los nodos llaman a ejecutarPrepro */
public class ejecutarPreproTest {

    //HTML y HTM, los indices que da SelectSourceNode.getIndicesExt
    static final int[] HTML = {9, 8, 0, 0};

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /** escribe el log y lo carga como SelectSourceNode.execute */
    static ejecutarPrepro cargar(File dir, String... lineas) throws Exception {
        File log = File.createTempFile("log", ".log", dir);
        Files.write(log.toPath(), Arrays.asList(lineas));
        // The fourth argument is 0 here; the session tests pass 30, the session length in minutes.
        ejecutarPrepro ep = new ejecutarPrepro(log.getPath(), HTML, 2, 0);
        ep.leerFile();
        ep.hacerTransfor();
        return ep;
    }

    /** cada fila como sus columnas separadas por | */
    static List<String> filas(String sql) throws Exception {
        return BDPrueba.filas(BDPrueba.admin("polaris"), sql);
    }

    static final String LOG = "SELECT hostremoto, auser, fecha, hora, metodo, peticion, protocolo, estado, bytes, referencia, agenteu, idpeticion FROM log ORDER BY id";

    @Test
    public void cargaLogComun() throws Exception {
        ejecutarPrepro ep = cargar(dir.getRoot(),
                "10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /b.html HTTP/1.0\" 200 100",
                "10.0.0.1 - - [05/Mar/2007:10:00:01 -0500] \"GET /logo.gif HTTP/1.0\" 200 999",
                "10.0.0.2 - ana [23/Mar/2007:18:05:00 -0500] \"GET /a'b.htm HTTP/1.1\" 404 -",
                "linea rota");
        // 'linea rota' and the .gif line are left out, so 2 of 4 lines are saved.
        assertEquals(1, ep.getTipo());
        assertEquals("Comun Server Log - 2 records are saved...", ep.getMensaje());
        // A '-' user becomes 'anonimo', 404 is stored as its class 400 and '-' bytes as 0, while
        // the quote in /a'b.htm is kept. idpeticion numbers pages in name order: /a'b.htm gets 0
        // though it comes after /b.html.
        assertEquals(Arrays.asList(
                "10.0.0.1|anonimo|2007-03-05|10:00:00|GET|/b.html|HTTP/1.0|200|100|||1",
                "10.0.0.2|ana|2007-03-23|18:05:00|GET|/a'b.htm|HTTP/1.1|400|0|||0"), filas(LOG));
    }

    @Test
    public void cargaLogExtendido() throws Exception {
        ejecutarPrepro ep = cargar(dir.getRoot(),
                "10.0.0.1 - - [05/Mar/2007:10:00:00 +0100] \"GET /a.html?id=3 HTTP/1.1\" 200 100 \"-\" \"Mozilla/5.0 (X11; Linux)\"",
                "10.0.0.1 - - [05/Mar/2007:10:01:00 +0100] \"POST /b.html HTTP/1.1\" 302 50 \"http://s.com/a.html\" \"Mozilla/5.0 (X11; Linux)\"");
        assertEquals(2, ep.getTipo());
        assertEquals("Extends Server Log - 2 records are saved...", ep.getMensaje());
        // The query string and the '-' referer stay as written, 302 becomes 300, and the time
        // keeps its clock value whatever the offset.
        assertEquals(Arrays.asList(
                "10.0.0.1|anonimo|2007-03-05|10:00:00|GET|/a.html?id=3|HTTP/1.1|200|100|-|Mozilla/5.0 (X11; Linux)|0",
                "10.0.0.1|anonimo|2007-03-05|10:01:00|POST|/b.html|HTTP/1.1|300|50|http://s.com/a.html|Mozilla/5.0 (X11; Linux)|1"), filas(LOG));
    }

    @Test
    public void cargaLogIIS() throws Exception {
        // IIS lines are comma-separated with month/day/year dates; 3/23/2007 becomes 2007-03-23
        // and the tenth field gives the bytes.
        ejecutarPrepro ep = cargar(dir.getRoot(),
                "10.0.0.3, -, 3/23/2007, 10:00:00, W3SVC1, WEB1, 10.0.0.9, 15, 300, 4000, 200, 0, GET, /a.html, -,",
                "10.0.0.3, -, 3/5/2007, 10:00:09, W3SVC1, WEB1, 10.0.0.9, 15, 300, 70, 404, 0, GET, /b.html, -,",
                "10.0.0.3, -, 3/5/2007, 10:00:10, W3SVC1, WEB1, 10.0.0.9, 15, 300, 70, 200, 0, GET, /c.gif, -,");
        assertEquals(3, ep.getTipo());
        assertEquals("IIS Server Log - 2 records are saved...", ep.getMensaje());
        assertEquals(Arrays.asList(
                "10.0.0.3|anonimo|2007-03-23|10:00:00|GET|/a.html|-|200|4000|||0",
                "10.0.0.3|anonimo|2007-03-05|10:00:09|GET|/b.html|-|400|70|||1"), filas(LOG));
    }

    /** una fecha dia/mes se guarda al reintentarla como mes-dia; una fecha sin barras es un error de esa linea */
    @Test(timeout = 30000)
    public void cargaLogIISConFechaDiaMesOSinBarras() throws Exception {
        // 23/3/2007 has no month 23 yet is saved as 2007-03-23; 2007-03-24 has no slashes, so that
        // line is dropped. The timeout bounds the run in case the retry never ends.
        ejecutarPrepro ep = cargar(dir.getRoot(),
                "10.0.0.3, -, 23/3/2007, 10:00:00, W3SVC1, WEB1, 10.0.0.9, 15, 300, 4000, 200, 0, GET, /a.html, -,",
                "10.0.0.3, -, 2007-03-24, 10:00:09, W3SVC1, WEB1, 10.0.0.9, 15, 300, 70, 200, 0, GET, /b.html, -,");
        assertEquals("IIS Server Log - 1 records are saved...", ep.getMensaje());
        assertEquals(Arrays.asList("10.0.0.3|anonimo|2007-03-23|10:00:00|GET|/a.html|-|200|4000|||0"), filas(LOG));
    }

    @Test
    public void formatoDesconocidoOVacioDaSuMensaje() throws Exception {
        // An unknown log and an empty file both leave type -1 and an empty log table.
        for (String[] lineas : new String[][] {{"esto no es un log", "ni esto"}, {}}) {
            ejecutarPrepro ep = cargar(dir.getRoot(), lineas);
            assertEquals(-1, ep.getTipo());
            assertEquals("0 records are saved...", ep.getMensaje());
            assertEquals(0, filas(LOG).size());
        }
    }

    static final String[] SESIONES = {
        "10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /a.html HTTP/1.0\" 200 10",
        "10.0.0.1 - - [05/Mar/2007:10:10:00 -0500] \"GET /b.html HTTP/1.0\" 200 20",
        "10.0.0.1 - - [05/Mar/2007:10:25:00 -0500] \"GET /a.html HTTP/1.0\" 200 10",
        "10.0.0.2 - - [05/Mar/2007:10:00:00 -0500] \"GET /c.html HTTP/1.0\" 200 40",
        "10.0.0.1 - - [05/Mar/2007:10:50:00 -0500] \"GET /c.html HTTP/1.0\" 200 40",
        "10.0.0.1 - - [05/Mar/2007:11:05:00 -0500] \"GET /b.html HTTP/1.0\" 200 20"};

    static final String COMUN = "SELECT id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes, totalbytes, nompagvisitadas, pagvisitadas, nomtipofichero FROM sesioncomun ORDER BY id";

    /** Inter.Session corta ventanas de 30 minutos; GAP Session solo una pausa de mas de 30 */
    @Test
    public void sesionesIntervaloYGapComunes() throws Exception {
        File log = File.createTempFile("log", ".log", dir.getRoot());
        Files.write(log.toPath(), Arrays.asList(SESIONES));
        // Reading and storing use two instances: the first, with session length 0, only reads; the
        // second, with 30, stores and builds sessions.
        new ejecutarPrepro(log.getPath(), HTML, 2, 0).leerFile();
        ejecutarPrepro ep = new ejecutarPrepro(log.getPath(), HTML, 2, 30);
        ep.hacerTransfor();
        ep.hacerSesionComun(1);
        assertEquals("3 sessions are saved...", ep.getMensaje());
        // Interval: 10:00 to 10:25 fits in 30 minutes, giving 3 requests, 10+20+10 = 40 bytes,
        // page 0 twice and page 1 once. 10:50 opens a new window with 40+20 = 60 bytes.
        assertEquals(Arrays.asList(
                "1|10.0.0.1|2007-03-05 10:00:00|2007-03-05 10:25:00|3|40|{0,1}|{2,1}|{html}",
                "2|10.0.0.1|2007-03-05 10:50:00|2007-03-05 11:05:00|2|60|{2,1}|{1,1}|{html}",
                "3|10.0.0.2|2007-03-05 10:00:00|2007-03-05 10:00:00|1|40|{2}|{1}|{html}"), filas(COMUN));

        ep.hacerSesionComun(2);
        assertEquals(Arrays.asList(
                "1|10.0.0.1|2007-03-05 10:00:00|2007-03-05 11:05:00|5|100|{0,1,2}|{2,2,1}|{html}",
                "2|10.0.0.2|2007-03-05 10:00:00|2007-03-05 10:00:00|1|40|{2}|{1}|{html}"), filas(COMUN));
    }

    /** GAP Session en un log extendido: el usuario es host y agente, con sus transacciones */
    @Test
    public void sesionesGapExtendidas() throws Exception {
        File log = File.createTempFile("log", ".log", dir.getRoot());
        Files.write(log.toPath(), Arrays.asList(
                "10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /a.html HTTP/1.0\" 200 10 \"-\" \"UA1\"",
                "10.0.0.1 - - [05/Mar/2007:10:05:00 -0500] \"GET /c.html HTTP/1.0\" 200 40 \"-\" \"UA2\"",
                "10.0.0.1 - - [05/Mar/2007:10:10:00 -0500] \"GET /b.html HTTP/1.0\" 200 20 \"http://s.com/a.html\" \"UA1\"",
                "10.0.0.1 - - [05/Mar/2007:10:25:00 -0500] \"GET /a.html HTTP/1.0\" 200 10 \"http://s.com/b.html\" \"UA1\"",
                "10.0.0.1 - - [05/Mar/2007:10:50:00 -0500] \"GET /c.html HTTP/1.0\" 200 40 \"http://s.com/a.html\" \"UA1\""));
        ejecutarPrepro ep = new ejecutarPrepro(log.getPath(), HTML, 2, 30);
        ep.leerFile();
        ep.hacerTransfor();
        ep.hacerSesionExt(2);
        assertEquals("2 sessions are saved...", ep.getMensaje());
        // Same host, two agents: UA2's one request is its own session. UA1's gaps of 10, 15 and 25
        // minutes keep its four requests (80 bytes) together, with pages listed in order, repeats
        // included.
        assertEquals(Arrays.asList(
                "1|10.0.0.1|UA1|2007-03-05 10:00:00|2007-03-05 10:50:00|4|80|{0,1,0,2}|{/a.html,/b.html,/a.html,/c.html,-}",
                "2|10.0.0.1|UA2|2007-03-05 10:05:00|2007-03-05 10:05:00|1|40|{2}|{/c.html,-}"),
                filas("SELECT id, hostremoto, agenteu, fechahorainicio, fechahorafin, numsolicitudes, totalbytes, nompagvisitadas, transacciones FROM sesionextendida ORDER BY id"));
    }
}
