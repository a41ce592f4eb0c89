/*
 * Loads logs through LogPrueba.cargar, then checks the format code IdentificarFormatoLog detected
 * and the rows it wrote. The codes are 1 for W3C, 2 for Common, 3 for Combined and 0 after an
 * unrecognized file. The code is static and is read right after each load, so each check depends
 * on the load just before it.
 */
package polaris3.ReadLogs;

import static org.junit.Assert.*;
import static polaris3.LogPrueba.*;

import java.util.Arrays;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;

public class IdentificarFormatoLogTest {

    /**
     * A Common Log File line with a named user; the Combined test reuses it with the user set to
     * '-' and a referer and agent appended.
     */
    static final String CLF = "127.0.0.1 - frank [10/Oct/2000:13:55:36 -0700] \"GET /apache_pb.gif HTTP/1.0\" 200 2326";

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    @Test
    public void cargaUnLogW3CYSusSesionesTienenFechaYBytesReales() throws Exception {
        // Lines starting with '#' are headers; the #Fields line gives the order of the
        // space-separated values in the two data lines.
        cargar(escribir("#Software: Microsoft Internet Information Services 7.5",
                "#Version: 1.0",
                "#Date: 2010-12-10 00:00:01",
                "#Fields: date time s-ip cs-method cs-uri-stem cs-uri-query s-port cs-username c-ip cs(User-Agent) cs(Referer) sc-status sc-substatus sc-win32-status sc-bytes time-taken",
                "2010-12-10 00:00:01 10.0.0.1 GET /index.html - 80 - 192.168.1.5 Mozilla/5.0+(Windows+NT+6.1) http://www.google.com/search?q=polaris 200 0 0 5120 15",
                "2010-12-11 08:30:00 10.0.0.1 GET /img/logo.png - 80 - 192.168.1.6 Wget/1.12 - 404 0 2 1024 3"));
        assertEquals(1, IdentificarFormatoLog.getLogFormato());
        assertEquals(Arrays.asList("192.168.1.5|/index.html|Mozilla/5.0+(Windows+NT+6.1)|5120",
                "192.168.1.6|/img/logo.png|Wget/1.12|1024"),
                filas("SELECT c_ip, cs_uri_stem, cs_user_agent_, sc_bytes FROM tabla_log_w3c ORDER BY time"));

        // Timeout sessions: html is typed Web Page and png Image, and file name and extension are
        // split from the stem. The dates get day numbers 5 and 6, and the '-' referer is kept.
        sesiones(0);
        assertEquals(Arrays.asList(
                "192.168.1.5|2010-12-10|00:00:01|200|5120|Web Page|html|index.html|5|http://www.google.com/search?q=polaris",
                "192.168.1.6|2010-12-11|08:30:00|404|1024|Image|png|logo.png|6|-"),
                filas("SELECT host, fecha, hora, status_code, transferencia, tipoarchivo, extension, archivo, dia, cs_referer FROM tabla_sesion ORDER BY id"));
    }

    @Test
    public void cargaUnLogCommon() throws Exception {
        cargar(escribir(CLF, "10.0.0.2 - - [11/Oct/2000:09:00:00 -0700] \"GET /index.html HTTP/1.0\" 304 -"));
        assertEquals(2, IdentificarFormatoLog.getLogFormato());
        assertEquals(Arrays.asList("127.0.0.1|frank|10/Oct/2000:13:55:36 -0700|\"GET /apache_pb.gif HTTP/1.0\"|200|2326",
                "10.0.0.2|-|11/Oct/2000:09:00:00 -0700|\"GET /index.html HTTP/1.0\"|304|-"),
                filas("SELECT host, username, date_time_zone, recuest, statuscode, bytes FROM tabla_log_common_l_f ORDER BY host DESC"));
    }

    @Test
    public void cargaUnLogCombined() throws Exception {
        cargar(escribir(CLF.replace("frank", "-") + " \"http://www.example.com/start.html\" \"Mozilla/4.08 [en] (Win98; I ;Nav)\""));
        assertEquals(3, IdentificarFormatoLog.getLogFormato());
        // Spaces in the agent come back as '+', while the quoted request keeps its spaces.
        assertEquals(Arrays.asList("127.0.0.1|10/Oct/2000:13:55:36 -0700|\"GET /apache_pb.gif HTTP/1.0\"|200|2326"
                + "|http://www.example.com/start.html|Mozilla/4.08+[en]+(Win98;+I+;Nav)"),
                filas("SELECT host, date_time_zone, recuest, statuscode, bytes, cs_referer_, cs_user_agent_ FROM tabla_log_common_l_f"));
    }

    @Test
    public void unArchivoDeOtroFormatoDaLogFormatErrorAunqueElAnteriorFueraBueno() throws Exception {
        cargar(escribir(CLF));
        Future<String> ok = pulsarLuego("OK");
        // The good CLF load just before shows an unrecognized line sets the format to 0 instead of
        // keeping the last one.
        new IdentificarFormatoLog("esto no es un log", escribir("esto no es un log"), 0);
        assertEquals("Log Format Error", ok.get());
        assertEquals(0, IdentificarFormatoLog.getLogFormato());
        // un archivo vacio: AbrirLog no lee ninguna primera linea
        ok = pulsarLuego("OK");
        new IdentificarFormatoLog(null, escribir(), 0);
        assertEquals("Log Format Error", ok.get());
    }
}
