/*
 * Shows a modal dialog with four tabs, each charting the top 15 rows of one user-agent table from
 * the database: download tools, spam or bad bots, link checkers and proxies. The constructor reads
 * the series and chart-type flags, and turns the series flag into a sort column in strSerie. For
 * each table it then runs one fixed sequence: clear the shared vectors, load rows with
 * CargarDatosGrafico, build values with CrearDatosGraficoBarras or CrearDatosGraficoPastel, and
 * draw into that table's panel. The vectors are instance fields shared by every step, so each
 * table's pass must begin by clearing them.
 */
package polaris3.Chart;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;

import polaris2.graph.Nodo;

import polaris3.DataAcces.MiConexion;
import polaris3.Statistics.uaOtros.ConfGraficoOtrosUA;
import polaris3.Statistics.uaOtros.CrearGraficos;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;

/**
 * JDialog whose four panels are filled with JFreeChart ChartPanels while the constructor runs, so
 * the charts are in place before the dialog is shown.
 */
public class GraficoOtrosUA extends javax.swing.JDialog {
    /**
     * Node whose corriendo flag NodoCorriendo sets; it is never assigned here, so a caller must
     * set it before calling NodoCorriendo.
     */
    public Nodo n = null;
    /**
     * Becomes true only as the constructor's last step, after every chart has been drawn.
     */
    boolean nodoCorriendo;
    // LLAMADA A LAS CLASES
    ConfGraficoOtrosUA confGraficoOtrosUA;
    ConfTipoGrafico confTipoGrafico;
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
    // PARA LA BASE DE DATOS ********************************************
    private Connection conexion = null;
    /**
     * Supplies the Connection that CargarDatosGrafico asks for on every load, one call per table.
     */
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    //****************************************************************************
    String tipoArchivo = "";
    // tipo de serie a mostar
    String strSerie = "";
    // indica que tipo de serie se mostrara en el grafico
    boolean serieHits = false;
    /**
     * Series flags copied from ConfGraficoOtrosUA; more than one may be true, and every true flag
     * adds its own values to the charts.
     */
    boolean serieVisitantes = false;
    boolean serieTransferencia = false;
    // para saber que tipo de grafico se usara
    boolean graficoBarras = false;
    /**
     * Chart-type flags copied from ConfTipoGrafico; if both are true, the pie charts are drawn
     * last and replace the bar charts in the same panels.
     */
    boolean graficoPastel = false;
    // vector de user agent
    Vector vectorUserAgent = new Vector();
    // serie de hits
    Vector vectorHits = new Vector();
    // serie de visitantes
    Vector vectorVisitantes = new Vector();
    // serie de transferencia
    Vector vectorTransferencia = new Vector();
    //vector valores
    Vector vectorValores = new Vector();
    // vector de series
    Vector vectorSeries = new Vector();
    /**
     * The four vectors filled by CargarDatosGrafico are parallel: index i in vectorUserAgent,
     * vectorHits, vectorVisitantes and vectorTransferencia all come from the same database row.
     */
    DefaultListModel modeloListaExtensiones = new DefaultListModel();
    DefaultListModel modeloListaNombreAchivo = new DefaultListModel();

    /**
     * Flags must be loaded before Configurar, because Configurar turns them into the ORDER BY
     * column that every load uses.
     */
    public GraficoOtrosUA(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.setLocationRelativeTo(null);
        cargaConfiguracion();
        Configurar();
        // In bar mode strSerie keeps the column name from the first Configurar call, because
        // CrearDatosGraficoBarras never changes it, so one call serves all four tables.
        if (graficoBarras) {
            LimpiarArreglos();
            CargarDatosGrafico("ua_downloads", "ua_download");
            CrearDatosGraficoBarras("DOWNLOAING TOOL", "Download Tools");
            LimpiarArreglos();
            CargarDatosGrafico("ua_spams", "ua_spam");
            CrearDatosGraficoBarras("SPAM OR BAD BOT", "Spams");
            LimpiarArreglos();
            CargarDatosGrafico("ua_links", "ua_link");
            CrearDatosGraficoBarras("LINK-, BOOKMARK-, SERVER - CHECKING", "Link Checkers");
            LimpiarArreglos();
            CargarDatosGrafico("ua_proxys", "ua_proxy");
            CrearDatosGraficoBarras("PROXYS", "Proxys");
        }
        // In pie mode Configurar is called again before every load, because
        // CrearDatosGraficoPastel replaces strSerie with a label such as "KB", and the next query
        // needs the column name, "transferencia" in that case, for its ORDER BY.
        if (graficoPastel) {
            Configurar();
            LimpiarArreglos();
            CargarDatosGrafico("ua_downloads", "ua_download");
            CrearDatosGraficoPastel();
            CrearGraficoPastel("DOWNLOAING TOOL");
            Configurar();
            LimpiarArreglos();
            CargarDatosGrafico("ua_spams", "ua_spam");
            CrearDatosGraficoPastel();
            CrearGraficoPastel("SPAM OR BAD BOT");
            Configurar();
            LimpiarArreglos();
            CargarDatosGrafico("ua_links", "ua_link");
            CrearDatosGraficoPastel();
            CrearGraficoPastel("LINK-, BOOKMARK-, SERVER - CHECKING");
            Configurar();
            LimpiarArreglos();
            CargarDatosGrafico("ua_proxys", "ua_proxy");
            CrearDatosGraficoPastel();
            CrearGraficoPastel("PROXYS");
        }
        // Set last so that NodoCorriendo has an effect only once the whole constructor has
        // finished.
        nodoCorriendo = true;
    }

    /**
     * Marks node n as running, but only if the constructor has completed; before that, the call
     * does nothing.
     */
    public void NodoCorriendo() {
        if (nodoCorriendo) {
            n.corriendo = true;
        }
    }

    /**
     * Loading and data-building only append, so without this call a table's rows would pile on top
     * of the previous table's and be drawn in its chart.
     */
    public void LimpiarArreglos() {
        vectorUserAgent.removeAllElements();
        vectorHits.removeAllElements();
        vectorVisitantes.removeAllElements();
        vectorTransferencia.removeAllElements();
        vectorValores.removeAllElements();
        vectorSeries.removeAllElements();
    }

    /**
     * Reads the flags through the two configuration classes and logs the series choice;
     * graficoBarras and graficoPastel decide which drawing path the constructor takes.
     */
    private void cargaConfiguracion() {
        // SERIES A MOSTRAR 
        serieHits = confGraficoOtrosUA.isSerieHits();
        serieTransferencia = confGraficoOtrosUA.isSerieTransferencia();
        serieVisitantes = confGraficoOtrosUA.isSerieVisitantes();
        // TIPOS DE GRAFICOS 
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoPastel = confTipoGrafico.isGraficoPastel();

        ImprimirConfiguracion();
    }
    // aqui dejo lista los datos de configuracion

    private void Configurar() {
        // Checks run in order, so when several flags are true the last one wins: transferencia
        // over visitantes over hits. If none is true, strSerie is left unchanged.
        if (serieHits) {
            strSerie = "hits";
        }
        if (serieVisitantes) {
            strSerie = "visitantes";
        }
        if (serieTransferencia) {
            strSerie = "transferencia";
        }
    }

    /**
     * Fetches rows from the given table and appends the agent name from the given column, the
     * hits, the visitors and the transfer in KB to the parallel vectors.
     */
    private void CargarDatosGrafico(String tabla, String columna) {
        double miTransfrencia;
        int i;
        String miConsulta = "";
        // Table, column and sort field are joined into the SQL text; for example ("ua_spams",
        // "ua_spam") with strSerie "hits" gives SELECT ua_spam,hits,visitantes,transferencia FROM
        // ua_spams ORDER BY hits desc.
        miConsulta = "SELECT " + columna + ",hits,visitantes,transferencia FROM " + tabla + " ORDER BY " + strSerie + " desc";
        System.out.println(miConsulta);
        // hago una nueva conexion con la base de datos
        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;
        try {
            i = 0;
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery(miConsulta);
            // Keeps at most 15 rows; because of the descending sort, these are the 15 agents with
            // the largest values in the chosen series.
            while (miResulSet.next() == true && i < 15) {
                miTransfrencia = 0;
                miTransfrencia = miResulSet.getDouble("transferencia");
                // Bytes become KB, then are rounded to two decimals with rint on the value times
                // 100; for example 1000 bytes gives 0.9765625, rint(97.65625) is 98, and the
                // result is 0.98.
                miTransfrencia = miTransfrencia / 1024;
                miTransfrencia = Math.rint(miTransfrencia * 100) / 100;
                vectorUserAgent.addElement(miResulSet.getString(columna));
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorVisitantes.addElement(miResulSet.getInt("visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
                i = i + 1;
            }
        } catch (Exception e) {
            // Any failure is only printed; rows appended before the error stay in the vectors and
            // are still charted.
            System.out.println("Problemas para cargar datos de  grafico clase GraficoOS.java: " + e.getMessage());
        }
    }

    /**
     * For each enabled series, appends one value and one series label per agent, then draws; strUA
     * becomes the X-axis title.
     */
    public void CrearDatosGraficoBarras(String titulo, String strUA) {
        int i;
        if (serieHits == true) {
            // Values are parsed back from their toString forms, so each vector element must print
            // as a valid int, or as a float for transfer.
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            CrearGraficoBarras(strUA, "Hits Amount", titulo);
        }
        if (serieVisitantes == true) {
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            // vectorValores and vectorSeries are not cleared between series, so this chart also
            // gets the hits entries when hits is enabled; with 3 agents the hits chart gets 3
            // values and this one gets 6, labelled Hits x3 then Visitors x3. Each draw replaces
            // the panel, so the last enabled series is what stays shown.
            CrearGraficoBarras(strUA, "Visitors Amount", titulo);
        }
        if (serieTransferencia == true) {
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            CrearGraficoBarras(strUA, "Transfer (KB)", titulo);
        }
    }

    /**
     * Picks the target panel by exact match of titulo against the four constructor strings; any
     * other title draws nothing. tipoGrafico is always "barras" here.
     */
    public void CrearGraficoBarras(String tituloX, String tituloY, String titulo) {
        String tipoGrafico = "";
        tipoGrafico = "barras";
        // The same build-and-swap runs in each branch: size the chart to the panel, clear the
        // panel, add a ChartPanel set to the panel's full bounds, then repaint.
        if (titulo.compareTo("DOWNLOAING TOOL") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            // The panel's current size, set by pack() in initComponents, decides both the chart
            // size and the ChartPanel bounds.
            Dimension d = miPanelDownload.getSize();
            String[] datos = {titulo, tituloX, tituloY};
            migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorUserAgent, datos, tipoGrafico);
            miPanelDownload.removeAll();
            // In the ChartPanel arguments, the five trues turn on the properties, save, print,
            // zoom and tooltip features of JFreeChart.
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelDownload.add(chartPanel);
            miPanelDownload.repaint();
            this.repaint();
        }
        if (titulo.compareTo("SPAM OR BAD BOT") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelSpam.getSize();
            String[] datos = {titulo, tituloX, tituloY};
            migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorUserAgent, datos, tipoGrafico);
            miPanelSpam.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelSpam.add(chartPanel);
            miPanelSpam.repaint();
            this.repaint();
        }
        if (titulo.compareTo("LINK-, BOOKMARK-, SERVER - CHECKING") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelLink.getSize();
            String[] datos = {titulo, tituloX, tituloY};
            migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorUserAgent, datos, tipoGrafico);
            miPanelLink.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelLink.add(chartPanel);
            miPanelLink.repaint();
            this.repaint();
        }
        if (titulo.compareTo("PROXYS") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelProxy.getSize();
            String[] datos = {titulo, tituloX, tituloY};
            migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorUserAgent, datos, tipoGrafico);
            miPanelProxy.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelProxy.add(chartPanel);
            miPanelProxy.repaint();
            this.repaint();
        }
    }

    /**
     * Fills only vectorValores, with no series labels, and leaves in strSerie a legend label
     * instead of a column name; this is why the pie path calls Configurar again before the next
     * load.
     */
    public void CrearDatosGraficoPastel() {
        int i;
        if (serieHits == true) {
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
            }
            // When several series are enabled, the values of each are appended in turn and the
            // label of the last enabled series remains.
            strSerie = "Hits";
        }
        if (serieVisitantes == true) {
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
            }
            strSerie = "Visitors";
        }
        if (serieTransferencia == true) {
            for (i = 0; i < vectorUserAgent.size(); i++) {
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
            }
            strSerie = "KB";
        }
    }

    /**
     * Same panel choice by title as CrearGraficoBarras, but draws the pie chart from agents,
     * values and the label in strSerie, and shows chart grafico1 instead of grafico.
     */
    private void CrearGraficoPastel(String titulo) {
        if (titulo.compareTo("DOWNLOAING TOOL") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelDownload.getSize();
            migrafico.crear_grafico_pieChart(d, vectorUserAgent, vectorValores, titulo, strSerie);
            miPanelDownload.removeAll();
            // Zoom, the fourth flag, is off for the pie chart; properties, save, print and
            // tooltips stay on.
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelDownload.add(chartPanel);
            miPanelDownload.repaint();
            this.repaint();
        }
        if (titulo.compareTo("SPAM OR BAD BOT") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelSpam.getSize();
            migrafico.crear_grafico_pieChart(d, vectorUserAgent, vectorValores, titulo, strSerie);
            miPanelSpam.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelSpam.add(chartPanel);
            miPanelSpam.repaint();
            this.repaint();
        }
        if (titulo.compareTo("LINK-, BOOKMARK-, SERVER - CHECKING") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelLink.getSize();
            migrafico.crear_grafico_pieChart(d, vectorUserAgent, vectorValores, titulo, strSerie);
            miPanelLink.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelLink.add(chartPanel);
            miPanelLink.repaint();
            this.repaint();
        }
        if (titulo.compareTo("PROXYS") == 0) {
            CrearGraficos migrafico = new CrearGraficos();
            Dimension d = miPanelProxy.getSize();
            migrafico.crear_grafico_pieChart(d, vectorUserAgent, vectorValores, titulo, strSerie);
            miPanelProxy.removeAll();
            ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
            chartPanel.setBounds(0, 0, d.width, d.height);
            miPanelProxy.add(chartPanel);
            miPanelProxy.repaint();
            this.repaint();
        }
    }

    /**
     * Writes only the three series flags to standard output; the chart-type flags are not printed.
     */
    private void ImprimirConfiguracion() {
        System.out.println("---------------------------------------------------");
        System.out.println("serieHits: " + serieHits);
        System.out.println("serieVisitantes: " + serieVisitantes);
        System.out.println("serieTansferencis: " + serieTransferencia);
        System.out.println("---------------------------------------------------");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates the four panels that CrearGraficoBarras and CrearGraficoPastel fill, one tab
        // each, in the same order as the constructor loads the tables.
        jTabbedPane1 = new javax.swing.JTabbedPane();
        miPanelDownload = new javax.swing.JPanel();
        miPanelSpam = new javax.swing.JPanel();
        miPanelLink = new javax.swing.JPanel();
        miPanelProxy = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("User Agents");
        // The dialog stays above other windows and is disposed, not hidden, when closed.
        setAlwaysOnTop(true);

        jTabbedPane1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

        miPanelDownload.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout miPanelDownloadLayout = new javax.swing.GroupLayout(miPanelDownload);
        miPanelDownload.setLayout(miPanelDownloadLayout);
        miPanelDownloadLayout.setHorizontalGroup(
            miPanelDownloadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 702, Short.MAX_VALUE)
        );
        miPanelDownloadLayout.setVerticalGroup(
            miPanelDownloadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 396, Short.MAX_VALUE)
        );

        // Tab titles are display text only; the drawing methods choose a panel by their own titulo
        // argument, so the trailing space in the link tab title has no effect on which panel is
        // drawn.
        jTabbedPane1.addTab("DOWNLOAING TOOL", miPanelDownload);

        javax.swing.GroupLayout miPanelSpamLayout = new javax.swing.GroupLayout(miPanelSpam);
        miPanelSpam.setLayout(miPanelSpamLayout);
        miPanelSpamLayout.setHorizontalGroup(
            miPanelSpamLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
        );
        miPanelSpamLayout.setVerticalGroup(
            miPanelSpamLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("SPAM OR BAD BOT", miPanelSpam);

        javax.swing.GroupLayout miPanelLinkLayout = new javax.swing.GroupLayout(miPanelLink);
        miPanelLink.setLayout(miPanelLinkLayout);
        miPanelLinkLayout.setHorizontalGroup(
            miPanelLinkLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
        );
        miPanelLinkLayout.setVerticalGroup(
            miPanelLinkLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("LINK-, BOOKMARK-, SERVER - CHECKING ", miPanelLink);

        javax.swing.GroupLayout miPanelProxyLayout = new javax.swing.GroupLayout(miPanelProxy);
        miPanelProxy.setLayout(miPanelProxyLayout);
        miPanelProxyLayout.setHorizontalGroup(
            miPanelProxyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
        );
        miPanelProxyLayout.setVerticalGroup(
            miPanelProxyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("PROXYS", miPanelProxy);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabbed pane has a fixed 711 by 428 preferred size, and the panels' preferred sizes
        // of about 702 to 706 by 396 to 400 set the size of the first charts.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 711, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 428, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() gives the panels real sizes, which the constructor's drawing methods read right
        // after initComponents returns.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Looks for Nimbus among the installed looks; if it is not found, or setting it fails,
            // the default look stays and the error is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoOtrosUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoOtrosUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoOtrosUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoOtrosUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Running the constructor here, on the event thread, means the database queries
                // and chart building also happen on that thread before the dialog appears.
                GraficoOtrosUA dialog = new GraficoOtrosUA(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // In this standalone launch, closing the window ends the whole JVM, not
                        // just the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * These panel fields are created in initComponents and are written to by both drawing methods
     * each time a chart is built.
     */
    private javax.swing.JPanel miPanelDownload;
    private javax.swing.JPanel miPanelLink;
    private javax.swing.JPanel miPanelProxy;
    private javax.swing.JPanel miPanelSpam;
    // End of variables declaration//GEN-END:variables
}
