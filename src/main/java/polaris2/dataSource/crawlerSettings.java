/*
 * Dialog that edits the crawler configuration held in n.conf of a graph node. The caller sets n,
 * calls poner_datos to copy the current values into the fields, then shows the dialog. Accept
 * requires a non-blank URL. It then writes the trimmed URL, level, links per page, protocols and
 * domains back to n.conf, marks the node configured and not running, and disposes the dialog.
 * Cancel or closing the window discards the edits, so nothing reaches the node until Accept
 * succeeds.
 */
package polaris2.dataSource;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import polaris2.graph.Nodo;

/*****************************************************************************
* * @File Name: crawlerSettings.java                                         *
* * @Description: configuracion del nodo Crawler: url inicial, niveles de    *
* * busqueda, enlaces por pagina, protocolos y dominios aceptados, que lee   *
* * crawlerRun.                                                               *
*****************************************************************************/

public class crawlerSettings extends javax.swing.JDialog
{
    /**
     * Must be set before the dialog is shown. poner_datos does nothing while it is null, but
     * Accept writes to it as soon as a URL is typed.
     */
    public Nodo n=null;//nodo que se configura

    public crawlerSettings(java.awt.Frame parent, boolean modal)
    {
        // With modal true, setVisible(true) blocks the caller until the dialog is hidden, so code
        // after that call sees the node already updated.
        super(parent, modal);
        initComponents();
        // The icon comes from the classpath resource /media/star.png, the same one ventana_area
        // uses.
        setIconImage(getImage("/media/star.png"));
    }

    public Image getImage(String classpath){
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * Copies the node's stored settings into the controls. Call it after setting n and before
     * showing; otherwise the fields keep their defaults: level 2, 10 links and empty text.
     */
    public void poner_datos(){
        if(n!=null){
            txt_url.setText(n.conf.url);
            spn_nivel.setValue(n.conf.search_level);
            spn_enlaces.setValue(n.conf.links_by_page);
            txt_protocolos.setText(n.conf.protocols);
            txt_dominios.setText(n.conf.domains);
        }
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txt_url = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        spn_nivel = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        spn_enlaces = new javax.swing.JSpinner();
        jLabel4 = new javax.swing.JLabel();
        txt_protocolos = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txt_dominios = new javax.swing.JTextArea();
        btn_accept = new javax.swing.JButton();
        btn_cancel = new javax.swing.JButton();

        // Closing with the window button disposes the dialog without touching n, the same as
        // Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Crawler Settings");
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Crawler Settings"));

        jLabel1.setText("URL:");

        jLabel2.setText("Search level:");

        // Level defaults to 2 and is limited to 1..10 in steps of 1. Because the arguments are
        // ints, the model yields Integer values, which the casts in the Accept handler rely on.
        spn_nivel.setModel(new javax.swing.SpinnerNumberModel(2, 1, 10, 1));

        jLabel3.setText("Links by page:");

        // Links per page default to 10 with range 1..1000, also as Integer values.
        spn_enlaces.setModel(new javax.swing.SpinnerNumberModel(10, 1, 1000, 1));

        jLabel4.setText("Protocols:");

        jLabel5.setText("Domains:");

        // Domains get a wrapping area of four rows by twenty columns inside a scroll pane, so a
        // list longer than one line stays readable.
        txt_dominios.setColumns(20);
        txt_dominios.setLineWrap(true);
        txt_dominios.setRows(4);
        jScrollPane1.setViewportView(txt_dominios);

        btn_accept.setText("Accept");
        btn_accept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_acceptActionPerformed(evt);
            }
        });

        btn_cancel.setText("Cancel");
        btn_cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancelActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels form one column and inputs a second. The URL, protocols and domains fields start
        // at 330 pixels and can stretch, the spinners stay at 60, and the Accept/Cancel pair is
        // right-aligned under the inputs.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txt_url, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .addComponent(spn_nivel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spn_enlaces, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_protocolos, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(btn_accept)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_cancel)))
                .addContainerGap())
        );
        // Rows stack top to bottom, and the label and field in each row share a baseline. The
        // Domains label is the exception: it aligns to the top of its multi-line area.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txt_url, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(spn_nivel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(spn_enlaces, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txt_protocolos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_accept)
                    .addComponent(btn_cancel))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The titled panel fills the content pane, with the standard container gaps on each side.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the dialog to its preferred sizes, and because setResizable(false) was set
        // above, this remains its final size.
        pack();
    }

    private void btn_acceptActionPerformed(java.awt.event.ActionEvent evt) {
        // A URL made only of spaces counts as empty: the error is shown, the dialog stays open and
        // n is left unchanged.
        if(txt_url.getText().trim().length()==0){
            JOptionPane.showMessageDialog(null,"You must type the URL of the site","Crawler Settings",JOptionPane.ERROR_MESSAGE);
        }
        else{
            // Text values are trimmed before being stored. Empty protocols or domains are stored
            // as empty strings, since only the URL is required.
            n.conf.url=txt_url.getText().trim();
            n.conf.search_level=(Integer)spn_nivel.getValue();
            n.conf.links_by_page=(Integer)spn_enlaces.getValue();
            n.conf.protocols=txt_protocolos.getText().trim();
            n.conf.domains=txt_dominios.getText().trim();
            // After Accept the node counts as configured and not running, even when it is a node
            // that had run before being reconfigured.
            n.configurado=true;
            n.corriendo=false;
            // Hiding the dialog ends the blocking setVisible call of a modal dialog, and dispose
            // then frees its native resources.
            setVisible(false);
            dispose();
        }
    }

    private void btn_cancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancel leaves n.conf and the node flags untouched.
        setVisible(false);
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btn_accept;
    private javax.swing.JButton btn_cancel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSpinner spn_enlaces;
    private javax.swing.JSpinner spn_nivel;
    private javax.swing.JTextArea txt_dominios;
    private javax.swing.JTextField txt_protocolos;
    private javax.swing.JTextField txt_url;
    // End of variables declaration
}
