package polaris3;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import polaris3.DataAcces.MiConexion;
import polaris3.ReadLogs.IdentificarFormatoLog;
import polaris3.Session.CrearSesiones;
import polaris3.Session.RangoSesion;
import grammar.Componentes;
import Utils.BDPrueba;

/** Lo que hace el usuario de polaris3 en las pruebas: escribir un log, cargarlo, hacer sesiones. */
public class LogPrueba {

    /**
     * Each call writes a new temp file that is deleted when the JVM exits. With no lines, the file
     * is empty.
     */
    public static File escribir(String... lineas) throws Exception {
        File f = File.createTempFile("polaris3", ".log");
        f.deleteOnExit();
        Files.write(f.toPath(), Arrays.asList(lineas));
        return f;
    }

    /** Run del nodo "Web Server": como AbrirLog, la primera linea y la cuenta de las demas */
    public static void cargar(File log) throws Exception {
        List<String> lineas = Files.readAllLines(log.toPath());
        // The watcher must be started before the constructor, whose confirmation dialog it closes.
        Future<String> aceptar = pulsarLuego("Aceptar");
        // The first line is what gets identified and the rest are only counted, so the file needs
        // at least one line for get(0).
        new IdentificarFormatoLog(lineas.get(0), log, lineas.size() - 1);
        // get waits for the click. If no button showed in about 120 s, it throws the
        // AssertionError wrapped in an ExecutionException.
        aceptar.get();
    }

    /** Settings del nodo "Session" (rango 0 = Timeout) y su Run */
    public static void sesiones(int rango) throws Exception {
        RangoSesion r = new RangoSesion(null, false);
        // The settings are set and accepted on the Swing thread, waiting for it. Any rango > 0
        // selects "Intervalos" and that value, as a String, in the combo.
        SwingUtilities.invokeAndWait(() -> {
            if (rango > 0) {
                Componentes.buscar(r, AbstractButton.class, "Intervalos").setSelected(true);
                Componentes.buscar(r, JComboBox.class, null).setSelectedItem(String.valueOf(rango));
            }
            Componentes.buscar(r, AbstractButton.class, "Aceptar").doClick();
        });
        r.dispose();
        new CrearSesiones();
    }

    /** Las filas de una consulta, cada una con sus columnas separadas por '|' */
    public static List<String> filas(String sql) throws Exception {
        return BDPrueba.filas(new MiConexion().getConexion(), sql);
    }

    /** En otro hilo: espera una ventana con ese boton activo y lo pulsa; devuelve su mensaje (JOptionPane) */
    public static Future<String> pulsarLuego(String boton) {
        FutureTask<String> tarea = new FutureTask<String>(() -> {
            // 1200 tries 100 ms apart: about 120 s.
            for (int i = 0; i < 1200; i++) {
                for (Window w : Window.getWindows()) {
                    AbstractButton b = w.isShowing() ? Componentes.buscar(w, AbstractButton.class, boton) : null;
                    if (b != null && b.isEnabled()) {
                        // The pane is looked up before the click, since clicking closes the
                        // window. A window without a JOptionPane gives "".
                        JOptionPane p = Componentes.buscar(w, JOptionPane.class, null);
                        SwingUtilities.invokeAndWait(b::doClick);
                        return p == null ? "" : String.valueOf(p.getMessage());
                    }
                }
                Thread.sleep(100);
            }
            throw new AssertionError("No se mostro el boton " + boton);
        });
        new Thread(tarea).start();
        return tarea;
    }
}
