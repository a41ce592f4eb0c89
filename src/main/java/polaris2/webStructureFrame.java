/*
 * Builds the web structure mining window, where the mouse handler sends node placing, connecting
 * and removing to the area_trabajo and asks this class for each node's menu. opciones_nodo gives
 * the menu entries and ejecutar_opcion runs the chosen one, either opening the node's dialog or
 * computing its result. Data moves along connections from Crawler or Database to Links, from Links
 * to Page Rank or HITS, and from any of these into the view nodes. The v_ fields are filled by
 * entradas_vista just before ejecutar_opcion copies them into the view it opens.
 */
package polaris2;

import polaris2.dataSource.crawlerRun;
import polaris2.dataSource.crawlerSettings;
import polaris2.graph.Conexion;
import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;
import polaris2.graph.raton_area;
import polaris2.graph.ventana_area;
import polaris2.graphView.graphViewFrame;
import polaris2.graphView.radialViewFrame;
import polaris2.mining.HITS;
import polaris2.mining.PageRank;
import polaris2.mining.dijkstraViewFrame;
import polaris2.preprocess.linksRun;
import polaris2.preprocess.linksSettings;
import polaris2.view.tableViewFrame;

/**
 * ventana de la herramienta de mineria de estructura web: la paleta de nodos y el
 * area de trabajo (area_trabajo); cada nodo abre con su menu sus ventanas.
 */
public class webStructureFrame extends ventana_area {

    public area_trabajo aT;
    //tipos de nodo que tienen codigo, en el orden de la paleta
    private final String[] tipos = {"Crawler", "Database", "Links", "Page Rank", "HITS", "Dijkstra", "Graph", "Radial", "Table"};
    //lo que una vista lee de los nodos conectados a ella
    private Nodo v_links, v_dijkstra;
    /**
     * True when a Page Rank or HITS node is among the current view's inputs. entradas_vista sets
     * both back to false on each call.
     */
    private boolean v_pageRank, v_hits;
    /**
     * Pages-processed counts of those inputs. entradas_vista does not reset them, so read each one
     * only when its matching flag is true.
     */
    private int v_datosPageRank, v_datosHits;

    public webStructureFrame() {
        initComponents();
    }

    private void initComponents() {

        aT = new area_trabajo();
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

            // While a connection is being dragged, aT keeps the origin node and the pointer
            // position. A null origin ends the drag by setting conectando back to 0.
            public void conectando(Nodo origen, int x, int y) {
                aT.origen = origen;
                aT.conectando = origen == null ? 0 : 1;
                aT.posX_raton = x;
                aT.posY_raton = y;
            }

            public String[] opciones(Nodo n) {
                return opciones_nodo(n);
            }

            public void ejecutar(String opcion, Nodo n) {
                ejecutar_opcion(opcion, n);
            }
        };
        initComponents("Polaris - Web Structure Mining", tipos, aT);
    }

    /**
     * Crawler gets three entries, Links two, and the three view types only View. Every other type
     * (Database, Page Rank, HITS, Dijkstra) gets only Run.
     */
    private String[] opciones_nodo(Nodo n) {
        if (n.tipo.equals("Crawler")) {
            return new String[]{"Settings", "Run", "Save to Database"};
        }
        if (n.tipo.equals("Links")) {
            return new String[]{"Settings", "Run"};
        }
        if (n.tipo.equals("Graph") || n.tipo.equals("Radial") || n.tipo.equals("Table")) {
            return new String[]{"View"};
        }
        return new String[]{"Run"};
    }

    /**
     * Branches are tested in order. Crawler Settings and Crawler Run match before the combined
     * Crawler or Database branch, so that branch receives Crawler's Save to Database and
     * Database's Run. The last branch serves Dijkstra and the three views.
     */
    private void ejecutar_opcion(String opcion, Nodo n) {
        if (n.tipo.equals("Crawler") && opcion.equals("Settings")) {
            crawlerSettings d = new crawlerSettings(this, true);
            d.n = n;
            d.poner_datos();
            d.setVisible(true);
            if (!n.corriendo) {
                aT.parar_nodo(n);
            }
        } else if (n.tipo.equals("Crawler") && opcion.equals("Run")) {
            if (!n.configurado) {
                error("First configure the Crawler node (Settings)");
                return;
            }
            crawlerRun d = new crawlerRun(this, true);
            d.n = n;
            d.setVisible(true);
            aT.parar_nodo(n);
        } else if (n.tipo.equals("Crawler") || n.tipo.equals("Database")) {
            // Only a Crawler must already have run before saving. A Database node opens the dialog
            // at once.
            if (n.tipo.equals("Crawler") && !n.corriendo) {
                error("First run the Crawler node");
                return;
            }
            dataBaseDialog d = new dataBaseDialog(this, true);
            d.n = n;
            d.aT = aT;
            d.activar_controles(n.tipo.equals("Crawler") ? "guardar" : "abrir");
            d.poner_datos();
            d.setVisible(true);
        } else if (n.tipo.equals("Links") && opcion.equals("Settings")) {
            linksSettings d = new linksSettings(this, true);
            d.n = n;
            d.aT = aT;
            d.poner_datos();
            d.setVisible(true);
        } else if (n.tipo.equals("Links")) {
            // The input check comes before the configuration check, so a missing or unrun source
            // is reported first. The source that is found reaches linksRun through
            // nodo_data_source.
            Nodo fuente = entrada(n, "Crawler", "Database");
            if (fuente == null) {
                return;
            }
            if (!n.configurado) {
                error("First configure the Links node (Settings)");
                return;
            }
            n.conf.nodo_data_source = fuente;
            linksRun d = new linksRun(this, true);
            d.n = n;
            d.aT = aT;
            d.setVisible(true);
        } else if (n.tipo.equals("Page Rank") || n.tipo.equals("HITS")) {
            Nodo links = entrada(n, "Links");
            if (links == null) {
                return;
            }
            // Storing the Links node here lets a view connected only to this node reach the site
            // through conf.nodo_links in entradas_vista.
            n.conf.nodo_links = links;
            if (n.tipo.equals("Page Rank")) {
                n.conf.pague_rank = new PageRank(n.conf.dampening, n.conf.iterationsPageRank);
                // calcular reads both sites of the Links node and returns the number of pages
                // processed. The status bar shows it, and views later read it as v_datosPageRank
                // or v_datosHits.
                n.conf.totalDataProcces = n.conf.pague_rank.calcular(links.conf.site, links.conf.site2);
            } else {
                n.conf.hits = new HITS(n.conf.iterationsHits);
                n.conf.totalDataProcces = n.conf.hits.calcular(links.conf.site, links.conf.site2);
            }
            // Marking the node running is what lets entradas_vista accept it as a view input. Each
            // Run builds a new PageRank or HITS object and computes again.
            n.configurado = true;
            n.corriendo = true;
            aT.parar_nodo(n);
            raton.estado.setText(n.tipo + ": " + n.conf.totalDataProcces + " pages processed");
        } else if (entradas_vista(n)) {
            n.configurado = true;
            // Dijkstra records its Links node so that a view connected to it resolves v_links the
            // same way. It returns before n.corriendo is set in this method.
            if (n.tipo.equals("Dijkstra")) {
                n.conf.nodo_links = v_links;
                dijkstraViewFrame d = new dijkstraViewFrame();
                d.n = n;
                d.links = v_links;
                d.sitio_web = v_links.conf.site;
                d.sitio_web2 = v_links.conf.site2;
                d.view_pageRank = v_pageRank;
                d.view_hits = v_hits;
                d.dataProccesPageRank = v_datosPageRank;
                d.dataProcceshits = v_datosHits;
                d.crear_grafico(2);
                d.setVisible(true);
                return;
            }
            n.corriendo = true;
            if (n.tipo.equals("Graph")) {
                graphViewFrame g = new graphViewFrame();
                g.n = n;
                g.links = v_links;
                g.sitio_web = v_links.conf.site;
                g.sitio_web2 = v_links.conf.site2;
                g.view_pageRank = v_pageRank;
                g.view_hits = v_hits;
                g.dataProccesPageRank = v_datosPageRank;
                g.dataProcceshits = v_datosHits;
                g.crear_grafico(1);
                g.setVisible(true);
            }
            if (n.tipo.equals("Radial")) {
                radialViewFrame r = new radialViewFrame();
                r.n = n;
                r.links = v_links;
                r.sitio_web = v_links.conf.site;
                r.sitio_web2 = v_links.conf.site2;
                r.view_pageRank = v_pageRank;
                r.view_hits = v_hits;
                r.dataProccesPageRank = v_datosPageRank;
                r.dataProcceshits = v_datosHits;
                r.crear_grafico(2);
                r.setVisible(true);
            }
            if (n.tipo.equals("Table")) {
                tableViewFrame t = new tableViewFrame();
                t.n = n;
                t.links = v_links;
                t.sitio_web = v_links.conf.site;
                t.sitio_web2 = v_links.conf.site2;
                t.view_pageRank = v_pageRank;
                t.view_hits = v_hits;
                t.dataProccesPageRank = v_datosPageRank;
                t.dataProcceshits = v_datosHits;
                // Only the table receives the Dijkstra input. view_Dijkstra is true exactly when
                // one was connected.
                t.nodo_dijkstra = v_dijkstra;
                t.view_Dijkstra = v_dijkstra != null;
                t.crear_tabla();
                t.pack();
                t.setVisible(true);
            }
        }
    }

    /** el nodo de entrada de n de alguno de esos tipos, si ya corrio; si no, lo dice y devuelve null */
    private Nodo entrada(Nodo n, String... tipos_entrada) {
        // Types are tried in the given order. A revisar status of 3 returns aT.encontrado, 0 moves
        // on to the next type, and any other status stops with a run-first error. For Links,
        // called with Crawler then Database, a Crawler 0 followed by a Database 3 returns the
        // Database node. If every type gives 0, the message asks to connect one of them.
        for (String tipo : tipos_entrada) {
            int estado = aT.revisar(n.pri_conexion, tipo);
            if (estado == 3) {
                return aT.encontrado;
            }
            if (estado != 0) {
                error("First run the " + tipo + " node connected to this node");
                return null;
            }
        }
        error("First connect this node to a " + String.join(" or ", tipos_entrada) + " node (Connect)");
        return null;
    }

    /** busca en los nodos conectados a una vista el nodo Links y los valores que muestra */
    private boolean entradas_vista(Nodo n) {
        // The node fields and flags are cleared first, so nodes from an earlier view never carry
        // over.
        v_links = null;
        v_dijkstra = null;
        v_pageRank = false;
        v_hits = false;
        if (n.pri_conexion == null) {
            error("First connect this node to a Links, Page Rank or HITS node (Connect)");
            return false;
        }
        // Any input that is not running aborts the whole view. Each input overwrites v_links,
        // either directly from a Links node or from conf.nodo_links of any other, so the last
        // connection decides it. With Page Rank and HITS both fed by Links node L, v_links ends as
        // L and both flags are true.
        for (Conexion c = n.pri_conexion; c != null; c = c.sig_conexion) {
            Nodo e = c.destino;
            if (!e.corriendo) {
                error("First run the " + e.tipo + " node connected to this node");
                return false;
            }
            if (e.tipo.equals("Links")) {
                v_links = e;
            } else {
                v_links = e.conf.nodo_links;
            }
            if (e.tipo.equals("Page Rank")) {
                v_pageRank = true;
                v_datosPageRank = e.conf.totalDataProcces;
            }
            if (e.tipo.equals("HITS")) {
                v_hits = true;
                v_datosHits = e.conf.totalDataProcces;
            }
            if (e.tipo.equals("Dijkstra")) {
                v_dijkstra = e;
            }
        }
        return true;
    }

    /**
     * The frame is created on the AWT event dispatch thread, as Swing requires.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new webStructureFrame().setVisible(true);
            }
        });
    }
}
