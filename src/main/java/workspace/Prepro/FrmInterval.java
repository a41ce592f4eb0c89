/*
 * Modal dialog that edits an IntervalNode's session length in minutes and its MFR flag. The
 * constructor builds the widgets, then loads the node's stored minutes and MFR state into them,
 * and the checkbox listener keeps the public MFR field in step with the box. Accept writes the
 * combo choice and MFR back to the node, marks it configured with a blue border and hides the
 * dialog. Cancel writes nothing back; it only hides the dialog and redraws the border from the
 * node's existing configured and executed flags.
 */
package workspace.Prepro;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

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

import workspace.Main_Set.Main;

public class FrmInterval extends JDialog {
    private IntervalNode iv;
    /**
     * ELF is read only inside initComponents, and field initializers run before the constructor
     * body, so it is already true there. MFR mirrors the checkbox and is the value Accept copies
     * into the node.
     */
    public boolean ELF = true, MFR = false;
 
    /** Creates new form FrmInterval */
    public FrmInterval(Frame parent, IntervalNode nodo) {
        // Passing true makes the dialog modal, so IntervalNode.configure stays blocked in
        // setVisible(true) until Accept or Cancel hides the dialog, and only then repaints.
        super(parent,true);
        // The widgets must exist before the lines below select values in them.
        initComponents();
        this.setIconImage(getImage("/media/star.png"));
        this.iv = nodo;
        // A non-editable combo leaves its selection unchanged when the value is not in its list,
        // so a fresh node holding "Select a value" shows the first entry, "30".
        lst_tsesion.setSelectedItem(iv.getTsesion());
        // MFR is set here as well as the box, because setSelected does not fire the action
        // listener that normally keeps MFR in step.
        if (iv.isMfr()) {
            chkMfr.setSelected(true);
            MFR = true;
        }else{
        chkMfr.setSelected(false);
        }
        
        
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
        setTitle("Interval Session");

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

        // Every choice is a whole-number string, which IntervalNode.execute later reads with
        // Integer.parseInt. "30" comes first, so it is the default selection.
        lst_tsesion.setModel(new DefaultComboBoxModel<String>(new String[] { "30", "10", "20", "40", "50", "60" }));
        lst_tsesion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lst_tsesionActionPerformed(evt);
            }
        });

        jLabel2.setText("Minutes range:");

        chkMfr.setText("Is MFR");
        chkMfr.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The box is disabled first and re-enabled when ELF is true; ELF holds true at this point,
        // so the box ends up enabled.
        chkMfr.setEnabled(false);
        chkMfr.setMargin(new Insets(0, 0, 0, 0));
        if(ELF){
            chkMfr.setEnabled(true);
        }
        chkMfr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkMfrActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(19)
                            .addComponent(jLabel2)
                            .addGap(14)
                            .addComponent(lst_tsesion, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(32)
                            .addComponent(btnAccept)
                            .addGap(45)
                            .addComponent(btnCancel))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(89)
                            .addComponent(chkMfr, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 22, Short.MAX_VALUE)
                        .addComponent(lst_tsesion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(chkMfr)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btnAccept, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnCancel))
                    .addContainerGap())
        );

        pack();
    }
 
   /**
    * Resolves the path relative to Main's class; when the resource is absent it prints the path to
    * stderr and returns null.
    */
   private static ImageIcon createImageIcon(String path) {
        URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    } 
    

    /**
     * Keeps MFR equal to the box state on every click, so Accept reads the final choice.
     */
    private void chkMfrActionPerformed(ActionEvent evt) {
        if (chkMfr.isSelected()) {
            MFR=true;
        }else{
        MFR=false;
        }
    }

    private void lst_tsesionActionPerformed(ActionEvent evt) {
    }

    /**
     * Clearing executed first means any accepted change requires the node to be run again before
     * it counts as executed.
     */
    private void btnAcceptActionPerformed(ActionEvent evt) {
        iv.setExecuted(false);
        iv.setTsesion(lst_tsesion.getSelectedItem().toString());
        // On this branch the blue border marks the node "configured, not yet executed", the MFR
        // choice is copied over, and the dialog closes. On the other branch the placeholder is put
        // back, the border turns black and the dialog stays open.
        if (iv.getTsesion()!="Select a value") {
            iv.setBorderColor(new Color(0,0,255));
            iv.setConfigured(true);
            if (MFR) {
                iv.setMfr(true);
                System.out.print(" Interval form, the mfr value is: "+iv.isMfr());
            }else{
                iv.setMfr(false);
                System.out.print(" Interval form, the mfr value is: "+iv.isMfr());
            }
            System.out.println(" Interval form, the range's value is: "+iv.getTsesion());
            // Hiding the dialog, rather than disposing it, is what lets the modal setVisible call
            // in configure return.
            this.setVisible(false);
        }else{
            iv.setTsesion("Select a value");
            iv.setBorderColor(new Color(0, 0, 0));
        }
    }

    /**
     * A configured node gets a blue border, overridden to green when it has also been executed. An
     * unconfigured node keeps whatever border it had.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        if (iv.isConfigured()) {
            iv.setConfigured(true);
            iv.setBorderColor(new Color(0, 0, 255));
            if (iv.isExecuted()) {
                iv.setExecuted(true);
                iv.setBorderColor(new Color(0, 255, 0));
            }
        }
    }

    private JButton btnAccept;
    private JButton btnCancel;
    private JCheckBox chkMfr;
    private JLabel jLabel2;

    /**
     * Public and raw-typed; the dialog's other widgets are private.
     */
    public JComboBox lst_tsesion;

}
