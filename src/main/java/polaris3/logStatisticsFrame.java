/*
 * Hosts the log statistics tool: a window whose palette offers the node types in tipos and whose
 * work area aT holds the nodes and their connections. A raton_area subclass forwards inserts,
 * connections, deletions and drag state to aT, and routes each menu choice to configurar, correr
 * or ver by its label. Settings on a Web Server stores the chosen log in logs, which Run on that
 * node needs. Session, Summary and statistics nodes run only after entrada finds their upstream
 * node already run. Chart and Table nodes open the view that vista picks for the statistics node
 * they are connected to.
 */
package polaris3;

import java.util.HashMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import polaris2.graph.Nodo;
import polaris2.graph.raton_area;
import polaris2.graph.ventana_area;
import polaris3.Chart.GraficoActividadDia;
import polaris3.Chart.GraficoActividadFecha;
import polaris3.Chart.GraficoActividadHora;
import polaris3.Chart.GraficoBrowsers;
import polaris3.Chart.GraficoBuscadores;
import polaris3.Chart.GraficoDominios;
import polaris3.Chart.GraficoEstadisticaArchivos;
import polaris3.Chart.GraficoOS;
import polaris3.Chart.GraficoOtrosUA;
import polaris3.Chart.GraficoPalabras;
import polaris3.Chart.GraficoSitios;
import polaris3.Chart.GraficoTipoArchivo;
import polaris3.Chart.GraficoTipoUA;
import polaris3.Chart.GraficoVisitantes;
import polaris3.ReadLogs.AbrirLog;
import polaris3.ReadLogs.IdentificarFormatoLog;
import polaris3.Session.CrearSesiones;
import polaris3.Session.RangoSesion;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoAE;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActDia;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActFecha;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActHora;
import polaris3.Statistics.ConfGrafico;
import polaris3.Statistics.CrearResumenGeneral;
import polaris3.Statistics.EstadisticaAccesos.ConfGraficoArchivos;
import polaris3.Statistics.EstadisticaAccesos.ConfGraficoTipoArchivos;
import polaris3.Statistics.RefBuscadores.ConfGraficoBuscadores;
import polaris3.Statistics.RefDominios.ConfGraficoDominios;
import polaris3.Statistics.RefPalabras.ConfGraficoPalabras;
import polaris3.Statistics.RefSitios.ConfGraficoSitios;
import polaris3.Statistics.Visitantes.ConfGraficoVisitantes;
import polaris3.Statistics.uaBrowsers.ConfGraficoBrowsers;
import polaris3.Statistics.uaCrawlers.ConfGraficoCrawlers;
import polaris3.Statistics.uaOS.ConfGraficoOS;
import polaris3.Statistics.uaOtros.ConfGraficoOtrosUA;
import polaris3.Statistics.uaTipos.ConfGraficoTipoUA;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;
import polaris3.Table.TablaCrawlers;
import polaris3.Table.TablaOtrosUA;
import polaris3.graph.area_trabajo2;

/**
 * ventana de la herramienta de estadisticas de logs: la paleta de nodos y el area de
 * trabajo (area_trabajo2); cada nodo abre con su menu sus dialogos y sus vistas.
 */
public class logStatisticsFrame extends ventana_area {

    /**
     * Read and changed by the mouse handler and by every menu action below.
     */
    public area_trabajo2 aT;
    //tipos de nodo que tienen codigo, en el orden de la paleta
    private final String[] tipos = {"Web Server", "Session", "Summary", "Activity Statistics by Date", "Activity Statistics by Day",
        "Activity Statistics by Hour", "File Type", "Access Statistics", "Hosts", "User Agents Types", "Operating Systems", "Browsers",
        "Crawlers", "Others", "Domains", "Search Engines", "Referring Sites", "Search Words", "Chart", "Table"};
    //el log elegido en Settings de cada nodo Web Server
    private HashMap<Nodo, AbrirLog> logs = new HashMap<Nodo, AbrirLog>();

    public logStatisticsFrame() {
        initComponents();
    }

    /**
     * aT is built first because the handler's methods all delegate to it. The handler is assigned
     * to the inherited raton field before the inherited setup receives the title, the palette and
     * the area.
     */
    private void initComponents() {

        aT = new area_trabajo2();
        raton = new raton_area(aT) {
            public Nodo primero() {
                return aT.pri_nodo;
            }

            public void insertar(String tipo, int x, int y) {
                aT.insertar_nodo(tipo, x, y);
            }

            public int conectar(Nodo fuente, Nodo destino) {
                return aT.insertar_conexion(fuente, destino);
            }

            public void eliminar(Nodo n) {
                aT.eliminar_nodo(n);
            }

            public void conectando(Nodo origen, int x, int y) {
                aT.origen = origen;
                // A null origin leaves connection mode (0) and any other origin enters it (1). The
                // pointer position is stored on each call.
                aT.conectando = origen == null ? 0 : 1;
                aT.posX_raton = x;
                aT.posY_raton = y;
            }

            // Menu labels per node type: a Summary node only runs, a Chart is configured and
            // viewed, and a Table is only viewed. Every other type, for example Hosts or Web
            // Server, gets Settings and Run.
            public String[] opciones(Nodo n) {
                if (n.tipo.equals("Summary")) {
                    return new String[]{"Run"};
                }
                if (n.tipo.equals("Chart")) {
                    return new String[]{"Settings", "View"};
                }
                if (n.tipo.equals("Table")) {
                    return new String[]{"View"};
                }
                return new String[]{"Settings", "Run"};
            }

            // Any label other than Settings or Run, which from opciones means View, goes to ver.
            public void ejecutar(String opcion, Nodo n) {
                if (opcion.equals("Settings")) {
                    configurar(n);
                } else if (opcion.equals("Run")) {
                    correr(n);
                } else {
                    ver(n);
                }
            }
        };
        initComponents("Polaris - Web Log Statistics", tipos, aT);
    }

    /** Settings: el dialogo de configuracion del nodo; los nodos que dependen de el dejan de correr */
    private void configurar(Nodo n) {
        // AbrirLog does its choosing in the constructor. A null miArchivoLog ends here, before
        // logs or parar_nodo are touched, so the node keeps its earlier log if it had one.
        if (n.tipo.equals("Web Server")) {
            AbrirLog ab = new AbrirLog();
            if (ab.miArchivoLog == null) {
                return;
            }
            // Keyed by node, so a second Settings replaces this node's log and correr reads it
            // back.
            logs.put(n, ab);
            ab.n = n;
            ab.NodoConfigurado();
        } else if (n.tipo.equals("Session")) {
            RangoSesion r = new RangoSesion(this, true);
            r.n = n;
            r.setVisible(true);
            r.NodoConfigurado();
            r.dispose();
        } else {
            ConfGrafico c = configuracion(n);
            if (c == null) {
                return;
            }
            c.n = n;
            // The dialogs are modal, so setVisible blocks until Aceptar hides the dialog or the
            // window is closed. Only Aceptar sets nodoConfigurado, so NodoConfigurado marks the
            // node configured and clears corriendo only then; closing leaves the node as it was.
            c.setVisible(true);
            c.NodoConfigurado();
            // Aceptar only hides the dialog, so it is disposed here after NodoConfigurado. The
            // choice itself stays in the static elecciones map.
            c.dispose();
        }
        // Reached after every Settings that got past the early returns, including a dialog closed
        // without Aceptar.
        aT.parar_nodo(n);
    }

    /**
     * Each type with Settings except Web Server and Session maps to its own ConfGrafico subclass.
     * The final return catches whatever is left, which is Search Words, so a new node type needs
     * its own branch before it.
     */
    private ConfGrafico configuracion(Nodo n) {
        if (n.tipo.equals("Chart")) {
            if (n.pri_conexion == null) {
                error("First connect this node to a statistics node (Connect)");
                return null;
            }
            // A Chart's settings depend on the destination of its first connection. Any of the
            // three Activity Statistics types gets ConfGraficoAE; every other node gets
            // ConfTipoGrafico (bars or pie).
            if (n.pri_conexion.destino.tipo.startsWith("Activity Statistics")) {
                return new ConfGraficoAE(this, true);
            }
            return new ConfTipoGrafico(this, true);
        }
        if (n.tipo.equals("Activity Statistics by Date")) {
            return new ConfGraficoActFecha(this, true);
        }
        if (n.tipo.equals("Activity Statistics by Day")) {
            return new ConfGraficoActDia(this, true);
        }
        if (n.tipo.equals("Activity Statistics by Hour")) {
            return new ConfGraficoActHora(this, true);
        }
        if (n.tipo.equals("File Type")) {
            return new ConfGraficoTipoArchivos(this, true);
        }
        if (n.tipo.equals("Access Statistics")) {
            return new ConfGraficoArchivos(this, true);
        }
        if (n.tipo.equals("Hosts")) {
            return new ConfGraficoVisitantes(this, true);
        }
        if (n.tipo.equals("User Agents Types")) {
            return new ConfGraficoTipoUA(this, true);
        }
        if (n.tipo.equals("Operating Systems")) {
            return new ConfGraficoOS(this, true);
        }
        if (n.tipo.equals("Browsers")) {
            return new ConfGraficoBrowsers(this, true);
        }
        if (n.tipo.equals("Crawlers")) {
            return new ConfGraficoCrawlers(this, true);
        }
        if (n.tipo.equals("Others")) {
            return new ConfGraficoOtrosUA(this, true);
        }
        if (n.tipo.equals("Domains")) {
            return new ConfGraficoDominios(this, true);
        }
        if (n.tipo.equals("Search Engines")) {
            return new ConfGraficoBuscadores(this, true);
        }
        if (n.tipo.equals("Referring Sites")) {
            return new ConfGraficoSitios(this, true);
        }
        return new ConfGraficoPalabras(this, true);
    }

    /** Run: carga el log, hace las sesiones o el resumen; un nodo de estadistica corre sobre las sesiones */
    private void correr(Nodo n) {
        // Web Server runs only after Settings stored an AbrirLog. Its line, file and line count
        // feed IdentificarFormatoLog.
        if (n.tipo.equals("Web Server")) {
            AbrirLog ab = logs.get(n);
            if (ab == null) {
                error("First configure the Web Server node (Settings)");
                return;
            }
            IdentificarFormatoLog f = new IdentificarFormatoLog(ab.miLinea, ab.miArchivoLog, ab.numeroLineas);
            f.n = n;
            f.NodoCorriendo();
        } else if (n.tipo.equals("Session")) {
            // Session needs a Web Server upstream that already ran. The same check with Session
            // guards Summary and the statistics nodes.
            if (entrada(n, "Web Server") == null) {
                return;
            }
            CrearSesiones s = new CrearSesiones();
            s.n = n;
            s.NodoCorriendo();
        } else if (n.tipo.equals("Summary")) {
            if (entrada(n, "Session") == null) {
                return;
            }
            CrearResumenGeneral r = new CrearResumenGeneral();
            r.n = n;
            r.NodoCorriendo();
            // Shown after NodoCorriendo, since the message reads the figures through
            // CrearResumenGeneral's static getters.
            mostrar_resumen();
        } else {
            //las estadisticas se calculan con las sesiones (crear_resumen_sesion)
            if (entrada(n, "Session") == null) {
                return;
            }
            // Statistics nodes compute nothing here. The flags are set directly so that a later
            // Chart or Table finds them as run.
            n.configurado = true;
            n.corriendo = true;
        }
        aT.parar_nodo(n);
    }

    /** las cifras de CrearResumenGeneral */
    private void mostrar_resumen() {
        // Counts are cast to int so they print without a fraction; for example, a Hits value
        // returned as 1234.0 shows as 1234. Averages and transfers are printed as returned.
        String resumen = "Log File: " + CrearResumenGeneral.getNombreArchivo()
                + "\nLog Format: " + CrearResumenGeneral.getFormatoLog()
                + "\nTime Range: " + CrearResumenGeneral.getIntervaloTiempo()
                + "\nDays: " + (int) CrearResumenGeneral.getNumeroDiferenteDias()
                + "\nHits: " + (int) CrearResumenGeneral.getTotalPeticiones()
                + "\nSuccessful Hits (2xx): " + (int) CrearResumenGeneral.getPeticionesExitosas()
                + "\nRedirected Hits (3xx): " + (int) CrearResumenGeneral.getPeticionesRedireccionadas()
                + "\nClient Errors (4xx): " + (int) CrearResumenGeneral.getPeticionesFallidasCliente()
                + "\nServer Errors (5xx): " + (int) CrearResumenGeneral.getPeticionesFallidasServidor()
                + "\nAverage Hits per Day: " + CrearResumenGeneral.getPromedioPeticionesDia()
                + "\nPage Views: " + (int) CrearResumenGeneral.getTotalPaginasVistas()
                + "\nAverage Page Views per Day: " + CrearResumenGeneral.getPromedioPaginasVistasDia()
                + "\nVisitors: " + (int) CrearResumenGeneral.getNumeroVisitantes()
                + "\nTotal Transfer (KB): " + CrearResumenGeneral.getTransferenciaTotal()
                + "\nAverage Transfer per Day (KB): " + CrearResumenGeneral.getPromedioTransferenciaDia()
                + "\nAverage Transfer per Hit (KB): " + CrearResumenGeneral.getPromedioTransferenciaPeticion();
        JOptionPane.showMessageDialog(this, resumen, "Summary", JOptionPane.INFORMATION_MESSAGE);
    }

    /** View de un nodo Chart o Table: la vista del nodo de estadistica conectado a el */
    private void ver(Nodo n) {
        // The type to look for is that of the node at the end of the first connection. Without a
        // connection, "statistics" only supplies the wording entrada uses in its error.
        Nodo e = entrada(n, n.pri_conexion == null ? "statistics" : n.pri_conexion.destino.tipo);
        if (e == null) {
            return;
        }
        // The view is chosen by the statistics node's type and by the viewer's own type, Chart or
        // Table.
        JDialog d = vista(e.tipo, n.tipo);
        if (d == null) {
            error("The " + e.tipo + " node has no " + n.tipo + " view");
            return;
        }
        try {//las vistas no tienen una clase comun: su n y NodoCorriendo() por su nombre
            // Field n must be set before NodoCorriendo is invoked, and it receives the Chart or
            // Table node n, not the statistics node e. Any reflection failure, or an exception
            // thrown inside NodoCorriendo, surfaces as a RuntimeException and the view is not
            // shown.
            d.getClass().getField("n").set(d, n);
            d.getClass().getMethod("NodoCorriendo").invoke(d);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Views are built non-modal (false), so setVisible returns at once and several views can
        // stay open.
        d.setVisible(true);
    }

    /**
     * For a Chart request, the fourteen listed types get their chart; anything else falls through
     * to the table checks. So a Chart on Crawlers opens TablaCrawlers, a Table on Others opens
     * TablaOtrosUA, and a Table on Hosts gets null and the error in ver.
     */
    private JDialog vista(String tipo, String vista) {
        if (vista.equals("Chart")) {
            if (tipo.equals("Activity Statistics by Date")) {
                return new GraficoActividadFecha(this, false);
            }
            if (tipo.equals("Activity Statistics by Day")) {
                return new GraficoActividadDia(this, false);
            }
            if (tipo.equals("Activity Statistics by Hour")) {
                return new GraficoActividadHora(this, false);
            }
            if (tipo.equals("File Type")) {
                return new GraficoTipoArchivo(this, false);
            }
            if (tipo.equals("Access Statistics")) {
                return new GraficoEstadisticaArchivos(this, false);
            }
            if (tipo.equals("Hosts")) {
                return new GraficoVisitantes(this, false);
            }
            if (tipo.equals("User Agents Types")) {
                return new GraficoTipoUA(this, false);
            }
            if (tipo.equals("Operating Systems")) {
                return new GraficoOS(this, false);
            }
            if (tipo.equals("Browsers")) {
                return new GraficoBrowsers(this, false);
            }
            if (tipo.equals("Others")) {
                return new GraficoOtrosUA(this, false);
            }
            if (tipo.equals("Domains")) {
                return new GraficoDominios(this, false);
            }
            if (tipo.equals("Search Engines")) {
                return new GraficoBuscadores(this, false);
            }
            if (tipo.equals("Referring Sites")) {
                return new GraficoSitios(this, false);
            }
            if (tipo.equals("Search Words")) {
                return new GraficoPalabras(this, false);
            }
        }
        //los crawlers solo tienen tabla
        if (tipo.equals("Crawlers")) {
            return new TablaCrawlers(this, false);
        }
        if (tipo.equals("Others")) {
            return new TablaOtrosUA(this, false);
        }
        return null;
    }

    /** el nodo de entrada de n de ese tipo, si ya corrio (revisar); si no, lo dice y devuelve null */
    private Nodo entrada(Nodo n, String tipo) {
        // revisar is given the first connection and the wanted type. 3 means the node in
        // aT.encontrado can be used, 0 gives the connect message, and any other value gives the
        // run message.
        int estado = aT.revisar(n.pri_conexion, tipo);
        if (estado == 3) {
            return aT.encontrado;
        }
        error(estado == 0 ? "First connect this node to a " + tipo + " node (Connect)" : "First run the " + tipo + " node connected to this node");
        return null;
    }

    /**
     * The window is created and shown on the Swing event thread through invokeLater.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new logStatisticsFrame().setVisible(true);
            }
        });
    }
}
