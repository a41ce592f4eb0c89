/*
 * Drives the running main window with a java.awt.Robot: tool-tree leaves are dragged onto the work
 * area, node popup menus are opened with the right button, and toolbar buttons are found by tool
 * tip. Each test gets a fresh window from abrir, and cerrar disposes every window. Dialogs are
 * answered through Futures armed before the click that opens them. The tests cover the tree's
 * leaves, dragging, connecting, moving and deleting nodes, a full Web Server to Rules run on a
 * small log, saving and opening projects, and the about, help and database windows.
 */
package workspace.Main_Set;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import javax.media.j3d.Canvas3D;
import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import Utils.BDPrueba;
import about.about_2;
import grammar.Componentes;
import polaris2.Prueba2;
import polaris3.LogPrueba;
import workspace.Association.algorithms.AprioriNode;
import workspace.Prepro.IntervalNode;
import workspace.Source.SelectSourceNode;
import workspace.Views.MostrarTabla;
import workspace.Views.RulesViewNode;

/** Polaris UWM Tool as the user works it: the real mouse (Robot) on the tree and the work area */
public class MainTest {

    /**
     * The window under test; it is built and shown on the event thread in abrir.
     */
    private Main main;
    /**
     * Target of every drop and the base of the mover and clic coordinates.
     */
    private Area area;
    private JTree arbol;
    /**
     * Moves the real pointer, so these tests need a screen that is shown and not covered.
     */
    private Robot robot;

    @Before
    public void abrir() throws Exception {
        // The window is created on the event thread, and invokeAndWait returns only once it is
        // visible.
        SwingUtilities.invokeAndWait(() -> {
            main = new Main();
            main.setBounds(0, 0, 1100, 950);
            main.setVisible(true);
        });
        robot = new Robot();
        // A short pause after each Robot event lets Swing react between steps.
        robot.setAutoDelay(20);
        robot.waitForIdle();
        // Found after waitForIdle so the content pane has been laid out.
        area = Componentes.buscar(main.getContentPane(), Area.class);
        arbol = Componentes.buscar(main.getContentPane(), JTree.class);
    }

    @After
    public void cerrar() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Closes every window, including dialogs and the table and chooser windows opened by a
            // test, so the next test starts with only its own window.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    private void mover(int x, int y) {
        // x and y are relative to the area, which lets the tests use the same points given to
        // nodes (getCenter).
        Point p = area.getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        robot.waitForIdle();
    }

    /**
     * boton is an InputEvent button mask such as BUTTON1_DOWN_MASK or BUTTON3_DOWN_MASK.
     */
    private void clic(int x, int y, int boton) {
        mover(x, y);
        robot.mousePress(boton);
        robot.mouseRelease(boton);
        robot.waitForIdle();
    }

    /** arrastra la hoja del arbol hasta el punto (x,y) del area de trabajo */
    private void soltar(String hoja, int x, int y) throws Exception {
        // Finds the row by the leaf's text; the leaf must be on a row that is shown, otherwise
        // getPathForRow returns null once it runs past the last row.
        int fila = 0;
        while (!hoja.equals(arbol.getPathForRow(fila).getLastPathComponent().toString())) {
            fila++;
        }
        arbol.scrollRowToVisible(fila);
        robot.waitForIdle();
        Rectangle r = arbol.getRowBounds(fila);
        Point p = arbol.getLocationOnScreen();
        robot.mouseMove(p.x + r.x + r.width / 2, p.y + r.y + r.height / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // First drags 100 px to the right in 10 steps, so the tree sees a drag begin before the
        // pointer heads for the area.
        for (int i = 1; i <= 10; i++) {
            robot.mouseMove(p.x + r.x + r.width / 2 + 10 * i, p.y + r.y + r.height / 2);
        }
        Point a = area.getLocationOnScreen();
        for (int i = 1; i <= 10; i++) {
            // Then moves in a straight line in 10 equal steps from that point to the target. For
            // example, if the drag point is at x = 80 and the target is at screen x = 400, step 5
            // gives 180 + (400 - 180) * 5 / 10 = 290, and step 10 lands exactly on 400.
            robot.mouseMove(p.x + r.x + r.width / 2 + 100 + (a.x + x - p.x - r.x - r.width / 2 - 100) * i / 10,
                    p.y + r.y + r.height / 2 + (a.y + y - p.y - r.y - r.height / 2) * i / 10);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        // The drop is handled after the release, so the test waits before reading the area's
        // nodes.
        Thread.sleep(300);
    }

    /** abre con el boton derecho el menu del nodo en (x,y) y pulsa su opcion con el raton */
    private void elegir(int x, int y, String texto) throws Exception {
        clic(x, y, InputEvent.BUTTON3_DOWN_MASK);
        // The popup may sit in any window, so all of them are searched and only a menu that is
        // showing is used.
        for (Window w : Window.getWindows()) {
            for (JPopupMenu menu : Componentes.todos(w, JPopupMenu.class)) {
                for (Component c : menu.getComponents()) {
                    if (menu.isShowing() && c instanceof JMenuItem && texto.equals(((JMenuItem) c).getText())) {
                        Point p = c.getLocationOnScreen();
                        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
                        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
                        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
                        robot.waitForIdle();
                        return;
                    }
                }
            }
        }
        // Reached only when no menu that is showing has an item with this text.
        throw new AssertionError("no menu item " + texto);
    }

    /**
     * Toolbar buttons are found by tool tip text; a missing one fails with that text.
     */
    private AbstractButton herramienta(String ayuda) {
        for (AbstractButton b : Componentes.todos(main.getContentPane(), AbstractButton.class)) {
            if (ayuda.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError(ayuda);
    }

    /**
     * Opens n's menu, picks Add Connection, then left-clicks the input node; n becomes the node
     * that takes entrada as input.
     */
    private void conectar(SimpleNode n, SimpleNode entrada) throws Exception {
        elegir(n.getCenter().x, n.getCenter().y, "Add Connection");
        clic(entrada.getCenter().x, entrada.getCenter().y, InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    public void abreConElArbolDeHerramientasYElArea() {
        List<String> hojas = new ArrayList<String>();
        // Walks the leaves in tree order, so the expected list also fixes their order.
        DefaultMutableTreeNode hoja = ((DefaultMutableTreeNode) arbol.getModel().getRoot()).getFirstLeaf();
        for (; hoja != null; hoja = hoja.getNextLeaf()) {
            hojas.add(hoja.toString());
        }
        assertEquals(Arrays.asList("Web Server", "Inter.Session", "GAP Session", "Discretize", "Apriori", "FpTree",
                "EquipAsso", "C 4.5", "MateTree", "HPG", "Table", "Stat", "Rules", "JTree", "Tree", "HPG Table",
                "Grammar", "BraleRen"), hojas);
        assertTrue(area.isShowing());
        assertTrue(area.getNodos().isEmpty());
    }

    @Test
    public void arrastraConectaMueveYBorraNodos() throws Exception {
        soltar("Inter.Session", 350, 100);
        // Inter.Session is dropped with no Web Server on the area, and the drop is refused.
        assertTrue("only Web Server is taken first", area.getNodos().isEmpty());
        soltar("Web Server", 150, 100);
        soltar("Inter.Session", 350, 100);
        assertEquals(2, area.getNodos().size());
        SimpleNode fuente = area.getNodos().get(0), sesion = area.getNodos().get(1);
        assertTrue(fuente instanceof SelectSourceNode && sesion instanceof IntervalNode);
        // The node's center is exactly the drop point.
        assertEquals(new Point(350, 100), sesion.getCenter());

        conectar(sesion, fuente);
        assertEquals(Arrays.asList(fuente), sesion.getInputNodes());
        elegir(350, 100, "Remove Connection");
        assertTrue(sesion.getInputNodes().isEmpty());

        // Dragging the node itself: press on its center, move down in 10 px steps, release at y =
        // 250.
        mover(350, 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int y = 110; y <= 250; y += 10) {
            mover(350, y);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        assertEquals(new Point(350, 250), sesion.getCenter());

        // Delete asks for confirmation, so the Yes answer is armed before the menu item is
        // clicked.
        Future<String> si = LogPrueba.pulsarLuego("Yes");
        elegir(350, 250, "Delete");
        si.get();
        // The node is removed after the dialog is answered, so the count is polled instead of read
        // at once.
        Prueba2.esperar(() -> area.getNodos().size() == 1);
        assertEquals(Arrays.asList(fuente), area.getNodos());
    }

    @Test
    public void unFlujoCorreDesdeLosMenusDeLosNodos() throws Exception {
        BDPrueba.preparar();
        File log = File.createTempFile("access", ".log");
        List<String> lineas = new ArrayList<String>();
        String[][] sesiones = {{"a", "b", "c"}, {"a", "b"}, {"a", "c"}, {"b", "c"}};
        for (int s = 0; s < sesiones.length; s++) {
            for (int p = 0; p < sesiones[s].length; p++) {
                lineas.add("10.0.0." + s + " - - [05/Mar/2007:10:0" + p + ":00 -0500] \"GET /" + sesiones[s][p]
                        + ".html HTTP/1.0\" 200 10");
            }
        }
        Files.write(log.toPath(), lineas);
        log.deleteOnExit();

        soltar("Web Server", 100, 100);
        soltar("Inter.Session", 250, 100);
        soltar("Apriori", 400, 100);
        soltar("Rules", 550, 100);
        SelectSourceNode fuente = (SelectSourceNode) area.getNodos().get(0);
        IntervalNode sesion = (IntervalNode) area.getNodos().get(1);
        AprioriNode apriori = (AprioriNode) area.getNodos().get(2);
        RulesViewNode reglas = (RulesViewNode) area.getNodos().get(3);
        conectar(sesion, fuente);
        conectar(apriori, sesion);
        conectar(reglas, apriori);

        // The source is set up in code instead of through its settings window; only HTML requests
        // are kept.
        fuente.setPath(log.getPath());
        fuente.getVectorExt().add("HTML");
        fuente.setConfigured(true);
        elegir(100, 100, "Run");
        assertTrue(fuente.getMsg(), fuente.isExecuted());
        sesion.setTsesion("30");
        sesion.setConfigured(true);
        elegir(250, 100, "Run");
        // One session per host gives the 4 sessions.
        assertEquals("INTERVAL NODE EXECUTED: 4 sessions are saved...", sesion.getMsg());
        // At 50% of 4 sessions an itemset needs 2 sessions; each pair has that, while a, b and c
        // together appear only in the first session.
        apriori.setSupport(50);
        apriori.setConfidence(60);
        apriori.setConfigured(true);
        elegir(400, 100, "Run");
        assertTrue(apriori.getMsg(), apriori.isExecuted());

        elegir(550, 100, "Run");
        // The rules table opens in its own window, so the test waits for it.
        Prueba2.esperar(() -> Componentes.abierta(MostrarTabla.class) != null);
        JTable tabla = Componentes.buscar(Componentes.abierta(MostrarTabla.class), JTable.class);
        // a,b,c in 3 of 4 sessions, each pair in 2: a=>b, b=>a, a=>c, c=>a, b=>c, c=>b at 66.67%
        assertEquals(6, tabla.getRowCount());
    }

    @Test
    public void proyectoNuevoGuardarYAbrir() throws Exception {
        SelectSourceNode fuente = new SelectSourceNode(new Point(100, 100));
        IntervalNode sesion = new IntervalNode(new Point(250, 100));
        // This flag is checked again after New is declined, to show that the area was left as it
        // was.
        area.setBanArrastre(true);
        area.addNodo(fuente);
        area.addNodo(sesion);
        sesion.connect(fuente);
        fuente.setPath("/tmp/access.log");
        fuente.setConfigured(true);
        sesion.setTsesion("20");
        sesion.setMfr(true);
        sesion.setConfigured(true);

        // New with unsaved changes asks; No keeps the work and the drops
        Prueba2.responder(herramienta("New Project"), "No");
        // After answering No, both nodes and the flag are still there.
        assertEquals(2, area.getNodos().size());
        assertTrue(area.isBanArrastre());

        // A new temporary directory, so the file does not exist until Save as writes it.
        File pol = new File(Files.createTempDirectory("polaris").toFile(), "flujo.pol");
        Prueba2.guardarComo(herramienta("Save as..."), pol);
        Prueba2.esperar(() -> pol.exists());
        assertTrue(area.isSaved());
        herramienta("New Project").doClick();
        assertTrue(area.getNodos().isEmpty());

        // Opening uses the same chooser helper as Save as, pointing it at the saved file.
        Prueba2.guardarComo(herramienta("Open Project"), pol);
        Prueba2.esperar(() -> area.getNodos().size() == 2);
        SelectSourceNode f = (SelectSourceNode) area.getNodos().get(0);
        IntervalNode s = (IntervalNode) area.getNodos().get(1);
        assertEquals("/tmp/access.log", f.getPath());
        assertEquals("20", s.getTsesion());
        assertTrue(s.isMfr() && s.isConfigured());
        // The connection and the position survive the round trip, as well as the settings.
        assertEquals(Arrays.asList(f), s.getInputNodes());
        assertEquals(new Point(250, 100), s.getCenter());

        // Save writes to the same file without asking
        s.setTsesion("40");
        long antes = pol.lastModified();
        // Some file systems keep modification times to the second, so the test waits more than a
        // second to make sure the new time is later.
        Thread.sleep(1100);
        herramienta("Save Project").doClick();
        assertTrue(pol.lastModified() > antes);
        assertTrue(new String(Files.readAllBytes(pol.toPath())).contains("40"));

        // closing with unsaved changes asks first; Cancel keeps Polaris open
        area.setSaved(false);
        // Marking the area unsaved makes closing ask; the Cancel answer is armed first.
        Future<String> cancelar = LogPrueba.pulsarLuego("Cancel");
        // The close event is queued on the event thread because the dialog it opens blocks until
        // it is answered.
        SwingUtilities.invokeLater(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
        assertEquals("Exit saving changes?", cancelar.get());
        assertTrue(main.isDisplayable());

        // Yes, then Cancel in the file chooser: nothing is saved and Polaris stays open
        Future<String> si = LogPrueba.pulsarLuego("Yes");
        SwingUtilities.invokeLater(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
        assertEquals("Exit saving changes?", si.get());
        // The second Cancel answers the file chooser opened after Yes.
        LogPrueba.pulsarLuego("Cancel").get();
        // Lets any work queued on the event thread run before the state is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(area.isSaved());
        assertTrue(main.isDisplayable());
    }

    @Test
    public void acercaDeAyudaYAjustesDeLaBaseDeDatos() throws Exception {
        herramienta("About us...").doClick();
        about_2 acerca = Componentes.abierta(about_2.class);
        // The about window must hold a Java 3D canvas.
        assertNotNull(Componentes.buscar(acerca.getContentPane(), Canvas3D.class));

        // Help opens ayuda/index.html under the working directory, so the file is checked before
        // the button is clicked.
        assertTrue(new File(System.getProperty("user.dir"), "ayuda/index.html").isFile());
        herramienta("Help").doClick();

        // The settings window is recognised by its password field.
        Window ajustes = Prueba2.pulsarYEsperar(herramienta("BD Settings"), javax.swing.JPasswordField.class);
        assertTrue(ajustes instanceof FrmBDSettings);
        final AbstractButton cancel = Prueba2.boton(ajustes, "Cancel");
        // Clicked on the event thread and waited for, so the window is already hidden when
        // isShowing is read.
        SwingUtilities.invokeAndWait(cancel::doClick);
        assertFalse(ajustes.isShowing());
    }
}
