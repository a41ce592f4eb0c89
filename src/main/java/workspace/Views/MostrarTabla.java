/*
 * Shows one preprocessing or mining result in a Swing dialog table and can export it as an HTML
 * report. The caller picks the result kind through the constructor overload and the process string
 * it passes. Each result constructor builds the form with initComponents, puts a table model into
 * tbl_rta that depends on that string, fills the header fields, and finally registers the header
 * click listener. The fields Process, datosRta, rules, cT and npags are set during construction
 * and read again when the user saves. At that point getEscribir uses Process to choose which
 * writer builds the table rows.
 */
package workspace.Views;

import Utils.AssocRules;
import Utils.TableOptimalWidth;

import algorithm.classification.ClassificationTableModel;
import algorithm.classification.mate.MateTableModel;
import algorithm.classification.sesiontrans;
import algorithm.hpg.HPGTableModel;
import algorithm.hpg.produccion;

import grammar.colocarnom;

import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import prePro.SesionTableModel;
import prePro.regLog;
import prePro.regLogTableModel;
import prePro.sesionview;

import workspace.Main_Set.Main;

/**
 * Constructors other than the Frame one call the no-argument JDialog constructor, so those dialogs
 * have no owner and are not modal.
 */
public class MostrarTabla extends javax.swing.JDialog {

    /**
     * A new chooser is created on every save click, so the last folder used is not remembered
     * between saves.
     */
    private JFileChooser Save;
    /**
     * Result rows used by escribirReg and escribirCla. The rules constructor and the Mate
     * constructor never assign it, so it stays null for those views.
     */
    private ArrayList datosRta;
    /**
     * Set only by the association rules constructor. The header listener tests it for null, so
     * column sorting works only in that view.
     */
    private AssocRules rules;
    private String fileLog;
    private String support;
    private String confidence;
    /**
     * Compared with exact literals such as "Source", "HPG" and "Sessions" in getEscribir and
     * escribirReg. A value that matches none of them gives a report with an empty result table.
     */
    private String Process;
    /**
     * Target column name for classification output. It stays empty for Discretize Filter, so
     * escribirCla then writes all six attribute headers and no trailing target header.
     */
    private String cT = "";//cTarget
    /**
     * Page names from nomPaginas, loaded only by the Sessions and HPG constructors. The session
     * button editors, the session report rows and escribirPags read it.
     */
    ArrayList npags;
    /**
     * Backs lstNodos and is built only in the HPG constructor. The local variables named model in
     * the other constructors hide this field.
     */
    private DefaultListModel model;

    /**
     * Shows association rules. The support and confidence arrive as plain number strings, and a
     * percent sign is added only for display. If proceso is not "Association Rules", the table
     * keeps its placeholder model.
     */
    public MostrarTabla(AssocRules rules, String fileLog, String support, String confidence, String proceso, String Algoritmo) {
        this.rules = rules;
        this.fileLog = fileLog;
        this.support = support;
        this.confidence = confidence;
        this.Process = proceso;
        initComponents();
        // The side list of pages is used only by the HPG view, so it is hidden here.
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        // getResource returns null when the path is not on the classpath. The icon file must
        // therefore ship with the application resources.
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("Association Rules")) {
            // With an empty rule list the table keeps the four-row placeholder from initComponents
            // and only the status text changes.
            if (rules.getRules().size() != 0) {
                RulesTableModel model = new RulesTableModel(rules.getRules());
                tbl_rta.setModel(model);
                // Turning auto-resize off keeps the widths that TableOptimalWidth computes. Wide
                // tables then scroll horizontally inside jp_rta instead of squeezing their
                // columns.
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);

                tbl_rta.setVisible(true);
                // For example, 12 rules at confidence "80" give the text "Generate 12 rules with
                // confidence 80%".
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " rules with confidence " + confidence + "%");
            } else {
                lbl_state.setText("Upps... No hay resultados");
            }

            // Both fields start disabled in initComponents and are enabled here only so their
            // values are readable.
            txt_sop.setText(support + "%");
            txt_sop.setEnabled(true);
            txt_conf.setText(confidence + "%");
            txt_conf.setEnabled(true);
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso + " - " + Algoritmo);
        this.setTitle(proceso + " - " + Algoritmo);
        // Every constructor ends with this call. In views without rules the listener finds rules
        // null and ignores clicks.
        addJTableHeaderListener();
    }

    /**
     * Shows discretized sessions. The ind, inc and ins lists are handed unchanged to the model's
     * setIDuracion, setICantidad and setITamano.
     */
    public MostrarTabla(ArrayList datos, String fileLog, String proceso, ArrayList ind, ArrayList inc, ArrayList ins) {
        this.fileLog = fileLog;
        this.Process = proceso;
        datosRta = datos;
        initComponents();
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("Discretize Filter")) {
            // An empty list leaves the placeholder table in place and reports no results.
            if (datos.size() > 0) {
                ClassificationTableModel model = new ClassificationTableModel(datos);
                model.setIDuracion(ind);
                model.setICantidad(inc);
                model.setITamano(ins);
                model.setTraducir(true);
                tbl_rta.setModel(model);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " sesions ");

            } else {
                lbl_state.setText("Upps... No hay resultados");
            }

            // The support and confidence pair is hidden whether or not there were results, because
            // this view has no such parameters.
            lbl_sop.setVisible(false);
            lbl_conf.setVisible(false);
            txt_sop.setVisible(false);
            txt_conf.setVisible(false);
            txt_conf.setEnabled(false);
            lbl_conf.setEnabled(false);
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso);
        this.setTitle(proceso);
        addJTableHeaderListener();
    }

/**
 * VISUALIZA EL RESULTADO DE UN PROCESAMIENTO DE CLASSIFICATION RULES
 * @param datos es un lista con las sesiones resultantes
 * @param fileLog
 * @param proceso -> el proceso por el cual se proceso el Classification Rules
 * @param algorithm
 * @param ctarget columna objetivo del classification rules
 * @param ind 
 * @param inc
 * @param ins 
 */
    public MostrarTabla(ArrayList datos, String fileLog, String proceso, String algorithm, String ctarget, ArrayList ind, ArrayList inc, ArrayList ins) {
        // Classification output. The target column is moved to the far right of the table, and
        // escribirCla later repeats that order in the report.
        this.fileLog = fileLog;
        this.Process = proceso;
        datosRta = datos;
        initComponents();
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        // Stored before the table is built so that the report writer can place the target header
        // last, matching the screen.
        this.cT = ctarget;
        setIconImage(getImage("/media/appicon.png"));

        //Esta es la estructura para construis la respuesta de procesar un classification rules
        if (proceso.equals("Classification Rules")) {
            if (datos.size() > 0) {
                ClassificationRulesTableModel model = new ClassificationRulesTableModel(datos);
                model.setIDuracion(ind);
                model.setICantidad(inc);
                model.setITamano(ins);
                // The index is looked up in the model before setModel. Right after setModel the
                // view columns follow model order, so this model index is also valid as a view
                // index for moveColumn.
                int ctind = model.getColumnIndex(ctarget);
                tbl_rta.setModel(model);
                // Dragging columns is disabled so that the target column stays where moveColumn
                // puts it.
                tbl_rta.getTableHeader().setReorderingAllowed(false);
                // For example, with seven columns and the target at index 2, the target moves to
                // index 6 and columns 3 to 6 each shift one place left.
                this.tbl_rta.moveColumn(ctind, tbl_rta.getColumnCount() - 1);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " classification rules. ");
            } else {
                lbl_state.setText("Upps... No hay resultados");
            }

            // The support label and field are reused to show the target column name, and the
            // confidence pair is hidden.
            lbl_sop.setText("Target: ");
            lbl_sop.setEnabled(true);
            txt_sop.setText(ctarget);
            txt_sop.setEnabled(true);
            lbl_conf.setVisible(false);
            txt_conf.setVisible(false);
            txt_conf.setEnabled(false);
            lbl_conf.setEnabled(false);
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso + " .:. " + algorithm);
        this.setTitle(proceso);
        addJTableHeaderListener();
    }

    /**
     * Shows raw log records wrapped in regLogTableModel.
     */
    public MostrarTabla(ArrayList datos, String fileLog, String proceso) {
        this.fileLog = fileLog;
        this.Process = proceso;
        datosRta = datos;
        initComponents();
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("Source")) {
            if (datos.size() > 0) {
                regLogTableModel model = new regLogTableModel(datos);
                tbl_rta.setModel(model);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " records ");
                // These fields are hidden only when there are records. With an empty list they
                // stay visible but disabled, as initComponents left them.
                lbl_sop.setVisible(false);
                lbl_conf.setVisible(false);
                txt_sop.setVisible(false);
                txt_conf.setVisible(false);
            } else {
                lbl_state.setText("Upps... No hay resultados");
            }
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso);
        this.setTitle(proceso);
        addJTableHeaderListener();
    }

    /**
     * Shows sessions. A tipoS of 2 adds extra columns through setColExt before setTipoS. The mfr
     * flag only changes the window title.
     */
    public MostrarTabla(ArrayList datos, String fileLog, String proceso, int tipoS, boolean mfr) {
        this.fileLog = fileLog;
        this.Process = proceso;
        datosRta = datos;
        initComponents();
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("Sessions")) {
            if (datos.size() > 0) {
                SesionTableModel model = new SesionTableModel(datos);
                if (tipoS == 2) {
                    model.setColExt();
                }
                model.setTipoS(tipoS);
                tbl_rta.setModel(model);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);

                // insert primary nodes
                npags = nomPaginas();

                // JTable.getColumn throws IllegalArgumentException for an unknown header, so the
                // session model must expose columns named exactly "DOWNLOAD EXTENSION" and
                // "DOWNLOAD PAGES". Each column gets its own ButtonEditor built from the same
                // sessions, session type and page names, and npags must already be loaded at this
                // point.
                tbl_rta.getColumn("DOWNLOAD EXTENSION").setCellRenderer(new ButtonRenderer());
                tbl_rta.getColumn("DOWNLOAD EXTENSION").setCellEditor(
                        new ButtonEditor(new JCheckBox(), datos, tipoS, npags));
                tbl_rta.getColumn("DOWNLOAD PAGES").setCellRenderer(new ButtonRenderer());
                tbl_rta.getColumn("DOWNLOAD PAGES").setCellEditor(
                        new ButtonEditor(new JCheckBox(), datos, tipoS, npags));
               
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " sesions ");
                lbl_sop.setVisible(false);
                lbl_conf.setVisible(false);
                txt_sop.setVisible(false);
                txt_conf.setVisible(false);
            } else {
                lbl_state.setText("Upps... No hay resultados");
            }
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso);
        this.setTitle(proceso);
        // The title set just above is replaced, so a Sessions view with mfr true shows "Sessions
        // with MFR active".
        if (mfr) {
            this.setTitle(proceso + " with MFR active");
        }

        addJTableHeaderListener();
    }

    /**
     * Shows a table model that was built elsewhere. datosRta and rules stay null, and getEscribir
     * has no branch for "Mate Tabla", so a saved report for this view has an empty result table.
     */
    public MostrarTabla(MateTableModel mateT, String fileLog, String proceso) {

        this.fileLog = fileLog;
        this.Process = proceso;
        initComponents();
        jp_list.setVisible(false);
        jp_list.setVisible(false);
        lstNodos.setVisible(false);
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("Mate Tabla")) {
            // A model with zero rows reports a failure instead of "no results", and the
            // placeholder table remains.
            if (mateT.getRowCount() >0) {
                tbl_rta.setModel(mateT);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " rows ");
            }else{
                lbl_state.setText("Upps... Something faild");
            }
              // Unlike the other views, the support and confidence fields stay visible here; only
              // the confidence pair is disabled.
              txt_conf.setEnabled(false);
            lbl_conf.setEnabled(false);
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso);
        this.setTitle(proceso);
        addJTableHeaderListener();
    }

    /**
     * Shows HPG productions together with the side list of page nodes. The support and confidence
     * label pairs are reused to show alfa and the n-gram size.
     */
    public MostrarTabla(ArrayList datos, String fileLog, String proceso, double alfa, int ngram) {
        this.fileLog = fileLog;
        this.Process = proceso;
        datosRta = datos;
        initComponents();
        // This is the only result view that keeps the page list visible.
        jp_list.setVisible(true);
        lstNodos.setVisible(true);
        setIconImage(getImage("/media/appicon.png"));
        if (proceso.equals("HPG")) {
            if (datos.size() > 0) {
                HPGTableModel hmodel = new HPGTableModel(datos);
                tbl_rta.setModel(hmodel);
                tbl_rta.setAutoResizeMode(tbl_rta.AUTO_RESIZE_OFF);
                TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
                tbl_rta.setVisible(true);
                lbl_state.setText("Generate " + tbl_rta.getRowCount() + " Relationship Productions");
                lbl_sop.setText("Alfa: ");
                lbl_conf.setText("N-Gramm: ");
                lbl_sop.setEnabled(true);
                lbl_conf.setEnabled(true);
                txt_sop.setText(String.valueOf(alfa));
                txt_sop.setEnabled(true);
                txt_conf.setText(String.valueOf(ngram));
                txt_conf.setEnabled(true);
                jp_rta.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Result Productions"));
                // JTable registers no renderer for String, so getDefaultRenderer falls back to the
                // Object renderer, which is a DefaultTableCellRenderer; that is why the cast
                // works. Centering it therefore also centers every other column that uses the
                // Object renderer.
                TableCellRenderer tcr = tbl_rta.getDefaultRenderer(String.class);
                DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer) tcr;
                dtcr.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                tbl_rta.setDefaultRenderer(String.class, dtcr);

                //listar las paginas principales
                model = new DefaultListModel();
                // The list is framed by a header line, a blank line, the -1 START node and the -2
                // FINALE node. Pages are numbered from 0 in the order nomPaginas returns them.
                npags = nomPaginas();
                String nodito;
                model.addElement("ID .:. PAGE NAME");
                model.addElement(" ");
                model.addElement("-1 .:. START");
                for (int i = 0; i < npags.size(); i++) {
                    // Indices below 10 get one extra space so that entries line up. For example,
                    // index 3 gives "3   :: name" and index 12 gives "12  :: name". Alignment
                    // holds only up to two-digit indices.
                    if (i < 10) {
                        nodito = String.valueOf(i) + "   :: " + npags.get(i).toString();
                    } else {
                        nodito = String.valueOf(i) + "  :: " + npags.get(i).toString();
                    }
                    model.addElement(nodito);
                }
                // With no pages, the list holds only the four fixed entries.
                model.addElement("-2 .:. FINALE");
                lstNodos.setModel(model);

            } else {
                lbl_state.setText("Upps... No hay resultados");
            }
        }
        txt_log.setText(fileLog);
        lbl_proceso.setText(proceso);
        this.setTitle(proceso);
        addJTableHeaderListener();
    }

    /**
     * Each call creates a new colocarnom and returns its getLisPags list. The Sessions and HPG
     * constructors each call it once.
     */
    public ArrayList nomPaginas() {
        ArrayList nombres;
        colocarnom cnom = new colocarnom();
        nombres = cnom.getLisPags();
        return nombres;
    }

    /**
     * Sorts the rules when their column headers are clicked.
     */
    public void addJTableHeaderListener() {
        MouseAdapter mouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TableColumnModel columnModel = tbl_rta.getColumnModel();
                // getColumnIndexAtX returns -1 for a click to the right of the last column.
                // convertColumnIndexToModel passes negative values through unchanged, so the check
                // for -1 below covers that case.
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                // Converting to the model index keeps the sort tied to the same data column even
                // if the view order differs.
                int column = tbl_rta.convertColumnIndexToModel(viewColumn);
                // only association rule views carry rules to sort
                if (e.getClickCount() == 1 && column != -1 && rules != null) {
                    // Model column 2 calls sortByGoldStone twice, with 0 and then 1. Model column
                    // 1 sorts by confidence, and clicks on any other column do nothing.
                    if (column == 2) {
                        rules.sortByGoldStone(0);
                        rules.sortByGoldStone(1);
                        // updateUI reinstalls the table UI so that the table redraws from its
                        // model after the sort.
                        tbl_rta.updateUI();
                    } else if (column == 1) {
                        rules.sortByConfidence();
                        tbl_rta.updateUI();
                    }
                }
            }
        };
        JTableHeader header = tbl_rta.getTableHeader();
        header.addMouseListener(mouseListener);
    }

    /**
     * Creates new form MostrarTabla
     */
    public MostrarTabla(java.awt.Frame parent, boolean modal) {
        // The dialog is modal whatever modal argument is passed. No result is loaded, so the
        // fields and table keep the placeholders from initComponents, and the page list stays
        // visible.
        super(parent, true);
        initComponents();
        setIconImage(getImage("/media/win1 (1).png"));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txt_log = new javax.swing.JTextField();
        txt_sop = new javax.swing.JTextField();
        lbl_sop = new javax.swing.JLabel();
        txt_conf = new javax.swing.JTextField();
        lbl_conf = new javax.swing.JLabel();
        lbl_p = new javax.swing.JLabel();
        lbl_proceso = new javax.swing.JTextField();
        btnSave = new javax.swing.JButton();
        jp_rta = new javax.swing.JScrollPane();
        tbl_rta = new javax.swing.JTable();
        jp_list = new javax.swing.JScrollPane();
        lstNodos = new javax.swing.JList();
        lbl_state = new javax.swing.JLabel();

        // Closing disposes the dialog and frees its window resources instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Table View");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Data"));

        jLabel1.setText("WebServerLog");

        txt_log.setEditable(false);

        // The support and confidence fields start read-only and disabled. Constructors that have
        // values to show enable them.
        txt_sop.setEditable(false);
        txt_sop.setEnabled(false);

        lbl_sop.setText("Support");

        txt_conf.setEditable(false);
        txt_conf.setEnabled(false);

        lbl_conf.setText("Confidence");

        lbl_p.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_p.setText("Process");

        lbl_proceso.setEditable(false);

        // Like getImage, this depends on the icon resource being on the classpath.
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/save_all.png"))); // NOI18N
        btnSave.setText("Save Report");
        btnSave.setToolTipText("Save this report");
        // Clicks on the save button go to btnSaveActionPerformed, which writes the HTML report.
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(55, 55, 55)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lbl_p)
                    .addComponent(jLabel1)
                    .addComponent(lbl_sop))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(txt_sop, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(lbl_conf)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_conf, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(txt_log, javax.swing.GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                    .addComponent(lbl_proceso))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 197, Short.MAX_VALUE)
                .addComponent(btnSave)
                .addGap(18, 18, 18))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txt_log, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_sop)
                    .addComponent(btnSave)
                    .addComponent(lbl_conf)
                    .addComponent(txt_sop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_conf, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_p)
                    .addComponent(lbl_proceso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jp_rta.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Result"));

        // Placeholder four-by-four model. Result constructors replace it only when they have data
        // to show.
        tbl_rta.setModel(new javax.swing.table.DefaultTableModel(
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
        jp_rta.setViewportView(tbl_rta);

        // Placeholder entries. Only the HPG constructor replaces them with page nodes.
        lstNodos.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Selection changes go to lstNodosValueChanged.
        lstNodos.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstNodosValueChanged(evt);
            }
        });
        jp_list.setViewportView(lstNodos);

        // This initial text stays visible unless a constructor overwrites lbl_state.
        lbl_state.setText("POLARIS WUM - VIEW: is runing...");
        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The result table stretches horizontally, while the page list keeps a fixed width of 190
        // to its right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lbl_state, javax.swing.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jp_rta, javax.swing.GroupLayout.DEFAULT_SIZE, 709, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jp_list, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // The table and the list share one vertical band between the data panel and the status
        // label, which is fixed at a height of 27.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jp_rta, javax.swing.GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(jp_list, javax.swing.GroupLayout.PREFERRED_SIZE, 324, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_state, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the dialog from these preferred sizes. Because the dialog is not resizable,
        // that size is final.
        pack();
    }

    private void lstNodosValueChanged(javax.swing.event.ListSelectionEvent evt) {                                      
    }                                     

    /**
     * Asks for a target path and writes the text from getEscribir to it.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        Save = new JFileChooser();
        // Directories can be selected too. A chosen directory then reaches the FileWriter as a
        // path ending in ".html".
        Save.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        Save.addChoosableFileFilter(new FileFilter() {

            public String getDescription() {
                return "*.html";
            }

            public boolean accept(File f) {
                // The filter shows only files whose path ends in "html". It hides folders while
                // the filter is active.
                return !f.isDirectory() && f.getAbsolutePath().endsWith("html");
            }
        });
        int saveOK = Save.showSaveDialog(this);
        if (saveOK == JFileChooser.APPROVE_OPTION) {
            try {
                String path = Save.getSelectedFile().getAbsolutePath();
                // Adds the extension only when it is missing. For example, "report" becomes
                // "report.html", while "myhtml" is kept as it is, because the test does not
                // include the dot.
                if (!path.endsWith("html")) {
                    path += ".html";
                }
                // FileWriter uses the platform default character encoding.
                FileWriter fw = new FileWriter(path);
                BufferedWriter bw = new BufferedWriter(fw);
                PrintWriter salida = new PrintWriter(bw);
                // PrintWriter never throws IOException while writing, so the catch below handles
                // only failures to open the file.
                salida.print(getEscribir());
                salida.close();
                // This message is shown for every process, not just association rules.
                lbl_state.setText("Rules Report is save...");
            } catch (IOException ioex) {
                // The exception text, such as a missing folder or a denied permission, is shown in
                // the status bar and nothing is written.
                lbl_state.setText("This error happend: " + ioex.toString());
            }
        }
    }

    /**
     * Builds the whole report as one string. A fixed page head is followed by the log file and
     * process name, one result table chosen by Process, and for HPG a second table of page names.
     */
    String getEscribir() {
        String archivo = "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>";
        archivo += "\n   <html xmlns='http://www.w3.org/1999/xhtml'>";
        archivo += "\n    <head>";
        archivo += "\n    <meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />";
        archivo += "\n    <title>.:. Polaris Association Rules .:.</title>";
        archivo += "\n    <style type='text/css'>";
        archivo += "\n    <!--";
        archivo += "\n    body,td,th {";
        archivo += "\n            font-family: Geneva, Arial, Helvetica, sans-serif;";
        archivo += "\n            color: #993300;";
        archivo += "\n    }";
        archivo += "\n    body {";
        archivo += "\n            background-color: #000000;";
        archivo += "\n    }";
        archivo += "\n    .Estilo3 {color: #CC6600}";
        archivo += "\n    .Estilo4 {color: #EFE33B}";
        archivo += "\n    .Estilo5 {color: #EFE54E}";
        archivo += "\n    .Estilo6 {font-size: 36px; color: #CC6600;}";
        archivo += "\n    -->";
        archivo += "\n    </style></head>";
        archivo += "\n    <body> <center>";
        archivo += "\n      <br> <span class='Estilo6'>";
        archivo += "\n        .:. POLARIS RESULT .:. <br>";
        archivo += "\n      </span> <br>";
        // fileLog and Process are inserted without HTML escaping.
        archivo += "\n        LogFile: " + fileLog + " <br>";
        archivo += "\n        Process: " + this.Process;
        archivo += "\n      <br> <br>";
        archivo += "\n    <table width='600' border='1'>";
        // The chain compares Process with exact literals. "Mate Tabla" or any other value adds
        // nothing between the table tags.
        if (Process.equals("Association Rules")) {
            // Whatever rules.toString returns is placed directly inside the table element.
            archivo += rules.toString();
        } else if (Process.equals("Source")) {
            archivo += escribirReg();
        } else if (Process.equals("HPG")) {
            archivo += escribirReg();
        } else if (Process.equals("Discretize Filter") || Process.equals("Classification Rules")) {
            archivo += escribirCla();
        } else if (Process.equals("Sessions")) {
            archivo += escribirReg();
        }

        archivo += "\n    </table>";
        // Only the HPG report adds the page table, because only HPG node ids refer to those pages.
        if (Process.equals("HPG")) {
            archivo += "\n      <br> <br>";
            archivo += "\n    <table width='600' border='1'>";
            archivo += escribirPags();
            archivo += "\n    </table>";
        }
        archivo += "\n    </center> </body>";
        archivo += "\n    </html>";
        return archivo;
    }

    /**
     * Writes a header row and then one row per item for the Source, HPG and Sessions reports. It
     * is reached only for those processes, all of which assign datosRta.
     */
    String escribirReg() {
        String registros = "";

        // The header row is written only when there are rows. An empty result gives an empty table
        // with no header.
        if (datosRta.size() > 0) {
            if (Process.equals("Source")) {
                registros += "\n      <tr>";
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "#";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "HOSTREMOTE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "AUTH-USER";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "DATE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "HOUR";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "TYPE REQUEST";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "REQUEST";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "PROTOCOL";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "STATE CODE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "BYTES";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n      </tr>";
            }
        }
        if (datosRta.size() > 0) {
            if (Process.equals("HPG")) {
                registros += "\n      <tr>";
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "#";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "ORIGEN NODE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                // This header cell is left blank on purpose, as the column between the origin and
                // destination nodes.
                registros += "";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "DESTINE NODE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "PROBABILITY";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n      </tr>";
            }
        }
        if (datosRta.size() > 0) {
            if (Process.equals("Sessions")) {
                registros += "\n      <tr>";
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "#";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "HOSTREMOTE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "AUTH-USER";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "START DATE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "FINAL DATE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "REQUEST AMOUNT";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "TOTAL BYTES";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "EXTENSIONS";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "PAGES";
                registros += "\n         </span>";
                registros += "\n         </div></td>";

                registros += "\n      </tr>";

            }
        }

        // Each row starts with a cell holding a 1-based number. For example, the second item gets
        // "2. ". The item's own toString then supplies the remaining cell content.
        for (int i = 0; i < datosRta.size(); i++) {
            registros += "\n      <tr>";
            registros += "\n        <td><div align='center'>";
            registros += "\n         <span class='Estilo3'>";
            registros += (i + 1) + ". ";
            registros += "\n         </span>";
            registros += "\n         </div></td>";

            registros += "\n        <div align='center'>";
            registros += "\n         <span class='Estilo5'>";
            // The list elements are cast according to the process. Source items must be regLog,
            // HPG items produccion, and Sessions items sesionview.
            if (Process.equals("Source")) {
                registros += ((regLog) datosRta.get(i)).toString();
            } else if (Process.equals("HPG")) {
                registros += ((produccion) datosRta.get(i)).toString();
            } else if (Process.equals("Sessions")) {
                // Session rows receive npags so that their page references can be written out.
                registros += ((sesionview) datosRta.get(i)).toString(npags);
            }
            registros += "\n         </span>";
            registros += "\n </div>";
            registros += "\n      </tr>";

        }
        return registros;
    }

    /**
     * Writes the Discretize Filter and Classification Rules tables. Attribute headers come first,
     * with the target header last, matching the on-screen column move.
     */
    String escribirCla() {
        String registros = "";

        if (datosRta.size() > 0) {
            registros += "\n      <tr>";
            registros += "\n        <td><div align='center'>";
            registros += "\n         <span class='Estilo3'>";
            registros += "#";
            registros += "\n         </span>";
            registros += "\n         </div></td>";

            // Each attribute is skipped here if it is the target, so that it is written only once,
            // at the end. For example, with cT "Duration" the order is IP TYPE, SCHEDULE, WEEK
            // DAY, REQUEST AMOUNT, DOWNLOAD SIZE, DURATION.
            if (!cT.equals("Ip type")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "IP TYPE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            if (!cT.equals("Schedule")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "SCHEDULE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            if (!cT.equals("Week day")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "WEEK DAY";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            if (!cT.equals("Duration")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "DURATION";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            if (!cT.equals("Request amount")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "REQUEST AMOUNT";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            if (!cT.equals("Download size")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                registros += "DOWNLOAD SIZE";
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }
            // An empty cT, as in Discretize Filter, adds no trailing cell. A cT that matches none
            // of the six names writes all six headers plus an empty trailing cell.
            if (!cT.equals("")) {
                registros += "\n        <td><div align='center'>";
                registros += "\n         <span class='Estilo3'>";
                if (cT.equals("Ip type")) {
                    registros += "IP TYPE";
                }
                if (cT.equals("Schedule")) {
                    registros += "SCHEDULE";
                }
                if (cT.equals("Week day")) {
                    registros += "WEEK DAY";
                }
                if (cT.equals("Duration")) {
                    registros += "DURATION";
                }
                if (cT.equals("Request amount")) {
                    registros += "REQUEST AMOUNT";
                }
                if (cT.equals("Download size")) {
                    registros += "DOWNLOAD SIZE";
                }
                registros += "\n         </span>";
                registros += "\n         </div></td>";
            }

            registros += "\n      </tr>";
        }

        // Every element must be a sesiontrans. It receives cT so that its cells can follow the
        // same target-last order as the header.
        for (int i = 0; i < datosRta.size(); i++) {
            registros += "\n      <tr>";
            registros += "\n        <td><div align='center'>";
            registros += "\n         <span class='Estilo3'>";
            registros += (i + 1) + ". ";
            registros += "\n         </span>";
            registros += "\n         </div></td>";

            registros += "\n        <div align='center'>";
            registros += "\n         <span class='Estilo5'>";
            registros += ((sesiontrans) datosRta.get(i)).toString(cT);
            registros += "\n         </span>";
            registros += "\n </div>";
            registros += "\n      </tr>";

        }
        return registros;
    }

    /**
     * Writes the node-to-page table for the HPG report from npags.
     */
    String escribirPags() {
        String salida = "";

        salida += "\n      <tr>";
        salida += "\n        <td><div align='center'>";
        salida += "\n         <span class='Estilo3'>";
        salida += "\n           ID NODE";
        salida += "\n         </span>";
        salida += "\n       </div></td>";

        salida += "\n        <td><div align='center'>";
        salida += "\n         <span class='Estilo3'>";
        salida += "\n           PAGE NAME";
        salida += "\n         </span>";
        salida += "\n       </div></td>";
        salida += "\n      </tr>";

        // The ids start at 0, like the numbered entries in the dialog's page list. The -1 START
        // and -2 FINALE nodes are not listed here.
        for (int i = 0; i < npags.size(); i++) {
            salida += "\n      <tr>";
            salida += "\n        <td><div align='center'>";
            salida += "\n         <span class='Estilo3'>";
            salida += i + ". ";
            salida += "\n         </span>";
            salida += "\n         </div></td>";

            salida += "\n           <td>";
            salida += "\n        <div align='center'>";
            salida += "\n         <span class='Estilo5'>";
            // Page names are escaped with sesionview.escaparHtml before they go into the markup.
            salida += "\n           " + sesionview.escaparHtml(npags.get(i).toString());
            salida += "\n         </span>";
            salida += "\n       </div>";
            salida += "\n           </td>";
            salida += "\n         </span>";
            salida += "\n </div>";
            salida += "\n      </tr>";
        }
        return salida;
    }

    /**
     * Returns the image found at the given classpath resource.
     */
    public Image getImage(String classpath) {
        // A leading slash makes the path absolute from the classpath root instead of relative to
        // this class's package.
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * Resolves the path against Main instead of this class. On a missing resource it prints the
     * path to standard error and returns null.
     */
    private static ImageIcon createImageIcon(String path) {
        java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }
    // Variables declaration - do not modify                     

private javax.swing.JButton btnSave;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jp_list;
    private javax.swing.JScrollPane jp_rta;
    private javax.swing.JLabel lbl_conf;
    private javax.swing.JLabel lbl_p;
    /**
     * Although named like a label, this is a read-only text field that shows the process and
     * algorithm.
     */
    private javax.swing.JTextField lbl_proceso;
    private javax.swing.JLabel lbl_sop;
    private javax.swing.JLabel lbl_state;
    /**
     * Filled with page nodes only by the HPG constructor.
     */
    private javax.swing.JList lstNodos;
    /**
     * Holds the result, whose model depends on which constructor was used.
     */
    private javax.swing.JTable tbl_rta;
    private javax.swing.JTextField txt_conf;
    private javax.swing.JTextField txt_log;
    private javax.swing.JTextField txt_sop;
    // End of variables declaration                   
}
