/*
 * Collects how a session should be split, either by timeout or by a fixed interval in minutes,
 * through a modal Swing dialog, and publishes the choice in static fields that other code reads
 * through the static getters. The accept button copies the radio-button choice (and, for
 * intervals, the combo value) into those fields, flags the dialog as configured and hides it.
 * After the modal dialog returns, a caller that has set n can call NodoConfigurado to mark that
 * node as configured and no longer running.
 */
package polaris3.Session;

import java.util.logging.Level;
import java.util.logging.Logger;

import polaris2.graph.Nodo;

public class RangoSesion extends javax.swing.JDialog {

    /**
     * Node whose flags NodoConfigurado updates; it must be assigned before NodoConfigurado is
     * called after an accept, otherwise dereferencing it throws a NullPointerException.
     */
    public Nodo n = null;
    /**
     * Set only by the accept button; closing the window from its frame leaves it false, so
     * NodoConfigurado then changes nothing.
     */
    boolean nodoConfigurado = false;

    String aux_rango = "";
    /**
     * Interval length in minutes, written only when the interval option is accepted; being static,
     * it keeps the value from an earlier dialog when timeout is chosen.
     */
    static int rango_sesion = 0;
    /**
     * Mode flags shared by every instance; after an accept exactly one of this and opcTimeof is
     * true.
     */
    static boolean opcIntervalo = false;
    static boolean opcTimeof = false;

    /**
     * Becomes true on the first accept and is never reset in this class, so it only tells callers
     * that some dialog was accepted at least once.
     */
    static boolean estadoRangoSesion = false;

    public RangoSesion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        // A new dialog clears both mode flags so it does not report an earlier choice;
        // rango_sesion and estadoRangoSesion are left as they were.
        opcIntervalo = false;
        opcTimeof = false;

        // The group lets only one radio button be selected, and since timeout starts selected, the
        // UI always holds one of the two choices.
        grupo_botones.add(opc_intervalo);
        grupo_botones.add(opc_timeout);

        //----------Permite que se centre la Ventana
        this.setLocationRelativeTo(null);
    }

    /**
     * Meant to run after the modal dialog returns: if accept was pressed it marks the node as
     * configured and clears its running flag.
     */
    public void NodoConfigurado() {
        System.out.println("ConfSession: " + nodoConfigurado);
        if (nodoConfigurado) {
            n.configurado = true;
            if (n.corriendo) {
                n.corriendo = false;
            }
        }
    }

    @SuppressWarnings("unchecked")
 // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
 private void initComponents() {

     grupo_botones = new javax.swing.ButtonGroup();
     lblIntervalo = new javax.swing.JLabel();
     jComboBox_rango = new javax.swing.JComboBox<>();
     btn_aceptar = new javax.swing.JButton();
     opc_intervalo = new javax.swing.JRadioButton();
     opc_timeout = new javax.swing.JRadioButton();

     // Closing from the window frame disposes the dialog without running the accept handler, so no
     // shared flag is changed.
     setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
     setTitle("Interval Sesion");

     lblIntervalo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
     lblIntervalo.setText("Range (Minutes):");
     // Label and combo start disabled to match the default timeout choice; the focus handlers
     // below switch them.
     lblIntervalo.setEnabled(false);

     // Every entry is an integer string, so the Integer.parseInt in OpcionIntervalo cannot fail on
     // a listed value.
     jComboBox_rango.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "10", "15", "20", "25", "30", "40", "50", "60" }));
     jComboBox_rango.setEnabled(false);

     btn_aceptar.setText("Aceptar");
     btn_aceptar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
             btn_aceptarActionPerformed(evt);
         }
     });

     opc_intervalo.setText("Intervalos");
     opc_intervalo.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
             opc_intervaloFocusGained(evt);
         }
     });

     opc_timeout.setSelected(true);
     opc_timeout.setText("Timeout");
     opc_timeout.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
             opc_timeoutFocusGained(evt);
         }
     });

     javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
     getContentPane().setLayout(layout);
     layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
             .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                 .addGroup(layout.createSequentialGroup()
                     .addGap(36, 36, 36)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                         .addComponent(opc_timeout)
                         .addComponent(opc_intervalo)
                         .addGroup(layout.createSequentialGroup()
                             .addGap(21, 21, 21)
                             .addComponent(lblIntervalo, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                             .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                             .addComponent(jComboBox_rango, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE))))
                 .addGroup(layout.createSequentialGroup()
                     .addGap(106, 106, 106)
                     .addComponent(btn_aceptar)))
             .addContainerGap(40, Short.MAX_VALUE))
     );
     layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
             .addContainerGap()
             .addComponent(opc_timeout)
             .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(opc_intervalo)
             .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
             .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                 .addComponent(lblIntervalo)
                 .addComponent(jComboBox_rango, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
             .addGap(17, 17, 17)
             .addComponent(btn_aceptar)
             .addContainerGap(18, Short.MAX_VALUE))
     );

     pack();
 }// </editor-fold>//GEN-END:initComponents

    /**
     * Reads the selected minutes as text and parses them, e.g. choosing "25" stores 25 in
     * rango_sesion.
     */
    public void OpcionIntervalo() {
        opcIntervalo = true;
        opcTimeof = false;
        aux_rango = String.valueOf(jComboBox_rango.getSelectedItem());
        rango_sesion = Integer.parseInt(aux_rango);
        System.out.print(rango_sesion);
    }

    /**
     * Writes the mode chosen by the selected radio button, then marks the dialog accepted and the
     * node configured.
     */
    private void btn_aceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (opc_intervalo.isSelected()) {
            OpcionIntervalo();
        }
        if (opc_timeout.isSelected()) {
            opcTimeof = true;
            opcIntervalo = false;
        }

        estadoRangoSesion = true;
        nodoConfigurado = true;
        // Hiding instead of disposing lets a modal caller's setVisible(true) return while this
        // instance and its fields stay readable.
        this.setVisible(false);
    }

    /**
     * Runs on focus gain rather than selection change, so the combo is enabled as soon as the
     * interval button receives keyboard or mouse focus.
     */
    private void opc_intervaloFocusGained(java.awt.event.FocusEvent evt) {
        lblIntervalo.setEnabled(true);
        jComboBox_rango.setEnabled(true);

    }

    private void opc_timeoutFocusGained(java.awt.event.FocusEvent evt) {
        lblIntervalo.setEnabled(false);
        jComboBox_rango.setEnabled(false);
    }

    /**
     * Standalone entry point that shows the dialog by itself, mainly useful for viewing the
     * layout.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // Uses the Nimbus look and feel when it is installed; otherwise the default stays,
                // and any failure is only logged before the dialog is shown.
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(RangoSesion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(RangoSesion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(RangoSesion.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(RangoSesion.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A hidden JFrame serves as owner because the dialog needs a parent frame.
                RangoSesion dialog = new RangoSesion(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Without this the JVM would keep running after the standalone dialog
                        // closes.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Static getters expose the last accepted choice to other classes without needing the dialog
     * instance.
     */
    public static int getRango_sesion() {
        return rango_sesion;
    }

    public static boolean isEstadoRangoSesion() {
        return estadoRangoSesion;
    }

    public static boolean isOpcIntervalo() {
        return opcIntervalo;
    }

    public static boolean isOpcTimeof() {
        return opcTimeof;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_aceptar;
    private javax.swing.ButtonGroup grupo_botones;
    private javax.swing.JComboBox jComboBox_rango;
    private javax.swing.JLabel lblIntervalo;
    private javax.swing.JRadioButton opc_intervalo;
    private javax.swing.JRadioButton opc_timeout;
    // End of variables declaration//GEN-END:variables
}
