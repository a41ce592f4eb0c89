package polaris3;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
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

/** Lo que hace el usuario de polaris3 en las pruebas: escribir un log, cargarlo, hacer sesiones. */
public class LogPrueba {

    public static File escribir(String... lineas) throws Exception {
        File f = File.createTempFile("polaris3", ".log");
        f.deleteOnExit();
        Files.write(f.toPath(), Arrays.asList(lineas));
        return f;
    }

    /** Run del nodo "Web Server": como AbrirLog, la primera linea y la cuenta de las demas */
    public static void cargar(File log) throws Exception {
        List<String> lineas = Files.readAllLines(log.toPath());
        Future<String> aceptar = pulsarLuego("Aceptar");
        new IdentificarFormatoLog(lineas.get(0), log, lineas.size() - 1);
        aceptar.get();
    }

    /** Settings del nodo "Session" (rango 0 = Timeout) y su Run */
    public static void sesiones(int rango) throws Exception {
        RangoSesion r = new RangoSesion(null, false);
        SwingUtilities.invokeAndWait(() -> {
            if (rango > 0) {
                buscar(r, AbstractButton.class, "Intervalos").setSelected(true);
                buscar(r, JComboBox.class, null).setSelectedItem(String.valueOf(rango));
            }
            buscar(r, AbstractButton.class, "Aceptar").doClick();
        });
        r.dispose();
        new CrearSesiones();
    }

    /** Las filas de una consulta, cada una con sus columnas separadas por '|' */
    public static List<String> filas(String sql) throws Exception {
        List<String> filas = new ArrayList<String>();
        Connection c = new MiConexion().getConexion();
        try {
            ResultSet rs = c.createStatement().executeQuery(sql);
            while (rs.next()) {
                String fila = rs.getString(1);
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    fila += "|" + rs.getString(i);
                }
                filas.add(fila);
            }
        } finally {
            c.close();
        }
        return filas;
    }

    /** En otro hilo: espera una ventana con ese boton activo y lo pulsa; devuelve su mensaje (JOptionPane) */
    public static Future<String> pulsarLuego(String boton) {
        FutureTask<String> tarea = new FutureTask<String>(() -> {
            for (int i = 0; i < 1200; i++) {
                for (Window w : Window.getWindows()) {
                    AbstractButton b = w.isShowing() ? buscar(w, AbstractButton.class, boton) : null;
                    if (b != null && b.isEnabled()) {
                        JOptionPane p = buscar(w, JOptionPane.class, null);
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

    public static <T extends Component> T buscar(Container c, Class<T> tipo, String texto) {
        for (Component h : c.getComponents()) {
            if (tipo.isInstance(h) && (texto == null || texto.equals(((AbstractButton) h).getText()))) {
                return tipo.cast(h);
            }
            if (h instanceof Container) {
                T t = buscar((Container) h, tipo, texto);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
