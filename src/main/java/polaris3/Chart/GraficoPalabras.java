/*
 * Shows a Swing dialog that charts the top 15 rows of the est_palabras table with JFreeChart. The
 * constructor runs a fixed sequence. initComponents lays out the single panel, cargaConfiguracion
 * copies the series and chart-type flags, and Configurar picks the ORDER BY column.
 * CargarDatosGrafico then queries the database, fills parallel vectors and hands them to the bar
 * and/or pie builders. Those builders share vectorValores, vectorSeries and strSerie as instance
 * state, and each chart replaces whatever the panel held before.
 */
package polaris3.Chart;

import java.awt.Dimension;
import java.awt.Image;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;

import polaris2.graph.Nodo;

import polaris3.DataAcces.MiConexion;
import polaris3.Statistics.RefPalabras.ConfGraficoPalabras;
import polaris3.Statistics.RefPalabras.CrearGraficos;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;

public class GraficoPalabras extends javax.swing.JDialog
{
    /**
     * Node supplied by the caller; NodoCorriendo dereferences it, so it must be assigned before
     * that call.
     */
    public Nodo n =null;
    /**
     * Becomes true only as the last constructor step, after data loading and chart creation, and
     * is never reset.
     */
    boolean nodoCorriendo;
    
    ConfGraficoPalabras confGraficoPalabras;
    ConfTipoGrafico confTipoGrafico;
    
    //Estilo columna datos de la tabla
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    DefaultTableModel miModelo;
   
    //Atributos para la conexion BD
    private Connection       conexion=null;
    MiConexion miConexion = new MiConexion();;
    ResultSet miResulSet;
    Statement miStatement;

    String tipoArchivo = "";
    /**
     * Holds the column name chosen by Configurar for the query's ORDER BY; CrearDatosGraficoPastel
     * later overwrites it with the pie label, so the query must run before that.
     */
    String strSerie = "";

    boolean serieHits             = false;
    boolean serieVisitantes       = false;
    boolean serieTransferencia    = false;
    boolean graficoBarras         = false;
    boolean graficoPastel         = false;

    //Vectores para los grafico
    Vector vectorSistemaOperativo = new Vector();
    /**
     * Parallel vectors indexed by result row: element i of each belongs to the word stored at
     * index i of vectorSistemaOperativo.
     */
    Vector vectorHits             = new Vector();
    Vector vectorVisitantes       = new Vector();
    Vector vectorTransferencia    = new Vector();
    /**
     * vectorValores and vectorSeries are filled by the Crear* methods and never cleared, so each
     * series loop appends after whatever earlier loops added.
     */
    Vector vectorValores          = new Vector();
    Vector vectorSeries           = new Vector();

    DefaultListModel modeloListaExtensiones = new DefaultListModel();
    DefaultListModel modeloListaNombreAchivo = new DefaultListModel();
    /**
     * Creates new form GraficoPalabras
     */
    public GraficoPalabras(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        // initComponents must run first: it creates miPanel and calls pack(), and the chart
        // methods read miPanel's size and add to it.
        initComponents();
        setLocationRelativeTo(null);
        this.setIconImage(getImage("/media/star.png"));
        

        //Cargamos la configuracion que el usuario eligio
        cargaConfiguracion();
        //Diferentes configuraciones
        Configurar();
        //Cargamos los datos desde la BD
        CargarDatosGrafico();

        nodoCorriendo = true;
    }//Fin constructor
    
    public Image getImage(String classpath)
    {
        // Loads the icon from the classpath, relative to this class's loader.
        return new ImageIcon(getClass().getResource(classpath)).getImage();

    }//Fin metodo para imagen

    public void NodoCorriendo()
    {
        if(nodoCorriendo)
        n.corriendo = true;
    }
    private void cargaConfiguracion()
    {

        // Flags are copied once here; every later step reads these fields, not the configuration
        // objects.
        serieHits = confGraficoPalabras.isSerieHits();
        serieTransferencia = confGraficoPalabras.isSerieTransferencia();
        serieVisitantes = confGraficoPalabras.isSerieVisitantes();
        graficoBarras = confTipoGrafico.isGraficoBarras();
        graficoPastel = confTipoGrafico.isGraficoPastel();

        ImprimirConfiguracion();
    }
    private void Configurar()
    {

        // The checks run in order hits, visitantes, transferencia, so the last true flag wins;
        // e.g. hits and transferencia both true gives ORDER BY transferencia.
        if(serieHits)
        strSerie = "hits";
        if(serieVisitantes)
        strSerie = "visitantes";
        if(serieTransferencia)
        strSerie = "transferencia";
    }
    private void CargarDatosGrafico()
    {
        String miConsulta = "";
        // strSerie is concatenated into the ORDER BY clause, so it must hold one of the three
        // column names set by Configurar; rows come back largest first.
        miConsulta = "SELECT palabras2,hits,visitantes,transferencia FROM est_palabras ORDER BY " + strSerie + " desc";

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;

        try
        {
            int i = 0;

            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery(miConsulta);
            // next() is evaluated before the counter check, so at most 15 rows are copied; a
            // shorter result ends the loop early, and an empty table leaves every vector empty.
            while(miResulSet.next() && i < 15)
            {
                double miTransfrencia = 0;
                miTransfrencia = miResulSet.getDouble("transferencia");
                // Transfer is divided by 1024 and rounded to two decimals with Math.rint, which
                // rounds halves to even: 2000 gives 1.953125, times 100 is 195.3125, rint gives
                // 195, result 1.95.
                miTransfrencia = (miTransfrencia / 1024);
                // KB redondeados a dos decimales
                miTransfrencia = Math.rint(miTransfrencia * 100) / 100;

                vectorSistemaOperativo.addElement(miResulSet.getString("palabras2"));
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorVisitantes.addElement(miResulSet.getInt("visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
                System.out.println(miResulSet.getString("palabras2"));

                i++;
            }
        }
        catch(Exception e)
        {
            // A failure is only printed; the method goes on and charts whatever rows were read
            // before the error, possibly none.
            System.out.println("Problemas para cargar datos de  grafico clase GraficoPalabras.java: " + e.getMessage());
        }

        //Creamos los datos para el grafico de barras
        if(graficoBarras)
        CrearDatosGraficoBarras();
        //Creamos los datos para el grafico de pastel
        if(graficoPastel)
        CrearDatosGraficoPastel();

    }//Fin metodo CargarDatosGrafico

    /**
     * Each enabled series appends one value and one series label per word, then draws a bar chart
     * at once. CrearGraficoBarras clears the panel, so with several series enabled only the last
     * chart stays visible. That last chart is passed all values accumulated so far.
     */
    public void CrearDatosGraficoBarras()
    {
        if(serieHits)
        {

            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                // The boxed Vector elements go through toString and parseInt or parseFloat to get
                // numbers of the series' type back.
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            CrearGraficoBarras("Search Words","Hits Amount");
        }//Fin serie hits

        if(serieVisitantes)
        {
            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
        CrearGraficoBarras("Search Words","Visitors Amount");
        }

         if(serieTransferencia)
        {
            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
        CrearGraficoBarras("Search Words","Transfer (KB)");
        }////Fin serie transferencia

    }

    public void CrearGraficoBarras(String tituloX,String tituloY)
    {
        String tipoGrafico = "";
        tipoGrafico = "barras";

        CrearGraficos migrafico = new CrearGraficos();

        // The panel size is read so the chart is built to fit it, and is reused as the ChartPanel
        // bounds.
        Dimension d = miPanel.getSize();
        //Creamos el arreglo para indiciarle que se le pasaran por parametro
        String datos[]={"SEARCH WORDS",tituloX,tituloY};

        // datos carries a heading string followed by the two axis titles received as parameters.
        migrafico.crear_grafico_de_barras(d,vectorValores,vectorSeries,vectorSistemaOperativo,datos,tipoGrafico);
        /*Una limpieza al panel lo sera todito para evitar que se sobre imprima uno con otro*/
        miPanel.removeAll();
        // The five flags are JFreeChart's properties, save, print, zoom and tooltips options, all
        // enabled for bars.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico, true, true, true, true, true);
        chartPanel.setBounds(0, 0, d.width, d.height);
        miPanel.add(chartPanel);
        miPanel.repaint();

        repaint();
    }
    /**
     * Unlike the bar path, each enabled series only appends values, and one pie chart is drawn at
     * the end from vectorValores. Values from an earlier bar pass are still in that vector, ahead
     * of the pie values.
     */
    public void CrearDatosGraficoPastel()
    {
        if(serieHits)
        {
            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
            }
            // From here strSerie is the display label for the pie builder; the query has already
            // used the column name.
            strSerie = "Hits";
        }//Fin serie hits

        if(serieVisitantes)
        {
            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
            }
            strSerie = "Visitors";
        }

         if(serieTransferencia)
        {
            for(int i = 0;i < vectorSistemaOperativo.size();i++)
            {
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
            }
            strSerie = "KB";
        }//Fin serie transferencia
        

        CrearGraficoPastel();

    }//Fin metodo CrearDatosGraficoPastel

    private void CrearGraficoPastel()
    {
        CrearGraficos migrafico = new CrearGraficos();
        //tamanio del panel para que el grafico quede ajustado al panel y no se corte
        Dimension d = miPanel.getSize();

        // Labels come from vectorSistemaOperativo and values from vectorValores, matched by index.
        migrafico.crear_grafico_pieChart(d,vectorSistemaOperativo,vectorValores,"SEARCH WORDS",strSerie);
        /*Una limpieza al panel lo sera todito para evitar que se sobre imprima uno con otro*/
        miPanel.removeAll();
        // Same options as the bar chart except zoom, which is off.
        ChartPanel chartPanel = new ChartPanel(migrafico.grafico1, true, true, true, false, true);
        chartPanel.setBounds(0, 0, d.width, d.height);
        miPanel.add(chartPanel);
        miPanel.repaint();

        repaint();
    }//Fin metodo CrearGraficoPastel

    private void ImprimirConfiguracion()
    {
        System.out.println("---------------------------------------------------");
        System.out.println("serieHits: " + serieHits);
        System.out.println("serieVisitantes: " + serieVisitantes);
        System.out.println("serieTansferencis: " + serieTransferencia);
        System.out.println("---------------------------------------------------");
    }
    /**
     * This method is called from within the constructor to initialize the dialog.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // miPanel is the only component; its preferred 830 by 527 gaps set the size that pack()
        // gives it, which the chart methods later read through getSize.
        miPanel = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Search Words");
        setAlwaysOnTop(true);

        miPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout miPanelLayout = new javax.swing.GroupLayout(miPanel);
        miPanel.setLayout(miPanelLayout);
        miPanelLayout.setHorizontalGroup(
            miPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 830, Short.MAX_VALUE)
        );
        miPanelLayout.setVerticalGroup(
            miPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 527, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(miPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(miPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack() lays the dialog out here, so miPanel has a nonzero size before the constructor
        // builds the charts.
        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) 
    {
        try
        {
            // Switches to Nimbus if it is installed; otherwise the default look and feel stays,
            // and any failure is only logged.
            for(javax.swing.UIManager.LookAndFeelInfo info:javax.swing.UIManager.getInstalledLookAndFeels())
            {
                if("Nimbus".equals(info.getName()))
                {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        }
        catch(ClassNotFoundException ex)
        {
            java.util.logging.Logger.getLogger(GraficoPalabras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        catch(InstantiationException ex)
        {
            java.util.logging.Logger.getLogger(GraficoPalabras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        catch(IllegalAccessException ex)
        {
            java.util.logging.Logger.getLogger(GraficoPalabras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        catch(javax.swing.UnsupportedLookAndFeelException ex)
        {
            java.util.logging.Logger.getLogger(GraficoPalabras.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                // Standalone launch: the dialog is modal over a new hidden frame, n stays null,
                // and closing the dialog ends the JVM.
                GraficoPalabras dialog = new GraficoPalabras(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Sole content panel; it is emptied and refilled each time a chart is drawn.
     */
    private javax.swing.JPanel miPanel;
}
