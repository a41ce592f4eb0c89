package polaris3.Chart;

import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;

import polaris2.graph.Nodo;

import polaris3.DataAcces.MiConexion;
import polaris3.Statistics.RefBuscadores.ConfGraficoBuscadores;
import polaris3.Statistics.RefBuscadores.CrearGraficos;
import polaris3.Statistics.uaTipos.ConfTipoGrafico;

public class GraficoBuscadores extends javax.swing.JDialog {

    public Nodo n=null;
    boolean nodoCorriendo;
    ConfGraficoBuscadores confGraficoBuscadores;
    ConfTipoGrafico confTipoGrafico;
    //objeto para alinear el contenido de las celdas de la tabla
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    //objeto para almacenar los datos de las tuplas
    DefaultTableModel miModelo;
    //objeto para almacenar la conexion
    private Connection conexion = null;
    //objeto para administrar la conexion
    MiConexion miConexion = new MiConexion();
    //objeto para almacenar los datos obtenidos de la base de datos
    ResultSet miResulSet;
    //objeto para ejucar sentencia sql en la base de datos
    Statement miStatement;
    //almacena el tipo de archivo exportable
    String tipoArchivo = "";
    private JPanel miPanel;

    //-------------------------------------------
    //configuriaciones de grafico
    //serie de datos
    String strSerie = "";
    boolean serieHits = false;
    boolean serieVisitantes = false;
    boolean serieTransferencia = false;
    //tipo de grafico
    boolean graficoBarras = false;
    boolean graficoPastel = false;
    //vectores para almacenar datos que se cargan de BD
    Vector vectorSistemaOperativo = new Vector();
    Vector vectorHits = new Vector();//se almacena Integer
    Vector vectorVisitantes = new Vector();//se almacena Integer
    Vector vectorTransferencia = new Vector();//se almacena Double
    //vectores para datos del grafico
    Vector vectorValores = new Vector(); //se almcana Float o Integer
    Vector vectorSeries = new Vector(); //se almacena String
    //variables para carar los rotulos de la lista de extensiones y nombre
    DefaultListModel modeloListaExtensiones = new DefaultListModel();
    DefaultListModel modeloListaNombreAchivo = new DefaultListModel();

    //--------------------------------------------
    /**
     * Creates new form GraficoBuscadores
     *
     * @param parent
     * @param modal
     */
    public GraficoBuscadores(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        //centrar ventana en pantalla
        setLocationRelativeTo(null);

        //estabela icono
        setIconImage(getImage("/media/star.png"));

        cargaConfiguracion();

        Configurar();

        //cargar datos en el grafico
        CargarDatosGrafico();

        nodoCorriendo = true;
    }//fin de constructor

    //------------------------------------------------------------ getImage
    /*
     * Lee icono
     */
    public Image getImage(String classpath) {
        URL location = getClass().getResource(classpath);
        ImageIcon Img_icono = new ImageIcon(location);
        return Img_icono.getImage();
    }

    //-------------------------------------------------------------NodoCorriendo
    public void NodoCorriendo() {
        if (nodoCorriendo == true) {
            n.corriendo = true;
        }
    }

    //----------------------------------------------------------------cargaConfiguracion
    /**
     * Carga la configuracion de series y tipo de grafico
     */
    private void cargaConfiguracion() {
        // serieHits, serieVisitantes, serieTransferencia
        serieHits = ConfGraficoBuscadores.isSerieHits();
        serieTransferencia = ConfGraficoBuscadores.isSerieTransferencia();
        serieVisitantes = ConfGraficoBuscadores.isSerieVisitantes();
        //graficoBarras, graficoPastel
        graficoBarras = ConfTipoGrafico.isGraficoBarras();
        graficoPastel = ConfTipoGrafico.isGraficoPastel();

        ImprimirConfiguracion();
    }

    //------------------------------------------------------------Configurar
    private void Configurar() {
        //configurar consulta
        if (serieHits == true) {
            strSerie = "hits";
        }
        if (serieVisitantes == true) {
            strSerie = "visitantes";
        }
        if (serieTransferencia == true) {
            strSerie = "transferencia";
        }
    }

    //-------------------------------------------------------------CargarDatosGrafico
    private void CargarDatosGrafico() {
        String miConsulta = "";
        miConsulta = "SELECT buscador,hits,visitantes,transferencia FROM est_buscadores"
                + " ORDER BY " + strSerie + " desc";

        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;

        try {
            //solo procesar 15 tuplas
            int i = 0;
            miStatement = conexion.createStatement();
            miResulSet = miStatement.executeQuery(miConsulta);
            while (miResulSet.next() && i < 15) {
                //calcular transferencia de  byte a Kb, y redondear
                double miTransfrencia = 0.0;
                miTransfrencia = miResulSet.getDouble("transferencia") / 1024;
                miTransfrencia = (Math.rint(miTransfrencia * 100) / 100);
                //agregar datos a las listas
                vectorSistemaOperativo.addElement(miResulSet.getString("buscador"));
                vectorHits.addElement(miResulSet.getInt("hits"));
                vectorVisitantes.addElement(miResulSet.getInt("visitantes"));
                vectorTransferencia.addElement(miTransfrencia);
                i++;
            }
        } catch (Exception e) {
            System.out.println("Problemas para cargar datos de  grafico clase GraficoBuscadores.java: " + e.getMessage());
        }
        //cargar datos en el grafico
        if (graficoBarras == true) {
            CrearDatosGraficoBarras();
        }
        if (graficoPastel == true) {
            CrearDatosGraficoPastel();
        }

    }//fin +CargarDatosGrafico

    //----------------------------------------------------- CrearDatosGraficoBarras
    public void CrearDatosGraficoBarras() {
        //cargar datos para hits
        if (serieHits == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
                vectorSeries.addElement("Hits");
            }
            //llamar a metodo para crear el grafico
            CrearGraficoBarras("Search Engine", "Hits Amount");
        }

        //cargar datos para visitantes
        if (serieVisitantes == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
                vectorSeries.addElement("Visitors");
            }
            //llamar a metodo para crear el grafico
            CrearGraficoBarras("Search Engine", "Visitors Amount");
        }

        //cargar datos para Transferencia
        if (serieTransferencia == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
                vectorSeries.addElement("Transfer");
            }
            //llamar a metodo para crear el grafico
            CrearGraficoBarras("Search Engine", "Transfer (KB)");
        }
    }//fin de CrearDatosGraficoBarras

    //------------------------------------------------------CrearGraficoBarras
    /* tituloX: rotulo del eje X
     * tituloY: rotulo del eje Y
     */
    public void CrearGraficoBarras(String tituloX, String tituloY) {
        String tipoGrafico = "";//barras
        //configurar
        tipoGrafico = "barras";

        //Creo el objeto amigrafico, utilizo la clase CrearGraficos para crear el grafico
        CrearGraficos migrafico = new CrearGraficos();

        //obtenere el altura y anchura(dimension) de la ventana
        Dimension d = miPanel.getSize();

        //ahora creo el arreglo que contien rotulos
        String[] datos = {"SEARCH ENGINES", tituloX, tituloY};
        //metodo "crear_grafico_de_barras" crea el grafico y lo almacena en migrafico.grafico
        migrafico.crear_grafico_de_barras(d, vectorValores, vectorSeries, vectorSistemaOperativo, datos, tipoGrafico);
        //borrar panel para agregar grafico
        miPanel.removeAll();

        //crear panel para agregador grafico
        ChartPanel chartPanel = new org.jfree.chart.ChartPanel(migrafico.grafico, true, true, true, true, true);
        //las coordenadas 0 , 0 en ves de establecesr el panel en mitad
        chartPanel.setBounds(0, 0, d.width, d.height);

        //agrega grafico al panel
        miPanel.add(chartPanel);

        //hacer visible panel
        miPanel.repaint();
        //hacer visible dialogo
        repaint();
    }

    //-------------------------------------------- CrearDatosGraficoPastel
    public void CrearDatosGraficoPastel() {
        //cargar datos para hits
        if (serieHits == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Integer.parseInt(vectorHits.elementAt(i).toString()));
            }
            strSerie = "Hits";
        }

        //cargar datos para visitantes
        if (serieVisitantes == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Integer.parseInt(vectorVisitantes.elementAt(i).toString()));
            }
            strSerie = "Visitors";
        }
        //cargar datos para Transferencia
        if (serieTransferencia == true) {
            //cargar datos en vectores
            for (int i = 0; i < vectorSistemaOperativo.size(); i++) {
                //cargar validores 
                vectorValores.addElement(Float.parseFloat(vectorTransferencia.elementAt(i).toString()));
            }
            strSerie = "KB";
        }

        //llamar a metodo para crear el grafico
        CrearGraficoPastel();
    }

    //------------------------------------------- CrearGraficoPastel
    private void CrearGraficoPastel() {
        //Creo el objeto amigrafico, utilizo la clase CrearGraficos para crear el grafico
        CrearGraficos migrafico = new CrearGraficos();

        //obtenere el altura y anchura(dimension) de la ventana
        Dimension d = miPanel.getSize();
        //metodo "crear_grafico_pieChart" crea el grafico y lo almacena en migrafico.grafico1
        migrafico.crear_grafico_pieChart(d, vectorSistemaOperativo, vectorValores, "SEARCH ENGINES", strSerie);
        //borrar panel para agregar grafico
        miPanel.removeAll();
        //crear panel para agregador grafico
        ChartPanel chartPanel = new org.jfree.chart.ChartPanel(migrafico.grafico1, true, true, true, false, true);
        //las coordenadas 0 , 0 en ves de establecesr el panel en mitad
        chartPanel.setBounds(0, 0, d.width, d.height);
        //agrega grafico al panel
        miPanel.add(chartPanel);
        //hacer visible panel
        miPanel.repaint();
        //hacer visible dialogo
        repaint();
    }//fin CrearGraficoPastel

    ///--------------------------------------------------ImprimirConfiguracion
    private void ImprimirConfiguracion() {
        System.out.println("---------------------------------------------------");
        System.out.println("serieHits: " + serieHits);
        System.out.println("serieVisitantes: " + serieVisitantes);
        System.out.println("serieTansferencis: " + serieTransferencia);
        System.out.println("---------------------------------------------------");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        miPanel = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Search Engines");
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

        pack();
    }// </editor-fold>                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GraficoBuscadores.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GraficoBuscadores.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GraficoBuscadores.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GraficoBuscadores.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                GraficoBuscadores dialog = new GraficoBuscadores(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }//fin main
}
