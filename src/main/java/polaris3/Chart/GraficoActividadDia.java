/*
 * Shows a dialog with per-day web activity: it runs a database function, reads the
 * actividad_diaria rows into a five-column table and into parallel vectors, then draws the series
 * chosen by configuration with JFreeChart. The constructor fixes the order: configuration flags,
 * database function, table load, chart type, chart drawing. Static flags hold the choices and are
 * shared by every instance. The three vectors vectorValores, vectorSeries and vectorTiempos are
 * filled in step by CrearDatos and replaced by CrearGrafico after each chart, and each chart
 * replaces the previous one in miJpanel.
 */
package polaris3.Chart;

import java.awt.Dimension;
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
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActDia;
import polaris3.Statistics.ActividadEstadistica.CrearGraficos;

public class GraficoActividadDia extends javax.swing.JDialog {
    public Nodo n=null;
    boolean nodoCorriendo;
    
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
    ConfGraficoActDia confGrafico;
    ConfGraficoAE confTipoGrafico;
    
    /**
     * Static, so a value set by one dialog is seen by every other instance; graficoBarras and
     * graficoLinea are written first by CargarConfiguracion and then overwritten by
     * CargarTipoGrafico.
     */
    static boolean graficoBarras = false;
    static boolean graficoLinea = false;
    static boolean serieHits = false;
    static boolean seriePaginasVistas = false;
    static boolean serieVisitantes = false;
    static boolean serieTransferencia = false;
    
    private Connection conexion=null;
    MiConexion miConexion=new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    /**
     * Parallel lists filled row by row in CargarDatosGrafico: index i of each refers to the same
     * actividad_diaria row, in id_dia order.
     */
    Vector vectorDias = new Vector();
    Vector vectorHits = new Vector();
    Vector vectorPaginasVistas = new Vector();
    Vector vectorVisitantes = new Vector();
    Vector vectorTransferencia = new Vector();
    
    
    /**
     * Chart input built by CrearDatos: entry i of the three vectors is one point made of a value,
     * a series name and a day label.
     */
    Vector vectorValores = new Vector();
    Vector vectorSeries = new Vector();
    Vector vectorTiempos = new Vector();
    
    
    public GraficoActividadDia(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing null centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);        
        setIconImage(getImage("/media/star.png"));        
        //Cargar Configuracion
        CargarConfiguracion();      
        
        // Runs the database function before CrearTabla queries actividad_diaria, so the read comes
        // after the function's effect.
        CrearTablaActividadFecha();
        CrearTabla();  
        // Runs after CargarConfiguracion, so the chart type from confTipoGrafico overrides the one
        // from confGrafico.
        CargarTipoGrafico();
        // Needs the vectors filled by CrearTabla and the flags set above; it also reads miJpanel's
        // size, which pack() in initComponents has set.
        CrearDatos();
        
        // Set only after the chart is drawn; NodoCorriendo checks it.
        nodoCorriendo=true;
    }
    
    
    /**
     * The path starts with a slash, so getResource resolves it from the classpath root rather than
     * this class's package.
     */
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();    
    }    
    /**
     * Copies the running state to n only when nodoCorriendo is true and never sets it to false; n
     * starts null, so the caller must assign it first.
     */
    public void NodoCorriendo(){
        if(nodoCorriendo==true){
            n.corriendo=true;
        }
    }    

    private void CrearTabla() {
            //Crear Tabla de Datos del Grafico. los valores se cargan de la tabla actividad_diaria
            String[] nombresColumnas={"DAY","HITS", "PAGE VIEWS", "VISITORS", "TRANSFER (KB)"};
            Object[][] datos = null;        
            // Null data with five names gives an empty model with five columns; rows are added by
            // CargarDatosGrafico before the model is set on the table.
            miModelo = new DefaultTableModel(datos,nombresColumnas);
            CargarDatosGrafico();
            miTabla.setModel(miModelo);
            // Only columns 0 to 3 get a preferred width of 20; the transfer column keeps its
            // default width.
            for (int i = 0; i < 5; i++) {
                TableColumn miColumna = miTabla.getColumnModel().getColumn(i);
                if (i == 0) {
                    miColumna.setPreferredWidth(20);                    
                }
                if (i == 1) {
                    miColumna.setPreferredWidth(20);                    
                }
                if (i == 2) {
                    miColumna.setPreferredWidth(20);                    
                }
                if (i == 3) {
                    miColumna.setPreferredWidth(20);                    
                }                               
            }
            // Applies to every column whose class is reported as Object, which DefaultTableModel
            // reports for all five columns.
            miTabla.setDefaultRenderer(Object.class, new MiRenderAD());
    }
    
    public void CargarTipoGrafico(){
        // If both flags come back true, CrearGrafico still picks line because it tests
        // graficoLinea last.
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoLinea = confTipoGrafico.isGraficoLinea();
        System.out.println("barras"+graficoBarras);
        System.out.println("linea"+graficoLinea);
    }
    
    /**
     * Copies the chart type and the four series switches into the static flags that CrearDatos and
     * CrearGrafico read.
     */
    private void CargarConfiguracion() {
        graficoBarras = confGrafico.isGraficoBarras();
        graficoLinea = confGrafico.isGraficoLinea();
        serieHits = confGrafico.isSerieHits();
        seriePaginasVistas = confGrafico.isSeriePaginasVistas();
        serieVisitantes = confGrafico.isSerieVisitantes();
        serieTransferencia = confGrafico.isSerieTransferencia();
    }
    private void CrearTablaActividadFecha(){
        //Crear Conexion
        conexion=miConexion.getConexion();      
        miResulSet = null;
        miStatement = null;
        try{
            miStatement = conexion.createStatement();
            // The function's result is not read; the query runs only for its effect in the
            // database.
            miResulSet = miStatement.executeQuery("SELECT crear_tabla_actividad_diaria()");                
            System.out.println("Se ejecuto la funcion crear_tabla_actividad_diaria(). CrearActiviadDia.java");
            miResulSet.close();            
            miStatement.close();
        }catch(Exception e){
            System.out.println("Error al ejecutar lafuncion crear_tabla_actividad_diaria(). CrearActiviadDia.java");
            System.out.println(e.getMessage());
        }
    }
    
    private void CargarDatosGrafico(){
        //Obtener informacion de la tabla Actividad_diaria.                
        //Crear Conexion
        conexion=miConexion.getConexion();      
        miResulSet = null;
        miStatement = null;
        try{
            miStatement = conexion.createStatement();
            // Columns are selected in display order, so getString(1) to getString(4) below map
            // straight to DAY, HITS, PAGE VIEWS and VISITORS.
            miResulSet = miStatement.executeQuery("SELECT dia,hits,no_paginas_vistas,no_visitantes,transferencia FROM actividad_diaria ORDER BY id_dia ");                        
            //Datos para la tabla del grafico.
            while(miResulSet.next()){
                Object[] fila = new Object [5];
                double miTransfrencia=0;
                miTransfrencia = miResulSet.getDouble("transferencia");
                // Bytes to KB, rounded to three decimals: 1000 becomes 0.9765625, times 1000 is
                // 976.5625, rint gives 977, so 0.977.
                miTransfrencia/=1024;
                miTransfrencia = Math.rint(miTransfrencia*1000)/1000;
                
                for (int i = 0; i < 4; i++) {
                    fila[i] = miResulSet.getString(i +1);                    
                }   
                // The table and vectorTransferencia get the same rounded KB value.
                fila[4] = miTransfrencia;             
                miModelo.addRow(fila);                                
                //Agregar los vectores que se usaran posteriormente en el grafico.
                vectorDias.addElement(miResulSet.getString("dia"));
                // Counts are stored as Integer objects; CrearDatos turns them back into ints
                // through toString and parseInt.
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorPaginasVistas.addElement(miResulSet.getInt("no_paginas_vistas"));
                vectorVisitantes.addElement(miResulSet.getInt("no_visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
            }                        
        }catch(Exception e){
            System.out.println("Problemas para crear grafico Actividad por fecha: "+e.getMessage());
        }        
    }    
    /**
     * Each enabled block appends one point per day to the chart vectors and calls CrearGrafico,
     * which empties them and replaces the panel's chart, so only the last enabled block's chart
     * stays visible. With serieHits and serieVisitantes both true, the hits chart is drawn and
     * then replaced by the visitors chart. If no series flag is set, no chart is drawn.
     */
    public void CrearDatos(){
        // Hits and page views share one chart: with three days the vectors hold six points, three
        // labelled Hits followed by three labelled Page Views.
        if(serieHits==true && seriePaginasVistas==true){
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                vectorSeries.addElement("Page Views");
            }
            CrearGrafico("Day","Request Amount");
        }
        // The three hits and page-view conditions exclude each other, so at most one of them
        // draws.
        if(serieHits==true && seriePaginasVistas==false){
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()) );
                vectorSeries.addElement("Hits");
            }
            CrearGrafico("Day","Request Amount");            
        }
        if(seriePaginasVistas==true && serieHits==false){
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                vectorSeries.addElement("Page Views");
            }                        
            CrearGrafico("Day","Request Amount");
        }
        if(serieVisitantes==true){
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            CrearGrafico("Day","Visitors Amount");
        }
        if(serieTransferencia==true){
            for (int i = 0; i < vectorDias.size(); i++) {
                vectorTiempos.addElement(vectorDias.elementAt(i).toString());
                // Transfer values are fractional KB, so they are parsed as Float, not Integer.
                vectorValores.addElement(Float.parseFloat( vectorTransferencia.elementAt(i).toString() ));
                vectorSeries.addElement("Transfer");
            }  
            CrearGrafico("Day","Transfer (KB)");
        }
    }  
    private void CrearGrafico(String tituloX, String tituloY){
        // If neither type flag is set, tipoGrafico stays empty and is passed on as is.
        String tipoGrafico="";
        if(graficoBarras==true){
            tipoGrafico = "barras";            
        }
        // Tested after barras, so line wins when both flags are true.
        if(graficoLinea==true){
            tipoGrafico = "linea";
        }
        CrearGraficos migrafico = new CrearGraficos();                                        
        // The chart is built at the panel's current size; the ChartPanel is then placed at 0,0
        // with that same size.
        Dimension d = miJpanel.getSize();        
        String[] datos = {
            "Activity Statistics by Day",
            tituloX,
            tituloY
        };
        migrafico.crear_grafico_de_barras(d,vectorValores,vectorSeries,vectorTiempos,datos,tipoGrafico);
        // New vectors give the next series block in CrearDatos an empty start.
        vectorValores = new Vector();
        vectorSeries = new Vector();
        vectorTiempos = new Vector();
        // Removes the previous chart so charts do not pile up in the panel.
        miJpanel.removeAll();
        // The five true arguments enable ChartPanel's properties, save, print and zoom menu items
        // and its tooltips.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        chartPanel.setBounds(0, 0, d.width, d.height);
        miJpanel.add(chartPanel);
        miJpanel.repaint();                
        this.repaint();                
    }
    

    /**
     * Builds the Swing components and GroupLayout; the four-column placeholder model set here is
     * replaced by the model from CrearTabla.
     */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        miTabla = new javax.swing.JTable();
        miJpanel = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Activity Statistics by Day");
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

        // pack() sizes the dialog and its panel, which CrearGrafico later reads through getSize.
        pack();
    }

    /**
     * Standalone entry point: picks Nimbus if installed, otherwise keeps the default look and
     * feel, and any failure while setting it is only logged.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadDia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadDia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadDia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadDia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Built on the event dispatch thread with a new hidden frame as parent.
                GraficoActividadDia dialog = new GraficoActividadDia(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // On top of DISPOSE_ON_CLOSE, closing the standalone dialog ends the whole
                        // JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
     * Created by initComponents; miJpanel holds the chart and miTabla the day rows.
     */
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JPanel miJpanel;
    private javax.swing.JTable miTabla;

}
