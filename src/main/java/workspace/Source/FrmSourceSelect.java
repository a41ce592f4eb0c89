/*
 * Modal dialog that configures a SelectSourceNode: the user picks a file or directory and, through
 * a nested FrmEx, a set of extensions, and both are written straight onto the node. Accept marks
 * the node configured and not executed, with a blue border, only when a path and at least one
 * extension are present; otherwise the status label names what is absent. Cancel hides the dialog
 * and recolours the node from its configured and executed flags. Because the node is shared, each
 * change made here reaches it before the dialog closes.
 */
package workspace.Source;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.LayoutStyle;

import workspace.Main_Set.Main;

public class FrmSourceSelect extends javax.swing.JDialog {  
    /**
     * Node being configured; every handler reads and writes its path, extensions and flags
     * directly.
     */
    private SelectSourceNode ss;
    private FrmEx fe;    
    /**
     * Loads the window icon from the classpath.
     */
    public Image getImage(String classpath) {         		
		return new ImageIcon(
		getClass().getResource(classpath)).getImage(); 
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
     * Modal: SelectSourceNode.configure blocks in setVisible(true) until a handler hides this
     * dialog.
     */
    public FrmSourceSelect(java.awt.Frame parent, SelectSourceNode nodo) {
        super(parent, true);        
        initComponents();        
        this.setIconImage(getImage("/media/star.png"));       
        // Assigned after initComponents; the handlers can only run once the dialog is shown, and
        // by then ss is set.
        ss=nodo;          
    }
    
    private void initComponents() {

        btnOpen = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        btnExt = new javax.swing.JButton();
        btnOk = new javax.swing.JButton();
        lbl_state = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Select Source");
        btnOpen.setText("Open Source");
        btnOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        btnExt.setText("Extensions");
        btnExt.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtActionPerformed(evt);
            }
        });

        btnOk.setText("Accept");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnExt, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(btnOk, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addComponent(btnCancel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnOpen, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_state, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnExt)
                    .addComponent(btnOpen))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnCancel)
                    .addComponent(btnOk))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_state, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }
    
   
    /**
     * The checks run in order and each later message overwrites the one before, so with no path
     * and no extensions the label ends on the third message.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {                                        
        System.out.println("file: "+ss.getPath());
        // getVectorExt is non-null for a node built by its constructor, which creates an empty
        // Vector.
        if(ss.getPath()==null||ss.getVectorExt().size()<=0)
        {            
            if(ss.getPath()==null)
                lbl_state.setText("File Name is missed...");
            if(ss.getVectorExt().size()==0)
                lbl_state.setText("Extensions are missed...");
            if(ss.getPath()==null&&ss.getVectorExt().size()==0)
                lbl_state.setText("EveryThing is missed...");
        }
        else
        {
            // executed is cleared so the node has to run again with the new settings; blue marks
            // configured but not yet run.
            ss.setExecuted(false);
            ss.setBorderColor(new Color(0, 0, 255));               
            ss.setConfigured(true);
            setVisible(false);   
        }
    }                                       
        
    /**
     * FrmEx is modal, so setVisible(true) returns only after Accept, Cancel or a close; the Vector
     * it returns is the object the node already holds, filled in place on Accept.
     */
    private void btnExtActionPerformed(java.awt.event.ActionEvent evt) {   
        FrmEx fe = new FrmEx(null, true,ss.getVectorExt());
        fe.setLocationRelativeTo(fe.getParent());	
        fe.setVisible(true);
        Vector datExt=fe.getVector();
        // Sets the same reference again, leaving the node pointing at the updated Vector.
        ss.setVectorExt(datExt);
        if(ss.getVectorExt().size()>0)
            lbl_state.setText("Extensions Save...");
        else
            lbl_state.setText("Extensions don't save...");
    }                                          

    /**
     * Leaves an unconfigured node untouched; a configured one is painted blue, or green when it is
     * also executed. Because Open clears executed, choosing a file and then cancelling shows blue.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {                                          
        setVisible(false); 
        if (ss.isConfigured()){
            ss.setConfigured(true);
            ss.setBorderColor(new Color(0, 0, 255));            
            if(ss.isExecuted())
            {    
                ss.setExecuted(true);
                ss.setBorderColor(new Color(0, 255, 0));
            }
        }
    }                                         

    /**
     * executed is cleared before the chooser appears, so even a cancelled chooser marks the node
     * as not run.
     */
    private void btnOpenActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if(fe==null)
            System.out.println("es nulo");
        ss.setExecuted(false);
         javax.swing.JFrame jf;
            jf = null;     
         String path = "D:/polaris/datosprueba";
         JFileChooser file = new JFileChooser(path);
         file.setVisible(true);
         // Directories are selectable as well as files, so the stored path may name either.
         file.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
         file.setAcceptAllFileFilterUsed(true);
         file.getAcceptAllFileFilter();         
         // showOpenDialog blocks until the chooser closes and reports how it closed; only
         // APPROVE_OPTION stores a path.
         int res = file.showOpenDialog(this); 
         // Evaluamos si se selecciona el fichero
        if (res == file.APPROVE_OPTION) {
            System.out.println(" from FrmSourceSelect.java "+file.getSelectedFile().getAbsolutePath());    
            try {
                // getCanonicalPath resolves the path and may throw IOException; on failure the
                // node's path stays as it was.
                ss.setPath(file.getSelectedFile().getCanonicalPath());        
                lbl_state.setText("File Name Save...");                
            } catch (IOException ex) {
                ex.printStackTrace();
                lbl_state.setText("File Name don't save...");
            }            
        } 
    }                                        
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnExt;
    private javax.swing.JButton btnOk;
    private javax.swing.JButton btnOpen;
    private javax.swing.JLabel lbl_state;    
}
