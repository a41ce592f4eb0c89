/*
 * Modal dialog that lets the user choose a target class for a SimpleClassificationNode from a
 * fixed list and writes the outcome back into that node. The constructor builds the widgets, keeps
 * the node and preselects the node's current target. Accept stores the selection and marks the
 * node configured with a blue border, unless the placeholder entry is still chosen. Cancel only
 * hides the dialog and repaints the border to match the node's existing configured flag.
 */
package workspace.Classification.settings;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import workspace.Main_Set.Main;

public class FrmClassification extends JDialog {

    private SimpleClassificationNode cn;

    public FrmClassification(Frame parent, SimpleClassificationNode nodo) {
        super(parent, true);
        initComponents();
        setIconImage(getImage("/media/star.png"));
        cn = nodo;
        // JComboBox ignores a non-editable selection that is not in its list, so a target outside
        // the six choices leaves the placeholder selected.
        lst_target.setSelectedItem(cn.getTarget());
    }

    private void initComponents() {

        jLabel2 = new JLabel();
        lst_target = new JComboBox<>();
        btnAccept = new JButton();
        btnCancel = new JButton();

        // Closing from the window frame disposes the dialog without running either button handler,
        // so the node's target, flag and border stay as they were.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Classification Settings");

        jLabel2.setText("Target Class");

        // Index 0 is a placeholder that Accept treats as no choice, and the model selects it by
        // default.
        lst_target.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select a target class", "Ip type", "Schedule", "Week day", "Duration", "Request amount", "Download size"}));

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
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(lst_target, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(btnAccept)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(btnCancel)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel2)
                                .addComponent(lst_target, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btnAccept)
                                .addComponent(btnCancel))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Loads an image from a resource path resolved against this class, used here for the dialog
     * icon.
     */
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * Resolves the path against Main instead, printing to standard error and returning null when
     * the resource is absent.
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

    private JButton btnAccept;
    private JButton btnCancel;
    private JLabel jLabel2;
    private JComboBox lst_target;

    /**
     * Cancel leaves the target untouched and only re-derives the border: blue (0,0,255) for a
     * configured node, black otherwise, writing the flag back with its own value.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        if (cn.isConfigured()) {
            // esto para que no cambie al seleccionar cancelar y no hubo cambios
            cn.setConfigured(true);
            cn.setBorderColor(new Color(0, 0, 255));
        } else {
            cn.setConfigured(false);
            cn.setBorderColor(new Color(0, 0, 0));
        }
    }

    /**
     * Clears the executed flag before reading the combo, so even a rejected choice invalidates an
     * earlier run.
     */
    private void btnAcceptActionPerformed(java.awt.event.ActionEvent evt) {
        // se ha configurado un nodo, luego de haberse ejecutado 
        cn.setExecuted(false);
        cn.setTarget(lst_target.getSelectedItem().toString());
        // The selected item is one of the literal strings in the model, and equal literals share a
        // single interned instance, so this reference test is false exactly when the placeholder
        // is chosen.
        if (cn.getTarget() != "Select a target class") {
            cn.setBorderColor(new Color(0, 0, 255));
            cn.setConfigured(true);
            System.out.println(" the target class is: " + cn.getTarget());
            // Only a real choice hides the dialog, which returns control to the modal caller.
            setVisible(false);
        } else {
            // With the placeholder chosen, the dialog stays open for another try and the border
            // turns black, but the configured flag keeps its previous value.
            cn.setTarget("Select a target class");
            cn.setBorderColor(new Color(0, 0, 0));
        }
    }
}
