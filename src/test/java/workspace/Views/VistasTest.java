/*
 * Runs the view nodes (table, JTree, tree, rules, HPG table, grammar and BraleRen) over data
 * written straight into the polaris tables. Input nodes are marked configured and executed instead
 * of being run, so each view reads what the SQL put there. One shared area is parent to every
 * node, and every window is closed after each test and between checks inside a test.
 */
package workspace.Views;

import static org.junit.Assert.*;

import Utils.BDPrueba;
import Utils.conexion;

import grammar.Componentes;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import workspace.Classification.algorithms.C45Node;
import workspace.Classification.algorithms.MateTreeNode;
import workspace.Classification.settings.SimpleClassificationNode;
import workspace.HPG.HPGNode;
import workspace.Main_Set.Area;
import workspace.Main_Set.SimpleNode;
import workspace.Prepro.FilterNode;
import workspace.Prepro.IntervalNode;
import workspace.Source.SelectSourceNode;

/** Los nodos de vista sobre lo que dejan las sesiones, el Discretize, C 4.5, MateTree y HPG */
public class VistasTest {

    /**
     * One area for the whole class; each node gets it as parent through nodo or sesiones.
     */
    static Area area;

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
        // Created after the database is ready and kept for all tests.
        area = new Area();
    }

    @After
    public void despues() {
        cerrar();
    }

    /**
     * Static so the tests can also close every window midway, between one view and the next.
     */
    static void cerrar() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /**
     * Runs each statement in turn on one connection as upolaris, then closes it.
     */
    static void sql(String... sentencias) {
        conexion conx = new conexion();
        conx.conectar("polaris", "upolaris", "ppolaris");
        for (String s : sentencias) {
            conx.non_query(s);
        }
        conx.cerrarConexion();
    }

    /** Log de 5 peticiones a 4 paginas (idpeticion 0-3) y las sesiones 1-2-3, 1-3 y 2-3 */
    static void logYSesiones() {
        // Both tables are emptied first, so the ids and counts below are the only rows. The page
        // lists in sesioncomun use idpeticion values: 1 is /a.html, 2 is /b.html and 3 is /c.html.
        sql("TRUNCATE TABLE log, sesioncomun",
            "INSERT INTO log (id, hostremoto, auser, fecha, hora, metodo, peticion, protocolo, estado, bytes, referencia, agenteu, idpeticion) VALUES"
            + " (1, '10.0.0.1', '-', '2024-01-01', '09:00:00', 'GET', '/index.html', 'HTTP/1.1', 200, 100, '-', 'Mozilla', 0),"
            + " (2, '10.0.0.1', '-', '2024-01-01', '09:01:00', 'GET', '/a.html', 'HTTP/1.1', 200, 200, '-', 'Mozilla', 1),"
            + " (3, '10.0.0.2', '-', '2024-01-01', '09:02:00', 'GET', '/b.html', 'HTTP/1.1', 200, 300, '-', 'Mozilla', 2),"
            + " (4, '10.0.0.2', '-', '2024-01-01', '09:03:00', 'GET', '/c.html', 'HTTP/1.1', 404, 0, '-', 'Mozilla', 3),"
            + " (5, '10.0.0.3', '-', '2024-01-01', '09:04:00', 'GET', '/c.html', 'HTTP/1.1', 200, 400, '-', 'Mozilla', 3)",
            "INSERT INTO sesioncomun (id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes, totalbytes, nompagvisitadas, nomtipofichero) VALUES"
            + " (1, '10.0.0.1', '2024-01-01 09:00', '2024-01-01 09:05', 3, 600, '{1,2,3}', '{html,gif}'),"
            + " (2, '10.0.0.2', '2024-01-01 09:00', '2024-01-01 09:05', 2, 300, '{1,3}', '{html}'),"
            + " (3, '10.0.0.3', '2024-01-01 09:00', '2024-01-01 09:05', 2, 700, '{2,3}', '{html}')");
    }

    /** Inter.Session ya configurado y ejecutado sobre sesioncomun */
    static IntervalNode sesiones() {
        // A session node marked configured and executed without running, so its views read the
        // rows already in sesioncomun. setPathLogServer gives the name that shows in HPG window
        // titles.
        IntervalNode in = new IntervalNode(new Point(0, 0));
        in.setParent(area);
        in.setConfigured(true);
        in.setExecuted(true);
        in.setTsesion("30");
        in.setTipoL(1);
        in.setPathLogServer("access.log");
        return in;
    }

    /**
     * Returns the node with its own type, so a call can go on with execute or be assigned to a
     * FilterNode or HPGNode.
     */
    static <T extends SimpleNode> T nodo(T nodo, SimpleNode entrada) {
        nodo.setParent(area);
        nodo.connect(entrada);
        return nodo;
    }

    static JTable tabla(Window w) {
        return Componentes.buscar(w, JTable.class);
    }

    @Test
    public void tablaDeRegistrosSesionesYDiscretizadasConSuInforme() throws Exception {
        logYSesiones();
        SelectSourceNode fuente = new SelectSourceNode(new Point(0, 0));
        fuente.setConfigured(true);
        fuente.setExecuted(true);
        fuente.setPath("access.log");
        // A table view on the source lists the log rows.
        nodo(new TableViewNode(new Point(0, 0)), fuente).execute();
        MostrarTabla registros = Componentes.abierta(MostrarTabla.class);
        // All 5 log rows, including the 404 request.
        assertEquals(5, tabla(registros).getRowCount());
        assertTrue(registros.getEscribir().contains("/b.html"));
        registros.dispose();

        nodo(new TableViewNode(new Point(0, 0)), sesiones()).execute();
        MostrarTabla tablaSesiones = Componentes.abierta(MostrarTabla.class);
        JTable t = tabla(tablaSesiones);
        assertEquals(3, t.getRowCount());
        assertTrue(tablaSesiones.getEscribir().contains("10.0.0.2"));
        // Editing a cell of the DOWNLOAD PAGES column makes its editor a button; clicking it opens
        // the pages of that row's session.
        t.editCellAt(0, t.getColumnModel().getColumnIndex("DOWNLOAD PAGES"));
        ((JButton) t.getEditorComponent()).doClick();
        mostrarDatos paginas = Componentes.abierta(mostrarDatos.class);
        assertEquals("Pages of Session 1", paginas.getTitle());
        // Session 1 has pages {1,2,3}, so row 1 is page 2, /b.html.
        assertEquals("/b.html", tabla(paginas).getValueAt(1, 1));
        paginas.dispose();
        t.editCellAt(0, t.getColumnModel().getColumnIndex("DOWNLOAD EXTENSION"));
        ((JButton) t.getEditorComponent()).doClick();
        // Session 1's types are {html,gif}, so row 1 is gif.
        assertEquals("gif", tabla(Componentes.abierta(mostrarDatos.class)).getValueAt(1, 1));
        cerrar();

        FilterNode discretize = nodo(new FilterNode(new Point(0, 0)), sesiones());
        // Discretize runs with no settings, so its texts are the defaults, such as the "less than
        // 1/3" duration seen below.
        discretize.execute();
        nodo(new TableViewNode(new Point(0, 0)), discretize).execute();
        MostrarTabla discretas = Componentes.abierta(MostrarTabla.class);
        assertEquals(3, tabla(discretas).getRowCount());
        assertEquals("Connected less than 1/3 of the time of session ", tabla(discretas).getValueAt(0, 3));
        assertTrue(discretas.getEscribir().contains("Short"));
    }

    /** Las sesiones de algorithm.classification.ArbolDecisionTest, como filas de sesioncomun */
    static void sesionesParaClasificar() {
        String filas = "";
        // Each entry is count, start hour, length in minutes and number of requests. For example
        // {"2","09","5","5"} gives two sessions starting at 09:00, 5 minutes long, with 5 requests
        // each; 2 + 2 + 3 + 1 makes 8 sessions.
        String[][] tipos = {{"2", "09", "5", "5"}, {"2", "20", "5", "50"}, {"3", "20", "25", "5"}, {"1", "09", "25", "50"}};
        int id = 1;
        for (String[] t : tipos) {
            for (int i = 0; i < Integer.parseInt(t[0]); i++, id++) {
                // Only rows after the first start with a comma. The end time is worked out by
                // PostgreSQL, as the start timestamp plus an interval.
                filas += (id > 1 ? "," : "") + " (" + id + ", '200.1.1.1', '2024-01-01 " + t[1] + ":00', '2024-01-01 " + t[1]
                        + ":00'::timestamp + interval '" + t[2] + " minutes', " + t[3] + ", 1000, '{0}', '{html}')";
            }
        }
        sql("TRUNCATE TABLE sesioncomun", "INSERT INTO sesioncomun (id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes,"
                + " totalbytes, nompagvisitadas, nomtipofichero) VALUES" + filas);
    }

    /**
     * Takes either a C45Node or a MateTreeNode and checks the same tree through its three views.
     */
    static void clasificar(SimpleClassificationNode arbol) throws Exception {
        arbol.setTarget("Schedule");
        arbol.setConfigured(true);
        arbol.execute();
        assertTrue(arbol.isExecuted());
        // The tree becomes available after execute returns, so the getter that matches the node's
        // class is polled every 100 ms for up to 10 seconds.
        for (int i = 0; i < 100 && (arbol instanceof C45Node ? ((C45Node) arbol).getArbol() : ((MateTreeNode) arbol).getArbol()) == null; i++) {
            Thread.sleep(100);
        }
        nodo(new JTreeViewNode(new Point(0, 0)), arbol).execute();
        JTree jtree = Componentes.buscar(Componentes.abierta(MostrarArbol.class), JTree.class);
        // The root splits on Duration into 3 branches.
        assertEquals("Duration", jtree.getModel().getRoot().toString());
        assertEquals(3, jtree.getModel().getChildCount(jtree.getModel().getRoot()));

        nodo(new TreeViewNode(new Point(0, 0)), arbol).execute();
        // The tree window is the one from treeA, the same class WindowTest draws.
        assertTrue(Componentes.abierta(treeA.Window.class).getTitle().startsWith("Classification Tree - "));

        nodo(new RulesViewNode(new Point(0, 0)), arbol).execute();
        JTable reglas = tabla(Componentes.abierta(MostrarTabla.class));
        // 7 rules, one per leaf, with the target column last.
        assertEquals(7, reglas.getRowCount());
        assertEquals("Schedule", reglas.getColumnName(reglas.getColumnCount() - 1));
        cerrar();
    }

    @Test
    public void c45YMateTreeMuestranSuArbolYSusReglas() throws Exception {
        sesionesParaClasificar();
        // Both trees are built from this one discretised node.
        FilterNode discretize = nodo(new FilterNode(new Point(0, 0)), sesiones());
        discretize.execute();
        clasificar(nodo(new C45Node(new Point(0, 0)), discretize));
        clasificar(nodo(new MateTreeNode(new Point(0, 0)), discretize));
    }

    @Test
    public void hpgSeVeEnSuTablaSuGramaticaYBraleRen() throws Exception {
        logYSesiones();
        // HPG reads the sessions from logYSesiones.
        HPGNode hpg = nodo(new HPGNode(new Point(0, 0)), sesiones());
        hpg.setConfigured(true);
        hpg.execute();
        assertTrue(hpg.isExecuted());

        nodo(new HPGTableNode(new Point(0, 0)), hpg).execute();
        JTable producciones = tabla(Componentes.abierta(MostrarTabla.class));
        // The three sessions give 7 productions.
        assertEquals(7, producciones.getRowCount());

        nodo(new GrammarViewNode(new Point(0, 0)), hpg).execute();
        // The titles end with the log name given in sesiones().
        assertEquals("HPG - Grammar of: access.log", Componentes.abierta(grammar.Window.class).getTitle());

        BraleRenNode braleRen = nodo(new BraleRenNode(new Point(0, 0)), hpg);
        braleRen.execute();
        assertEquals("HPG - BraleRen - Navigation Patterns of: access.log", Componentes.abierta(braleren.bfsWindow.class).getTitle());
    }
}
