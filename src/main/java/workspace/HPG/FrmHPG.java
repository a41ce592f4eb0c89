/*
 * Modal dialog for editing an HPGNode's alfa and N through two spinners and storing them back on
 * Accept. The constructor builds the widgets first and only then creates spinner models seeded
 * with the node's current values, so the spinners open on what the node holds. Accept writes both
 * values, clears the executed flag and marks the node configured in blue. Cancel hides the dialog
 * and restores the border from the node's configured and executed flags.
 */
package workspace.HPG;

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

import workspace.Main_Set.Main;

public class FrmHPG extends JDialog {

    private HPGNode hn;

    public FrmHPG(Frame parent, HPGNode nodo) {
        super(parent, true);
        initComponents();
        setIconImage(getImage("/media/star.png"));
        hn = nodo;
        // These arguments pick the double overload, so the spinner value is a Double ranging from
        // 0 to 1 in steps of 0.1. SpinnerNumberModel throws IllegalArgumentException when the
        // node's alfa lies outside that range, for example 1.5.
        spnModel1 = new SpinnerNumberModel(hn.getAlfa(), 0, 1, 0.1);
        // Integer overload, ranging from 1 to 100 in steps of 1, so the node's N must already fall
        // within it, as the default 1 does.
        spnModel2 = new SpinnerNumberModel(hn.getN(), 1, 100, 1);
        spnAlfa.setModel(spnModel1);
        spnN.setModel(spnModel2);
    }

    private void initComponents() {

        spnAlfa = new JSpinner();
        spnN = new JSpinner();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btnAccept = new JButton();
        btnCancel = new JButton();

        // No close operation is set, so the JDialog default hides the dialog from the window frame
        // without running either handler.
        setTitle("HPG Settings");

        jLabel2.setText("Alfa");

        jLabel3.setText("N");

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
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap(50, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel3))
                        .addGap(33, 33, 33)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(spnN, GroupLayout.Alignment.LEADING)
                                .addComponent(spnAlfa, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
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
                                .addComponent(spnAlfa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel2))
                        .addGap(16, 16, 16)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(spnN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3))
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

    private static ImageIcon createImageIcon(String path) {
        java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }

    private SpinnerNumberModel spnModel1;
    private SpinnerNumberModel spnModel2;
    private JButton btnAccept;
    private JButton btnCancel;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JSpinner spnAlfa;
    private JSpinner spnN;

    /**
     * Cancel leaves alfa and N untouched. It repaints blue for a configured node, then green when
     * that node had also executed, and changes nothing on an unconfigured node.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        if (hn.isConfigured()) {
            // esto para que no cambie al seleccionar cancelar y no hubo cambios
            hn.setConfigured(true);
            hn.setBorderColor(new Color(0, 0, 255));
            if (hn.isExecuted()) {
                // si habia ejecutado al cancelar me mantiene el estado anterior
                hn.setExecuted(true);
                hn.setBorderColor(new Color(0, 255, 0));
            }
        }
    }

    private void btnAcceptActionPerformed(java.awt.event.ActionEvent evt) {
        // se ha configurado un nodo, luego de haberse ejecutado 
        hn.setExecuted(false);

        // The casts hold because the double model built in the constructor yields Double values
        // and the int model yields Integer ones.
        hn.setAlfa((Double) spnAlfa.getValue());
        System.out.println(" HPG form, Alfa: " + hn.getAlfa());
        hn.setN((Integer) spnN.getValue());
        System.out.println(" HPG form, N: " + hn.getN());
        // Accept always ends configured and blue. The cleared executed flag means HPGNode.execute
        // has to run again before the node turns green.
        hn.setBorderColor(new Color(0, 0, 255));
        hn.setConfigured(true);
        setVisible(false);
    }
}
