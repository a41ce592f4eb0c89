/*
 * Shared fixture and readers for the statistics dialog tests. preparar resets the test database,
 * loads a ten-line Combined log and splits it into sessions, and each dialog test class calls it
 * once before building dialogs that read that data. configurar stores chart options through a
 * configuration dialog. tabla and graficos turn a dialog's JTable and JFreeChart panels into
 * strings, so tests compare plain lists.
 */
package polaris3.Chart;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;

import Utils.BDPrueba;
import polaris3.LogPrueba;
import polaris3.Statistics.ConfGrafico;
import grammar.Componentes;

/** El log de las pruebas de estadisticas, y lo que muestran los dialogos: sus tablas y sus graficos. */
public class EstadisticaPrueba {

    /**
     * Each user-agent string starts with a space so it can be appended right after a line's
     * referrer field.
     */
    static final String FIREFOX = " \"Mozilla/5.0 (Windows NT 6.1; rv:2.0) Gecko/20100101 Firefox/4.0\"";
    static final String CHROME = " \"Mozilla/5.0 (Macintosh; Intel Mac OS X 10_6_8) AppleWebKit/534.30 (KHTML, like Gecko) Chrome/12.0.742.112 Safari/534.30\"";

    /** Carga el log (Combined) y hace sus sesiones por timeout: 8 sesiones, 10.0.0.1 tiene dos */
    public static void preparar() throws Exception {
        BDPrueba.preparar();
        LogPrueba.cargar(LogPrueba.escribir(
                "10.0.0.1 - - [10/Dec/2010:10:00:00 +0000] \"GET /index.html HTTP/1.1\" 200 2048 \"http://www.google.com/search?q=Polaris+an%C3%A1lisis\"" + FIREFOX,
                "10.0.0.1 - - [10/Dec/2010:10:05:00 +0000] \"GET /img/logo.gif HTTP/1.1\" 200 1024 \"http://www.example.com/index.html\"" + FIREFOX,
                "10.0.0.2 - - [10/Dec/2010:10:30:00 +0000] \"GET /index.html HTTP/1.1\" 200 2048 \"-\" \"Mozilla/5.0 (compatible; Googlebot/2.1; +http://www.google.com/bot.html)\"",
                "10.0.0.1 - - [10/Dec/2010:11:00:00 +0000] \"GET /docs/manual.pdf HTTP/1.1\" 200 4096 \"-\"" + FIREFOX,
                "10.0.0.3 - - [11/Dec/2010:09:00:00 +0000] \"GET /files/data.zip HTTP/1.1\" 200 8192 \"-\" \"Wget/1.12 (linux-gnu)\"",
                "10.0.0.4 - - [11/Dec/2010:09:10:00 +0000] \"GET /contact.html HTTP/1.1\" 200 1024 \"http://www.links.org/list.html\" \"EmailSiphon\"",
                "10.0.0.5 - - [13/Dec/2010:15:00:00 +0000] \"GET /index.html HTTP/1.1\" 200 2048 \"-\" \"W3C-checklink/4.5 [4.160] libwww-perl/5.823\"",
                "10.0.0.6 - - [13/Dec/2010:15:20:00 +0000] \"GET /index.html HTTP/1.1\" 200 2048 \"http://search.yahoo.com/search?p=polaris+tool\"" + CHROME,
                "10.0.0.6 - - [13/Dec/2010:15:21:00 +0000] \"GET /img/logo.gif HTTP/1.1\" 200 1024 \"http://www.example.com/index.html\"" + CHROME,
                "10.0.0.7 - - [13/Dec/2010:15:30:00 +0000] \"GET /img/logo.gif HTTP/1.1\" 304 0 \"http://www.example.com/index.html\" \"Squid/2.7\""));
        // The first host's requests come at 10:00, 10:05 and 11:00, and the 55-minute gap splits
        // them into two sessions. Ten lines from seven hosts therefore give eight sessions.
        LogPrueba.sesiones(0);
    }

    /** Elige esas opciones en el dialogo de configuracion y pulsa Aceptar */
    public static void configurar(ConfGrafico conf, String... opciones) {
        // Each option is a button found by its label. Nothing is stored until Aceptar is clicked
        // after all of them are set.
        for (String opcion : opciones) {
            Componentes.buscar(conf, AbstractButton.class, opcion).setSelected(true);
        }
        Componentes.buscar(conf, AbstractButton.class, "Aceptar").doClick();
        // A new dialog is built on every call, so each one is disposed here.
        conf.dispose();
    }

    /** Las filas de la tabla del dialogo, sus columnas separadas por '|' */
    public static List<String> tabla(Container dialogo) {
        JTable t = Componentes.buscar(dialogo, JTable.class, null);
        List<String> filas = new ArrayList<String>();
        for (int i = 0; i < t.getRowCount(); i++) {
            // Cells are joined with String.valueOf and concatenation, so a null cell reads "null".
            // A row looks like period|4|2|3|9.0.
            String fila = String.valueOf(t.getValueAt(i, 0));
            for (int j = 1; j < t.getColumnCount(); j++) {
                fila += "|" + t.getValueAt(i, j);
            }
            filas.add(fila);
        }
        return filas;
    }

    /** Cada grafico del dialogo: "titulo (barras|lineas|pastel): serie categoria=valor, ..." con los puntos en orden */
    public static List<String> graficos(Container dialogo) {
        List<String> graficos = new ArrayList<String>();
        for (ChartPanel p : Componentes.todos(dialogo, ChartPanel.class)) {
            // TreeSet sorts the points as strings and drops duplicates, so expected lists follow
            // text order, not chart order. For example, "Hits …" sorts before "Page Views …", and
            // hour 10 sorts before hour 2.
            TreeSet<String> puntos = new TreeSet<String>();
            String tipo;
            if (p.getChart().getPlot() instanceof PiePlot) {
                tipo = "pastel";
                PieDataset d = ((PiePlot) p.getChart().getPlot()).getDataset();
                for (Object k : d.getKeys()) {
                    puntos.add(k + "=" + d.getValue((Comparable) k));
                }
            } else {
                CategoryPlot plot = (CategoryPlot) p.getChart().getPlot();
                // Any renderer that is not a BarRenderer is reported as lines.
                tipo = plot.getRenderer() instanceof BarRenderer ? "barras" : "lineas";
                CategoryDataset d = plot.getDataset();
                for (Object s : d.getRowKeys()) {
                    for (Object c : d.getColumnKeys()) {
                        // Null cells are skipped, so series and category pairs with no value do
                        // not appear.
                        if (d.getValue((Comparable) s, (Comparable) c) != null) {
                            puntos.add(s + " " + c + "=" + d.getValue((Comparable) s, (Comparable) c));
                        }
                    }
                }
            }
            graficos.add(p.getChart().getTitle().getText() + " (" + tipo + "): " + String.join(", ", puntos));
        }
        return graficos;
    }
}
