/*
 * Shows a site's pages and links as an interactive force-directed prefuse graph in a Swing window,
 * with a side panel of per-page details. The caller fills sitio_web, sitio_web2 and links and sets
 * the view flags and totals. crear_grafico then walks sitio_web2's page list once to create nodes
 * and a second time to create edges from the outgoing link lists. It colours the items, wires the
 * mouse controls and starts a layout that keeps running until dispose cancels it. Hovering a node
 * shows its page name from sitio_web; pressing one writes a report and remembers the page URL,
 * which the Go to URL button hands to the operating system.
 */
package polaris2.graphView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import polaris2.graph.Nodo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.filter.GraphDistanceFilter;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.activity.Activity;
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
import prefuse.render.AbstractShapeRenderer;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.LabelRenderer;
import prefuse.util.ColorLib;
import prefuse.util.force.ForceSimulator;
import prefuse.util.ui.JFastLabel;
import prefuse.util.ui.JForcePanel;
import prefuse.util.ui.JValueSlider;
import prefuse.visual.VisualItem;

/**
 * The form is built by initComponents, and crear_grafico later fills its graph area and force
 * panel. The public fields must be set by the caller before crear_grafico runs and before any node
 * is hovered or pressed.
 */
public class graphViewFrame extends javax.swing.JFrame {

    /**
     * Searched by numeration on hover and by id on press; the Web Links value in the report comes
     * from this site, not from sitio_web2.
     */
    public sitio sitio_web = null;//donde guardo el sitio web
    /**
     * Source of every node and edge. crear_grafico also writes each page's node reference and
     * halved link counts back into its pages, and the press report reads most of its values from
     * here.
     */
    public sitio sitio_web2 = null;//donde guardo el sitio web constantemente
    /**
     * Only its conf flags are read, to list which link filters are on; it must be non-null by the
     * time a node is pressed.
     */
    public Nodo links = null;
    public Nodo n = null;
    /**
     * The three view flags choose which score sections the press report appends. They are read at
     * press time, so changing them after the graph is built affects the next press.
     */
    public boolean view_hits = false;
    public boolean view_pageRank = false;
    public boolean view_webLinks = false;
    // HITS

    public int dataProcceshits = 0;

    // PageRank
    public int dataProccesPageRank = 0;

    // Web Links
    public int dataProccesWebLinker = 0;

    /**
     * Creates the graph view frame.
     */
    public graphViewFrame() {
        // initComponents must run first, because it creates panel_visor, jPanel2 and jTextArea1,
        // which crear_grafico and the mouse handlers use.
        initComponents();
        this.setIconImage(getImage("/media/star.png"));

    }

    /**
     * Resolves src against this class's classpath resources, so a leading slash makes the path
     * absolute from the resource root.
     */
    public Image getImage(String src) {
        java.net.URL imgURL = this.getClass().getResource(src);
        return new ImageIcon(imgURL).getImage();
    }

    @Override
    public void dispose() {
        // m_vis stays null until crear_grafico runs. Once it is set, the layout list repeats
        // without end, so cancelling it here stops the graph from moving and repainting after the
        // window goes away.
        if (m_vis != null) {
            m_vis.cancel("layout");
        }
        super.dispose();
    }

    /**
     * URL of the last pressed node. It stays empty until a node is pressed, and the Go to URL
     * button does nothing while it is empty.
     */
    private String urlAbrir = "";

    /**
     * Requires sitio_web2 to be set and initComponents to have run. Builds the node and edge
     * tables and fills them from sitio_web2 in two passes. It then sets up colours, mouse handlers
     * and the layout, and places the display into panel_visor and the force controls into jPanel2.
     */
    public void crear_grafico(final int tipo) {
        // Node table: nombre is the label text, color holds a palette code, and id_pag ties the
        // node back to its page for the press handler.
        final Table table = new Table();
        table.addColumn("nombre", String.class);
        table.addColumn("color", int.class);
        table.addColumn("id_pag", int.class);
        // Edge table whose id1 and id2 columns hold source and target node rows; color holds code
        // 11 or 12 depending on the link kind.
        Table edges = new Table();
        edges.addColumn("id1", int.class);
        edges.addColumn("id2", int.class);
        edges.addColumn("color", int.class);


        // true makes the graph directed, so each edge runs from its id1 node to its id2 node.
        final Graph graph = new Graph(table, edges, true, "id1", "id2");

        // The first pass creates every node before any edge is added, because an edge needs its
        // destination page's no reference already set.
        pagina aux_pagina = sitio_web2.pagina_inicial;
        while (aux_pagina != null) {

            // The node is stored on the page itself so the second pass can reach it through
            // aux_enlace.destino.no.
            aux_pagina.no = graph.addNode();
            aux_pagina.no.set("nombre", aux_pagina.numeracion);
            aux_pagina.no.set("id_pag", aux_pagina.id_pagina);
            // color equals nivel for levels 0 to 10. For any other level nothing is set here, so
            // the column keeps its default value.
            if (aux_pagina.nivel == 0) {
                aux_pagina.no.set("color", 0);
            }
            if (aux_pagina.nivel == 1) {
                aux_pagina.no.set("color", 1);
            }
            if (aux_pagina.nivel == 2) {
                aux_pagina.no.set("color", 2);
            }
            if (aux_pagina.nivel == 3) {
                aux_pagina.no.set("color", 3);
            }
            if (aux_pagina.nivel == 4) {
                aux_pagina.no.set("color", 4);
            }
            if (aux_pagina.nivel == 5) {
                aux_pagina.no.set("color", 5);
            }
            if (aux_pagina.nivel == 6) {
                aux_pagina.no.set("color", 6);
            }
            if (aux_pagina.nivel == 7) {
                aux_pagina.no.set("color", 7);
            }
            if (aux_pagina.nivel == 8) {
                aux_pagina.no.set("color", 8);
            }
            if (aux_pagina.nivel == 9) {
                aux_pagina.no.set("color", 9);
            }
            if (aux_pagina.nivel == 10) {
                aux_pagina.no.set("color", 10);
            }
            aux_pagina = aux_pagina.sig_pag;
        }

        // Second pass over the same list. The two outgoing lists become edges, and all four lists
        // are counted with each count halved by integer division: 5 links store 2, 4 store 2, 1
        // stores 0.
        enlace aux_enlace = null;
        aux_pagina = sitio_web2.pagina_inicial;
        int num_enlaces = 0;
        while (aux_pagina != null) {
            // Internal outgoing links become edges with colour code 11.
            aux_enlace = aux_pagina.pri_salientesI;
            num_enlaces = 0;
            while (aux_enlace != null) {
                num_enlaces++;
                // Relies on destino.no having been set by the first pass.
                Edge ed = graph.addEdge(aux_pagina.no, aux_enlace.destino.no);
                ed.set("color", 11);
                aux_enlace = aux_enlace.sig_enlace;
            }
            // These halved counts are the totals the press report shows.
            aux_pagina.num_enlaces_SI2 = num_enlaces / 2;


            // External outgoing links become edges with colour code 12.
            aux_enlace = aux_pagina.pri_salientesE;
            num_enlaces = 0;
            while (aux_enlace != null) {
                num_enlaces++;
                Edge ed = graph.addEdge(aux_pagina.no, aux_enlace.destino.no);
                ed.set("color", 12);
                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_pagina.num_enlaces_SE2 = num_enlaces / 2;

            // Incoming lists are only counted; edges come from the outgoing lists alone.
            aux_enlace = aux_pagina.pri_entrantesI;
            num_enlaces = 0;
            while (aux_enlace != null) {
                num_enlaces++;

                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_pagina.num_enlaces_EI2 = num_enlaces / 2;


            aux_enlace = aux_pagina.pri_entrantesE;
            num_enlaces = 0;
            while (aux_enlace != null) {
                num_enlaces++;
                aux_enlace = aux_enlace.sig_enlace;
            }
            aux_pagina.num_enlaces_EE2 = num_enlaces / 2;
            aux_pagina = aux_pagina.sig_pag;
        }



        // Kept in m_vis so dispose can cancel the layout. The graph is registered under the group
        // name graph, which the colour action, layout and filter refer to.
        Visualization vis = new Visualization();
        m_vis = vis;
        vis.add("graph", graph);

        // draw the "name" label for NodeItems
        LabelRenderer r = new LabelRenderer("nombre");
        r.setRoundedCorner(8, 8); // round the corners


        // Fill mode paints each label's rounded box with the item's fill colour assigned in the
        // loop below.
        r.setRenderType(AbstractShapeRenderer.RENDER_TYPE_FILL);

        r.setHorizontalAlignment(2);

        // Nodes use the label renderer; edges fall back to the factory's default edge renderer.
        vis.setRendererFactory(new DefaultRendererFactory(r));



        // Gives every node label black text; this takes effect when the colour list runs at the
        // end of this method.
        ColorAction text = new ColorAction("graph.nodes", VisualItem.TEXTCOLOR, ColorLib.gray(0));
        // create an action list containing all color assignments
        ActionList colour = new ActionList();
        colour.add(text);
        // add the actions to the visualization
        vis.putAction("colour", colour);

        // paint every item with the color of its group
        Iterator iter = vis.items();
        // vis.items() yields both node and edge items. Codes 0 to 10 colour nodes by level, and 11
        // and 12 colour internal and external edges; an item with any other code keeps its colours
        // unchanged.
        while (iter.hasNext()) {
            VisualItem item = (VisualItem) iter.next();
            // The same palette is repeated in itemExited, which restores it after a hover, so the
            // two switches must change together.
            int caso = item.getInt("color");
            switch (caso) {
                case 0:
                    item.setFillColor(ColorLib.rgb(255, 0, 0));
                    item.setStrokeColor(ColorLib.rgb(255, 0, 0));
                    item.getVisualization().repaint();

                    break;
                case 1:
                    item.setFillColor(ColorLib.rgb(204, 0, 204));
                    item.setStrokeColor(ColorLib.rgb(204, 0, 204));
                    item.getVisualization().repaint();
                    break;
                case 2:
                    item.setFillColor(ColorLib.rgb(153, 0, 255));
                    item.setStrokeColor(ColorLib.rgb(153, 0, 255));
                    item.getVisualization().repaint();

                    break;
                case 3:
                    item.setFillColor(ColorLib.rgb(0, 153, 51));
                    item.setStrokeColor(ColorLib.rgb(0, 153, 51));
                    item.getVisualization().repaint();

                    break;
                case 4:
                    item.setFillColor(ColorLib.rgb(204, 204, 0));
                    item.setStrokeColor(ColorLib.rgb(204, 204, 0));
                    item.getVisualization().repaint();

                    break;
                case 5:
                    item.setFillColor(ColorLib.rgb(0, 255, 255));
                    item.setStrokeColor(ColorLib.rgb(0, 255, 255));
                    item.getVisualization().repaint();

                    break;
                case 6:
                    item.setFillColor(ColorLib.rgb(255, 204, 204));
                    item.setStrokeColor(ColorLib.rgb(255, 204, 204));
                    item.getVisualization().repaint();

                    break;
                case 7:
                    item.setFillColor(ColorLib.rgb(204, 204, 255));
                    item.setStrokeColor(ColorLib.rgb(204, 204, 255));
                    item.getVisualization().repaint();

                    break;
                // Level 8 is the only case whose stroke colour differs from its fill colour.
                case 8:
                    item.setFillColor(ColorLib.rgb(170, 170, 170));
                    item.setStrokeColor(ColorLib.rgb(170, 0, 170));
                    item.getVisualization().repaint();

                    break;
                case 9:
                    item.setFillColor(ColorLib.rgb(102, 255, 102));
                    item.setStrokeColor(ColorLib.rgb(102, 255, 102));
                    item.getVisualization().repaint();

                    break;
                case 10:
                    item.setFillColor(ColorLib.rgb(255, 255, 204));
                    item.setStrokeColor(ColorLib.rgb(255, 255, 204));
                    item.getVisualization().repaint();

                    break;
                // Code 11 is set only on internal outgoing edges and code 12 only on external
                // ones, so edge colour shows the link kind.
                case 11:
                    item.setFillColor(ColorLib.rgb(0, 255, 0));
                    item.setStrokeColor(ColorLib.rgb(0, 255, 0));
                    item.getVisualization().repaint();

                    break;
                case 12:
                    item.setFillColor(ColorLib.rgb(0, 0, 255));
                    item.setStrokeColor(ColorLib.rgb(0, 0, 255));
                    item.getVisualization().repaint();

                    break;

            }


        }//while


        // highlights hovered nodes and shows the details of the pressed one
        Control hoverc = new ControlAdapter() {
            @Override
            public void itemEntered(VisualItem item, MouseEvent evt) {
                // canGetString("nombre") is true only for items whose table has a nombre column,
                // which here means node items. Edge items skip the lookup but are still
                // highlighted below.
                if (item.canGetString("nombre") == true) {

                    String nom = item.getString("nombre");
                    // Searches by the label text, which is the page's numeracion, in sitio_web
                    // rather than in the graph's source sitio_web2.
                    pagina pag_bus = sitio_web.buscar_pagina_numeracion(nom);
                    if (pag_bus == null) {
                        m_total.setText("no se encontro");
                    } else {
                        m_total.setText(pag_bus.nombre_pagina);
                    }
                }
                // The yellow highlight applies to whatever item the mouse enters, node or edge.
                item.setFillColor(ColorLib.rgb(255, 255, 0));
                item.setStrokeColor(ColorLib.rgb(255, 255, 0));
                item.getVisualization().repaint();

            }

            @Override
            public void itemExited(VisualItem item, MouseEvent evt) {
                // Clears the name label and restores the item's palette colour from its color
                // code, so a hover leaves no lasting change.
                m_total.setText("-");
                int caso = item.getInt("color");
                switch (caso) {
                    case 0:
                        item.setFillColor(ColorLib.rgb(255, 0, 0));
                        item.setStrokeColor(ColorLib.rgb(255, 0, 0));
                        item.getVisualization().repaint();

                        break;
                    case 1:
                        item.setFillColor(ColorLib.rgb(204, 0, 204));
                        item.setStrokeColor(ColorLib.rgb(204, 0, 204));
                        item.getVisualization().repaint();
                        break;
                    case 2:
                        item.setFillColor(ColorLib.rgb(153, 0, 255));
                        item.setStrokeColor(ColorLib.rgb(153, 0, 255));
                        item.getVisualization().repaint();

                        break;
                    case 3:
                        item.setFillColor(ColorLib.rgb(0, 153, 51));
                        item.setStrokeColor(ColorLib.rgb(0, 153, 51));
                        item.getVisualization().repaint();

                        break;
                    case 4:
                        item.setFillColor(ColorLib.rgb(204, 204, 0));
                        item.setStrokeColor(ColorLib.rgb(204, 204, 0));
                        item.getVisualization().repaint();

                        break;
                    case 5:
                        item.setFillColor(ColorLib.rgb(0, 255, 255));
                        item.setStrokeColor(ColorLib.rgb(0, 255, 255));
                        item.getVisualization().repaint();

                        break;
                    case 6:
                        item.setFillColor(ColorLib.rgb(255, 204, 204));
                        item.setStrokeColor(ColorLib.rgb(255, 204, 204));
                        item.getVisualization().repaint();

                        break;
                    case 7:
                        item.setFillColor(ColorLib.rgb(204, 204, 255));
                        item.setStrokeColor(ColorLib.rgb(204, 204, 255));
                        item.getVisualization().repaint();

                        break;
                    case 8:
                        item.setFillColor(ColorLib.rgb(170, 170, 170));
                        item.setStrokeColor(ColorLib.rgb(170, 0, 170));
                        item.getVisualization().repaint();

                        break;
                    case 9:
                        item.setFillColor(ColorLib.rgb(102, 255, 102));
                        item.setStrokeColor(ColorLib.rgb(102, 255, 102));
                        item.getVisualization().repaint();

                        break;
                    case 10:
                        item.setFillColor(ColorLib.rgb(255, 255, 204));
                        item.setStrokeColor(ColorLib.rgb(255, 255, 204));
                        item.getVisualization().repaint();

                        break;
                    case 11:
                        item.setFillColor(ColorLib.rgb(0, 255, 0));
                        item.setStrokeColor(ColorLib.rgb(0, 255, 0));
                        item.getVisualization().repaint();

                        break;
                    case 12:
                        item.setFillColor(ColorLib.rgb(0, 0, 255));
                        item.setStrokeColor(ColorLib.rgb(0, 0, 255));
                        item.getVisualization().repaint();

                        break;

                }
            }

            @Override
            public void itemPressed(VisualItem item, MouseEvent e) {

                // Only node items are handled. Both lookups use the node's id_pag, and p2 must be
                // found in sitio_web2 for the report to be built.
                if (item.canGetString("nombre") == true) {


                    // p is read only for the Web Links value; p2 supplies everything else in the
                    // report.
                    pagina p = sitio_web.buscar_pagina(Integer.parseInt(item.getString("id_pag")));
                    pagina p2 = sitio_web2.buscar_pagina(Integer.parseInt(item.getString("id_pag")));

                    String texto = "";
                    String texto2 = "";
                    texto += "URL:        \n     " + p2.url_pagina + "\n";
                    // Remembered for the Go to URL button.
                    urlAbrir = p2.url_pagina;
                    texto += "__________________________________________\n";
                    texto += "Numeration: " + p2.numeracion + "\n";
                    texto += "Id: " + String.valueOf(p2.id_pagina) + "\n";
                    // Totals add the internal and external halved counts; for example, EE2 = 2 and
                    // EI2 = 3 report 5 incoming links.
                    int num_entrantes = p2.num_enlaces_EE2 + p2.num_enlaces_EI2;
                    int num_salientes = p2.num_enlaces_SE2 + p2.num_enlaces_SI2;
                    texto += "In Links (green) : " + String.valueOf(num_entrantes) + "\n";
                    texto += "Out Links (blue) : " + String.valueOf(num_salientes) + "\n";
                    texto += "Filter Links : " + "\n     ";

                    // Lists each enabled filter from links.conf, separated by commas; the line
                    // stays empty when none is on.
                    if (links.conf.ExternalInLinks) {
                        texto2 += "External In ,";
                    }
                    if (links.conf.ExternalOutLinks) {
                        texto2 += "External Out ,";
                    }

                    if (links.conf.InternalInLinks) {
                        texto2 += "Internal In ,";
                    }
                    if (links.conf.InternalOutLinks) {
                        texto2 += "Internal Out ";
                    }

                    texto += texto2 + "\n";
                    texto += "__________________________________________\n";

                    texto += "Internal In Links (green in) :" + "\n     " + String.valueOf(p2.num_enlaces_EI2) + "\n";
                    texto += "Internal Out Links (green out) :" + "\n     " + String.valueOf(p2.num_enlaces_SI2) + "\n";

                    texto += "External In Links (blue in) :" + "\n     " + String.valueOf(p2.num_enlaces_EE2) + "\n";
                    texto += "External Out Links (blue out):" + "\n     " + String.valueOf(p2.num_enlaces_SE2) + "\n";
                    texto += "__________________________________________\n";
                    // Each score section appears only when its view flag is set. It shows the
                    // stored per-page value and the total supplied by the caller.
                    if (view_pageRank == true) {
                        texto += "Page Rank:" + "\n     " + String.valueOf(p2.ValuePageRank) + "\n";
                        texto += "     Total data procces: " + String.valueOf(dataProccesPageRank) + "\n";
                        texto += "__________________________________________\n";
                    }
                    if (view_hits == true) {
                        texto += "Hits:" + "\n";
                        texto += "     Authority Score: " + String.valueOf(p2.ValueHitsAutority) + "\n";
                        texto += "     HUB Score      : " + String.valueOf(p2.ValueHitsHUB) + "\n";
                        texto += "     Total data procces: " + String.valueOf(dataProcceshits) + "\n";
                        texto += "__________________________________________\n";
                    }
                    if (view_webLinks == true) {
                        texto += "Web Links:" + "\n     " + String.valueOf(p.ValueVisit) + "\n";
                        texto += "     maximum number links: " + String.valueOf(dataProccesWebLinker) + "\n";
                        texto += "__________________________________________\n";
                    }
                    // Replaces the whole text, so the area shows only the latest pressed node.
                    jTextArea1.setText(texto);
                }
            }
        };
        // 30 is both the filter's starting distance and the slider's maximum and initial value.
        final int hops = 30;
        final GraphDistanceFilter filter = new GraphDistanceFilter("graph", hops);

        // Activity.INFINITY makes the list repeat until it is cancelled, which dispose does by the
        // name layout.
        final ActionList layout = new ActionList(Activity.INFINITY);
        layout.add(new ForceDirectedLayout("graph"));
        layout.add(new RepaintAction());
        vis.putAction("layout", layout);

        // initialize the display
        Display display = new Display(vis);
        // The hover and press handler sits alongside the standard controls registered below.
        display.addControlListener(hoverc);
        display.setSize(400, 400); // set display size
        display.pan(200, 200); // pan to the center as layout takes place offscreen

        display.addControlListener(new DragControl());
        display.addControlListener(new PanControl());
        display.addControlListener(new ZoomControl());
        // FocusControl(2) sets the focus on a double click.
        display.addControlListener(new FocusControl(2));
        display.addControlListener(new WheelZoomControl());
        display.addControlListener(new ZoomToFitControl());
        display.addControlListener(new NeighborHighlightControl());


        // Only m_details is created here. m_total is created at its declaration, so it already
        // exists for the hover handler.
        m_details = new JFastLabel("Details:");
        m_details.setPreferredSize(new Dimension(75, 20));
        m_details.setVerticalAlignment(SwingConstants.BOTTOM);

        m_total.setPreferredSize(new Dimension(500, 20));
        m_total.setHorizontalAlignment(SwingConstants.RIGHT);
        m_total.setVerticalAlignment(SwingConstants.BOTTOM);

        // Struts pad both ends, and the glue pushes m_total to the right edge with the Details
        // caption on the left.
        Box infoBox = new Box(BoxLayout.X_AXIS);
        infoBox.add(Box.createHorizontalStrut(5));
        infoBox.add(m_details);
        infoBox.add(Box.createHorizontalGlue());
        infoBox.add(Box.createHorizontalStrut(5));
        infoBox.add(m_total);
        infoBox.add(Box.createHorizontalStrut(5));



        // The cast relies on ForceDirectedLayout being the first entry added to layout.
        // JForcePanel then edits that simulator's parameters while it runs.
        ForceSimulator fsim = ((ForceDirectedLayout) layout.get(0)).getForceSimulator();
        JForcePanel fpanel = new JForcePanel(fsim);

        // Range 0 to hops, starting at hops.
        final JValueSlider slider = new JValueSlider("Distance", 0, hops, hops);
        slider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Sets the filter distance, reruns the layout and refreshes the container of the
                // force panel.
                filter.setDistance(slider.getValue().intValue());
                vis.run("layout");

                jPanel2.updateUI();
            }
        });
        slider.setOpaque(false);
        slider.setPreferredSize(new Dimension(300, 30));
        slider.setMaximumSize(new Dimension(300, 30));

        JSplitPane split = new JSplitPane();
        split.setLeftComponent(display);
        split.setRightComponent(fpanel);
        split.setOneTouchExpandable(true);
        split.setContinuousLayout(false);
        // Gives 700 pixels to the display side.
        split.setDividerLocation(700);

        vis.run("layout");




        fpanel.setOpaque(false);
        // Replaces the placeholder GroupLayout from initComponents with BorderLayout so the force
        // panel fills jPanel2.
        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(fpanel, BorderLayout.CENTER);


        // The same swap for panel_visor: the display fills the centre and the info box sits above
        // it.
        panel_visor.setLayout(new BorderLayout());
        panel_visor.add(display, BorderLayout.CENTER);
        panel_visor.add(infoBox, BorderLayout.NORTH);
        panel_visor.updateUI();

        // colour runs once to set the label text colour; layout is run again now that the display
        // is in place.
        vis.run("colour");
        vis.run("layout");

    }
    /**
     * Top-right label that shows the hovered page's name, or - after the mouse leaves.
     */
    private JFastLabel m_total = new JFastLabel("");
    private JFastLabel m_details;
    /**
     * Set by crear_grafico; dispose reads it to stop the layout.
     */
    private Visualization m_vis = null;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JPanel panel_visor;

    /**
     * Builds the form's components and layouts.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        panel_visor = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jButton1 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();

        // DISPOSE_ON_CLOSE makes closing the window call the overridden dispose, which stops the
        // layout.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Graph View");

        // jPanel1 holds everything. A left column stacks the button, the report text area and
        // jPanel2, and panel_visor takes the remaining width to the right.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Node Info"));

        panel_visor.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));

        // Placeholder layout with a preferred size of 493 by 513; crear_grafico later swaps it for
        // BorderLayout.
        javax.swing.GroupLayout panel_visorLayout = new javax.swing.GroupLayout(panel_visor);
        panel_visor.setLayout(panel_visorLayout);
        panel_visorLayout.setHorizontalGroup(
                panel_visorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 493, Short.MAX_VALUE));
        panel_visorLayout.setVerticalGroup(
                panel_visorLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 513, Short.MAX_VALUE));

        jTextArea1.setColumns(20);
        // Read-only for the user; only the press handler writes to it.
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jButton1.setText("Go to URL");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Placeholder layout with a preferred size of 299 by 189, replaced once the force panel is
        // added.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 299, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 189, Short.MAX_VALUE));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 299, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(jButton1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_visor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(panel_visor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton1)
                .addGap(11, 11, 11)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 832, Short.MAX_VALUE)
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));

        // pack sizes the frame to the preferred sizes computed from these groups.
        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Nothing happens until a node has been pressed.
        if (urlAbrir.length() != 0) {
            String osName = System.getProperty("os.name");
            try {
                // The command is passed as an array, so the URL stays one argument even if it has
                // spaces. Systems other than Windows and Mac OS X only get a console message.
                if (osName.startsWith("Windows")) {
                    Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", urlAbrir});
                } else if (osName.startsWith("Mac OS X")) {
                    Runtime.getRuntime().exec(new String[]{"open", urlAbrir});
                } else {
                    System.out.println("Please open a browser and go to " + urlAbrir);
                }
            } catch (IOException e) {
                // exec throws IOException when the command cannot be started; the error is printed
                // and the window stays open.
                System.out.println("Failed to start a browser to open the url " + urlAbrir);
                e.printStackTrace();
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Runs on the event dispatch thread. No site is assigned here, so the frame shows
                // its empty form without a graph.
                new graphViewFrame().setVisible(true);
            }
        });
    }
}
