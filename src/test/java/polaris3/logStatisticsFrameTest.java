/*
 * Drives the node canvas of logStatisticsFrame as a user would: palette buttons place nodes, and
 * menu entries connect, configure and run them. Background threads from LogPrueba.pulsarLuego
 * press Aceptar or OK on modal dialogs. One test chains Web Server, Session and Summary, checks
 * the summary text and how a settings change stops later nodes. The other wires each statistic and
 * its view to a prepared Session node and checks the view opens with data.
 */
package polaris3;

import static org.junit.Assert.*;
import static polaris2.Prueba2.opcion;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Future;

import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;
import polaris2.Prueba2;
import polaris2.graph.Nodo;
import polaris3.Chart.*;
import polaris3.Table.TablaCrawlers;
import polaris3.Table.TablaOtrosUA;
import grammar.Componentes;

public class logStatisticsFrameTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /**
     * Clicks the palette button for the type, then presses on the canvas at (x,y); the new node is
     * read back as the canvas's last node.
     */
    private static Nodo colocar(logStatisticsFrame f, String tipo, int x, int y) throws Exception {
        Prueba2.boton(f, tipo).doClick();
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, x, y, false);
        return f.aT.ult_nodo;
    }

    /** Connect en el menu del nodo en (x,y) y clic en su entrada */
    private static void conectar(logStatisticsFrame f, int x, int y, int xEntrada, int yEntrada) throws Exception {
        // The Connect entry belongs to the node at (x,y); the following press at
        // (xEntrada,yEntrada) picks the node it takes input from.
        opcion(f.aT, x, y, "Connect").doClick();
        Prueba2.raton(f.aT, MouseEvent.MOUSE_PRESSED, xEntrada, yEntrada, false);
    }

    /** elige la opcion en el hilo de Swing y espera a que acabe (los dialogos modales los cierran otros hilos) */
    private static void elegir(logStatisticsFrame f, int x, int y, String texto) throws Exception {
        SwingUtilities.invokeAndWait(opcion(f.aT, x, y, texto)::doClick);
    }

    /** lo que muestra una vista: los puntos de sus graficos, las filas de sus tablas y las extensiones de sus listas */
    private static int datos(Window d) {
        // Each chart point carries one '=' in the strings from EstadisticaPrueba.graficos, so the
        // piece count after splitting on '=' minus one is the point count.
        int datos = String.join(",", EstadisticaPrueba.graficos(d)).split("=").length - 1;
        for (JTable t : Componentes.todos(d, JTable.class)) {
            datos += t.getRowCount();
        }
        for (JList l : Componentes.todos(d, JList.class)) {
            datos += Math.max(0, l.getModel().getSize() - 1); //la primera es "All Extensions"
        }
        return datos;
    }

    @Test
    public void webServerSesionesYResumen() throws Exception {
        logStatisticsFrame f = new logStatisticsFrame();
        f.setVisible(true);
        Nodo web = colocar(f, "Web Server", 60, 60);
        Nodo sesion = colocar(f, "Session", 200, 60);
        Nodo resumen = colocar(f, "Summary", 340, 60);
        conectar(f, 200, 60, 60, 60);
        conectar(f, 340, 60, 200, 60);

        //Run antes de que corra su entrada
        Future<String> mensaje = LogPrueba.pulsarLuego("OK");
        // Session is run before its Web Server input has run, so only the warning dialog comes up.
        elegir(f, 200, 60, "Run");
        assertEquals("First run the Web Server node connected to this node", mensaje.get());

        //Settings: elegir el log y su dominio; Run: cargarlo
        Future<String> aceptar = LogPrueba.pulsarLuego("Aceptar");
        // Each pulsarLuego is started before its action because the action blocks on a modal
        // dialog until that thread presses it; guardarComo picks the three-line log in the dialog
        // Settings opens.
        Prueba2.guardarComo(opcion(f.aT, 60, 60, "Settings"), LogPrueba.escribir(
                "10.0.0.1 - - [10/Dec/2010:10:00:00 +0000] \"GET /index.html HTTP/1.1\" 200 2048",
                "10.0.0.1 - - [10/Dec/2010:10:50:00 +0000] \"GET /img/logo.gif HTTP/1.1\" 200 1024",
                "10.0.0.2 - - [11/Dec/2010:09:00:00 +0000] \"GET /missing.html HTTP/1.1\" 404 512"));
        aceptar.get();
        Prueba2.esperar(() -> web.configurado);
        aceptar = LogPrueba.pulsarLuego("Aceptar");
        elegir(f, 60, 60, "Run");
        aceptar.get();
        assertTrue(web.corriendo);

        aceptar = LogPrueba.pulsarLuego("Aceptar");
        elegir(f, 200, 60, "Settings");
        aceptar.get();
        elegir(f, 200, 60, "Run");
        assertTrue(sesion.corriendo);

        mensaje = LogPrueba.pulsarLuego("OK");
        elegir(f, 340, 60, "Run");
        assertEquals("Log Format: Common Log File\nTime Range: 2010-12-10 10:00:00 - 2010-12-11 09:00:00\nDays: 2\nHits: 3\n"
                + "Successful Hits (2xx): 2\nRedirected Hits (3xx): 0\nClient Errors (4xx): 1\nServer Errors (5xx): 0\n"
                + "Average Hits per Day: 1.5\nPage Views: 2\nAverage Page Views per Day: 1.0\nVisitors: 3\nTotal Transfer (KB): 3.5\n"
                + "Average Transfer per Day (KB): 1.75\nAverage Transfer per Hit (KB): 1.167", mensaje.get().replaceFirst("Log File: .*\n", ""));
        assertTrue(resumen.corriendo);

        //otra configuracion de las sesiones: el resumen ya no vale
        aceptar = LogPrueba.pulsarLuego("Aceptar");
        elegir(f, 200, 60, "Settings");
        aceptar.get();
        // New session settings clear the running flag of the Session node and of the Summary fed
        // by it.
        assertFalse(sesion.corriendo);
        assertFalse(resumen.corriendo);
        f.dispose();
    }

    @Test
    public void cadaEstadisticaConSuVista() throws Exception {
        EstadisticaPrueba.preparar();
        logStatisticsFrame f = new logStatisticsFrame();
        f.setVisible(true);
        Nodo sesion = colocar(f, "Session", 40, 300);
        // EstadisticaPrueba.preparar has already filled the data, so the node is only flagged
        // configured and running instead of being run.
        sesion.configurado = true; //las sesiones del log ya estan hechas
        sesion.corriendo = true;
        Object[][] vistas = {
            {"Activity Statistics by Date", "Chart", GraficoActividadFecha.class}, {"Activity Statistics by Day", "Chart", GraficoActividadDia.class},
            {"Activity Statistics by Hour", "Chart", GraficoActividadHora.class}, {"File Type", "Chart", GraficoTipoArchivo.class},
            {"Access Statistics", "Chart", GraficoEstadisticaArchivos.class}, {"Hosts", "Chart", GraficoVisitantes.class},
            {"User Agents Types", "Chart", GraficoTipoUA.class}, {"Operating Systems", "Chart", GraficoOS.class},
            {"Browsers", "Chart", GraficoBrowsers.class}, {"Crawlers", "Table", TablaCrawlers.class},
            {"Others", "Chart", GraficoOtrosUA.class}, {"Others", "Table", TablaOtrosUA.class},
            {"Domains", "Chart", GraficoDominios.class}, {"Search Engines", "Chart", GraficoBuscadores.class},
            {"Referring Sites", "Chart", GraficoSitios.class}, {"Search Words", "Chart", GraficoPalabras.class}};
        for (int i = 0; i < vistas.length; i++) {
            String tipo = (String) vistas[i][0];
            // Six nodes per row, 110 pixels apart, and rows 180 apart; e.g. i = 7 goes to x = 230,
            // y = 220, with its view 80 pixels lower.
            int x = 120 + 110 * (i % 6), y = 40 + 180 * (i / 6);
            colocar(f, tipo, x, y);
            conectar(f, x, y, 40, 300);
            // Waits for the Settings dialog with radio buttons, whose title must be the
            // statistic's name.
            Window conf = Prueba2.pulsarYEsperar(opcion(f.aT, x, y, "Settings"), JRadioButton.class);
            assertEquals(tipo, ((Dialog) conf).getTitle());
            SwingUtilities.invokeAndWait(Prueba2.boton(conf, "Aceptar")::doClick);
            elegir(f, x, y, "Run");

            Nodo vista = colocar(f, (String) vistas[i][1], x, y + 80);
            conectar(f, x, y + 80, x, y);
            elegir(f, x, y + 80, "View");
            assertTrue(tipo, vista.corriendo);
            Window d = null;
            for (Window w : Window.getWindows()) {
                // Keeps the last showing window whose class is exactly the expected view class.
                d = w.isShowing() && w.getClass() == vistas[i][2] ? w : d;
            }
            assertNotNull(tipo + " " + vistas[i][1], d);
            assertTrue(tipo + " " + vistas[i][1], datos(d) > 0);
            d.dispose();
        }
        f.dispose();
    }
}
