/*
 * A modal dialog that edits the support, confidence and lift settings of a SimpleAssociationNode.
 * The constructor seeds two spinner models and the Lift checkbox from the node's current values.
 * The checkbox listener keeps the LIFT field in step with the checkbox. Accept writes the spinner
 * values and LIFT back to the node, clears its executed flag, marks it configured and gives it a
 * blue border. Cancel only hides the dialog and repaints the node's border from its existing
 * flags; it leaves the settings untouched.
 */
package workspace.Association.settings;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.net.URL;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import workspace.Main_Set.Main;

/**
 *
 * Visual settings where you can configure minimum support, confidence
 * and if you want to have lift or no.
 * Connect this dialog with FpTree node
 */
public class FrmAssociation extends javax.swing.JDialog {
	
	/**
	 * The node being edited. Its values are read once in the constructor and written back only on
	 * Accept.
	 */
	private SimpleAssociationNode an; 
	/**
	 * Both models are built with double arguments, so their values are Doubles. That is what lets
	 * btnAccept cast getValue to double.
	 */
	private SpinnerNumberModel spnModel1;
        private SpinnerNumberModel spnModel2; 
        /**
         * Mirrors the checkbox state. It is set in the constructor and by chkLiftActionPerformed,
         * and Accept reads it instead of querying the checkbox.
         */
        public boolean LIFT = false;
        
	
        public FrmAssociation(Frame parent, SimpleAssociationNode node) {
            // Modal, so the caller's setVisible(true) blocks until the dialog is hidden.
            super(parent,true);
            // Must run first, because the spinners and checkbox configured below are created
            // there.
            initComponents();
            this.setIconImage(getImage("/media/star.png"));
            an = node;            
            // SpinnerNumberModel throws IllegalArgumentException unless min <= value <= max. The
            // node's current support and confidence must therefore lie between 0 and 100. The step
            // is 0.5 percentage points.
            spnModel1 = new SpinnerNumberModel(an.getSupport(), 0, 100, 0.5); 
            spnModel2 = new SpinnerNumberModel(an.getConfidence(), 0, 100, 0.5); 
            spnSupport.setModel(spnModel1);
            spnConfidence.setModel(spnModel2);
            if (an.isLift()){
                this.chkLift.setSelected(true);   //Para cargar el valor de lift si ya fue configurado
                LIFT = true;
            }
            else {
                this.chkLift.setSelected(false);
            }
        }
	
        @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        private void initComponents() {

                spnSupport = new javax.swing.JSpinner();
                spnConfidence = new javax.swing.JSpinner();
                jLabel2 = new javax.swing.JLabel();
                jLabel3 = new javax.swing.JLabel();
                btnAccept = new javax.swing.JButton();
                btnCancel = new javax.swing.JButton();
                chkLift = new javax.swing.JCheckBox();
		jLabel1 = new javax.swing.JLabel();
                jLabel4 = new javax.swing.JLabel();

                setTitle("Apriori Settings");

                jLabel2.setText("Support");

                jLabel3.setText("Confidence");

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

                chkLift.setText("Lift");
                // Zero border and margin make the checkbox take only its own text and box space.
                chkLift.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
                chkLift.setMargin(new java.awt.Insets(0, 0, 0, 0));
                chkLift.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                chkLiftActionPerformed(evt);
                        }
                });
		
		// The "%" labels sit beside the spinners because both values are percentages. FpTreeNode
		// divides support by 100 when converting it to a count.
		jLabel1.setText("%");
                jLabel4.setText("%");

                GroupLayout layout = new GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                // Columns from left to right: labels, spinners (support prefers 51 px and
                // confidence shares the column), then "%" labels. The Lift checkbox is indented 61
                // px and the buttons form their own row.
                layout.setHorizontalGroup(
                                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(61, 61, 61)
                                                        .addComponent(chkLift))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(jLabel2)
                                                                                .addComponent(jLabel3))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                                .addComponent(spnConfidence)
                                                                                .addComponent(spnSupport, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(jLabel1)
                                                                                .addComponent(jLabel4))
                                                                        .addGap(12, 12, 12))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(btnAccept)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(btnCancel)))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                        .addContainerGap())
                );
                // Rows from top to bottom: support, a 16 px gap, confidence, a stretchable gap
                // (preferred 15 px), the checkbox, then the buttons. Each row is baseline-aligned.
                layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(spnSupport, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel2)
								.addComponent(jLabel1))
                        .addGap(16, 16, 16)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(spnConfidence, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3)
								.addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                        .addComponent(chkLift)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(btnCancel)
                                .addComponent(btnAccept))
                        .addContainerGap())
                );
                // Sizes the dialog to the preferred sizes the layout computes.
                pack();
        }// </editor-fold>
         /**
          * A leading slash resolves the path from the classpath root through this class's loader.
          */
         public Image getImage(String classpath) {
                    return new ImageIcon(getClass().getResource(classpath)).getImage();
            }
         
        /**
         * Resolves through Main.class. When the resource is missing it prints to stderr and
         * returns null instead of throwing.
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
	
	// <editor-fold defaultstate="collapsed" desc="Actions">
	
	private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {                                          
		// Spinner and checkbox edits are discarded. If the node is unconfigured nothing changes;
		// otherwise the border goes blue, then green if the node is also executed.
		this.setVisible(false);
                if (an.isConfigured()){
                    an.setConfigured(true);
                    an.setBorderColor(new Color(0, 0, 255));
                    if (an.isExecuted()) {
                        an.setExecuted(true);
                        an.setBorderColor(new Color(0, 255, 0));
                    }
                }    
	}                                         

	private void btnAcceptActionPerformed(java.awt.event.ActionEvent evt) {                                          
		// Any earlier run is treated as stale: executed is cleared so the node has to be run again
		// with the new values.
		an.setExecuted(false);
                an.setConfigured(true);
                // The cast unboxes the Double held by the spinner model.
                an.setSupport((double) this.spnSupport.getValue());
                System.out.println(" Assoc form, Support: " + an.getSupport());
		an.setConfidence((double) this.spnConfidence.getValue());
		System.out.println(" Assoc form, Confidence: " + an.getConfidence());
                // Blue marks a node that is configured but not yet executed.
                an.setBorderColor(new Color(0, 0, 255));
                an.setConfigured(true);
		this.setVisible(false);
                // LIFT already matches the checkbox through the constructor and the listener, so
                // either branch sets the node's lift to the checkbox state.
                if (LIFT){
                    an.setLift(true);
                    System.out.println(" Assoc form, Lift value " + an.isLift());
                }
                else {
                    an.setLift(false);
                    System.out.println(" Assoc form, Lift value " + an.isLift());
                }
	}                                         
	
                                           
	private void chkLiftActionPerformed(java.awt.event.ActionEvent evt) {                                        
		
                // Copies the checkbox state into LIFT on every click.
                if (this.chkLift.isSelected() == true){
                    LIFT = true;
                }
                else {
                    LIFT = false;
                }
	}                                       
// </editor-fold>   
	// <editor-fold defaultstate="collapsed" desc="Variables">
	private javax.swing.JButton btnAccept;
	private javax.swing.JButton btnCancel;
	private javax.swing.JCheckBox chkLift;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel4;
	private javax.swing.JSpinner spnConfidence;
	private javax.swing.JSpinner spnSupport;
//</editor-fold>
}
