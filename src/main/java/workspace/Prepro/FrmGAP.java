/*
 * Modal dialog that edits two settings of a UmbralNode, the session gap in minutes and the MFR
 * flag, and writes them into the node only when Accept is pressed. The constructor builds the
 * widgets, then copies the node's current values into them. Accept stores the choices and marks
 * the node as configured but not executed. Cancel changes no setting and only recolours the node
 * border from the state the node already has: blue for configured, green for configured and
 * executed.
 */
package workspace.Prepro;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

/**
 * GAP (timeout) Session settings: a pause longer than these minutes ends a session
 */
public class FrmGAP extends JDialog {
    /**
     * Node being edited; every read and write of settings goes through it, so it must be non-null
     * before either button can be pressed.
     */
    private UmbralNode un;

    /** Creates new form FrmGAP */
    public FrmGAP(Frame parent, UmbralNode nodo) {
        super(parent, true);
        // The widgets must exist before the node's values are pushed into them below, so
        // initComponents has to run first.
        initComponents();
        this.setIconImage(getImage("/media/star.png"));
        this.un = nodo;
        // The combo is not editable, so a value that equals none of its strings is ignored and the
        // selection stays on the first entry, 30.
        lst_tsesion.setSelectedItem(un.getTsesion());
        chkMfr.setSelected(un.isMfr());
    }

    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        btnCancel = new JButton();
        btnAccept = new JButton();
        lst_tsesion = new JComboBox<>();
        jLabel2 = new JLabel();
        chkMfr = new JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("GAP Session");

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        btnAccept.setText("Accept");
        btnAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAcceptActionPerformed(evt);
            }
        });

        // Choices are strings in this order, so 30 is the default. Accept stores the chosen string
        // as it is: picking 40 stores "40".
        lst_tsesion.setModel(new DefaultComboBoxModel<String>(new String[] { "30", "10", "20", "40", "50", "60" }));

        jLabel2.setText("Minutes gap:");

        chkMfr.setText("Is MFR");
        chkMfr.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkMfr.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lst_tsesion, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                        .addComponent(chkMfr)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(btnAccept)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(btnCancel)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(lst_tsesion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(chkMfr)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btnAccept)
                        .addComponent(btnCancel))
                    .addContainerGap())
        );

        pack();
    }

    private void btnAcceptActionPerformed(ActionEvent evt) {
        // A change of settings makes earlier results stale, so the node is flagged as not executed
        // before the new values are stored.
        un.setExecuted(false);
        un.setTsesion(lst_tsesion.getSelectedItem().toString());
        un.setMfr(chkMfr.isSelected());
        un.setConfigured(true);
        // Blue marks a node that is configured but not yet run.
        un.setBorderColor(new Color(0, 0, 255));
        // Hiding rather than disposing keeps the dialog object alive. For a modal dialog this also
        // hands control back to the code that showed it.
        this.setVisible(false);
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        // Cancel leaves the settings alone and only restores the colour that matches the node's
        // state. A configured node gets blue, a configured and executed one ends green, and a node
        // never configured keeps whatever border it had.
        if (un.isConfigured()) {
            un.setBorderColor(new Color(0, 0, 255));
            if (un.isExecuted()) {
                un.setBorderColor(new Color(0, 255, 0));
            }
        }
    }

    private JButton btnAccept;
    private JButton btnCancel;
    private JCheckBox chkMfr;
    private JLabel jLabel2;

    /**
     * Public, so code outside the dialog can read or set the chosen gap directly.
     */
    public JComboBox lst_tsesion;

}
