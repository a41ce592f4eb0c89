/*
 * Runs the Web Server, Inter.Session and Discretize nodes with their settings taken from their own
 * windows, as their popups would. The first test goes from a small log through sessions to
 * discretised sessions. The second checks that Accept in the interval and GAP windows stores the
 * chosen session time and Mfr flag in the node.
 */
package workspace.Prepro;

import static org.junit.Assert.*;

import algorithm.classification.sesiontrans;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Utils.BDPrueba;
import workspace.Main_Set.Area;
import workspace.Source.SelectSourceNode;
import grammar.Componentes;
import polaris2.Prueba2;

/** Web Server, Inter.Session and Discretize run as their popups run them */
public class FilterNodeTest {

    /**
     * A fresh folder for each test; it is deleted after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The database is prepared once for the whole class.
     */
    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    @Test
    public void discretizaConLosIntervalosDeFrmCla() throws Exception {
        File log = dir.newFile("access.log");
        Files.write(log.toPath(), Arrays.asList(
                "10.0.0.1 - - [05/Mar/2007:10:00:00 -0500] \"GET /a.html HTTP/1.0\" 200 10",
                "10.0.0.1 - - [05/Mar/2007:10:10:00 -0500] \"GET /b.html HTTP/1.0\" 200 20",
                "10.0.0.1 - - [05/Mar/2007:10:25:00 -0500] \"GET /a.html HTTP/1.0\" 200 10",
                "10.0.0.2 - - [05/Mar/2007:10:00:00 -0500] \"GET /c.html HTTP/1.0\" 200 40",
                "10.0.0.1 - - [05/Mar/2007:10:50:00 -0500] \"GET /c.html HTTP/1.0\" 200 40",
                "10.0.0.1 - - [05/Mar/2007:11:05:00 -0500] \"GET /b.html HTTP/1.0\" 200 20"));
        Area area = new Area();
        SelectSourceNode ss = new SelectSourceNode(new Point(50, 50));
        ss.setParent(area);
        ss.setPath(log.getPath());
        ss.getVectorExt().add("HTML");
        ss.setConfigured(true);
        // The source must have run before the interval node can read what it wrote.
        ss.execute();
        IntervalNode in = new IntervalNode(new Point(150, 50));
        in.setParent(area);
        in.connect(ss);
        // Accept is clicked with the window's initial choices, so the interval node gets its
        // settings from the window.
        FrmInterval fi = new FrmInterval(null, in);
        ((AbstractButton) Prueba2.campo(fi, "btnAccept")).doClick();
        in.execute();
        assertEquals("INTERVAL NODE EXECUTED: 3 sessions are saved...", in.getMsg());

        FilterNode fn = new FilterNode(new Point(250, 50));
        fn.setParent(area);
        // Checked before connecting, so a refused connection shows here and not as a later
        // failure.
        assertTrue(fn.canConnect(in));
        fn.connect(in);
        // configure opens frm_cla, so it runs on its own thread while the test drives that window;
        // join waits for it for at most 10 seconds.
        Thread settings = new Thread(fn::configure);
        settings.start();
        Prueba2.esperar(() -> Componentes.abierta(frm_cla.class) != null);
        frm_cla f = Componentes.abierta(frm_cla.class);
        assertNotNull(f);
        // The combo box and buttons are changed on the event thread. Only Request Amount is
        // picked, btn_do computes its intervals and btn_ok closes the window.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JComboBox) Prueba2.campo(f, "lst_tipo")).setSelectedItem("Request Amount");
                ((AbstractButton) Prueba2.campo(f, "btn_do")).doClick();
                ((AbstractButton) Prueba2.campo(f, "btn_ok")).doClick();
            } catch (Exception e) {
                // Prueba2.campo throws checked exceptions, which the lambda cannot pass on, so
                // they are wrapped.
                throw new RuntimeException(e);
            }
        });
        settings.join(10000);
        // A blue border marks the node as configured; durations were never set, so iduracion stays
        // null, while the request count got 2 intervals.
        assertEquals(Color.BLUE, fn.getBorderColor());
        assertNull(fn.getIduracion());
        assertEquals(2, fn.getIcantidad().size());

        fn.execute();
        assertTrue(fn.isExecuted());
        List<String> cantidades = new ArrayList<String>();
        for (Object s : fn.getTransCla()) {
            cantidades.add(((sesiontrans) s).getCantPet() + " " + ((sesiontrans) s).getDuracion());
        }
        // largest session has 3 requests: intervals 0-1 and 2-3; durations by default (a third of 30 minutes)
        assertEquals(Arrays.asList("Interval 1 Long", "Interval 1 Middle", "Interval 0 Short"), cantidades);
    }

    @Test
    public void acceptKeepsTheSettings() throws Exception {
        IntervalNode in = new IntervalNode(new Point(0, 0));
        in.setTsesion("20");
        in.setMfr(true);
        FrmInterval fi = new FrmInterval(null, in);
        ((AbstractButton) Prueba2.campo(fi, "btnAccept")).doClick();
        assertTrue(in.isMfr());
        assertEquals("20", in.getTsesion());

        UmbralNode un = new UmbralNode(new Point(0, 0));
        FrmGAP fg = new FrmGAP(null, un);
        // lst_tsesion is reached directly as a field, while the check box and the button are
        // reached through Prueba2.campo.
        fg.lst_tsesion.setSelectedItem("40");
        ((AbstractButton) Prueba2.campo(fg, "chkMfr")).doClick();
        ((AbstractButton) Prueba2.campo(fg, "btnAccept")).doClick();
        assertEquals("40", un.getTsesion());
        assertTrue(un.isMfr());
        assertTrue(un.isConfigured());
    }
}
