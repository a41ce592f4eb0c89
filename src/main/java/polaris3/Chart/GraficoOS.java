/*
 * Shows a dialog that charts one of three measures (hits, visitors or transfer) for up to fifteen
 * operating systems read from the ua_sistemas_operativos table. The constructor fixes the order of
 * work: it builds the form, reads the series and chart-type flags from the two configuration
 * objects, picks the sort column, then queries the table and fills parallel vectors indexed by
 * row. The bar and pie builders copy the chosen measure into vectorValores and pass it, with the
 * operating system names, to CrearGraficos. They then replace the panel's content with a
 * ChartPanel wrapping the result. NodoCorriendo lets the caller mark the graph node as running
 * once the dialog has been built.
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
import polaris3.Statistics.uaOS.ConfGraficoOS;
import polaris3.Statistics.uaOS.CrearGraficos;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;

public class GraficoOS extends javax.swing.JDialog {
    public Nodo n=null;
    /**
     * Set true only at the end of the constructor, so NodoCorriendo has an effect only after the
     * data has been loaded and charted.
     */
    boolean nodoCorriendo;
    ConfGraficoOS confGraficoOS;
    ConfTipoGrafico confTipoGrafico;
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    String tipoArchivo = "";
    String strSerie = "";
    boolean serieHits = false;
    boolean serieVisitantes = false;
    boolean serieTransferencia = false;
    boolean graficoBarras = false;
    boolean graficoPastel = false;
    /**
     * These four vectors are filled row by row in CargarDatosGrafico, so index i in each of them
     * refers to the same operating system.
     */
    Vector vectorSistemaOperativo = new Vector();
    Vector vectorHits = new Vector();
    Vector vectorVisitantes = new Vector();
    Vector vectorTransferencia = new Vector();
    /**
     * vectorValores and vectorSeries are the chart inputs; for the bar chart the value at index i
     * pairs with the series label and the operating system at the same index.
     */
    Vector vectorValores = new Vector();
    Vector vectorSeries = new Vector();
    DefaultListModel modeloListaExtensiones = new DefaultListModel();
    DefaultListModel modeloListaNombreAchivo = new DefaultListModel();

    /**
     * Creates new form GraficoOS
     */
    public GraficoOS(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run before anything touches miPanel, and its pack() gives the panel
        // the size that is later read for the chart bounds.
        initComponents();
        this.setLocationRelativeTo(null);
        // The flags must be loaded before Configurar picks the sort column and before
        // CargarDatosGrafico decides which chart to draw.
        cargaConfiguracion();
        Configurar();
        CargarDatosGrafico();
        nodoCorriendo = true;
    } //CONSTRUCTORES
    
    
    
    //MARCA EL NODO COMO CORRIENDO
    public void NodoCorriendo() {
        if (nodoCorriendo) {
            n.corriendo = true;
        }
    } //NodoCorriendo()

    
    //CONFIGURAVION
    
    //CARGA CONFIGURACION
    private void cargaConfiguracion(){
        // More than one series flag may be true; later steps handle each set flag in turn.
        serieHits = confGraficoOS.isSerieHits();
        serieTransferencia   = confGraficoOS.isSerieTransferencia();
        serieVisitantes = confGraficoOS.isSerieVisitantes();
        
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoPastel   = confTipoGrafico.isGraficoPastel();
        
        ImprimirConfiguracion();
    } //CARGA CONFIGURACION
    
    
    //CONFIGURAR
    private void Configurar(){
        // The checks run in order, so when several flags are set the last true one wins: with hits
        // and transfer both set, the query sorts by transferencia.
        if(serieHits) {
            strSerie = "hits" ;
        }
        if(serieVisitantes){
            strSerie = "visitantes" ;
        }
        if(serieTransferencia){
            strSerie = "transferencia";
        }
    } //CONFIGURAR
    
    
    //CARGAR DATOS GRAFICO
    private void CargarDatosGrafico(){        
        ///CARGAR DATOS
        String miConsulta = ""; 
        // strSerie is one of three fixed column names set by Configurar, and the descending sort
        // puts the largest values first, so the 15-row cap below keeps the top entries for that
        // measure.
        miConsulta = "SELECT ua_so,hits,visitantes,transferencia FROM ua_sistemas_operativos ORDER BY " + strSerie + " desc";

        conexion = miConexion.getConexion(); 
        miResulSet = null; 
        miStatement = null; 

        try {
            int i = 0;
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery(miConsulta);

            // next() is evaluated before the counter test, so at most 15 rows are read; a 16th row
            // is advanced to but never read.
            while (miResulSet.next() && i < 15) {
                double miTransfrencia = 0;
                miTransfrencia = miResulSet.getDouble("transferencia");
                // Dividing by 1024 gives the value labelled KB, and rint(x*100)/100 keeps two
                // decimals: 1000 becomes 0.9765625, then 97.65625, rounded to 98, giving 0.98.
                // rint rounds halves to even, so 0.125 gives 12.5, then 12, then 0.12.
                miTransfrencia = miTransfrencia / 1024;
                miTransfrencia = Math.rint(miTransfrencia * 100) / 100;

                vectorSistemaOperativo.addElement(miResulSet.getString("ua_so"));
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorVisitantes.addElement(miResulSet.getInt("visitantes"));

                vectorTransferencia.addElement(miTransfrencia);
                i++;
            }
        } catch (Exception e) {
            // A failure is only printed; the vectors keep whatever rows were read before it, and
            // the charts below are still built from them.
            System.out.println("Problemas para cargar datos de  grafico clase GraficoOS.java: " + e.getMessage());
        }
      
        
        
        //GRAFICOS
        if(graficoBarras) {  CrearDatosGraficoBarras(); }
        if(graficoPastel) {  CrearDatosGraficoPastel(); }

    } //CARGAR DATOS GRAFICO
    
    //CREAR DATOS PARA EL GRAFICO DE BARRAS
    public void CrearDatosGraficoBarras(){
        ///HITS
        if (serieHits) {
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                // Values were stored boxed; toString followed by parseInt turns each one back into
                // an Integer for the chart.
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            // Called once per enabled series; each call clears miPanel, so only the chart from the
            // last enabled series stays visible.
            CrearGraficoBarras("Operating System" , "Hits Amount");
        }

        ///VISITANTES
        if (serieVisitantes) {
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            CrearGraficoBarras("Operating System", "Visitors Amount");
        }

        ///TRANSFERENCIA
        if (serieTransferencia) {
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                // Transfer values were stored as Double; parsing their text with parseFloat
                // narrows them to Float.
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            CrearGraficoBarras("Operating System","Transfer (KB)");
        } 
        
    } //CREAR DATOS PARA EL GRAFICO DE BARRAS
    
    //CREAR GRAFICO DE BARRAS
    public void CrearGraficoBarras(String tituloX , String tituloY){        
        String tipoGrafico = "";
      
        ///DECLARACION DE VARIABLES
        tipoGrafico = "barras";          
        CrearGraficos migrafico = new CrearGraficos();
        // Reads the panel's current size so the chart fills it exactly; during the constructor
        // this is the size set by pack().
        Dimension d = miPanel.getSize(); 

        // The chart title followed by the x and y axis titles, passed together as one array.
        String[] datos = {"OPERATING SYSTEMS", tituloX, tituloY}; 
        migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorSistemaOperativo,datos, tipoGrafico); 
        // Removes any earlier chart before the new one is added.
        miPanel.removeAll(); 
        // The five flags turn on, in order, the properties menu item, save, print, zoom and
        // tooltips.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        chartPanel.setBounds(0, 0, d.width, d.height); 
        miPanel.add(chartPanel);
        miPanel.repaint();
        repaint();
    } //CREAR GRAFICO DE BARRAS
      
    //CREAR DATOS PARA EL GRAFICO DE PASTEL
    public void CrearDatosGraficoPastel(){        
        if(serieHits) {
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
            }
            // From here on strSerie no longer names a column; it becomes the label passed to the
            // pie chart, for example KB for transfer.
            strSerie = "Hits";
        }
        if(serieVisitantes){
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
            }
            strSerie = "Visitors";
        }
        if(serieTransferencia){
                for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                    vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                }
            strSerie = "KB";
        }
        CrearGraficoPastel();
    } //CREAR DATOS PARA EL GRAFICO DE PASTEL
    
    
    //CREAR GRAFICOS DE PASTEL
    private void CrearGraficoPastel(){
      //PIE CHART
        CrearGraficos migrafico = new CrearGraficos();   
        Dimension d = miPanel.getSize(); 
        
        // Names and values pair by index: the name at i labels the slice for the value at i.
        migrafico.crear_grafico_pieChart(d,vectorSistemaOperativo, vectorValores, "OPERATING SYSTEMS" , strSerie);   
        miPanel.removeAll();
        // Same options as the bar chart panel, except that zoom is turned off.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
        chartPanel.setBounds(0, 0, d.width, d.height); 
        miPanel.add(chartPanel); 
        miPanel.repaint();
        repaint();
    } //CREAR GRAFICOS DE PASTEL
    
    //IMPRIME CONFIGURACION
    private void ImprimirConfiguracion(){
        //IMPRIMIR CONFIGURACION
        System.out.println("---------------------------------------------------");
        System.out.println("serieHits: " + serieHits );
        System.out.println("serieVisitantes: " + serieVisitantes);
        System.out.println("serieTansferencis: " + serieTransferencia);
        System.out.println("---------------------------------------------------");
    } //IMPRIME CONFIGURACION
    
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        miPanel = new javax.swing.JPanel();

        // Closing only disposes this dialog; main adds its own listener to exit the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Operating Systems");
        setAlwaysOnTop(true);

        miPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout miPanelLayout = new javax.swing.GroupLayout(miPanel);
        miPanel.setLayout(miPanelLayout);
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

        // pack() sizes the dialog to the layout's preferred sizes, which gives miPanel roughly a
        // 744 by 486 area plus its border.
        pack();
    }// </editor-fold>                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Switches to Nimbus when it is installed; otherwise the default look and feel stays,
            // and any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoOS.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoOS.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoOS.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoOS.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog gets a fresh, hidden frame as owner and is modal, so setVisible
                // blocks until the dialog closes.
                GraficoOS dialog = new GraficoOS(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Ends the whole program when the window closes, since this standalone run
                        // has no other window.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JPanel miPanel;
    // End of variables declaration                   
}
