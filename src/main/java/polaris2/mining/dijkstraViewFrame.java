/*
 * Shows a web site's pages and links as a directed prefuse graph, lets the user click a source
 * page and then a target page, and lists every route between them with a score. crear_grafico
 * builds the graph from sitio_web's page chain and installs a mouse control. The second click sets
 * calcular and starts a worker thread whose run method calls iniciar. iniciar walks outgoing links
 * depth-first on a private stack of copied pages, ranks the routes by length, scores them from
 * PageRank, HITS, web-linker values or hop count, stores them in n.conf and paints the first route
 * red. Clearing calcular, as RESTART does, makes the worker return early, and SAVE caps the route
 * count and closes the frame.
 */
package polaris2.mining;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import polaris2.graph.Nodo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.assignment.DataColorAction;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.action.layout.graph.RadialTreeLayout;
import prefuse.controls.Control;
import prefuse.controls.ControlAdapter;
import prefuse.controls.DragControl;
import prefuse.controls.FocusControl;
import prefuse.controls.NeighborHighlightControl;
import prefuse.controls.PanControl;
import prefuse.controls.WheelZoomControl;
import prefuse.controls.ZoomControl;
import prefuse.controls.ZoomToFitControl;
import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Table;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.LabelRenderer;
import prefuse.util.ColorLib;
import prefuse.util.ui.JFastLabel;
import prefuse.visual.VisualItem;

public class dijkstraViewFrame extends JFrame implements Runnable {

    /**
     * sitio_web supplies the graph's nodes, the page lookups by id on click and the web-linker
     * values. sitio_web2 supplies the hover text and the PageRank and HITS values. Both must be
     * set before crear_grafico runs and before any node is clicked.
     */
    public sitio sitio_web=null, sitio_web2=null;
    public Nodo links = null;
    /**
     * Receives the results of a finished search in n.conf and its corriendo flag. It must be
     * non-null before a search completes or RESTART is pressed.
     */
    public Nodo n = null;
    /**
     * The clicked pages in sitio_web that bound the search. The target is compared by reference
     * with the source, so the same page can't be both.
     */
    public pagina source = null, target = null;
    /**
     * The visual nodes painted blue on selection, kept so that a restart or a cancelled run can
     * repaint them green.
     */
    public VisualItem Vsource = null, Vtarget = null;
    /**
     * Pick the per-page metric used for the hover text, the window title and the route score. With
     * all three false, routes are scored by hop count. When more than one is true, each adds its
     * own metric to the score.
     */
    public boolean view_hits = false,  view_pageRank = false,
            view_webLinks = false;
    /**
     * Click-mode state: the next node press sets the source, and the one after it sets the target.
     * Both are false while a search runs, so presses then do nothing.
     */
    public boolean seleccionando_source = false,  seleccionando_target = false;
    public int dataProcceshits = 0,  dataProccesPageRank = 0, dataProccesWebLinker = 0;
    private String urlAbrir = "";
    private JFastLabel m_total = new JFastLabel("");
    private JFastLabel m_details;
    private Graph graph = null;
    private Visualization vis = null;
    /**
     * Bottom and top of the depth-first search stack, a chain of copied pages linked by sig_pag
     * and ant_pag. ultimo_lista is the page whose outgoing links are being explored.
     */
    private pagina primero_lista = null, ultimo_lista = null;
    /**
     * Written by the event thread and read by the worker thread. It is true while a search may
     * run, and setting it false makes iniciar return 0 at its next check.
     */
    private volatile boolean calcular=false;
    /**
     * Worker thread running this frame's run method; RESTART waits for it to end.
     */
    private Thread h1;
    /** Creates new form dijkstraViewFrame */
    public dijkstraViewFrame() {

        // initComponents must come first, because the lines below use the buttons and text area it
        // creates.
        initComponents();
        this.btn_restart.setEnabled(true);
        this.seleccionando_source=true;
        this.jTextArea1.setText("Select the source node in the graph");
        this.setIconImage(getImage("/media/star.png")); // NOI18N

    }
    /**
     * Loads an image from a classpath resource. The leading slash in the caller's path makes it
     * resolve from the classpath root rather than from this class's package.
     */
    public Image getImage(String classpath) {
        return (new ImageIcon(this.getClass().getResource(classpath))).getImage();
    }
    /**
     * Cancels the endless layout action by its name before releasing the window, so prefuse stops
     * running it after the frame closes. vis is null until crear_grafico has run.
     */
    @Override
    public void dispose()
    {
        if (this.vis!=null)
            this.vis.cancel("layout");
        super.dispose();
    }
    /**
     * Body of the worker thread started by empezar. When iniciar returns 1 the search completed,
     * and the SAVE button is enabled. When it returns 0 the search was cancelled, and the
     * selection state, node colours and edge colours are reset so the user can pick a new source.
     */
    public void run()
    {
        if (this.calcular)
        {
            if (this.iniciar()==1)
            this.btn_start.setEnabled(true);
            else
            {
                
                    this.jTextArea1.setText("Process canceled by user  \nPress Start to begin");
                    if (this.Vsource!=null)
                    this.Vsource.setFillColor(ColorLib.rgb(0, 255, 0));
                    if (this.Vtarget!=null)
                    this.Vtarget.setFillColor(ColorLib.rgb(0, 255, 0));
                    this.btn_start.setEnabled(false);
                    this.btn_restart.setEnabled(true);
                    this.seleccionando_target=false;
                    this.seleccionando_source=true;
                    // Every edge goes back to black, wiping any red path drawn earlier.
                    Iterator iter = vis.items("graph.edges");
                    while (iter.hasNext()) {
                        VisualItem item = (VisualItem) iter.next();
                        item.setFillColor(ColorLib.rgb(0, 0, 0));
                        item.setStrokeColor(ColorLib.rgb(0, 0, 0));
                        item.getVisualization().repaint();
                    }
                    this.calcular=false;
            }

        }
       

    }
    /**
     * Builds the prefuse graph and its display inside panel_visor. tipo 1 uses a radial tree
     * layout and tipo 2 a force-directed one. The title follows the view flags, and when several
     * are set the last assignment wins: web linker over PageRank over HITS. Call this with
     * sitio_web set, and before any node click or RESTART, since those use vis.
     */
    public void crear_grafico(int tipo)
    {
        
            this.setTitle("Dijkstra");
         if (this.view_hits==false)
        {
            this.panel_hits.setVisible(false);
        }
         else
         {
             this.panel_hits.setVisible(true);
             this.setTitle("Dijkstra whit HITS value");
         }
          if (this.view_pageRank==true)
              this.setTitle("Dijkstra whit PAGE RANK value");
          if (this.view_webLinks==true)
              this.setTitle("Dijkstra whit WEB LINKER value");
          this.jTextArea1.setText("Press Source button and select the source node in the graph");
        // Node columns hold the shown label (the page's numeracion), a colour key, the page id
        // used by clicks and edge matching, and the node's position in the page chain.
        Table table = new Table();
        table.addColumn("nombre", String.class);
        table.addColumn("color", int.class);
        table.addColumn("id_pag", int.class);
        table.addColumn("entro", int.class);
        Table edges = new Table();
        edges.addColumn("id1", int.class);
        edges.addColumn("id2", int.class);
        edges.addColumn("color", int.class);
        // Directed graph whose edges join node rows through the id1 and id2 columns.
        graph = new Graph(table, edges, true, "id1", "id2");

        // add nodes
        int entro = 0;
        // First pass gives every page in the site chain a graph node and stores it in the page's
        // no field, so the second pass can join pages to their link destinations by reference.
        pagina aux_pagina = this.sitio_web.pagina_inicial;
        while (aux_pagina != null) {

            aux_pagina.no = graph.addNode();
            aux_pagina.no.set("nombre", aux_pagina.numeracion);
            aux_pagina.no.set("id_pag", aux_pagina.id_pagina);
            aux_pagina.no.set("entro", entro);
            // Levels 0 to 5 all get colour key 2; a page at any other level keeps the column's
            // default value.
            if (aux_pagina.nivel == 0) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 1) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 2) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 3) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 4) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 5) {
                aux_pagina.no.set("color", 2);
            }

            entro++;       
            aux_pagina = aux_pagina.sig_pag;
        }

        // connect them
        enlace aux_enlace = null;
        aux_pagina = this.sitio_web.pagina_inicial;
        while (aux_pagina != null) {
            // Second pass adds one directed edge per outgoing internal link, then one per outgoing
            // external link. It relies on every link destination being a page of the same chain,
            // whose node the first pass created.
            aux_enlace = aux_pagina.pri_salientesI;

            while (aux_enlace != null) {
                Edge ed = graph.addEdge(aux_pagina.no, aux_enlace.destino.no);
                ed.set("color", 0);
                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_enlace = aux_pagina.pri_salientesE;
            while (aux_enlace != null) {
                Edge ed = graph.addEdge(aux_pagina.no , aux_enlace.destino.no);
                ed.set("color", 0);
                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_enlace = aux_pagina.pri_entrantesI;
            while (aux_enlace != null) {                
                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_enlace = aux_pagina.pri_entrantesE;
            while (aux_enlace != null) {                
                aux_enlace = aux_enlace.sig_enlace;
            }
             aux_pagina = aux_pagina.sig_pag;
        }
        vis = new Visualization();
        vis.add("graph", graph);
        // Each node is drawn as a rounded label taken from its nombre column.
        LabelRenderer r = new LabelRenderer("nombre");
        r.setRoundedCorner(8, 8); // round the corners
        r.setRenderType(2);
        r.setHorizontalAlignment(2);
        vis.setRendererFactory(new DefaultRendererFactory(r));
        // define colors
        int[] palette = new int[]{
            ColorLib.rgb(0, 255, 0)
        };
        int[] palette2 = new int[]{
            ColorLib.rgb(0, 0, 0)
        };
        // map nominal data values to colors
        DataColorAction fill = new DataColorAction("graph.nodes", "color", 0, VisualItem.FILLCOLOR, palette);
        ColorAction text = new ColorAction("graph.nodes", VisualItem.TEXTCOLOR, ColorLib.gray(0));
        DataColorAction edges1 = new DataColorAction("graph.edges", "color", 0, VisualItem.STROKECOLOR, palette2);
        DataColorAction edges2 = new DataColorAction("graph.edges", "color", 0, VisualItem.FILLCOLOR, palette2);
        // create an action list containing all color assignments
        ActionList colour = new ActionList();
        colour.add(fill);

        colour.add(text);       
        colour.add(edges1);
        colour.add(edges2);
        // The colour list is run once at the end of this method. Later colour changes are written
        // straight onto the visual items.
        vis.putAction("colour", colour);
         // Mouse control: hovering shows the page name and the active metric in m_total, and
         // pressing a node advances the source-then-target selection.
         Control hoverc = new ControlAdapter() {

            @Override
            public void itemEntered(VisualItem item, MouseEvent evt) {
                if (item.canGetString("nombre")) {
                    String nom = item.getString("nombre");
                    // Hover text looks the label up in sitio_web2 by numeracion. A label with no
                    // matching page shows dashes.
                    pagina pag_bus = sitio_web2.buscar_pagina_numeracion(nom);
                    if (pag_bus == null) {
                        m_total.setText("----");
                    }
                    else
                    {
                    
                    if (view_pageRank)
                        m_total.setText(pag_bus.nombre_pagina + "       PAGE RANK: " + pag_bus.ValuePageRank);
                    // With HITS in view, the radio buttons choose between the authority value and
                    // the hub value.
                    if (view_hits)
                        if (rad_autoridad.isSelected())
                             m_total.setText(pag_bus.nombre_pagina + "       HITS(Autority): " + pag_bus.ValueHitsAutority);
                        else
                            m_total.setText(pag_bus.nombre_pagina + "       HITS(HUB): " + pag_bus.ValueHitsHUB);
                    if (view_webLinks)
                        m_total.setText(pag_bus.nombre_pagina + "       WEB LINKER: " + pag_bus.ValueVisit);
                    if (!view_pageRank && !view_hits && !view_webLinks)
                        m_total.setText(pag_bus.nombre_pagina );

                    }
                }
            }

            @Override
            public void itemExited(VisualItem item, MouseEvent evt) {
                m_total.setText("-");
            }

            @Override
            public void itemPressed(VisualItem item, MouseEvent e) {

                if (item.canGetString("nombre")) {
                   // A click resolves the page by the node's id_pag in sitio_web, the site whose
                   // pages the search walks.
                   pagina p = sitio_web.buscar_pagina(Integer.parseInt(item.getString("id_pag")));
                   sitio_web2.buscar_pagina(Integer.parseInt(item.getString("id_pag")));
                    if (seleccionando_source)
                    {
                        source=p;
                        Vsource=item;
                        item.setFillColor(ColorLib.rgb(100, 100, 255));
                        item.getVisualization().repaint();
                        seleccionando_source=false;
                        seleccionando_target=true;
                        btn_restart.setEnabled(true);
                        jTextArea1.setText("Select the Target node in the graph");
                    }
                    else
                    if (seleccionando_target)
                    {
                        target=p;
                        // Pressing the source node again yields the same page object and is
                        // refused with a dialog; the frame stays in target mode.
                        if (target!=source)
                        {
                            //aqui se lanza!
                            calcular=true;
                            Vtarget=item;
                            item.setFillColor(ColorLib.rgb(100, 100, 255));
                            item.getVisualization().repaint();
                            // Leaving target mode while source mode is also off makes further
                            // presses do nothing until RESTART or a cancelled run restores source
                            // mode.
                            seleccionando_target=false;

                            // The search runs on its own thread, leaving the event thread free to
                            // repaint and to handle RESTART.
                            empezar();
                        }
                        else
                            JOptionPane.showMessageDialog(null, "Source node and Target node can't be same", "Error", 0);
                    }
                    
                }
            }  
         };
        // runs without end
        ActionList layout = new ActionList(-1L);
        // tipo 1 adds a radial tree layout and tipo 2 a force-directed layout. With any other
        // value the list only repaints. dispose cancels this list by the name it is stored under.
        if (tipo==2)
        {
        layout.add(new ForceDirectedLayout("graph"));
        }
        if (tipo==1)
        {
        layout.add(new RadialTreeLayout("graph"));
        }
        layout.add(new RepaintAction());



        vis.putAction("layout", layout); 
        Display display = new Display(vis);
        display.addControlListener(hoverc);
        display.setSize(400, 400);
        // Sets the display's size and its initial pan offset.
        display.pan(200, 200);
        display.addControlListener(new DragControl());
        display.addControlListener(new PanControl());
        display.addControlListener(new ZoomControl());
        display.addControlListener(new FocusControl(2));
        display.addControlListener(new WheelZoomControl());
        display.addControlListener(new ZoomToFitControl());
        display.addControlListener(new NeighborHighlightControl());

        m_details = new JFastLabel("Details:");
        m_details.setPreferredSize(new Dimension(75, 20));
        m_details.setVerticalAlignment(SwingConstants.BOTTOM);


        m_total.setPreferredSize(new Dimension(500, 20));
        m_total.setHorizontalAlignment(SwingConstants.RIGHT);
        m_total.setVerticalAlignment(SwingConstants.BOTTOM);


        // Info row above the graph: a fixed "Details:" label at the left and the right-aligned
        // hover text at the right.
        Box infoBox = new Box(BoxLayout.X_AXIS);
        infoBox.add(Box.createHorizontalStrut(5));
        infoBox.add(m_details);
        infoBox.add(Box.createHorizontalGlue());
        infoBox.add(Box.createHorizontalStrut(5));
        infoBox.add(m_total);
        infoBox.add(Box.createHorizontalStrut(5));

        // Replaces the GroupLayout set in initComponents, so the display fills the centre and the
        // info row sits at the top.
        panel_visor.setLayout(new BorderLayout());

        panel_visor.add(display, BorderLayout.CENTER);

        panel_visor.add(infoBox, BorderLayout.NORTH);
        this.panel_visor.updateUI();
       
        // Colours are assigned once, then the endless layout starts. Both need the graph, renderer
        // and display built above.
        vis.run("colour");
        vis.run("layout");
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        panel_visor = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        btn_restart = new JButton();
        panel_hits = new JPanel();
        rad_autoridad = new JRadioButton();
        rad_hub = new JRadioButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        btn_start = new JButton();
        jSpinner1 = new JSpinner();
        jLabel3 = new JLabel();

        // Closing the window only disposes this frame, which through the overridden dispose also
        // cancels the layout.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Dijkstra");

        jPanel1.setBorder(BorderFactory.createTitledBorder("Dijkstra"));

        panel_visor.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        GroupLayout panel_visorLayout = new GroupLayout(panel_visor);
        panel_visor.setLayout(panel_visorLayout);
        panel_visorLayout.setHorizontalGroup(
            panel_visorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 792, Short.MAX_VALUE)
        );
        panel_visorLayout.setVerticalGroup(
            panel_visorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 410, Short.MAX_VALUE)
        );

        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        btn_restart.setText("RESTART");
        // RESTART starts disabled here; the constructor enables it.
        btn_restart.setEnabled(false);
        btn_restart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_restartActionPerformed(evt);
            }
        });

        panel_hits.setBorder(BorderFactory.createTitledBorder("Select"));

        // Authority is selected by default, matching the hover and scoring branches, which test
        // only rad_autoridad.
        rad_autoridad.setSelected(true);
        rad_autoridad.setText("Authoriy");
        rad_autoridad.setActionCommand("Authority");
        rad_autoridad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rad_autoridadActionPerformed(evt);
            }
        });

        rad_hub.setText("HUB");
        rad_hub.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rad_hubActionPerformed(evt);
            }
        });

        GroupLayout panel_hitsLayout = new GroupLayout(panel_hits);
        panel_hits.setLayout(panel_hitsLayout);
        panel_hitsLayout.setHorizontalGroup(
            panel_hitsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_hitsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_hitsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rad_hub)
                    .addComponent(rad_autoridad))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        panel_hitsLayout.setVerticalGroup(
            panel_hitsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_hitsLayout.createSequentialGroup()
                .addComponent(rad_autoridad)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                .addComponent(rad_hub))
        );

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jScrollPane2.setViewportView(jTextArea2);

        jLabel1.setText("PROCESS");

        jLabel2.setText("ROUTES FIND");

        // The button field named btn_start is labelled SAVE. It stays disabled until run sees a
        // completed search.
        btn_start.setText("SAVE");
        btn_start.setEnabled(false);
        btn_start.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_startActionPerformed(evt);
            }
        });

        // Route cap with default 10, range 1 to 100 and step 1. It is applied only when SAVE is
        // pressed.
        jSpinner1.setModel(new SpinnerNumberModel(10, 1, 100, 1));

        jLabel3.setText("Number Of Routes");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel_visor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 318, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(panel_hits, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(btn_restart, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btn_start, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(panel_visor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(panel_hits, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(btn_restart)
                            .addComponent(btn_start)))
                    .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Starts a new worker on this frame; each accepted target click creates a new thread.
     */
    private void empezar()
    {
        h1=new Thread(this);
        h1.start();
    }

    /**
     * Finds every route from source to target that repeats no page, then ranks, scores, stores and
     * paints them. Returns 1 when it finishes, and 0 as soon as a check finds calcular false,
     * leaving the later steps undone. Routes build up in rutas as comma-separated page ids, with
     * routes separated by "/" and each one ending with the target id.
     */
    private int iniciar()
    {
         pagina aux_pagina = new pagina("s");
         String rutas = "";

        //empezar con el primer link entrante
       this.meter_lista(this.source);
        aux_pagina = null;
        // Example with source 1 linking to 2 then 3, page 2 linking to 3, and target 3. The stack
        // starts as [1] and 2 is pushed. 2's first link is 3, the target, so route 1,2,3 is
        // recorded. 2 has no link after 3, so 2 is popped with id_anterior 2. 1's link after 2 is
        // 3, giving route 1,3. When 1 is popped, the empty stack ends the loop with rutas
        // "1,2,3/1,3".
        boolean continuar = true;
        // -1 asks sacar_siguiente for the top page's first outgoing link; a page id asks for the
        // link after it.
        int id_anterior = -1;
        //mientras haya enlaces el thread corre
        while (continuar == true) 
        {
            if (this.calcular==false)
                return 0;
            // Prints the current stack to standard output on every step.
            pagina px = this.primero_lista;
            while (px != null) {
                System.out.print("[" + px.numeracion + "] ");
                px = px.sig_pag;
            }
            aux_pagina = this.sacar_siguiente(this.ultimo_lista, id_anterior);
            if (aux_pagina != null) {
                //si ya esta en la lista
                if (this.buscar_lista(aux_pagina.id_pagina) == true) {

                    // A page already on the stack would close a cycle, so it is skipped and the
                    // next sibling link is tried.
                    id_anterior = aux_pagina.id_pagina;
                } else {
                    //en caso de que sea el target
                    if (aux_pagina.id_pagina == this.target.id_pagina) {
                        // Reaching the target records the stack plus the target id as a route,
                        // then moves on to the next sibling. The target is never pushed, so no
                        // route continues past it.
                        if (rutas.length() == 0) {
                            rutas = this.sacar_ruta();
                        } else //concatena otra ruta
                        {
                            rutas = rutas + "/" + this.sacar_ruta();
                        }
                        rutas = rutas + "," + String.valueOf(this.target.id_pagina);
                        // Each route found is also appended to the route area in bracketed
                        // numeracion form.
                        this.jTextArea2.setText(this.jTextArea2.getText() + "\n" + this.sacar_ruta2());
                        id_anterior = aux_pagina.id_pagina;

                    } else {
                        // Any other new page is pushed, and its links are explored from the first
                        // one.
                        this.meter_lista(aux_pagina);
                        id_anterior = -1;
                    }
                }
                if (this.calcular==false)
                return 0;
            } else {
                // When the top page has no further link, an empty stack ends the search. Otherwise
                // the top is popped and its id becomes id_anterior, so the parent resumes from its
                // next link.
                if (this.ultimo_lista == null) {
                    continuar = false;
                    break;
                } else {
                    id_anterior = this.ultimo_lista.id_pagina;
                    aux_pagina = this.sacar_lista();
                    if (aux_pagina == null) {
                        continuar = false;
                        break;
                    }
                }
            }
        }//termina el while del thread

        if (rutas.length()==0)
            this.jTextArea1.setText("No route between these nodes");
        else
        {
            //tokeniza todas las rutas
            String[] grupo_rutas = this.tokenizar(rutas, "/");

            // Per route, column 0 holds the id list, column 1 the page count as text, and column 2
            // the score filled in later.
            String[][] matriz_rutas = new String[grupo_rutas.length][3];
            for (int a = 0; a < grupo_rutas.length; a++) 
            {
                 if (this.calcular==false)
                return 0;
                String[] paginas_ruta = this.tokenizar(grupo_rutas[a], ",");
                matriz_rutas[a][0] = grupo_rutas[a];
                matriz_rutas[a][1] = String.valueOf( paginas_ruta.length );
            }

            this.jTextArea1.setText("Ordering for links number ");
            //ordena por menor numero de enlaces
            String id = "", rut = "", val = "";
            // Exchange sort ascending by page count, with counts compared as integers: position i
            // swaps with any later route that has fewer pages. In the example, counts 3 and 2
            // swap, so route 1,3 comes first.
            for (int i = 0; i < grupo_rutas.length - 1; i++)
            {
                if (this.calcular==false)
                return 0;
                for (int j = i; j < grupo_rutas.length ; j++)
                {
                    if (this.calcular==false)
                    return 0;
                    this.jTextArea1.setText("Ordering for links number \nComparing: " + matriz_rutas[i][1] + " whit " + matriz_rutas[j][1]);
                    if ((Integer.parseInt(matriz_rutas[i][1]) > Integer.parseInt(matriz_rutas[j][1]))) 
                    {
                        //intercambio
                        id = matriz_rutas[i][0];
                        rut = matriz_rutas[i][1];
                        matriz_rutas[i][0] = matriz_rutas[j][0];
                        matriz_rutas[i][1] = matriz_rutas[j][1];
                        matriz_rutas[j][0] = id;
                        matriz_rutas[j][1] = rut;

                    }

                }

            }
            
            this.jTextArea1.setText("calculating algorithm value");
            //recorre la matriz
            double valor = 0;
            for (int a = 0; a < grupo_rutas.length; a++) 
            {
                 if (this.calcular==false)
                return 0;
                //calcula el valor de cada ruta
                String[] paginas_ruta = this.tokenizar(matriz_rutas[a][0], ",");
                valor = 0;
                // The score sums the chosen metric over every page except the first, the source.
                // PageRank and HITS values come from sitio_web2 and web-linker values from
                // sitio_web. With no flag set, each page after the source subtracts 1, so a 3-page
                // route scores -2. When several flags are set, the last one sets tipo_dijkstra.
                for (int b = 1; b < paginas_ruta.length; b++) 
                {
                    if (this.calcular==false)
                    return 0;
                    if (this.view_pageRank == true) 
                    {
                        n.conf.tipo_dijkstra="Page Rank";
                        pagina p = sitio_web2.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                        valor = valor + p.ValuePageRank;
                        this.jTextArea1.setText("calculating algorithm value \nPage Rank: "+String.valueOf(valor));
                    }
                    if (this.view_hits == true) {
                        pagina p = sitio_web2.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                       
                        if( this.rad_autoridad.isSelected())
                        {
                            n.conf.tipo_dijkstra="HITS AUTORITY";
                            valor = valor + p.ValueHitsAutority;
                            this.jTextArea1.setText("calculating algorithm value \n Hits Autority: "+String.valueOf(valor));
                        }
                        else
                        {
                            n.conf.tipo_dijkstra="HITS HUB";
                            valor = valor + p.ValueHitsHUB;
                            this.jTextArea1.setText("calculating algorithm value \nHits HUB: "+String.valueOf(valor));
                        }

                    }
                    if (this.view_webLinks == true) 
                    {
                        n.conf.tipo_dijkstra="Web Linker";
                        pagina p = sitio_web.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                        valor = valor + p.ValueVisit;
                        this.jTextArea1.setText("calculating algorithm value \nWeb Linker: "+String.valueOf(valor));
                    }
                    if (this.view_pageRank == false && this.view_hits == false
                            && this.view_webLinks == false) {
                        n.conf.tipo_dijkstra="Links";
                        valor = valor - 1;
                    }
                }
                matriz_rutas[a][2] = String.valueOf(valor);
            }
            // Results go to n.conf: the route count, a fresh 3-column copy of the sorted matrix,
            // the source and the target. corriendo is set true here, and RESTART sets it false.
            n.conf.num_rutas_dijkstra=grupo_rutas.length;
             n.conf.rutas_dijkstra=new String [grupo_rutas.length][3];
             
            n.corriendo=true;
             n.conf.source=source;
             n.conf.target=target;
            String salida = "Routes: \n     ";
            for (int a = 0; a < grupo_rutas.length; a++) 
            {
                 n.conf.rutas_dijkstra[a][0]=matriz_rutas[a][0];
                 n.conf.rutas_dijkstra[a][1]=matriz_rutas[a][1];
                 n.conf.rutas_dijkstra[a][2]=matriz_rutas[a][2];
                if (this.calcular==false)
                return 0;
                String[] paginas_ruta = this.tokenizar(matriz_rutas[a][0], ",");
                for (int b = 0; b < paginas_ruta.length; b++) {
                     if (this.calcular==false)
                    return 0;
                    pagina p = sitio_web.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                    salida = salida + " (" + p.numeracion + ")  ";
                }
                // Hop-count scores are negative, so they are printed negated as whole numbers: -2
                // shows as 2.
                if (this.view_pageRank == false && this.view_hits == false
                        && this.view_webLinks == false) {
                    double value = Double.parseDouble(matriz_rutas[a][2]);
                    if (value < 0) {
                        salida = salida + "  value: " + String.valueOf((int) (value * -1));
                    }
                } else {
                    salida = salida + "  value: " +  matriz_rutas[a][2];
                }
                salida = salida + "\n     ";
            }
            this.jTextArea1.setText(salida );
            //aqui se colorea de rojo la primera ruta
            for (int i = 0; i < grupo_rutas.length; i++) 
            {
                if (this.calcular==false)
                return 0;

                // Only the shortest route, index 0 after sorting, is painted. For each consecutive
                // pair of ids, every edge from the first page to the second is coloured red.
                if (i == 0) {
                    String[] paginas_ruta = this.tokenizar(matriz_rutas[i][0], ",");
                    int num = paginas_ruta.length;
                    for (int j = 0; j < num - 1; j++) 
                    {
                        if (this.calcular==false)
                        return 0;
                        Iterator iter = vis.items("graph.edges");
                        // Two iterators over the same edge items advance together. The second is
                        // read through the Edge interface to reach the end nodes' id_pag.
                        Iterator iter2 = vis.items("graph.edges");
                        while (iter.hasNext()) 
                        {
                            if (this.calcular==false)
                            return 0;
                            VisualItem item = (VisualItem) iter.next();
                            Edge eg = (Edge) iter2.next();
                            eg.getSourceNode().getInt("id_pag");
                            // The Integer from valueOf is unboxed against the int, so this
                            // compares the ids numerically.
                            if (Integer.valueOf(paginas_ruta[j]) == eg.getSourceNode().getInt("id_pag")) 
                            {
                                if (Integer.valueOf(paginas_ruta[j + 1]) == eg.getTargetNode().getInt("id_pag")) 
                                {
                                    item.setFillColor(ColorLib.rgb(255, 0, 0));
                                    item.setStrokeColor(ColorLib.rgb(255, 0, 0));
                                    item.getVisualization().repaint();
                                }
                            }
                        }



                    }


                }

            }

        }
        return 1;
    }
    /**
     * SAVE lowers n.conf.num_rutas_dijkstra to the spinner value when more routes were found, then
     * closes the frame. n.conf must already hold a finished search, which is why the button is
     * enabled only after one completes.
     */
    private void btn_startActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_startActionPerformed
         if (this.n.conf.num_rutas_dijkstra > Integer.parseInt(this.jSpinner1.getValue().toString()))
        {
            this.n.conf.num_rutas_dijkstra=Integer.parseInt(this.jSpinner1.getValue().toString());
        }
         this.setVisible(false);
       this.dispose();
}//GEN-LAST:event_btn_startActionPerformed
/**
 * Splits msj at any of the characters in token. StringTokenizer drops empty tokens, so an empty
 * string yields a zero-length array and "1,,2" yields two ids.
 */
public String[] tokenizar(String msj, String token) {
        StringTokenizer st = new StringTokenizer(msj, token);
        String[] cads = new String[st.countTokens()];
        for (int i = 0; i < cads.length; i++) {
            cads[i] = st.nextToken();
        }
        return cads;
    }
 /**
  * Joins the ids on the stack from bottom to top with commas. The target is never on the stack, so
  * the caller appends it.
  */
 private String sacar_ruta() {
        pagina aux_pag = this.primero_lista;
        String r = "";
        while (aux_pag != null) {
            this.jTextArea1.setText("Get route \n"+aux_pag.url_pagina);
            if (r.length() == 0) {
                r = String.valueOf(aux_pag.id_pagina);
            } else {
                r = r + "," + String.valueOf(aux_pag.id_pagina);
            }
            aux_pag = aux_pag.sig_pag;

        }
        return r;
    }
 /**
  * Display form of the current route: each stack page's numeracion in brackets, followed by the
  * target's.
  */
 private String sacar_ruta2() {
        pagina aux_pag = this.primero_lista;
        String r = "";
        while (aux_pag != null) {

            if (r.length() == 0) {
                r = "[" + String.valueOf(aux_pag.numeracion) + "] ";
            } else {
                r = r + "[" + String.valueOf(aux_pag.numeracion) + "] ";
            }
            aux_pag = aux_pag.sig_pag;
        }
        r = r + "[" + String.valueOf(this.target.numeracion) + "] ";
        return r;
    }
 /*
     * devuelve el destino del enlace saliente que sigue al de la pagina n
     */
 private pagina sacar_siguiente(pagina pag, int n) {
        this.jTextArea1.setText("Get nex page \n");
        boolean acabo = false;
        // Outgoing internal links are walked before external ones. n = -1 returns the first
        // destination of either list, which needs a non-null pag. Otherwise the link whose
        // destination id equals n is found and the next destination is returned. After the last
        // internal link comes the first external one. After the last external link, or when n is
        // not found, the result is null, which makes iniciar pop.
        if (n == -1) {
            if (pag.pri_salientesI != null) {
                return pag.pri_salientesI.destino;
            } else if (pag.pri_salientesE != null) {
                return pag.pri_salientesE.destino;
            } else {
                return null;
            }

        }
        pagina encontrada = null;
        if (pag == null) {
            return null;
        }
        enlace aux_enlace = pag.pri_salientesI;
        while (aux_enlace != null) {
            //buscar si es el ultimo enlace
            if (aux_enlace.destino.id_pagina == n) {
                if (aux_enlace.sig_enlace != null) {
                    encontrada = aux_enlace.sig_enlace.destino;
                    return encontrada;
                } else {
                    acabo = true;
                }
            }
            this.jTextArea1.setText("Get nex page \n"+aux_enlace.destino.url_pagina);
            aux_enlace = aux_enlace.sig_enlace;
        }
        //en caso de que ya acabo con los salientes internos empeze con los externos
        if (acabo) {
            if (pag.pri_salientesE != null) {
                return pag.pri_salientesE.destino;
            } else {
                return null;
            }
        } else//si no acabo
        {
            aux_enlace = pag.pri_salientesE;
            while (aux_enlace != null) {
                if (aux_enlace.destino.id_pagina == n) {
                    if (aux_enlace.sig_enlace != null) {
                        encontrada = aux_enlace.sig_enlace.destino;
                        return encontrada;
                    } else {
                        return null;
                    }
                }
                aux_enlace = aux_enlace.sig_enlace;
            }

        }

        return null;


    }
 /*
     * indica si la pagina con ese id ya esta en la lista
     */
 private boolean buscar_lista(int id) {
        // Linear scan of the stack by page id; this check is what keeps routes free of repeated
        // pages.
        pagina aux_pag = this.primero_lista;
        while (aux_pag != null) {
            this.jTextArea1.setText("Search in list \n"+aux_pag.url_pagina);
            if (aux_pag.id_pagina == id) {
                return true;
            }
            aux_pag = aux_pag.sig_pag;
        }
        return false;
    }

    /**
     * Pushes a copy of p rather than p itself. The stack links its entries through sig_pag and
     * ant_pag, and the site's pages are chained by sig_pag, the chain crear_grafico walks, so
     * pushing the originals would rewrite that chain. The copy shares p's outgoing link lists,
     * which are all that sacar_siguiente reads.
     */
    private pagina meter_lista(pagina p) {
        this.jTextArea1.setText("Add in list \n"+p.url_pagina );
        pagina pagina_nueva = new pagina(p.url_pagina);
        pagina_nueva.nivel = p.nivel;
        pagina_nueva.numeracion = p.numeracion;
        pagina_nueva.url_pagina = p.url_pagina;
        pagina_nueva.nombre_pagina = p.nombre_pagina;
        pagina_nueva.id_pagina = p.id_pagina;
        pagina_nueva.pri_salientesE = p.pri_salientesE;
        pagina_nueva.pri_salientesI = p.pri_salientesI;
        if (this.primero_lista == null) {
            this.primero_lista = pagina_nueva;
            this.ultimo_lista = pagina_nueva;
        } else {

            this.ultimo_lista.sig_pag = pagina_nueva;
            pagina_nueva.ant_pag = this.ultimo_lista;
            this.ultimo_lista = pagina_nueva;


        }
        return pagina_nueva;

    }

    /**
     * Pops and returns the top copy, or returns null on an empty stack. Popping the last entry
     * clears both ends.
     */
    private pagina sacar_lista() {
        this.jTextArea1.setText("Delete from list \n");
        if (this.ultimo_lista == null) {
            return null;
        }
        if (this.ultimo_lista.ant_pag == null) {
            pagina aux_pagina = this.ultimo_lista;
            this.ultimo_lista = null;
            this.primero_lista = null;
            return aux_pagina;
        } else {
            pagina aux_pagina = null;
            aux_pagina = this.ultimo_lista;
            this.ultimo_lista = this.ultimo_lista.ant_pag;
            this.ultimo_lista.sig_pag = null;
            return aux_pagina;
        }



    }
    /**
     * Clearing calcular and then joining the worker makes a running search return 0 and finish its
     * own cancel reset first. Afterwards the frame is back in source-selection mode with an empty
     * stack and black edges. n must be non-null here.
     */
    private void btn_restartActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_restartActionPerformed
        this.calcular=false;
        if (this.h1!=null)
        {
            try {
                this.h1.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        this.jTextArea1.setText("Press Source node ");
        this.jTextArea2.setText("");
        this.n.corriendo=false;
        if (this.Vsource!=null)
        this.Vsource.setFillColor(ColorLib.rgb(0, 255, 0));
        if (this.Vtarget!=null)
        this.Vtarget.setFillColor(ColorLib.rgb(0, 255, 0));
        this.btn_start.setEnabled(false);
        this.btn_restart.setEnabled(true);
        this.source=null;
        this.target=null;
        this.primero_lista=null;
        this.ultimo_lista=null;
        this.seleccionando_target=false;
        this.seleccionando_source=true;
        Iterator iter = vis.items("graph.edges");
        while (iter.hasNext()) {
            VisualItem item = (VisualItem) iter.next();
            item.setFillColor(ColorLib.rgb(0, 0, 0));
            item.setStrokeColor(ColorLib.rgb(0, 0, 0));
            item.getVisualization().repaint();
        }
    }//GEN-LAST:event_btn_restartActionPerformed

    /**
     * The two radio buttons are kept mutually exclusive by hand, here and in
     * rad_hubActionPerformed.
     */
    private void rad_autoridadActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rad_autoridadActionPerformed
        this.rad_autoridad.setSelected(true);
        this.rad_hub.setSelected(false);
    }//GEN-LAST:event_rad_autoridadActionPerformed

    private void rad_hubActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rad_hubActionPerformed
        this.rad_autoridad.setSelected(false);
        this.rad_hub.setSelected(true);
    }//GEN-LAST:event_rad_hubActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Opens the frame on the event thread with no site loaded. crear_grafico is not called, so
        // no graph is shown.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new dijkstraViewFrame().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btn_restart;
    private JButton btn_start;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Maximum number of routes kept when SAVE is pressed.
     */
    private JSpinner jSpinner1;
    /**
     * Status area for prompts, search progress and the final route list with scores.
     */
    private JTextArea jTextArea1;
    /**
     * Lists each route as it is found, in bracketed numeracion form.
     */
    private JTextArea jTextArea2;
    /**
     * Shown only when HITS values are in view.
     */
    private JPanel panel_hits;
    private JPanel panel_visor;
    private JRadioButton rad_autoridad;
    private JRadioButton rad_hub;
    // End of variables declaration//GEN-END:variables

   
}
