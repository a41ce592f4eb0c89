/*
 * Shows hourly web-activity statistics in a modal dialog: a table of hits, page views, visitors
 * and transfer per hour, plus a JFreeChart chart of the selected series. The constructor fixes the
 * call order. It loads the series and chart-type flags, asks the database to run
 * crear_tabla_actividad_hora(), reads actividad_hora into both the table model and per-column
 * vectors, then builds one chart per selected group. The flags are static, so every instance of
 * the dialog shares them. The chart vectors are shared state that each chart build fills and then
 * resets.
 */
package polaris3.Chart;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartPanel;

import polaris2.graph.Nodo;

import polaris3.DataAcces.MiConexion;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoAE;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActHora;
import polaris3.Statistics.ActividadEstadistica.CrearGraficos;

public class GraficoActividadHora extends javax.swing.JDialog {

    /**
     * Assigned from outside; NodoCorriendo only touches it once the constructor has finished.
     */
    public Nodo n = null; //para controlar el nodo
    /**
     * Stays false until the last step of the constructor, so NodoCorriendo has no effect while the
     * dialog is still being built.
     */
    boolean nodoCorriendo; //para controlar el nodo
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
    
    /**
     * Source of the series flags and a first pair of chart-type flags, copied by
     * CargarConfiguracion.
     */
    ConfGraficoActHora confGrafico;
    /**
     * Source of the chart-type flags that CargarTipoGrafico copies after CargarConfiguracion, so
     * its values are the ones CrearGrafico uses.
     */
    ConfGraficoAE confTipoGrafico;
    
    /**
     * Static, so a value set by one dialog is seen by every other instance until it is
     * overwritten.
     */
    static boolean graficoBarras = false;
    static boolean graficoLinea = false;
    
    /**
     * Series selection flags read by CrearDatos; each true flag (with hits and page views grouped)
     * leads to one CrearGrafico call.
     */
    static boolean serieHits = false;
    static boolean seriePaginasVistas = false;
    static boolean serieVisitantes = false;
    static boolean serieTransferencia = false;
    
    
    // Para conectarme a la base de datos
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    //Para hacer las consultas
    ResultSet miResulSet;
    Statement miStatement;
    
    /**
     * Parallel per-row columns filled by CargarDatosGrafico; index i in each refers to the same
     * actividad_hora row, ordered by id_hora.
     */
    Vector vectorIdHora = new Vector();
    Vector vectorHoras = new Vector();
    Vector vectorHits = new Vector();
    Vector vectorPaginasVistas = new Vector();
    Vector vectorVisitantes = new Vector();
    Vector vectorTransferencia = new Vector();
    
    
    /**
     * Chart input in long form: entry k of values, series and times together describe one point.
     * CrearGrafico empties them after each chart.
     */
    Vector vectorValores = new Vector();
    Vector vectorSeries = new Vector();
    Vector vectorTiempos = new Vector();
    /**
     * Creates new form GraficoActividadHora
     */
    public GraficoActividadHora(Frame parent, boolean modal) {
        // The steps after initComponents depend on each other: the flags must be loaded before
        // CrearDatos reads them, and the table must be read before the vectors are charted.
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
        // Resolves the icon from the classpath, so the path is relative to the classpath root, not
        // the working directory.
        setIconImage(getImage("/media/star.png"));
        
        CargarConfiguracion();
        CrearTablaActividadFecha();
        CrearTabla();//carga la tabla y carga los datos
        CargarTipoGrafico();
        CrearDatos();
        nodoCorriendo = true;
    }
    public Image getImage(String classpath){
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }
    //----------------------------------------------------------------
    // MARCA EL NODO COMO CORRIENDO
    //----------------------------------------------------------------
    public void NodoCorriendo(){
        // Has an effect only when called after construction, because the constructor sets
        // nodoCorriendo as its last step.
        if(nodoCorriendo){
            n.corriendo  = true;
        }
    }
    private void CrearTabla(){
        String[]nombresColumnas={"HOURS","HITS","PAGE VIEWS","VISITORS","TRANSFER (KB)"}; 
        // Null data gives a model with the five headers and no rows; CargarDatosGrafico then
        // appends one row per database row.
        Object [][] datos=null;
        
        miModelo=new DefaultTableModel(datos,nombresColumnas);
        // Must run after miModelo is created, because it adds rows to it. It also fills the
        // vectors CrearDatos uses later.
        CargarDatosGrafico();
        miTabla.setModel(miModelo);
        
         // Only columns 0 to 3 get a preferred width of 20; the transfer column keeps the default
         // width.
         for(int i=0;i<5;i++){
            TableColumn miColumna=miTabla.getColumnModel().getColumn(i);
            if(i==0){
                miColumna.setPreferredWidth(20);
            }
            if (i==1){
                miColumna.setPreferredWidth(20);
            }
            if (i==2){
                miColumna.setPreferredWidth(20);
            }
            if (i==3){
                miColumna.setPreferredWidth(20);
            }            
        }
         // Registers MiRenderAH as the default renderer for Object-typed cells.
         miTabla.setDefaultRenderer(Object.class, new MiRenderAH());
         
    }
    public void CargarTipoGrafico(){
        // Runs after CargarConfiguracion, so these values overwrite the chart-type flags copied
        // from confGrafico.
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoLinea = confTipoGrafico.isGraficoLinea();
        
                
        System.out.println("barras"+graficoBarras);
        System.out.println("linea"+graficoLinea);
    }
    /**
     * Copies all six flags from confGrafico into the static fields.
     */
    private void CargarConfiguracion(){
        graficoBarras = confGrafico.isGraficoBarras();
        graficoLinea = confGrafico.isGraficoLinea();
        
        serieHits = confGrafico.isSerieHits();
        seriePaginasVistas = confGrafico.isSeriePaginasVistas();
        serieVisitantes = confGrafico.isSerieVisitantes();
        serieTransferencia = confGrafico.isSerieTransferencia();
        
    }
    
    /**
     * Runs the database function through a plain query before CrearTabla reads actividad_hora. The
     * returned result set is closed without being read. On any exception the message is printed
     * and construction goes on.
     */
    private void CrearTablaActividadFecha(){
        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;
        try{
            miStatement = conexion.createStatement();            
            miResulSet = miStatement.executeQuery("SELECT crear_tabla_actividad_hora()");
            System.out.println("Se ejecuto la funcion crear_tabla_actividad_hora(). GraficoActiviadHora.java");
            miResulSet.close();
            miStatement.close();
        }catch(Exception e){
            System.out.println("Error al ejecutar lafuncion crear_tabla_actividad_hora(). GraficoActiviadHora.java");
            System.out.println(e.getMessage());
        }
    }
    private void CargarDatosGrafico(){
        
        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;
        try{
            miStatement = conexion.createStatement();            
            // The column order matters: the loop below reads positions 2 to 5 (hora_am, hits,
            // no_paginas_vistas, no_visitantes) by index.
            miResulSet = miStatement.executeQuery("SELECT id_hora,hora_am,hits,no_paginas_vistas,no_visitantes,transferencia FROM actividad_hora ORDER BY id_hora ");
            while(miResulSet.next()){
                Object []fila=new Object[5];
                double miTransfrencia=0;
                
                // Transfer is divided by 1024 and rounded to three decimals with Math.rint. For
                // example, 5000 becomes 4.8828125, then rint(4882.8125)=4883, then 4.883.
                miTransfrencia = miResulSet.getDouble("transferencia");
                miTransfrencia = miTransfrencia/1024;//convierte a kb
                miTransfrencia =  Math.rint(miTransfrencia*1000)/1000;
                
                // JDBC columns are 1-based, so i+2 maps row cells 0 to 3 to hora_am through
                // no_visitantes as strings; id_hora is not shown in the table.
                for(int i=0;i<4;i++){
                    fila[i]=miResulSet.getString(i+2);
                }
                fila[4]=miTransfrencia;
                
                miModelo.addRow(fila);
               
                // Chart vectors get typed values (Integer for counts, the rounded Double for
                // transfer). If an exception stops the loop, the table and vectors keep the rows
                // added so far.
                vectorIdHora.addElement(miResulSet.getString("id_hora"));
                vectorHoras.addElement(miResulSet.getString("hora_am"));
                
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorPaginasVistas.addElement(miResulSet.getInt("no_paginas_vistas"));
                vectorVisitantes.addElement(miResulSet.getInt("no_visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
                
            } 
                                      
        }catch(Exception e){
            System.out.println("Problemas para crear grafico Actividad por hora: "+e.getMessage());
        
        }
        
            
    }
    /**
     * Hits and page views go into one combined chart when both are selected. Visitors and transfer
     * each get their own chart. With n rows, the combined case adds 2n points, n labelled "Hits"
     * then n labelled "Page Views". Each CrearGrafico call replaces the panel contents, so the
     * last chart built is the one that stays visible. For example, with hits and transfer both
     * selected, the transfer chart is shown.
     */
    public void CrearDatos(){
        
        if(serieHits && seriePaginasVistas){
            for(int i=0;i<vectorHoras.size();i++){
                // The x value is id_hora, not the hora_am label; vectorHoras is used here only for
                // its size.
                vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            
            for(int i=0;i<vectorHoras.size();i++){
                vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                vectorSeries.addElement("Page Views");
            }    
            CrearGrafico("Hour","Request Amount");
        }else{
           // The two single-series branches are mutually exclusive, so at most one of them calls
           // CrearGrafico; with neither flag set, no request chart is built.
           if(serieHits && !seriePaginasVistas){           
                for(int i=0;i<vectorHoras.size();i++){
                    vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                    vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                    vectorSeries.addElement("Hits");
                }
                 
                 CrearGrafico("Hour","Request Amount");
            } 
           if(seriePaginasVistas && !serieHits){           
                for(int i=0;i<vectorHoras.size();i++){
                    vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                    vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                    vectorSeries.addElement("Page Views");
                }
                CrearGrafico("Hour","Request Amount");
            } 
        }
        if(serieVisitantes){
            for(int i=0;i<vectorHoras.size();i++){
                vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            CrearGrafico("Hour","Visitors Amount");
        }
        if(serieTransferencia){
            for(int i=0;i<vectorHoras.size();i++){
                vectorTiempos.addElement(vectorIdHora.elementAt(i).toString());
                // The Double is converted to Float through its string form, so the transfer series
                // holds Float values while the other series hold Integer values.
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            CrearGrafico("Hour","Transfer (KB)");
        }
    }
    
    private void CrearGrafico(String tituloX, String tituloY){
        // If both type flags are true, "linea" wins because it is assigned last; if neither is
        // true, an empty string is passed on.
        String tipoGrafico="";
        
        if (graficoBarras)
            tipoGrafico = "barras";
        if (graficoLinea)
            tipoGrafico = "linea";

        CrearGraficos migrafico = new CrearGraficos();  
        // At construction time this is the size given by pack() in initComponents; the chart is
        // built to that size.
        Dimension d = miJpanel.getSize();
        String datos[] ={"Activity Statistics by Hour",tituloX,tituloY};
        migrafico.crear_grafico_de_barras(d,vectorValores, vectorSeries,vectorTiempos,datos,tipoGrafico);
        // Fresh vectors keep the next chart from also plotting this chart's points.
        vectorValores = new Vector();
        vectorSeries = new Vector();
        vectorTiempos = new Vector();
        
        // Clears any earlier chart so only this one remains in the panel.
        miJpanel.removeAll();

        // The boolean arguments turn on ChartPanel's properties, save, print, zoom and tooltip
        // options; the bounds then fill the panel's full size.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        chartPanel.setBounds(0, 0, d.width, d.height);        
        miJpanel.add(chartPanel);
        miJpanel.repaint();
        this.repaint();
            
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Generated form setup. The placeholder 4-column model set here is replaced by CrearTabla
        // with the five statistic columns.
        jScrollPane1 = new javax.swing.JScrollPane();
        miTabla = new javax.swing.JTable();
        miJpanel = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Activity Statistics by Hour");
        // The dialog stays above other windows and is disposed, not hidden, when closed.
        setAlwaysOnTop(true);

        miTabla.setBackground(new java.awt.Color(153, 153, 255));
        miTabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(miTabla);

        miJpanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        javax.swing.GroupLayout miJpanelLayout = new javax.swing.GroupLayout(miJpanel);
        miJpanel.setLayout(miJpanelLayout);
        // The chart panel's layout has only gaps, preferred 623 by 274; chart content is added
        // later with explicit bounds.
        miJpanelLayout.setHorizontalGroup(
        		miJpanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 623, Short.MAX_VALUE)
        );
        miJpanelLayout.setVerticalGroup(
        		miJpanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 274, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                    .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                    .addComponent(miJpanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(miJpanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays. Each
            // failure is logged and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadHora.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadHora.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadHora.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadHora.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone run on the event thread: a new hidden JFrame acts as owner, and
                // closing the dialog ends the JVM through System.exit.
                GraficoActividadHora dialog = new GraficoActividadHora(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    /**
     * Container that CrearGrafico empties and refills with a ChartPanel.
     */
    private javax.swing.JPanel miJpanel;
    private javax.swing.JTable miTabla;
    // End of variables declaration                   
}
