/*
 * Runs Apriori on the eight loaded association sessions and shows its rules in the rules view. It
 * checks the rule list, the sort order after clicking the header of a column, and the HTML report
 * written through Save Report. A second test shows that zero confidence gives an error message and
 * no table.
 */
package workspace.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Utils.SesionesAsociacion;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import workspace.Association.algorithms.AprioriNode;
import workspace.Main_Set.Area;
import workspace.Prepro.IntervalNode;
import grammar.Componentes;

public class RulesViewNodeTest {

    /**
     * Both nodes are rebuilt before each test, so a test that changes apriori does not affect the
     * other.
     */
    private AprioriNode apriori;
    private RulesViewNode vista;

    @Before
    public void nodos() throws Exception {
        // A fixed locale keeps the decimal point in texts such as 66.67 and 1.28 the same on every
        // machine.
        Locale.setDefault(Locale.ROOT);
        SesionesAsociacion.cargar();
        Area area = new Area();
        IntervalNode sesiones = new IntervalNode(new Point(10, 10));
        sesiones.setParent(area);
        // The node is marked configured and executed without running, so Apriori reads the
        // sessions loaded by SesionesAsociacion.
        sesiones.setTipoL(1);
        sesiones.setTsesion("30");
        sesiones.setConfigured(true);
        sesiones.setExecuted(true);
        apriori = new AprioriNode(new Point(100, 10));
        apriori.setParent(area);
        apriori.connect(sesiones);
        apriori.setSupport(25); // 25% de 8 sesiones: soporte minimo 2
        apriori.setConfidence(60);
        apriori.setLift(true);
        apriori.setConfigured(true);
        // Apriori runs here, before any test, so vista only has to read its rules.
        apriori.execute();
        vista = new RulesViewNode(new Point(200, 10));
        vista.setParent(area);
        vista.connect(apriori);
    }

    @After
    public void cerrar() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    public void muestraOrdenaYGuardaLasReglas() throws Exception {
        vista.execute();
        // 12 rules pass 25% support and 60% confidence with lift turned on.
        assertEquals("#Reglas: 12", vista.getMsg());
        MostrarTabla mt = Componentes.abierta(MostrarTabla.class);
        assertNotNull("no se abrio la vista de reglas", mt);
        JTable tabla = Componentes.buscar(mt, JTable.class);
        // Rows in the order the view first shows them. Antecedent and consequent itemsets are
        // joined with AND, and lift is rounded to at most two decimals.
        assertEquals("[80% /a.html => /b.html 1.28, 80% /b.html => /a.html 1.28, 80% /a.html => /c.html 1.07,"
                + " 66.67% /c.html => /a.html 1.07, 80% /b.html => /c.html 1.07, 66.67% /c.html => /b.html 1.07,"
                + " 66.67% /e.html => /c.html 0.89, 60% /a.html => /b.htmlAND/c.html 1.2,"
                + " 60% /b.html => /a.htmlAND/c.html 1.2, 75% /a.htmlAND/b.html => /c.html 1,"
                + " 75% /a.htmlAND/c.html => /b.html 1.2, 75% /b.htmlAND/c.html => /a.html 1.2]", filas(tabla, true));

        clic(tabla, 1); // CONFIDENCE: de mayor a menor confianza
        assertEquals("[80%, 80%, 80%, 80%, 75%, 75%, 75%, 66.67%, 66.67%, 66.67%, 60%, 60%]", filas(tabla, false));
        clic(tabla, 2); // RULE: por tamaño del consecuente y del antecedente
        assertEquals("[80%, 80%, 80%, 80%, 66.67%, 66.67%, 66.67%, 75%, 75%, 75%, 60%, 60%]", filas(tabla, false));

        File html = File.createTempFile("reglas", ".html");
        // Save Report opens a modal file chooser, so the click is queued with invokeLater instead
        // of waited for.
        SwingUtilities.invokeLater(() -> Componentes.buscar(mt, AbstractButton.class, "Save Report").doClick());
        JFileChooser fc = null;
        // Polls every 100 ms, up to 10 seconds, for a window other than the table that is showing
        // a file chooser.
        for (int i = 0; i < 100 && fc == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w != mt && Componentes.buscar(w, JFileChooser.class) != null) {
                    fc = Componentes.buscar(w, JFileChooser.class);
                }
            }
        }
        assertNotNull(fc);
        // The lambda needs a variable that does not change after it is set; fc changes inside the
        // loop.
        JFileChooser elegido = fc;
        SwingUtilities.invokeAndWait(() -> {
            elegido.setSelectedFile(html);
            elegido.approveSelection();
        });
        // Waits until the work queued by approveSelection has run, so the file has been written
        // when it is read.
        SwingUtilities.invokeAndWait(() -> { });
        String texto = new String(Files.readAllBytes(html.toPath()));
        html.delete();
        // n occurrences of <tr> split the text into n + 1 parts, so 12 table rows give 13 parts.
        assertEquals(12, texto.split("<tr>").length - 1);
        // The report prints float values unrounded: the 2/3 confidence of /e.html => /c.html comes
        // out as 66.666664% and its lift as 0.88888884, while the table showed 66.67% and 0.89.
        assertTrue(texto.contains("66.666664% OF VISITORS WHO ACCESSED URLs <br>/e.html<br>ALSO VISTED<br>/c.html<br>LIFT 0.88888884"));
    }

    @Test
    public void sinConfianzaDaSuMensaje() {
        // Confidence 0 is the case for which the view reports an error.
        apriori.setConfidence(0);
        vista.execute();
        assertEquals("Error: Confidence Settings don't exists", vista.getMsg());
        for (Window w : Window.getWindows()) {
            // A rules table may exist only if it is hidden.
            assertTrue(!(w instanceof MostrarTabla) || !w.isShowing());
        }
    }

    private static void clic(JTable tabla, int columna) throws Exception {
        // Two pixels inside the left edge of the column header, so the click lands on that column.
        int x = tabla.getTableHeader().getHeaderRect(columna).x + 2;
        // A single MOUSE_CLICKED event with no modifiers is sent straight to the header on the
        // event thread, without a real mouse.
        SwingUtilities.invokeAndWait(() -> tabla.getTableHeader().dispatchEvent(new MouseEvent(tabla.getTableHeader(),
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, 2, 1, false)));
    }

    /** Cada fila: confianza, y si completa, antecedente => consecuente y lift */
    private static String filas(JTable tabla, boolean completa) {
        ArrayList<String> filas = new ArrayList<String>();
        for (int r = 0; r < tabla.getRowCount(); r++) {
            // Columns 1, 3, 5 and 6 hold confidence, antecedent, consequent and lift; with
            // completa false only confidence is kept, which is enough to check sort order.
            filas.add(tabla.getValueAt(r, 1) + (completa ? " " + tabla.getValueAt(r, 3) + " => "
                    + tabla.getValueAt(r, 5) + " " + tabla.getValueAt(r, 6) : ""));
        }
        return filas.toString();
    }
}
