/*
 * Modal dialog that lets the user move file-extension names between a source list and a target
 * list, then hands the chosen ones back to its caller. The constructor fills the target list from
 * the caller's Vector and puts the remaining names from a fixed set of eleven into the source
 * list. Buttons and double-clicks then move one selected item at a time between the two
 * DefaultListModels. Accept rewrites the caller's Vector in place from the target model, so the
 * caller reads the result through the same object it passed in, after the modal setVisible(true)
 * returns. Cancel only hides the dialog and writes nothing to that Vector.
 */
package workspace.Source;

import java.awt.Image;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

import workspace.Main_Set.Main;

public class FrmEx extends javax.swing.JDialog {
    /**
     * Backing model of the source list; an item removed from here is appended to modeloTo, and the
     * reverse.
     */
    DefaultListModel modeloFrom = new DefaultListModel();
    /**
     * Backing model of the target list; Accept copies its contents, in order, into vector.
     */
    DefaultListModel modeloTo = new DefaultListModel();   
    /**
     * Set only inside Accept's copy loop, so it keeps its previous value (0 on a new dialog) when
     * the target list is empty.
     */
    public int vectorLim;    
    /**
     * The caller's Vector, held by reference: Accept clears and refills this same object, which is
     * how the chosen extensions reach the caller.
     */
    public Vector vector;
    /**
     * Full set of offerable names, reduced in the constructor to those not already chosen.
     */
    Vector extOrigen;
    /**
     * Loads an image through this class's classpath resource lookup; used for the dialog icon.
     */
    public Image getImage (String classpath) { 
		return new ImageIcon (
			getClass ().getResource
			 (classpath)).getImage (); 
	} 
    
    /**
     * ext must be non-null; it supplies the initial selection and is also the object Accept later
     * fills.
     */
    public FrmEx(java.awt.Frame parent, boolean modal,Vector ext) {
        super(parent, modal);        
        // Must run first: it creates listOrigen and listDestino, which the model assignments below
        // need.
        initComponents();
        this.setIconImage(getImage("/media/star.png"));                      
        vector = ext;  
        extOrigen=new Vector();         
         extOrigen.addElement("HTML");
        extOrigen.addElement("HTM");
        extOrigen.addElement("PHP");
        extOrigen.addElement("JSP");                
        extOrigen.addElement("DOC");       
        extOrigen.addElement("PDF");
        extOrigen.addElement("ASP");
        extOrigen.addElement("ASPX");        
        extOrigen.addElement("PHP4");
        extOrigen.addElement("TXT");
        extOrigen.addElement("XML");  
        // already chosen extensions go to the target list and leave the source list
        for(int i=0 ;i<(vector.size());i++)
        {   
            modeloTo.addElement(vector.get(i));
            // Vector.remove(Object) drops only the first equal element and does nothing for a name
            // outside the fixed set, so such a name still shows in the target list; e.g. ext =
            // [PDF, TXT] leaves 11 - 2 = 9 names in the source list.
            extOrigen.remove(vector.get(i));
        }            
        listDestino.removeAll(); 
        listDestino.setModel(modeloTo);
          
        // The source list gets the leftover names in the fixed order above.
        for(int i=0 ;i<(extOrigen.size());i++)
        {
            modeloFrom.addElement(extOrigen.get(i));
        } 
        listOrigen.setModel(modeloFrom);    
    }
    
    /**
     * Creates the widgets, routes each button and each list's mouse clicks to the handlers below,
     * and lays everything out with GroupLayout; the dialog is not resizable and packs to its
     * preferred size.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        listOrigen = new javax.swing.JList();
        btnAdd = new javax.swing.JButton();
        btnRemove = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAccept = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        lblWarning = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        listDestino = new javax.swing.JList();

        // Closing the window disposes the dialog, which also ends the caller's modal wait, and
        // writes nothing to the caller's Vector.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Extensions Form");
        setResizable(false);

        listOrigen.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listOrigenMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(listOrigen);

        btnAdd.setText(">");
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddActionPerformed(evt);
            }
        });

        btnRemove.setText("<");
        btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRemoveActionPerformed(evt);
            }
        });

        jLabel1.setText("From List");

        jLabel2.setText("To List");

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

        lblWarning.setBackground(new java.awt.Color(255, 255, 255));
        lblWarning.setText("Select the enabled logs extensions");
        lblWarning.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        listDestino.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listDestinoMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(listDestino);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Source list (72 wide) with the > and < buttons beside it, target list (73 wide) to the
        // right, Accept and Cancel below them, and the warning label across the full width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(btnAdd, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(btnRemove, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addComponent(jLabel1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btnAccept)
                        .addGap(58, 58, 58)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(btnCancel)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(lblWarning, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
        );
        // Both lists are 189 high; the add and remove buttons start 94 pixels down so they sit
        // beside the middle of the lists.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(94, 94, 94)
                        .addComponent(btnAdd)
                        .addGap(22, 22, 22)
                        .addComponent(btnRemove))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnAccept)
                    .addComponent(btnCancel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblWarning, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The panel is fixed at 275 high inside the content pane, with a 14-pixel trailing margin.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        pack();
    }
    
    /**
     * A double-click on the target list does what the < button does and moves the selected item
     * back to the source list; single clicks are ignored.
     */
    private void listDestinoMouseClicked(java.awt.event.MouseEvent evt) {                                         
        if (evt.getClickCount()==2)
        {
            if(listDestino.isSelectionEmpty())                         
                lblWarning.setText("Please select an item first");
            else
            {
                lblWarning.setText("Select the enabled log s extensions");
                // The selected value is read and appended before the item is removed by index;
                // removing first would shift or clear the selection these calls rely on.
                modeloFrom.addElement(listDestino.getSelectedValue().toString());                        
                modeloTo.remove(listDestino.getSelectedIndex());  
                listDestino.setModel(modeloTo);
                listOrigen.setModel(modeloFrom);
            }
        }       
    }
    
    /**
     * A double-click on the source list mirrors the > button.
     */
    private void listOrigenMouseClicked(java.awt.event.MouseEvent evt) {                                         
        if (evt.getClickCount()==2)
        {
            if(listOrigen.isSelectionEmpty())                         
                lblWarning.setText("Please select an item first");
            else
            {
                lblWarning.setText("Select the enabled log s extensions");
                modeloTo.addElement(listOrigen.getSelectedValue().toString());                        
                modeloFrom.remove(listOrigen.getSelectedIndex());             
                listDestino.setModel(modeloTo); 
                listOrigen.setModel(modeloFrom);          
            }
        }       
    }
        
    private static ImageIcon createImageIcon(String path) 
    {
        java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) 
            return new ImageIcon(imgURL);        
        else 
        {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }
    /**
     * The shared Vector is cleared before the emptiness check, so with an empty target list the
     * caller's Vector is already empty while the warning shows and the dialog stays open.
     */
    private void btnAcceptActionPerformed(java.awt.event.ActionEvent evt) {                                          
        this.getVector().removeAllElements();
        for (int i=0;i<modeloTo.getSize();i++)
        {
            // Set inside the loop, so vectorLim changes only when the target list has at least one
            // item; e.g. three items leave vectorLim = 3.
            this.setVectorLim(modeloTo.getSize());
            this.getVector().addElement(modeloTo.get(i));  
        }  
        // Hides only when something was accepted; hiding ends the caller's modal setVisible(true)
        // call.
        if(this.getVectorLim()==0)
            lblWarning.setText("Please select one or more ext");
        else
         setVisible(false);
    }                                         

    /**
     * Hides without touching vector, so the caller keeps whatever it held.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {                                          
        lblWarning.setText("Retun to Select Sorce Form");
        setVisible(false);
    }                                         

    /**
     * Moves the one selected target item to the end of the source list; with nothing selected,
     * only the warning text changes.
     */
    private void btnRemoveActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if(listDestino.isSelectionEmpty())                         
            lblWarning.setText("Please select an item first");
        else
        {
            lblWarning.setText("Select the enabled log s extensions");
            modeloFrom.addElement(listDestino.getSelectedValue().toString());                        
            modeloTo.remove(listDestino.getSelectedIndex());  
            listDestino.setModel(modeloTo);
            listOrigen.setModel(modeloFrom);
        }
    }                                         

    /**
     * Moves the one selected source item to the end of the target list; the order of these moves
     * is the order Accept writes into the Vector.
     */
    private void btnAddActionPerformed(java.awt.event.ActionEvent evt) {                                       
         if(listOrigen.isSelectionEmpty())                         
            lblWarning.setText("Please select an item first");
        else
        {
            lblWarning.setText("Select the enabled log s extensions");
            modeloTo.addElement(listOrigen.getSelectedValue().toString());                        
            modeloFrom.remove(listOrigen.getSelectedIndex());             
            listDestino.setModel(modeloTo); 
            listOrigen.setModel(modeloFrom);          
        }
    }                                      
    
    private javax.swing.JButton btnAccept;
    private javax.swing.JButton btnAdd;
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnRemove;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lblWarning;
    private javax.swing.JList listDestino;
    private javax.swing.JList listOrigen;

    /**
     * Returns the object passed to the constructor, updated in place by Accept.
     */
    public Vector getVector() {
        return vector;
    }

    public void setVector(Vector vector) {
        this.vector = vector;
    }

    public int getVectorLim() {
        return vectorLim;
    }

    public void setVectorLim(int vectorLim) {
        this.vectorLim = vectorLim;
    }
}
