/*
 * A modal dialog that lets the user split one session attribute (duration, request amount or byte
 * size) into 2 to 5 value intervals and keeps the result as lists of intervalos objects, one list
 * per attribute. The first panel picks the attribute, the count and whether widths are equal. "Do"
 * fetches the attribute maxima and then either divides [0, max] evenly at once or opens a second
 * panel where the user types boundaries and names. The fields tipo and cant, and the texts of
 * lbl_min and lbl_max, carry the choice from the layout step to the parsing step. After the dialog
 * is hidden, the caller reads the lists through the three getters.
 */
package workspace.Prepro;

import Utils.conexion;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

/**
 * Both panels sit in one content pane with a null layout, so every size and position is set by
 * hand; ponerInvisible and the armar* methods switch between the two views by toggling visibility
 * and moving panels.
 */
public class frm_cla extends javax.swing.JDialog {

    /**
     * The attribute label picked in lst_tipo, set by "Do"; the dispatch methods compare it against
     * the exact strings in that combo box's model.
     */
    String tipo;
    /**
     * Number of intervals, copied from the spinner on "Do"; the spinner model keeps it within
     * 2..5, so the switches on it always hit a case.
     */
    int cant = 2;
    /**
     * Width mode from lst_tam; only the exact text "Same" selects equal widths, and any other item
     * opens the custom panel.
     */
    String tam;
    /**
     * Outer bounds for the custom panel; armarIntervalos writes them into lbl_min and lbl_max, and
     * the guardar* methods parse them back from there.
     */
    long min = 0;
    long max = 100;
    /**
     * Maximum duration, supplied by the caller rather than queried, because buscarMaximos only
     * fetches byte and request maxima.
     */
    long maxd;
    long mind = 0;
    /**
     * Largest totalbytes value, filled by buscarMaximos on every "Do".
     */
    long maxt;
    long mint = 0;
    /**
     * Largest numsolicitudes value, filled by buscarMaximos on every "Do".
     */
    long maxc;
    long minc = 0;
    /**
     * Result lists of intervalos, one per attribute; each stays null until its intervals are saved
     * and is set back to null by "Default".
     */
    ArrayList inDuracion = null;
    ArrayList inTamano = null;
    ArrayList inCantidad = null;
    private javax.swing.SpinnerNumberModel spnModel1;
    /**
     * Node whose getTipoL value chooses the table that buscarMaximos queries; it may be null, as
     * in main.
     */
    private FilterNode fn;

    /** Creates new form frm_cla */
    public frm_cla(java.awt.Frame parent, FilterNode nodo,long maxd) {
        // Modal: a caller's setVisible(true) blocks until one of the buttons hides the dialog, so
        // the getters can be read right after it returns.
        super(parent, true);
        initComponents();
        this.fn = nodo;
        this.maxd = maxd;
        this.setTitle("Interval Settings");
        // Initial value 2, minimum 2, maximum 5, step 1; these limits are what keep cant inside
        // the switch cases.
        spnModel1 = new javax.swing.SpinnerNumberModel(2, 2, 5, 1);
        nums.setModel(spnModel1);
        // Runs after initComponents, because pack() there sizes the window and this call then
        // overrides it with the compact first-panel size.
        ponerInvisible();
    }

    /**
     * Returns to the first panel: hides the custom panel and all of its widgets, resets their
     * texts and shows the chooser at the origin. Called at construction, after equal intervals are
     * built and after the custom panel is accepted or cancelled.
     */
    private void ponerInvisible() {
        pnl_in.setVisible(false);
        this.setSize(520, 150);
        lbl_min.setVisible(false);
        lbl_max.setVisible(false);
        sep_1.setVisible(false);
        sep_2.setVisible(false);
        sep_3.setVisible(false);
        sep_4.setVisible(false);
        sep_5.setVisible(false);
        txt_i1.setVisible(false);
        txt_i2.setVisible(false);
        txt_i3.setVisible(false);
        txt_i4.setVisible(false);
        txt_i5.setVisible(false);
        // Default names are restored so the next custom layout starts fresh; the armar* methods
        // set them again as well.
        txt_i1.setText("Intervalo1");
        txt_i2.setText("Intervalo2");
        txt_i3.setText("Intervalo3");
        txt_i4.setText("Intervalo4");
        txt_i5.setText("Intervalo5");
        txt_n1.setVisible(false);
        txt_n2.setVisible(false);
        txt_n3.setVisible(false);
        txt_n4.setVisible(false);
        // Boundary boxes are emptied, so accepting the custom panel without typing values makes
        // the parse fail and yields an empty list.
        txt_n1.setText("");
        txt_n2.setText("");
        txt_n3.setText("");
        txt_n4.setText("");
        // armarTres, armarCuatro and armarCinco shift this panel sideways, so it is moved back to
        // the origin here.
        jPanel1.setLocation(0, 0);
        jPanel1.setVisible(true);
    }

    /**
     * Builds both panels; the custom panel's children get placeholder bounds that the armar*
     * methods replace before the panel is shown.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        pnl_in = new javax.swing.JPanel();
        btn_ok1 = new javax.swing.JButton();
        btn_cancel1 = new javax.swing.JButton();
        lbl_min = new javax.swing.JLabel();
        lbl_max = new javax.swing.JLabel();
        sep_1 = new javax.swing.JSeparator();
        sep_2 = new javax.swing.JSeparator();
        sep_3 = new javax.swing.JSeparator();
        sep_4 = new javax.swing.JSeparator();
        sep_5 = new javax.swing.JSeparator();
        txt_i1 = new javax.swing.JTextField();
        txt_i2 = new javax.swing.JTextField();
        txt_i3 = new javax.swing.JTextField();
        txt_i4 = new javax.swing.JTextField();
        txt_i5 = new javax.swing.JTextField();
        txt_n1 = new javax.swing.JTextField();
        txt_n2 = new javax.swing.JTextField();
        txt_n3 = new javax.swing.JTextField();
        txt_n4 = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        lst_tipo = new javax.swing.JComboBox();
        btn_do = new javax.swing.JButton();
        btn_cancel = new javax.swing.JButton();
        btn_def = new javax.swing.JButton();
        btn_ok = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        nums = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        lst_tam = new javax.swing.JComboBox();
        lbl_state = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // A null layout means components keep the bounds set on them, which the manual layouts in
        // armar* rely on.
        getContentPane().setLayout(null);

        pnl_in.setBorder(javax.swing.BorderFactory.createTitledBorder("Interval Data"));
        pnl_in.setLayout(null);

        btn_ok1.setText("Accept");
        btn_ok1.setMaximumSize(new java.awt.Dimension(70, 23));
        btn_ok1.setMinimumSize(new java.awt.Dimension(70, 23));
        btn_ok1.setPreferredSize(new java.awt.Dimension(70, 23));
        btn_ok1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_ok1ActionPerformed(evt);
            }
        });
        pnl_in.add(btn_ok1);
        btn_ok1.setBounds(70, 90, 65, 23);

        btn_cancel1.setText("Cancel");
        btn_cancel1.setPreferredSize(new java.awt.Dimension(70, 23));
        btn_cancel1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancel1ActionPerformed(evt);
            }
        });
        pnl_in.add(btn_cancel1);
        btn_cancel1.setBounds(230, 90, 70, 23);

        lbl_min.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnl_in.add(lbl_min);
        lbl_min.setBounds(150, 40, 4, 4);

        lbl_max.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnl_in.add(lbl_max);
        lbl_max.setBounds(100, 30, 4, 4);

        pnl_in.add(sep_1);
        // Zero-width placeholders: the separators stay invisible until an armar* method gives each
        // one a position and a length.
        sep_1.setBounds(0, 0, 0, 2);

        pnl_in.add(sep_2);
        sep_2.setBounds(0, 0, 0, 2);

        pnl_in.add(sep_3);
        sep_3.setBounds(0, 0, 0, 2);

        pnl_in.add(sep_4);
        sep_4.setBounds(0, 0, 0, 2);

        pnl_in.add(sep_5);
        sep_5.setBounds(0, 0, 0, 2);

        pnl_in.add(txt_i1);
        txt_i1.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_i2);
        txt_i2.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_i3);
        txt_i3.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_i4);
        txt_i4.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_i5);
        txt_i5.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_n1);
        txt_n1.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_n2);
        txt_n2.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_n3);
        txt_n3.setBounds(0, 0, 6, 20);

        pnl_in.add(txt_n4);
        txt_n4.setBounds(0, 0, 6, 20);

        getContentPane().add(pnl_in);
        // Initial position only; btn_doActionPerformed moves the custom panel to the origin before
        // showing it.
        pnl_in.setBounds(10, 140, 500, 200);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Interval Choose"));
        // These three labels are the exact strings that the tipo comparisons check; renaming one
        // here breaks every branch that tests it.
        lst_tipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Duration", "Request Amount", "Size" }));

        btn_do.setText("Do");
        btn_do.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_doActionPerformed(evt);
            }
        });

        btn_cancel.setText("Cancel");
        btn_cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancelActionPerformed(evt);
            }
        });

        btn_def.setText("Default");
        btn_def.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_defActionPerformed(evt);
            }
        });

        btn_ok.setText("Accept");
        btn_ok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_okActionPerformed(evt);
            }
        });

        jLabel1.setText("Atributte:");

        jLabel2.setText("Num:");

        jLabel3.setText("Size:");

        // The second item has a trailing space, but only "Same" is compared, so it still reaches
        // the custom branch.
        lst_tam.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Same", "Different " }));

        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lst_tipo, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addGap(17, 17, 17)
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nums, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                .addGap(16, 16, 16)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lst_tam, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btn_do))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(35, 35, 35)
                                .addComponent(btn_ok)
                                .addGap(27, 27, 27)
                                .addComponent(btn_def)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btn_cancel))))
                    .addComponent(lbl_state, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lst_tam, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(nums, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(lst_tipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_do))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_def)
                    .addComponent(btn_ok)
                    .addComponent(btn_cancel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                .addComponent(lbl_state, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
        );
        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 510, 120);

        // The size chosen by pack is overridden straight away by ponerInvisible in the
        // constructor.
        pack();
    }//GEN-END:initComponents

    /**
     * "Default" discards every saved list, so all three getters return null once the dialog
     * closes.
     */
    private void btn_defActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_defActionPerformed
        inDuracion = null;
        inTamano = null;
        inCantidad = null;
        setVisible(false);
    }//GEN-LAST:event_btn_defActionPerformed

    /**
     * Closes the dialog and keeps whatever lists were saved during this session.
     */
    private void btn_okActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_okActionPerformed
        setVisible(false);
    }//GEN-LAST:event_btn_okActionPerformed

    /**
     * Closes the dialog exactly as Accept does; lists saved earlier in the session are not
     * reverted.
     */
    private void btn_cancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_cancelActionPerformed
        setVisible(false);
    }//GEN-LAST:event_btn_cancelActionPerformed

    /**
     * Each getter returns the stored list reference itself, or null if that attribute was never
     * saved or "Default" was pressed.
     */
    public ArrayList getIduracion() {
        return this.inDuracion;
    }

    public ArrayList getItamano() {
        return this.inTamano;
    }

    public ArrayList getIcantidad() {
        return this.inCantidad;
    }

    /**
     * Leaves the custom panel without parsing anything, so the stored lists stay unchanged.
     */
    private void btn_cancel1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_cancel1ActionPerformed
        ponerInvisible();
    }//GEN-LAST:event_btn_cancel1ActionPerformed

    /**
     * Parses the custom panel and stores the result under the current attribute, even when the
     * result is empty, so a failed parse replaces an earlier list with an empty one.
     */
    private void btn_ok1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_ok1ActionPerformed
        ArrayList intervalosD = guardarIntervalos();
        // tipo is always set here, because the custom panel can only be opened through "Do", which
        // assigns it.
        if (tipo.equals("Duration")) {
            inDuracion = intervalosD;
        }
        if (tipo.equals("Request Amount")) {
            inCantidad = intervalosD;
        }
        if (tipo.equals("Size")) {
            inTamano = intervalosD;
        }
        // An empty list means one of the guardar* parses failed.
        if (intervalosD.size() > 0) {
            lbl_state.setText(tipo + " Interval is save...");
        } else {
            lbl_state.setText("Error: " + tipo + " Interval can't save.");
        }
        ponerInvisible();
    }//GEN-LAST:event_btn_ok1ActionPerformed

    /**
     * Chooses the parser that matches the number of boundary fields laid out for cant; the default
     * branch would return null, but the spinner limits prevent reaching it.
     */
    private ArrayList guardarIntervalos() {
        ArrayList iDatos = null;
        switch (cant) {
            case 2:
                iDatos = guardarDos();
                break;
            case 3:
                iDatos = guardarTres();
                break;
            case 4:
                iDatos = guardarCuatro();
                break;
            case 5:
                iDatos = guardarCinco();
                break;
            default:
                break;
        }
        return iDatos;
    }

    /**
     * Reads two intervals: [lbl_min, n1] and [n1+1, lbl_max]. For example, min 0, max 100 and n1 =
     * 40 give [0,40] and [41,100]. Any parse failure clears the list and returns it empty.
     */
    private ArrayList guardarDos() {
        ArrayList Datos = new ArrayList();
        try {
            String inom = this.txt_i1.getText();
            // The first lower bound comes from the label text written by armarIntervalos, so the
            // bounds travel through the UI text rather than through the min field.
            int imin = Integer.parseInt(this.lbl_min.getText());
            int imax = Integer.parseInt(this.txt_n1.getText());
            intervalos ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i2.getText();
            // Each following interval starts one above the previous upper bound, so integer
            // boundaries never overlap.
            imin = Integer.parseInt(this.txt_n1.getText()) + 1;
            // Parsed as an int, so a maximum above Integer.MAX_VALUE raises NumberFormatException
            // and ends in the catch block.
            imax = Integer.parseInt(this.lbl_max.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
        } catch (Exception e) {
            Datos.clear();
            this.lbl_state.setText("Los limites de intervalos deben ser numeros");
        }
        return Datos;
    }

    /**
     * Same scheme with two boundaries: [min,n1], [n1+1,n2], [n2+1,max]; for example 0/30/60/100
     * gives [0,30], [31,60] and [61,100].
     */
    private ArrayList guardarTres() {
        ArrayList Datos = new ArrayList();
        try {
            String inom = this.txt_i1.getText();
            int imin = Integer.parseInt(this.lbl_min.getText());
            int imax = Integer.parseInt(this.txt_n1.getText());
            intervalos ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i2.getText();
            imin = Integer.parseInt(this.txt_n1.getText()) + 1;
            imax = Integer.parseInt(this.txt_n2.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i3.getText();
            imin = Integer.parseInt(this.txt_n2.getText()) + 1;
            imax = Integer.parseInt(this.lbl_max.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
        } catch (Exception e) {
            Datos.clear();
            this.lbl_state.setText("Los limites de intervalos deben ser numeros");
        }
        return Datos;
    }

    /**
     * Four intervals chained through n1, n2 and n3, each starting one above the previous upper
     * bound, with the last one ending at lbl_max.
     */
    private ArrayList guardarCuatro() {
        ArrayList Datos = new ArrayList();
        try {
            String inom = this.txt_i1.getText();
            int imin = Integer.parseInt(this.lbl_min.getText());
            int imax = Integer.parseInt(this.txt_n1.getText());
            intervalos ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i2.getText();
            imin = Integer.parseInt(this.txt_n1.getText()) + 1;
            imax = Integer.parseInt(this.txt_n2.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i3.getText();
            imin = Integer.parseInt(this.txt_n2.getText()) + 1;
            imax = Integer.parseInt(this.txt_n3.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i4.getText();
            imin = Integer.parseInt(this.txt_n3.getText()) + 1;
            imax = Integer.parseInt(this.lbl_max.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
        } catch (Exception e) {
            Datos.clear();
            this.lbl_state.setText("Los limites de intervalos deben ser numeros");
        }
        return Datos;
    }

    /**
     * Five intervals chained through n1 to n4, with the same clear-on-failure rule as the smaller
     * cases.
     */
    private ArrayList guardarCinco() {
        ArrayList Datos = new ArrayList();
        try {
            String inom = this.txt_i1.getText();
            int imin = Integer.parseInt(this.lbl_min.getText());
            int imax = Integer.parseInt(this.txt_n1.getText());
            intervalos ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i2.getText();
            imin = Integer.parseInt(this.txt_n1.getText()) + 1;
            imax = Integer.parseInt(this.txt_n2.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i3.getText();
            imin = Integer.parseInt(this.txt_n2.getText()) + 1;
            imax = Integer.parseInt(this.txt_n3.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i4.getText();
            imin = Integer.parseInt(this.txt_n3.getText()) + 1;
            imax = Integer.parseInt(this.txt_n4.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
            inom = this.txt_i5.getText();
            imin = Integer.parseInt(this.txt_n4.getText()) + 1;
            imax = Integer.parseInt(this.lbl_max.getText());
            ii = new intervalos(inom, imin, imax);
            ii.setDescripcion("Entre " + imin + " y " + imax);
            Datos.add(ii);
        } catch (Exception e) {
            Datos.clear();
            this.lbl_state.setText("Los limites de intervalos deben ser numeros");
        }
        return Datos;
    }

    /**
     * Takes the three choices from the first panel, refreshes the maxima, and then builds equal
     * intervals directly or opens the custom panel.
     */
    private void btn_doActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_doActionPerformed
        tipo = this.lst_tipo.getSelectedItem().toString();
        cant = Integer.parseInt(this.nums.getValue().toString());
        tam = this.lst_tam.getSelectedItem().toString();
        // Must run before either branch, because both read maxt and maxc through maxTamano and
        // maxCantidad.
        buscarMaximos();
        // Equal widths need no more input: the intervals are stored at once and the first panel is
        // restored, with the result shown in lbl_state.
        if (tam.equals("Same")) { //Mismo tamano
            armarIntervalosIguales();
            ponerInvisible();
        } else {
            // Under the null layout the buttons keep whatever size is set here when the custom
            // panel is displayed.
            this.btn_ok1.setSize(80, 20);
            this.btn_cancel1.setSize(new Dimension(80, 20));
            jPanel1.setVisible(false);
            pnl_in.setLocation(0, 0);
            armarIntervalos();
        }
    }//GEN-LAST:event_btn_doActionPerformed

    /**
     * Puts the outer bounds into the custom panel's labels and then lays out the boundary widgets
     * for cant intervals.
     */
    private void armarIntervalos() {
        // min is always 0, and max comes from the current attribute; if tipo matched none of the
        // three, max would keep its previous value.
        int i = cant;
        min = 0;
        if (tipo.equals("Duration")) {
            max = maxDuracion();
        }
        if (tipo.equals("Request Amount")) {
            max = maxCantidad();
        }
        if (tipo.equals("Size")) {
            max = maxTamano();
        }
        // These label texts are the values that guardar* later parses as the first lower bound and
        // the last upper bound.
        this.lbl_min.setText(String.valueOf(min));
        this.lbl_max.setText(String.valueOf(max));
        switch (i) {
            case 2:
                armarDos();
                break;
            case 3:
                armarTres();
                break;
            case 4:
                armarCuatro();
                break;
            case 5:
                armarCinco();
                break;
            default:
                break;
        }
        // Recenters the dialog, because the armar* methods have just changed its width.
        this.setLocationRelativeTo(getParent());
    }

    /**
     * Two-interval layout: min label at the left, one boundary box in the middle, max label at the
     * right, separators between them and a name box above each span, in a 410-pixel-wide window.
     */
    private void armarDos() {
        this.lbl_min.setLocation(5, 50);
        this.lbl_max.setLocation(new Point(350, 50));
        this.lbl_min.setSize(30, 20);
        this.lbl_max.setSize(30, 20);
        this.txt_n1.setLocation(177, 50);
        this.txt_n1.setSize(30, 20);
        this.sep_1.setLocation(38, 60);
        this.sep_1.setSize(140, 10);
        this.sep_2.setLocation(205, 60);
        this.sep_2.setSize(140, 10);
        this.txt_i1.setLocation(60, 35);
        this.txt_i1.setSize(100, 20);
        this.txt_i2.setLocation(235, 35);
        this.txt_i2.setSize(100, 20);
        this.txt_i1.setText("Intervalo1");
        this.txt_i2.setText("Intervalo2");
        this.lbl_min.setVisible(true);
        this.lbl_max.setVisible(true);
        this.txt_n1.setVisible(true);
        this.sep_1.setVisible(true);
        this.sep_2.setVisible(true);
        this.txt_i1.setVisible(true);
        this.txt_i2.setVisible(true);
        pnl_in.setBorder(javax.swing.BorderFactory.createTitledBorder(tipo + " Intervals"));
        // Only this layout sets a preferred size; the others use setSize alone, which is what the
        // null layout honours.
        pnl_in.setPreferredSize(new Dimension(400, 80));
        pnl_in.setSize(400, 120);
        this.setSize(410, 160);
        pnl_in.setVisible(true);
        this.btn_ok1.setLocation(60, 90);
        this.btn_cancel1.setLocation(235, 90);
        // Makes the panel redraw with the widgets it has just shown and moved.
        pnl_in.updateUI();
    }

    /**
     * Three-interval layout with two boundary boxes about 150 pixels apart and a 505-pixel-wide
     * window.
     */
    private void armarTres() {
        this.lbl_min.setLocation(5, 50);
        this.lbl_max.setLocation(new Point(465, 50));
        this.lbl_min.setSize(30, 20);
        this.lbl_max.setSize(30, 20);
        this.txt_n1.setLocation(161, 50);
        this.txt_n1.setSize(30, 20);
        this.txt_n2.setLocation(313, 50);
        this.txt_n2.setSize(30, 20);
        this.sep_1.setLocation(40, 60);
        this.sep_1.setSize(120, 10);
        this.sep_2.setLocation(192, 60);
        this.sep_2.setSize(120, 10);
        this.sep_3.setLocation(344, 60);
        this.sep_3.setSize(120, 10);
        this.txt_i1.setLocation(50, 35);
        this.txt_i1.setSize(100, 20);
        this.txt_i2.setLocation(200, 35);
        this.txt_i2.setSize(100, 20);
        this.txt_i3.setLocation(350, 35);
        this.txt_i3.setSize(100, 20);
        this.txt_i1.setText("Intervalo1");
        this.txt_i2.setText("Intervalo2");
        this.txt_i3.setText("Intervalo3");
        this.lbl_min.setVisible(true);
        this.lbl_max.setVisible(true);
        this.txt_n1.setVisible(true);
        this.txt_n2.setVisible(true);
        this.sep_1.setVisible(true);
        this.sep_2.setVisible(true);
        this.sep_3.setVisible(true);
        this.txt_i1.setVisible(true);
        this.txt_i2.setVisible(true);
        this.txt_i3.setVisible(true);
        pnl_in.setBorder(javax.swing.BorderFactory.createTitledBorder(tipo + " Intervals"));
        pnl_in.setSize(498, 120);
        this.btn_ok1.setLocation(127, 90);
        this.btn_cancel1.setLocation(294, 90);
        this.setSize(505, 160);
        pnl_in.setVisible(true);
        pnl_in.updateUI();
        // The hidden chooser panel is shifted here and put back at the origin by ponerInvisible.
        jPanel1.setLocation(50, 0);
    }

    /**
     * Four-interval layout with three boundary boxes about 142 pixels apart and a 617-pixel-wide
     * window.
     */
    private void armarCuatro() {
        this.lbl_min.setLocation(5, 50);
        this.lbl_max.setLocation(new Point(577, 50));
        this.lbl_min.setSize(30, 20);
        this.lbl_max.setSize(30, 20);
        this.txt_n1.setLocation(151, 50);
        this.txt_n1.setSize(30, 20);
        this.txt_n2.setLocation(293, 50);
        this.txt_n2.setSize(30, 20);
        this.txt_n3.setLocation(435, 50);
        this.txt_n3.setSize(30, 20);
        this.sep_1.setLocation(40, 60);
        this.sep_1.setSize(110, 10);
        this.sep_2.setLocation(182, 60);
        this.sep_2.setSize(110, 10);
        this.sep_3.setLocation(324, 60);
        this.sep_3.setSize(110, 10);
        this.sep_4.setLocation(466, 60);
        this.sep_4.setSize(110, 10);
        this.txt_i1.setLocation(45, 35);
        this.txt_i1.setSize(100, 20);
        this.txt_i2.setLocation(187, 35);
        this.txt_i2.setSize(100, 20);
        this.txt_i3.setLocation(329, 35);
        this.txt_i3.setSize(100, 20);
        this.txt_i4.setLocation(471, 35);
        this.txt_i4.setSize(100, 20);
        this.txt_i1.setText("Intervalo1");
        this.txt_i2.setText("Intervalo2");
        this.txt_i3.setText("Intervalo3");
        this.txt_i4.setText("Intervalo4");
        this.lbl_min.setVisible(true);
        this.lbl_max.setVisible(true);
        this.txt_n1.setVisible(true);
        this.txt_n2.setVisible(true);
        this.txt_n3.setVisible(true);
        this.sep_1.setVisible(true);
        this.sep_2.setVisible(true);
        this.sep_3.setVisible(true);
        this.sep_4.setVisible(true);
        this.txt_i1.setVisible(true);
        this.txt_i2.setVisible(true);
        this.txt_i3.setVisible(true);
        this.txt_i4.setVisible(true);
        pnl_in.setBorder(javax.swing.BorderFactory.createTitledBorder(tipo + " Intervals"));
        pnl_in.setSize(610, 120);
        this.setSize(617, 160);
        pnl_in.setVisible(true);
        this.btn_ok1.setLocation(167, 90);
        this.btn_cancel1.setLocation(374, 90);
        pnl_in.updateUI();
        jPanel1.setLocation(110, 0);
    }

    /**
     * Five-interval layout with four boundary boxes about 131 pixels apart, narrower name boxes
     * and a 700-pixel-wide window.
     */
    private void armarCinco() {
        this.lbl_min.setLocation(5, 50);
        this.lbl_max.setLocation(new Point(659, 50));
        this.lbl_min.setSize(25, 20);
        this.lbl_max.setSize(30, 20);
        this.txt_n1.setLocation(132, 50);
        this.txt_n1.setSize(30, 20);
        this.txt_n2.setLocation(263, 50);
        this.txt_n2.setSize(30, 20);
        this.txt_n3.setLocation(395, 50);
        this.txt_n3.setSize(30, 20);
        this.txt_n4.setLocation(527, 50);
        this.txt_n4.setSize(30, 20);
        this.sep_1.setLocation(31, 60);
        this.sep_1.setSize(100, 10);
        this.sep_2.setLocation(162, 60);
        this.sep_2.setSize(100, 10);
        this.sep_3.setLocation(294, 60);
        this.sep_3.setSize(100, 10);
        this.sep_4.setLocation(426, 60);
        this.sep_4.setSize(100, 10);
        this.sep_5.setLocation(558, 60);
        this.sep_5.setSize(100, 10);
        this.txt_i1.setLocation(34, 35);
        this.txt_i1.setSize(94, 20);
        this.txt_i2.setLocation(165, 35);
        this.txt_i2.setSize(94, 20);
        this.txt_i3.setLocation(297, 35);
        this.txt_i3.setSize(94, 20);
        this.txt_i4.setLocation(429, 35);
        this.txt_i4.setSize(94, 20);
        this.txt_i5.setLocation(561, 35);
        this.txt_i5.setSize(94, 20);
        this.txt_i1.setText("Intervalo1");
        this.txt_i2.setText("Intervalo2");
        this.txt_i3.setText("Intervalo3");
        this.txt_i4.setText("Intervalo4");
        this.txt_i5.setText("Intervalo5");
        this.lbl_min.setVisible(true);
        this.lbl_max.setVisible(true);
        this.txt_n1.setVisible(true);
        this.txt_n2.setVisible(true);
        this.txt_n3.setVisible(true);
        this.txt_n4.setVisible(true);
        this.sep_1.setVisible(true);
        this.sep_2.setVisible(true);
        this.sep_3.setVisible(true);
        this.sep_4.setVisible(true);
        this.sep_5.setVisible(true);
        this.txt_i1.setVisible(true);
        this.txt_i2.setVisible(true);
        this.txt_i3.setVisible(true);
        this.txt_i4.setVisible(true);
        this.txt_i5.setVisible(true);
        pnl_in.setBorder(javax.swing.BorderFactory.createTitledBorder(tipo + " Intervals"));
        pnl_in.setSize(693, 120);
        this.setSize(700, 160);
        pnl_in.setVisible(true);
        this.btn_ok1.setLocation(165, 90);
        this.btn_cancel1.setLocation(429, 90);
        pnl_in.updateUI();
        jPanel1.setLocation(150, 0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no filter node and a maximum duration of 30;
        // with a null node the default table is queried.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new frm_cla(new javax.swing.JFrame(), null, 30).setVisible(true);
            }
        });
    }

    /**
     * Resolves the path with Class.getResource: a leading slash starts from the classpath root,
     * otherwise the path is relative to this class's package.
     */
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * Splits [0, maxi] into cantI contiguous integer ranges, stores them under the current
     * attribute and reports the result in lbl_state.
     */
    private void armarIntervalosIguales() {
        ArrayList intervalosD = new ArrayList();
        // Read from the spinner again; this holds the same value that btn_doActionPerformed just
        // put into cant.
        int cantI = Integer.parseInt(this.nums.getValue().toString());
        // Stays 100 only if tipo matches none of the three attribute labels.
        long maxi = 100;
        if (tipo.equals("Duration")) {
            maxi = maxDuracion();
        }
        if (tipo.equals("Request Amount")) {
            maxi = maxCantidad();
        }
        if (tipo.equals("Size")) {
            maxi = maxTamano();
        }
        // Integer division; the remainder goes to the last interval. For example, maxi 100 and
        // cantI 3 give a period of 33.
        long periodo = (long) ((maxi) / (cantI));
        // Starting at -1 makes the first increment produce 0 as the first lower bound.
        long imin = -1;
        long imax = 0;
        for (int i = 0; i < cantI; i++) {
            imin = imin + 1;
            // The last interval ends exactly at maxi. Tracing 100/3: [0,33], [34,66], [67,100].
            imax = (i == cantI - 1) ? maxi : imax + periodo;
            intervalos ii = new intervalos("Interval " + i, imin, imax);
            ii.setDescripcion("Between " + imin + " and " + imax);
            // The next iteration adds 1 to this, so each range begins one past the previous end.
            imin = imax;
            intervalosD.add(ii);
        }
        // The spinner's minimum of 2 means the loop always adds at least two entries before the
        // list is stored.
        if (tipo.equals("Duration")) {
            inDuracion = intervalosD;
        }
        if (tipo.equals("Request Amount")) {
            inCantidad = intervalosD;
        }
        if (tipo.equals("Size")) {
            inTamano = intervalosD;
        }
        if (intervalosD.size() > 0) {
            lbl_state.setText(tipo + " Interval is save...");
        } else {
            lbl_state.setText("Error: " + tipo + " Interval can't save.");
        }
    }

    /**
     * Returns the cached value from buscarMaximos; it is 0 until the first query runs.
     */
    private long maxTamano() {
        return maxt;
    }

    /**
     * Returns the value given to the constructor; no query updates it.
     */
    private long maxDuracion() {
        return maxd;
    }

    /**
     * Returns the cached value from buscarMaximos, or its fallback.
     */
    private long maxCantidad() {
        return maxc;
    }

    /**
     * Opens a database connection, reads the largest byte total and request count from a session
     * table and closes the connection. Each SQLException is handled on its own with a fixed
     * fallback, so one failed query does not affect the other.
     */
    private void buscarMaximos() {
        String sesionPlay = "sesioncomun";
        conexion conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        // getTipoL 2 selects the extended table; 1, 3, any other value or a null node keep the
        // common table.
        if (fn != null) {
            if (fn.getTipoL() == 1 || fn.getTipoL() == 3) {
                sesionPlay = "sesioncomun";
            }
            if (fn.getTipoL() == 2) {
                sesionPlay = "sesionextendida";
            }
        }
        ResultSet rS = conx.consulta("SELECT max(totalbytes) FROM " + sesionPlay);
        try {
            // The result of next() is ignored; if there is no row, getLong throws SQLException and
            // the fallback value is used.
            rS.next();
            // MAX over an empty table returns one NULL row, which JDBC getLong reports as 0, so
            // the equal split becomes 0-based ranges with a zero period.
            maxt = rS.getLong(1);
        } catch (SQLException ex) {
            ex.printStackTrace();
            // Fallback for the byte maximum when the query fails.
            maxt = 10000;
        }
        rS = conx.consulta("SELECT max(numsolicitudes) FROM " + sesionPlay);
        try {
            rS.next();
            maxc = rS.getLong(1);
        } catch (SQLException ex) {
            ex.printStackTrace();
            // Fallback for the request-count maximum when the query fails.
            maxc = 20;
        }
        // Reached only when neither block throws anything other than SQLException.
        conx.cerrarConexion();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_cancel;
    private javax.swing.JButton btn_cancel1;
    private javax.swing.JButton btn_def;
    private javax.swing.JButton btn_do;
    private javax.swing.JButton btn_ok;
    private javax.swing.JButton btn_ok1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    /**
     * First panel: attribute, count, width mode, the three closing buttons and the status line.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Holds the upper bound as text, which guardar* parses back into the last interval's maximum.
     */
    private javax.swing.JLabel lbl_max;
    private javax.swing.JLabel lbl_min;
    private javax.swing.JLabel lbl_state;
    private javax.swing.JComboBox lst_tam;
    private javax.swing.JComboBox lst_tipo;
    private javax.swing.JSpinner nums;
    /**
     * Second panel for custom boundaries; it is visible only between "Do" with a non-"Same" mode
     * and its own Accept or Cancel.
     */
    private javax.swing.JPanel pnl_in;
    private javax.swing.JSeparator sep_1;
    private javax.swing.JSeparator sep_2;
    private javax.swing.JSeparator sep_3;
    private javax.swing.JSeparator sep_4;
    private javax.swing.JSeparator sep_5;
    private javax.swing.JTextField txt_i1;
    private javax.swing.JTextField txt_i2;
    private javax.swing.JTextField txt_i3;
    private javax.swing.JTextField txt_i4;
    private javax.swing.JTextField txt_i5;
    /**
     * Boundary inputs: n1 to n4 hold the upper ends of the first to fourth intervals, and each
     * following interval starts one above.
     */
    private javax.swing.JTextField txt_n1;
    private javax.swing.JTextField txt_n2;
    private javax.swing.JTextField txt_n3;
    private javax.swing.JTextField txt_n4;
    // End of variables declaration//GEN-END:variables
}
