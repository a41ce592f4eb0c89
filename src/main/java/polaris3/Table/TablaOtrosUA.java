/*
 * Shows a dialog that lists user agents from four database tables (downloads, spam, links and
 * proxies) next to one chosen statistic: hits, visitors or data transfer. The constructor reads
 * the series flags from ConfGraficoOtrosUA and turns them into a series name. It then builds a
 * three-column table model by running one joined query per table and appending each result row.
 * The series name is shared state: it sets both the third column header and the column each query
 * selects, so it must be set before the table is built. Double-clicking a user-agent cell opens a
 * web page for that name in the desktop browser.
 */
package polaris3.Table;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import polaris2.graph.Nodo;

import polaris3.DataAcces.CargarArreglos;
import polaris3.DataAcces.MiConexion;
import polaris3.ReadLogs.AbrirLog;
import polaris3.Statistics.uaOtros.ConfGraficoOtrosUA;

/**
 * Modal or modeless dialog whose whole content is one result table plus a small header panel
 * naming the log file and process.
 */
public class TablaOtrosUA extends javax.swing.JDialog {

    /**
     * Node whose running flag NodoCorriendo sets; it stays null unless a caller assigns it before
     * that call.
     */
    public Nodo n = null;
    /**
     * Set to true at the end of the constructor, so NodoCorriendo only has an effect once
     * construction has finished.
     */
    boolean nodoCorriendo;
    ConfGraficoOtrosUA confGraficoOtrosUA;
    String nombreArchivo = "";
    String formatoLog = "";
    DefaultTableCellRenderer miTableCellenderer = new DefaultTableCellRenderer();
    /**
     * Model rebuilt in CrearTabla; each CargarDatosTabla call appends rows to it, in the order the
     * four tables are queried.
     */
    DefaultTableModel miModelo;
    private Connection conexion = null;
    MiConexion miConexion = new MiConexion();
    ResultSet miResulSet;
    Statement miStatement;
    String tipoArchivo = "";
    /**
     * Series name, used both to choose the third header and as the database column selected in
     * each query; it stays empty if no series flag is set.
     */
    String strSerie = "";
    boolean serieHits = false;
    boolean serieVisitantes = false;
    boolean serieTransferencia = false;
    Vector filaTabla = new Vector(); //almacena los valores de la fila 

    public TablaOtrosUA(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Order matters: components must exist before the labels and table are filled, and the
        // flags must be loaded before Configurar maps them to strSerie.
        initComponents();
        cargaConficuacion();
        Configurar();
        // Set only after Configurar, which is the step that fetches the log file name and format.
        lblLog.setText(nombreArchivo + " - " + formatoLog);
        CrearTabla();

        this.setLocationRelativeTo(null);
        // Set after the table is loaded, so NodoCorriendo does nothing before the dialog is fully
        // built.
        nodoCorriendo = true;//inicia corriendo
    }

    public void NodoCorriendo() {
        // Because of this guard, n.corriendo is only forced to true while the flag is still set; n
        // must be non-null at that point.
        if (nodoCorriendo) {//necesario por que si es más de una vez se pasa a falso por detener y causa error
            n.corriendo = true;//el nodo esta corriendo
        }
    }

    /**
     * Builds a fresh model whose third header follows strSerie, fills it from the four tables and
     * installs it, replacing the placeholder model from initComponents.
     */
    private void CrearTabla() {


        String strColumnaCantidad = "";

        // These checks are independent; an unmatched or empty strSerie leaves the third header
        // blank.
        if (strSerie.compareTo("hits") == 0) {
            strColumnaCantidad = "HITS";
        }
        if (strSerie.compareTo("visitantes") == 0) {
            strColumnaCantidad = "VISITORS";
        }
        if (strSerie.compareTo("transferencia") == 0) {
            strColumnaCantidad = "DATA TRANSFER (KB)";
        }

        String[] nombresColumnas = {"TYPE", "USER AGENT", strColumnaCantidad};
        Object[][] datos = null;

        miModelo = null;

        miModelo = new DefaultTableModel(datos, nombresColumnas) {

            // With only three columns, no index exceeds 10, so every cell is read-only.
            public boolean isCellEditable(int fila, int columna) {
                if (columna > 10) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        CargarDatosTabla("ua_downloads", "ua_download"); //Descargas de archibo	
        CargarDatosTabla("ua_spams", "ua_spam"); //Correo Basura
        CargarDatosTabla("ua_links", "ua_link"); //ingresados por URL
        CargarDatosTabla("ua_proxys", "ua_proxy"); //Proxy


        miTabla.setModel(miModelo);

        // Column 0 gets 190 and column 1 gets 30 as preferred widths; column 2 keeps the default.
        for (int i = 0; i < 3; i++) {
            TableColumn miColumna = miTabla.getColumnModel().getColumn(i);
            if (i == 0) {
                miColumna.setPreferredWidth(190);
            }
            if (i == 1) {
                miColumna.setPreferredWidth(30);
            }
        }
        miTabla.setDefaultRenderer(Object.class, new MiRenderAF10());
    }

    public void cargaConficuacion() {

        // The flags are read through static getters, so they are whatever ConfGraficoOtrosUA holds
        // at the moment the dialog is created.
        serieHits = ConfGraficoOtrosUA.isSerieHits();
        serieTransferencia = ConfGraficoOtrosUA.isSerieTransferencia();
        serieVisitantes = ConfGraficoOtrosUA.isSerieVisitantes();
    }

    private void Configurar() {

        // When several flags are true, the last match wins: transferencia overrides visitantes,
        // which overrides hits.
        if (serieHits) {
            strSerie = "hits";
        }

        if (serieVisitantes) {
            strSerie = "visitantes";
        }

        if (serieTransferencia) {
            strSerie = "transferencia";
        }

        nombreArchivo = AbrirLog.getNombreArchivo();
        formatoLog = CargarArreglos.getFormatoLog();
    }

    /**
     * Joins ua_lista with the given table where the given column equals ua_nombre. It selects the
     * type description, the user-agent name and the strSerie column, and appends one model row per
     * result row.
     */
    private void CargarDatosTabla(String tabla, String columna) {

        System.out.println(strSerie);

        String miConsulta = "";
        miConsulta = "SELECT desc_tipo," + columna + "," + strSerie + " FROM ua_lista," + tabla + " WHERE " + tabla + "." + columna + " = ua_lista.ua_nombre";
        System.out.println(miConsulta);

        // A connection and statement are taken anew on every call, once for each of the four
        // tables.
        conexion = miConexion.getConexion();
        miResulSet = null;
        miStatement = null;

        try {

            miStatement = conexion.createStatement();

            miResulSet = miStatement.executeQuery(miConsulta);

            while (miResulSet.next()) {

                Object[] fila = new Object[3];

                // Transfer values are read as doubles and converted. Every other series is read as
                // text, including numbers.
                if (strSerie.compareTo("transferencia") == 0) {
                    double miTransfrencia = 0;
                    miTransfrencia = miResulSet.getDouble("transferencia");
                    // Example: 1536 bytes gives 1.5 KB; 1000 bytes gives 0.9765625 before
                    // rounding.
                    miTransfrencia = miTransfrencia / 1024;//convertir de bytes a kilobytes 
                    // Rounds to two decimals: 0.9765625 * 100 = 97.65625, rint gives 98.0, and
                    // dividing by 100 gives 0.98.
                    miTransfrencia = (double) (Math.rint(miTransfrencia * 100) / 100);
                    // Only the type and name columns are copied as strings here; the rounded
                    // number fills the third cell.
                    for (int i = 0; i < 2; i++) {
                        fila[i] = miResulSet.getString(i + 1);//al recuperar los valores los coloca el vector fila
                    }
                    fila[2] = miTransfrencia;

                } else {
                    for (int i = 0; i < 3; i++) {
                        fila[i] = miResulSet.getString(i + 1);//al recuperar los valores los coloca el vector fila
                    }

                }

                miModelo.addRow(fila);

            }

        } catch (Exception e) {
            // Any failure is only printed; rows already added from this table, and from earlier
            // tables, stay in the model.
            System.out.println("Problemas para cargar datos de  tabla clase TablaEstadisticasVisitantes.java: " + e.getMessage());
        }

    }

    /**
     * Builds and lays out the widgets. Closing the window disposes of the dialog, and it stays
     * above other windows. The 4x4 model set here is a placeholder that CrearTabla replaces.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        miTabla = new JTable();
        jPanel2 = new JPanel();
        jLabel4 = new JLabel();
        lblProcess1 = new JLabel();
        jLabel5 = new JLabel();
        lblLog = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("User Agents");
        setAlwaysOnTop(true);

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Result", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12)));

        miTabla.setModel(new DefaultTableModel(new Object [][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String []{"Title 1", "Title 2", "Title 3", "Title 4"}));
        miTabla.setCellSelectionEnabled(true);
        // Clicks are passed to miTablaMouseClicked, which acts only on double clicks.
        miTabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                miTablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(miTabla);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 555, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 234, GroupLayout.PREFERRED_SIZE)
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Data", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12)));

        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setText("Process");

        lblProcess1.setFont(new Font("Tahoma", 1, 11));
        lblProcess1.setText("Others User Agents");
        lblProcess1.setBorder(BorderFactory.createEtchedBorder());

        jLabel5.setFont(new Font("Tahoma", 1, 11));
        jLabel5.setText("Web Server Log");

        lblLog.setFont(new Font("Tahoma", 1, 11));
        // lblLog has no text here; the constructor fills it with the file name and log format.
        lblLog.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(47, 47, 47)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel4))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lblLog, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lblProcess1, GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE))
                .addContainerGap(63, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(lblLog, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblProcess1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes given by the layouts above.
        pack();
    }

    private void miTablaMouseClicked(MouseEvent evt) {
        // Single clicks are ignored; only a double click opens a page.
        if (evt.getClickCount() == 2) {
            int fila, columna;
            String auxUrl = "";

            fila = miTabla.rowAtPoint(evt.getPoint());
            columna = miTabla.columnAtPoint(evt.getPoint());
            // rowAtPoint returns -1 outside any row, so clicks below the last row are skipped.
            // Column 1 holds the user-agent name.
            if ((fila > -1) && columna == 1) {//controlara que se de click en la columna de User Agents
                // Reads from the model by view index, which holds here because no sorter or column
                // reordering is installed.
                auxUrl = (String) miModelo.getValueAt(fila, columna);

                AbrirURL(auxUrl);

                System.out.println(auxUrl);
            }

        }



    }

    /**
     * Builds a page address by inserting the user-agent name into a fixed path, then asks the
     * desktop to open it in the default browser.
     */
    private void AbrirURL(String miAuxUrl) {

        String miURL = "http://www.useragentstring.com/pages/" + miAuxUrl + "/";
        // Spaces become '+', so a name such as "Foo Bar" yields the segment "Foo+Bar".
        miURL = miURL.replace(" ", "+");

        try {
            Desktop.getDesktop().browse(new URI(miURL));//con el protocolo se abre la dirección con un programa o el navegador predt
        } catch (Exception e) {
            System.out.println("No se puede abrir url: " + e.getMessage());

        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Switches to the Nimbus look and feel only if it is installed; otherwise the default
            // stays in place.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(TablaOtrosUA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(TablaOtrosUA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(TablaOtrosUA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(TablaOtrosUA.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with a throwaway parent frame and modal dialog.
                TablaOtrosUA dialog = new TablaOtrosUA(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Closing the dialog in this standalone launch ends the whole process.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lblLog;
    private JLabel lblProcess1;
    /**
     * Result table; its model and renderer are replaced in CrearTabla after construction.
     */
    private JTable miTabla;
}
