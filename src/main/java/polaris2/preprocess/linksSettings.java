/*
 * Shows a modal dialog that edits the four link-type flags (internal/external, in/out) in the conf
 * of the Nodo held in n. The caller assigns n and aT, then calls poner_datos so the check boxes
 * show the current flags, and then shows the dialog. Accept refuses to proceed if no box is
 * ticked. Otherwise it writes all four flags back to n.conf, sets configurado to true and
 * corriendo to false, passes n to aT.parar_nodo and closes. Cancel and the window close button
 * hide and dispose the dialog without writing anything.
 */
package polaris2.preprocess;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;

import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;

public class linksSettings extends Dialog {

    /**
     * Must be assigned before poner_datos or Accept. Its conf flags are the values the check boxes
     * mirror and write back.
     */
    public Nodo n = null;
    /**
     * Receives n through parar_nodo after a successful Accept, so it must be non-null by then.
     */
    public area_trabajo aT = null;
    /**
     * EI/EO edit the external in/out flags and II/IO edit the internal ones; the text alone does
     * not tell them apart.
     */
    private JCheckBox check_EI;
    private JCheckBox check_EO;
    private JCheckBox check_II;
    private JCheckBox check_IO;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    
    /**
     * Components are built before the icon is set. Whatever modal value is passed here,
     * initComponents later calls setModal(true).
     */
    public linksSettings(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setIconImage(getImage("/media/star.png"));
    }
    
     /**
      * The leading slash resolves the path from the classpath root rather than from this class's
      * package.
      */
     public Image getImage(String classpath){
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }
    /**
     * Only ever ticks boxes and never clears them. On a freshly built dialog, where all four start
     * unticked, the boxes therefore end up matching n.conf exactly. Call it after setting n and
     * before showing the dialog. If n is null it leaves every box unticked.
     */
    public void poner_datos(){
        if(n!=null){
            if(n.conf.ExternalInLinks==true){
                check_EI.setSelected(true);
            }
            if(n.conf.ExternalOutLinks==true){
                check_EO.setSelected(true);
            }
            if(n.conf.InternalInLinks==true){
                check_II.setSelected(true);
            }
            if(n.conf.InternalOutLinks==true){
                check_IO.setSelected(true);
            }
        }
    }
    private void initComponents() {

        jPanel1 = new JPanel();
        check_II = new JCheckBox();
        check_IO = new JCheckBox();
        check_EI = new JCheckBox();
        check_EO = new JCheckBox();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        // Overrides the modal argument given to the constructor, so the dialog is always modal.
        setModal(true);
        setResizable(false);
        setTitle("Links Settings");
        // Closing from the title bar takes the same path as Cancel: hide and dispose, with n left
        // untouched.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createTitledBorder("Links Settings"));

        check_II.setText("In Links");
        check_II.setFocusPainted(false);

        check_IO.setText("Out Links");
        check_IO.setFocusPainted(false);

        check_EI.setText("In Links");
        check_EI.setFocusPainted(false);
        // With focus disabled, keyboard traversal skips the external boxes, while the internal
        // ones stay reachable by Tab.
        check_EI.setFocusable(false);

        check_EO.setText("Out Links");
        check_EO.setFocusPainted(false);
        check_EO.setFocusable(false);

        jButton1.setText("Accept");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancel");
        jButton2.setFocusPainted(false);
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel1.setText("Internal Links");

        jLabel2.setText("External Links");

        // In these size triples, -2 is GroupLayout.PREFERRED_SIZE. For example, (-2, 111, -2) pins
        // minimum and maximum to a preferred width of 111, so each box and button stays 111 pixels
        // wide.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jSeparator2, Alignment.LEADING)
                                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addComponent(check_EI, -2, 111, -2)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(check_EO, -2, 111, -2)))
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jButton1, -2, 111, -2)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButton2, -2, 111, -2))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(check_II, -2, 111, -2)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(check_IO, -2, 111, -2))
                                .addComponent(jSeparator1)))))
                .addContainerGap(19, Short.MAX_VALUE))
        );
        // Top to bottom: External label, EI/EO row, separator, Internal label, II/IO row,
        // separator, Accept/Cancel row. The 14 and 12/13 values fix the row and separator heights.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jLabel2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(check_EI, -2, 14, -2)
                    .addComponent(check_EO, -2, 14, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator2, -2, 12, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(check_IO, -2, 14, -2)
                    .addComponent(check_II, -2, 14, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, -2, 13, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        add(jPanel1, BorderLayout.CENTER);

        // Must follow the add call so the dialog is sized to the panel's preferred layout.
        pack();
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Cancel discards any box changes, because n.conf is only written in the Accept handler.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // With all four boxes unticked, an error message appears, nothing is written and the
        // dialog stays open for another try.
        if((check_EI.isSelected()==false)&&(check_EO.isSelected()==false)&&(check_IO.isSelected()==false)&&(check_II.isSelected()==false)){
            JOptionPane.showMessageDialog(null,"You must select at least one type of links","Select type of links",JOptionPane.ERROR_MESSAGE);
        }
        else{
            // Each flag is written in both branches, so unticking a box clears a flag that was set
            // before. n is dereferenced here, so it must be non-null or a NullPointerException is
            // thrown.
            if(check_EI.isSelected()==true){
                    n.conf.ExternalInLinks=true;
            }
            else{
                n.conf.ExternalInLinks=false;
            }
            if(check_EO.isSelected()==true){
                    n.conf.ExternalOutLinks=true;
            }
            else{
                n.conf.ExternalOutLinks=false;
            }
            if(check_IO.isSelected()==true){
                    n.conf.InternalOutLinks=true;
            }
            else{
                n.conf.InternalOutLinks=false;
            }
            if(check_II.isSelected()==true){
                    n.conf.InternalInLinks=true;
            }
            else{
                n.conf.InternalInLinks=false;
            }
            // These are set before n is passed to aT, so parar_nodo sees the node already marked
            // as configured and not running.
            n.configurado=true;
            n.corriendo=false;
            aT.parar_nodo(n);
            setVisible(false);
            dispose();
        }
    }
    /**
     * Opens the dialog on the event thread with a throwaway Frame and no node assigned. The extra
     * listener ends the JVM on close, in addition to the closeDialog listener added in
     * initComponents.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                linksSettings dialog = new linksSettings(new Frame(), true);
                dialog.repaint();
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
}
