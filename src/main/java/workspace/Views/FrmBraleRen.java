/*
 * Modal dialog that edits the confidence value of a BraleRenNode through a spinner. The
 * constructor builds the widgets, then replaces the spinner's model with one seeded from the
 * node's current confidence. Accept writes the spinner value back, marks the node configured but
 * not executed and turns its border blue. Cancel only hides the dialog.
 */
package workspace.Views;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

/**
 * Settings de BraleRen: la confianza con la que hpgpoda poda el arbol de patrones de navegacion.
 */
public class FrmBraleRen extends JDialog {

    private BraleRenNode bn;

    public FrmBraleRen(Frame parent, BraleRenNode nodo) {
        super(parent, true);
        initComponents();
        setIconImage(getImage("/media/star.png"));
        bn = nodo;
        // Range is 0.1 to 1 in steps of 0.1, starting from the node's stored value. It is set
        // after initComponents because the spinner must already exist, and it replaces the default
        // integer model so the values are doubles.
        spnModel1 = new SpinnerNumberModel(bn.getConf(), 0.1, 1, 0.1);
        spnConf.setModel(spnModel1);
    }

    private void initComponents() {

        spnConf = new JSpinner();
        jLabel2 = new JLabel();
        btnAccept = new JButton();
        btnCancel = new JButton();

        setTitle("BraleRen Settings");

        jLabel2.setText("Confidence");

        btnAccept.setText("Accept");
        btnAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAcceptActionPerformed(evt);
            }
        });

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The spinner stretches with the window width, up to Short.MAX_VALUE, while the label and
        // buttons keep their preferred sizes.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap(30, Short.MAX_VALUE)
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(spnConf, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                        .addGap(16, 16, 16))
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnAccept)
                        .addGap(15, 15, 15)
                        .addComponent(btnCancel)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(spnConf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btnAccept)
                                .addComponent(btnCancel))
                        .addContainerGap(25, Short.MAX_VALUE))
        );

        pack();
    }

    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    private SpinnerNumberModel spnModel1;
    private JButton btnAccept;
    private JButton btnCancel;
    private JLabel jLabel2;
    private JSpinner spnConf;

    /**
     * Cancel only hides the dialog: unlike Accept, it leaves the node's value, flags and border as
     * they were.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    private void btnAcceptActionPerformed(java.awt.event.ActionEvent evt) {
        // se ha configurado un nodo, luego de haberse ejecutado
        bn.setExecuted(false);
        // The cast holds because the model built in the constructor holds Double values.
        bn.setConf((Double) spnConf.getValue());
        // Logs the stored confidence to standard output, read back from the node after it is set.
        System.out.println(" BraleRen form, Confidence: " + bn.getConf());
        // Blue marks the node as configured but not yet run, the same colour the session gap
        // dialog uses.
        bn.setBorderColor(new Color(0, 0, 255));
        bn.setConfigured(true);
        // Hiding hands control back to the code that opened the modal dialog, and the dialog
        // object stays alive.
        setVisible(false);
    }
}
