/*
 * Shows per-date web activity from the actividad_fecha database table as a table and as a
 * JFreeChart chart inside a dialog. The constructor fixes the call order: it copies series and
 * chart-type flags into static fields, has the database run crear_tabla_actividad_fecha, loads the
 * rows into both the table model and parallel vectors, and then builds one chart per selected
 * series group. Each chart replaces the previous one in the chart panel, so the chart left on
 * screen is the last group drawn. Database errors are printed and swallowed, which leaves an empty
 * or partial table instead of stopping the dialog.
 */
package polaris3.Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartPanel;

import polaris2.graph.Nodo;

import polaris3.DataAcces.MiConexion;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoAE;
import polaris3.Statistics.ActividadEstadistica.ConfGraficoActFecha;
import polaris3.Statistics.ActividadEstadistica.CrearGraficos;

/**
 * Dialog that owns the data table, the chart panel and all loaded data; its layout comes from the
 * generated initComponents method.
 */
public class GraficoActividadFecha extends javax.swing.JDialog {

    /**
     * Must be assigned by the caller before NodoCorriendo is invoked, since that method
     * dereferences it.
     */
    public Nodo n = null;
    /**
     * Set to true only as the constructor's last step, so it records that loading reached the end.
     */
    boolean nodoCorriendo;
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();

    DefaultTableModel miModelo;
    ConfGraficoActFecha confGrafico;
    ConfGraficoAE confTipoGrafico;

    /**
     * The chart-type and series flags are static, so every instance shares them and a newer
     * dialog's configuration overwrites what an older one read.
     */
    static boolean graficoBarras = false;
    static boolean graficoLinea = false;

    static boolean serieHits = false;
    static boolean seriePaginasVistas = false;
    static boolean serieVisitantes = false;
    static boolean serieTransferencia = false;

    //Variables para manejo de conexión con DB
    private Connection conexion = null;
    /**
     * Source of connections; CrearTablaActividadFecha and CargarDatosGrafico each request one,
     * while ObtenerCantidadFechas reuses the one left in conexion.
     */
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;

    //Crear vectores para almacenar datos y enviar al método de creación de gráficos.
    Vector vectorFechas = new Vector();
    /**
     * Per-date vectors filled in parallel by CargarDatosGrafico: index i in each refers to the
     * same row of actividad_fecha, in date order.
     */
    Vector vectorHits = new Vector();
    Vector vectorPaginasVistas = new Vector();
    Vector vectorVisitantes = new Vector();
    Vector vectorTransferencia = new Vector();
    /**
     * These three vectors hold one chart point per index (value, series name, date) and are
     * rebuilt for every chart that CrearDatos requests.
     */
    Vector vectorValores = new Vector();
    Vector vectorSeries = new Vector();
    Vector vectorTiempos = new Vector();

    /**
     * Creates new form GraficoActividadFecha
     */
    public GraficoActividadFecha(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing null centres the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);
        setIconImage(getImage("/media/star.png"));
        // Order matters: the series flags must be set before CrearDatos, CrearTablaActividadFecha
        // must run before ObtenerCantidadFechas so conexion is set, CrearTabla fills the vectors
        // CrearDatos reads, and CargarTipoGrafico must precede any CrearGrafico call.
        CargarConfiguracion();
        CrearTablaActividadFecha();
        ObtenerCantidadFechas();
        CrearTabla();
        CargarTipoGrafico();
        CrearDatos();
        nodoCorriendo = true;
    }

    /**
     * The resource path must exist on the classpath, since the URL from getResource is passed
     * straight to ImageIcon.
     */
    public Image getImage(String classpath) {
        Image retval = new ImageIcon(getClass().getResource(classpath)).getImage();
        return retval;
    }

    /**
     * Marks the node as running only if the constructor finished.
     */
    public void NodoCorriendo() {
        if (nodoCorriendo) {
            n.corriendo = true;
        }
    }

    /**
     * Builds an empty five-column model, fills it through CargarDatosGrafico and only then
     * installs it in the table; the model must exist first because each result row is added to it
     * directly.
     */
    private void CrearTabla() {

        String[] nombresColumnas = {"DATE", "HITS", "PAGE VIEWS", "VISITORS", "TRANSFER (KB)"};

        Object[][] datos = null;

        miModelo = new DefaultTableModel(datos, nombresColumnas);

        CargarDatosGrafico();

        miTabla.setModel(miModelo);

        // Columns 0 to 3 get a preferred width of 20, while the transfer column at index 4 keeps
        // its default width.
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

        miTabla.setDefaultRenderer(Object.class, new MiRenderAF());
    }

    /**
     * Copies the bar and line flags into the static fields that CrearGrafico reads, and prints
     * them to the console.
     */
    public void CargarTipoGrafico() {
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoLinea = confTipoGrafico.isGraficoLinea();
        System.out.println("barras" + graficoBarras);
        System.out.println("linea" + graficoLinea);
    }

    /**
     * Reads the four series selections; CrearDatos draws nothing for a series whose flag is false.
     */
    private void CargarConfiguracion() {

        serieHits = confGrafico.isSerieHits();
        seriePaginasVistas = confGrafico.isSeriePaginasVistas();
        serieVisitantes = confGrafico.isSerieVisitantes();
        serieTransferencia = confGrafico.isSerieTransferencia();

    }

    /**
     * Runs the database function crear_tabla_actividad_fecha before any read of actividad_fecha,
     * and stores the connection that ObtenerCantidadFechas later reuses. Any failure, including a
     * null connection making createStatement throw, is printed and construction continues.
     */
    private void CrearTablaActividadFecha() {

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;

        try {

            miStatement = conexion.createStatement();

            miResulSet = miStatement.executeQuery("SELECT crear_tabla_actividad_fecha()");

            System.out.println("Se ejecuto la funcion crear_tabla_actividad_fecha(). CrearGrafico.java");

            miResulSet.close();
            miStatement.close();

        } catch (Exception e) {
            System.out.println("Error al ejecutar lafuncion crear_tabla_actividad_fecha(). GraficoActividadFecha.java");
            System.out.println(e.getMessage());
        }

    }

    /**
     * Relies on conexion having been set by CrearTablaActividadFecha, since it does not request a
     * connection itself.
     */
    private void ObtenerCantidadFechas() {
        miResulSet = null;
        miStatement = null;

        try {

            miStatement = conexion.createStatement();

            miResulSet = miStatement.executeQuery("SELECT  count(fecha) FROM actividad_fecha;");

            miResulSet.next();

            miResulSet.getInt(1);
        } catch (Exception e) {
            System.out.println("Error al obtener cantidad de fechas. Clase: CrearDatosGrafico.java");
            System.out.println(e.getMessage());
        }

    }

    /**
     * Reads actividad_fecha ordered by date; each result row becomes one table row and one entry
     * in each per-date vector.
     */
    private void CargarDatosGrafico() {

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;

        try {

            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery("" + "SELECT * FROM actividad_fecha ORDER BY fecha ");

            while (miResulSet.next()) {

                Object[] fila = new Object[5];

                // Transfer arrives in bytes, is divided by 1024 and rounded to three decimals with
                // Math.rint, which rounds halves to even: 1000 bytes gives 0.9765625, times 1000
                // is 976.5625, rint gives 977, so 0.977 KB.
                double miTransfrencia = 0;

                //Calculo de transferencia en KB
                //obtener cantidad de bytes
                miTransfrencia = miResulSet.getDouble("transferencia");
                //convertir a KB
                miTransfrencia = miTransfrencia / 1024;

                //redondeo
                miTransfrencia = Math.rint(miTransfrencia * 1000) / 1000;

                // The first four result columns are copied as strings, so the table relies on
                // actividad_fecha's first four columns matching DATE, HITS, PAGE VIEWS and
                // VISITORS in that order.
                for (int i = 0; i < 4; i++) {
                    fila[i] = miResulSet.getString(i + 1);
                }

                fila[4] = (miTransfrencia);

                miModelo.addRow(fila);

                //Agregar datos a vectores que seran usados por el método CrearDatos();
                vectorFechas.addElement(miResulSet.getString("fecha"));
                // These are read by column name and stored as Integer objects, which CrearDatos
                // later turns back into numbers through their text.
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorPaginasVistas.addElement(miResulSet.getInt("no_paginas_vistas"));
                vectorVisitantes.addElement(miResulSet.getInt("no_visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
            }
        } catch (Exception e) {
            // A failure mid-loop stops loading, and the rows and vector entries added before it
            // remain.
            System.out.println("Problemas para crear grafico Actividad por fecha: " + e.getMessage());
        }
    }

    /**
     * Turns the per-date vectors into point triples and asks for one chart per group. The first
     * three groups exclude each other (hits with page views, hits only, page views only), while
     * visitors and transfer are drawn independently; since each call replaces the displayed chart,
     * enabling hits and transfer draws the hits chart and then leaves only the transfer chart
     * visible.
     */
    public void CrearDatos() {

        //GRAFICO 1: HITS Y PAGINAS VISTAS
        if (serieHits == true && seriePaginasVistas == true) {
            //Desarmar vectores y formar los dos valores para el grafico
            for (int i = 0; i < vectorFechas.size(); i++) {
                // In the combined chart all hit points come first, then all page-view points, told
                // apart by the series name; with 3 dates the vectors end with 6 entries each.
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }

            for (int i = 0; i < vectorFechas.size(); i++) {
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                vectorSeries.addElement("Page Views");
            }

            CrearGrafico("Date", "Request Amount");
        }

        //GRAFICO 2: SOLO HITS
        if ((serieHits == true) && (seriePaginasVistas == false)) {
            //Desarmar vector hits
            for (int i = 0; i < vectorFechas.size(); i++) {
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            CrearGrafico("Date", "Request Amount");
        }

        //GRAFICO 3: SOLO PAGINAS VISTAS
        if (seriePaginasVistas == true && serieHits == false) {
            //Desarmar vector paginas vistas
            for (int i = 0; i < vectorFechas.size(); i++) {
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorPaginasVistas.elementAt(i).toString()));
                vectorSeries.addElement("Page Views");
            }
            CrearGrafico("Date", "Request Amount");
        }

        //GRAFICO 4: SOLO VISITANTES
        if (serieVisitantes == true) {
            //Desarmar vector visitantes
            for (int i = 0; i < vectorFechas.size(); i++) {
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            CrearGrafico("Date", "Visitors Amount");
        }

        //GRAFICO 5: SOLO TRANSFERENCIA
        if (serieTransferencia == true) {
            //Desarmar vector transferencia
            for (int i = 0; i < vectorFechas.size(); i++) {
                vectorTiempos.addElement(vectorFechas.elementAt(i).toString());
                // Transfer values are Doubles in KB; parsing their text as float narrows them to
                // float precision.
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            CrearGrafico("Date", "Transfer (KB)");
        }

    }

    /**
     * Picks the chart type, hands the accumulated points to CrearGraficos, then resets the point
     * vectors and swaps the new chart into the panel.
     */
    public void CrearGrafico(String tituloX, String tituloY) {

        String tipoGrafico = "";

        if (graficoBarras) {
            tipoGrafico = "barras";
        }

        // Checked after bars, so line wins when both flags are set; when neither is set an empty
        // type string is passed.
        if (graficoLinea) {
            tipoGrafico = "linea";
        }

        CrearGraficos migrafico = new CrearGraficos();
        // The chart size is taken from the panel's current size, which pack set during
        // initComponents.
        Dimension d = miJpanel.getSize();
        String[] datos = {"Activity Statistics by Date", tituloX, tituloY};
        migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorTiempos, datos, tipoGrafico);
        // Fresh vectors so the next chart requested by CrearDatos starts without this chart's
        // points.
        vectorValores = new Vector();
        vectorSeries = new Vector();
        vectorTiempos = new Vector();
        // Removes any earlier chart so only the newest one is shown.
        miJpanel.removeAll();
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        chartPanel.setBounds(0, 0, d.width, d.height);
        miJpanel.add(chartPanel);
        miJpanel.repaint();
        repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        miTabla = new javax.swing.JTable();
        miJpanel = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Activity Statistics by Date");
        setAlwaysOnTop(true);

        miTabla.setBackground(new java.awt.Color(153, 153, 255));
        // Placeholder model with four empty columns; CrearTabla replaces it with the five-column
        // data model.
        miTabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jScrollPane1.setViewportView(miTabla);

        miJpanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        javax.swing.GroupLayout miJpanelLayout = new javax.swing.GroupLayout(miJpanel);
        miJpanel.setLayout(miJpanelLayout);
        // The 623 by 274 gap gives the chart panel its preferred size, which becomes the chart
        // size CrearGrafico reads.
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

        // Lays out the components so miJpanel has a real size before CrearGrafico reads it.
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
            // Nimbus is chosen if installed; otherwise the default look and feel remains, and any
            // error while setting it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadFecha.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadFecha.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadFecha.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoActividadFecha.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone launch uses a new frame as parent, and closing the dialog exits the
                // JVM.
                GraficoActividadFecha dialog = new GraficoActividadFecha(new javax.swing.JFrame(), true);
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
     * Container that each generated chart is drawn into, replacing the previous one.
     */
    private javax.swing.JPanel miJpanel;
    private javax.swing.JTable miTabla;
    // End of variables declaration                   
}
