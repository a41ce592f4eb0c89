package polaris2;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import grammar.Componentes;
import polaris2.graph.Nodo;
import polaris2.mining.PageRank;
import polaris2.site.pagina;
import polaris2.site.sitio;
import prefuse.Display;
import prefuse.controls.Control;

/** Ayudas de las pruebas de polaris2: un sitio pequeno y el manejo de las ventanas. */
public class Prueba2 {

    /**
     * sitio de tres paginas, como lo deja el crawler: A -> B interno, A -> C, B -> C y
     * C -> A externos (sitio.cargar_pagina, el formato que lee dataBaseDialog)
     */
    public static sitio sitio() {
        // Pages are loaded first and the E lines name them by number; the layout matches what
        // texto in dataBaseDialogTest prints back: id, numeracion, nivel, url.
        sitio s = new sitio();
        s.cargar_pagina("P,0,0,0,http://h/a.html");
        s.cargar_pagina("P,1,1,1,http://h/b.html");
        s.cargar_pagina("P,2,2,1,http://x/c.html");
        s.cargar_pagina("E,SI,0,1");
        s.cargar_pagina("E,SE,0,2");
        s.cargar_pagina("E,SE,1,2");
        s.cargar_pagina("E,SE,2,0");
        return s;
    }

    /** nodo Links con los enlaces salientes internos y externos del sitio y su Page Rank */
    public static Nodo links() {
        Nodo links = new Nodo("Links", 0, 0);
        links.conf.InternalOutLinks = true;
        links.conf.ExternalOutLinks = true;
        // site and site2 are two separate objects built the same way, so PageRank fills both
        // without them sharing pages.
        links.conf.site = sitio();
        links.conf.site2 = sitio();
        // d = 0.85 and 70 iterations; tests read the scores from either sitio.
        new PageRank(0.85, 70).calcular(links.conf.site, links.conf.site2);
        return links;
    }

    /**
     * Reads a field by name, even a private one, starting at the object's class and moving up the
     * superclasses, because getDeclaredField only sees one class. The NoSuchFieldException is
     * rethrown once no superclass is left.
     */
    public static Object campo(Object o, String nombre) throws Exception {
        Class<?> c = o.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
    }

    /** el boton de ese texto dentro de c */
    public static AbstractButton boton(Container c, String texto) {
        return Componentes.buscar(c, AbstractButton.class, texto);
    }

    /** un evento del raton en (x,y) del area de trabajo; menu: con el boton derecho */
    public static void raton(JComponent area, int id, int x, int y, boolean menu) throws Exception {
        // popupTrigger follows menu, so a right press can open the area's popup; clickCount is 1.
        final MouseEvent e = new MouseEvent(area, id, 0, menu ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, menu,
                menu ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
        // invokeAndWait runs the event on the EDT and returns only after it has been handled, so
        // the caller sees its effects.
        SwingUtilities.invokeAndWait(() -> area.dispatchEvent(e));
    }

    /** abre el menu del nodo en (x,y) del area y devuelve su opcion de ese texto */
    public static JMenuItem opcion(JComponent area, int x, int y, String texto) throws Exception {
        raton(area, MouseEvent.MOUSE_PRESSED, x, y, true);
        // Looks for the popup in the root pane's layered pane, where Swing adds a lightweight
        // popup.
        JPopupMenu menu = Componentes.buscar(SwingUtilities.getRootPane(area).getLayeredPane(), JPopupMenu.class);
        for (MenuElement m : menu.getSubElements()) {
            // Every sub element is cast to JMenuItem. If no item has this text, the AssertionError
            // carries the text.
            if (((JMenuItem) m).getText().equals(texto)) {
                return (JMenuItem) m;
            }
        }
        throw new AssertionError(texto);
    }

    /** una pagina pulsada con el raton en una vista de prefuse (su primer control) */
    public static void pulsar(Container vista, pagina p) throws Exception {
        Display d = Componentes.buscar(vista, Display.class);
        // The first control in the Display's private m_controls list gets the press. The
        // MouseEvent passed is null.
        Control c = (Control) ((List<?>) campo(d, "m_controls")).get(0);
        c.itemPressed(d.getVisualization().getVisualItem("graph", p.no), null);
    }

    /** pulsa el boton (que abre un dialogo modal) y espera ese dialogo */
    public static Window pulsarYEsperar(final AbstractButton b, Class<?> contenido) throws Exception {
        // invokeLater, because doClick on a button that opens a modal dialog does not return until
        // the dialog closes; waiting for it here would block the test.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
        // 100 polls of 100 ms, about 10 s.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // isShowing skips windows that were hidden or disposed, which Window.getWindows
                // still returns.
                if (w.isShowing() && Componentes.buscar(w, contenido) != null) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrio el dialogo de " + b.getText());
    }

    /** pulsa el boton y contesta en su dialogo de JOptionPane con el boton de ese texto */
    public static void responder(AbstractButton b, final String respuesta) throws Exception {
        final Window w = pulsarYEsperar(b, JOptionPane.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                boton(w, respuesta).doClick();
            }
        });
    }

    /** pulsa el boton y elige el fichero en su JFileChooser */
    public static void guardarComo(AbstractButton b, final File f) throws Exception {
        final JFileChooser fc = Componentes.buscar(pulsarYEsperar(b, JFileChooser.class), JFileChooser.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                fc.setSelectedFile(f);
                fc.approveSelection();
            }
        });
    }

    /** espera (como mucho 20 s) a que el hilo de una ventana deje la condicion cumplida */
    public static void esperar(java.util.concurrent.Callable<Boolean> condicion) throws Exception {
        // 200 × 100 ms = 20 s. On timeout it returns without failing, so the caller asserts
        // afterwards. The condition is evaluated on the test thread.
        for (int i = 0; i < 200 && !condicion.call(); i++) {
            Thread.sleep(100);
        }
    }
}
