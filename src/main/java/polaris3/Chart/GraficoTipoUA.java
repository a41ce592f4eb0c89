/*
 * Shows a dialog that charts up to fifteen rows of the ua_tipos table, ranked by the configured
 * series, as a bar chart, a pie chart or both. The constructor runs a fixed sequence: build the
 * panel, read the series and chart flags, pick the ORDER BY column, then query and chart. Each
 * step reads fields the step before it set. Rows are split into parallel vectors that share one
 * index. The chart methods append to the shared vectorValores and vectorSeries from those vectors,
 * pass everything to CrearGraficos, and put the resulting ChartPanel in miPanel.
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
import polaris3.Statistics.uaTipos.ConfGraficoTipoUA;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;
import polaris3.Statistics.uaTipos.CrearGraficos;

public class GraficoTipoUA extends javax.swing.JDialog {

    
    public Nodo n = null;

    /**
     * Stays false until the constructor has finished, so NodoCorriendo does nothing during
     * construction.
     */
    boolean nodoCorriendo;
    ConfGraficoTipoUA confGraficoTipoUA;
    ConfTipoGrafico confTipoGrafico;
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    String tipoArchivo = "";
    /**
     * Holds the SQL sort column first, then is overwritten with the legend label when the pie data
     * is built.
     */
    String strSerie="";
    boolean serieHits=false;
    boolean serieVisitantes=false;
    boolean serieTransferencia=false;
    boolean graficoBarras=false;
    boolean graficoPastel=false;

    /**
     * Four parallel vectors filled row by row in CargarDatosGrafico, so index i of each describes
     * the same user agent type.
     */
    Vector vectorTipoUA=new Vector();
    Vector vectorHits=new Vector();
    Vector vectorVisitantes=new Vector();
    Vector vectorTransferencia=new Vector();

    /**
     * Shared by every chart build and never cleared, so values from each enabled series accumulate
     * here in call order.
     */
    Vector vectorValores=new Vector();
    Vector vectorSeries=new Vector();

    DefaultListModel modeloListaExtensiones=new DefaultListModel();
    DefaultListModel modeloListaNombreAchivo=new DefaultListModel();


    /** Creates new dialog GraficoTipoUA */
    public GraficoTipoUA(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because the chart methods read miPanel's size, which
        // exists only after pack.
        initComponents();
        setLocationRelativeTo(null);
        // Flags must be loaded before Configurar, which turns them into the sort column used by
        // the query.
        cargaConfiguracion(); 
        Configurar();
        CargarDatosGrafico();
        nodoCorriendo = true;
    }
    
    /**
     * n must be assigned before this is called after construction, since the flag is then true and
     * n is dereferenced.
     */
    public void NodoCorriendo() {
        if (nodoCorriendo) {
            n.corriendo = true;
        }
    }

    private void cargaConfiguracion() {
        serieHits = confGraficoTipoUA.isSerieHits();
        serieTransferencia = confGraficoTipoUA.isSerieTransferencia();
        serieVisitantes = confGraficoTipoUA.isSerieVisitantes();
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoPastel = confTipoGrafico.isGraficoPastel();
        ImprimirConfiguracion();
    }
    
    /**
     * When several series flags are true, the last check wins, so transferencia takes priority
     * over visitantes, which takes priority over hits.
     */
    private void Configurar() {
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


    private void CargarDatosGrafico() {
        String miConsulta = "";
        // strSerie is concatenated straight into ORDER BY, so it must already be one of the three
        // column names chosen by Configurar.
        miConsulta += "SELECT ua_tipo,hits,visitantes,transferencia FROM ua_tipos ORDER BY " + strSerie + " desc";

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;
        // only the first 15 rows are charted
        int maximo = 15;
        double miTransfrencia = 0;
        try {
            int i = 0;
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery(miConsulta);

            // next() is evaluated before the counter test, so on the sixteenth pass the cursor
            // advances once more and then the loop stops.
            while((miResulSet.next())&&(i<maximo)){
                miTransfrencia=0;
                miTransfrencia = miResulSet.getDouble("transferencia");
                // Dividing by 1024 converts the stored value to the KB unit shown on the axis. For
                // example, 2560 becomes 2.5.
                miTransfrencia /= 1024;
                // Rounds to two decimals with half-to-even rounding. For example, 1000/1024 =
                // 0.9765625 gives rint(97.65625) = 98, so 0.98, and 0.125 gives rint(12.5) = 12,
                // so 0.12.
                miTransfrencia= Math.rint(miTransfrencia * 100) / 100;

                vectorTipoUA.addElement(miResulSet.getString("ua_tipo"));
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorVisitantes.addElement(miResulSet.getInt("visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
                i++;
            }
        } catch (Exception e) {
            // On failure the rows read so far stay in the vectors, and charting still proceeds,
            // possibly with empty data.
            System.out.println("Problemas para cargar datos de  grafico clase GraficoTipoUA.java: " + e.getMessage());
        }

        

        // Bar and pie are independent. If both flags are set, the pie is built last, replaces the
        // bar chart in miPanel and appends to the same value vector.
        if(graficoBarras)
            CrearDatosGraficoBarras();

        if(graficoPastel)
            CrearDatosGraficoPastel();
        
    }


    /**
     * Each enabled series appends N values and N labels, then redraws. With two series enabled,
     * the second chart receives 2N values against the same N categories.
     */
    public void CrearDatosGraficoBarras(){
        if(serieHits){
            for(int i=0;i<vectorTipoUA.size();i++){
                // Elements were stored as boxed Integer, so toString then parseInt gives the same
                // number back.
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            CrearGraficoBarras("User Agent Type","Hits Amount");
        }

        if(serieVisitantes){
            for(int i=0;i<vectorTipoUA.size();i++){
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            CrearGraficoBarras("User Agent Type","Visitors Amount");
        }

        if(serieTransferencia){
            for(int i=0;i<vectorTipoUA.size();i++){
                // Transfer values were stored as Double and are reparsed as Float, which can drop
                // precision beyond the two rounded decimals.
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            CrearGraficoBarras("User Agent Type","Transfer (KB)");
        }
    }


    public void CrearGraficoBarras(String tituloX, String tituloY) {
        String tipoGrafico = "";

        tipoGrafico = "barras";

        CrearGraficos migrafico = new CrearGraficos();
        // The chart is sized to the panel's current size, so a panel that has not been laid out
        // would give a zero-size chart.
        Dimension d = miPanel.getSize();
        String[] datos = {"USER AGENTS TYPES", tituloX, tituloY};
        migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorTipoUA, datos, tipoGrafico);
        // Removing the old content first keeps only one chart in the panel when this method runs
        // several times.
        miPanel.removeAll();
        // The flags turn on the properties menu, save, print, zoom and tooltips in JFreeChart's
        // ChartPanel.
        ChartPanel p5 = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        p5.setBounds(0, 0, d.width, d.height);
        miPanel.add(p5);
        miPanel.repaint();
        repaint();

    }



    

    public void CrearDatosGraficoPastel() {
        if (serieHits) {
            for (int i = 0; i < vectorTipoUA.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
            }
            // The pie method takes a single label, so when several series are enabled the last
            // one's label is used for all the accumulated values.
            strSerie = "Hits";
        }

        if (serieVisitantes) {
            for (int i = 0; i < vectorTipoUA.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
            }
            strSerie = "Visitors";
        }

        if (serieTransferencia) {
            for (int i = 0; i < vectorTipoUA.size(); i++) {
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
            }

            strSerie = "KB";
        }

        CrearGraficoPastel();
    }


    private void CrearGraficoPastel() {
        CrearGraficos migrafico = new CrearGraficos();
        Dimension d = miPanel.getSize();
        migrafico.crear_grafico_pieChart(d, vectorTipoUA, vectorValores, "USER AGENTS TYPES", strSerie);
        miPanel.removeAll();
        // Same as the bar panel except zoom is disabled, since the fifth argument is false.
        ChartPanel p5 = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
        p5.setBounds(0, 0, d.width, d.height);
        miPanel.add(p5);
        miPanel.repaint();
        repaint();

    }


    /**
     * Writes the series flags to standard output for diagnosis. It does not write the chart type
     * flags.
     */
    private void ImprimirConfiguracion() {
        System.out.println("---------------------------------------------------");
        System.out.println("serieHits: " + serieHits);
        System.out.println("serieVisitantes: " + serieVisitantes);
        System.out.println("serieTansferencis: " + serieTransferencia);
        System.out.println("---------------------------------------------------");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        miPanel = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("User Agents Types");
        setAlwaysOnTop(true);

        miPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout miPanelLayout = new javax.swing.GroupLayout(miPanel);
        miPanel.setLayout(miPanelLayout);
        // The 744 by 486 preferred gaps give miPanel its size after pack, and the chart methods
        // use that size.
        miPanelLayout.setHorizontalGroup(
            miPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 744, Short.MAX_VALUE)
        );
        miPanelLayout.setVerticalGroup(
            miPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 486, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(miPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(miPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            // Picks Nimbus only if it is installed. Otherwise the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged and the dialog is still created with whatever
            // look and feel is active.
            java.util.logging.Logger.getLogger(GraficoTipoUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoTipoUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoTipoUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoTipoUA.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                GraficoTipoUA dialog = new GraficoTipoUA(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Closing the window ends the whole JVM, which suits only this standalone
                    // launcher.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // variables son paneles
    private javax.swing.JPanel miPanel;

}
