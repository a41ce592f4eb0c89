/*
 * Asks for the site domain in a dialog and keeps it in a static field that every instance shares.
 * Callers read that field through getDominio. Each new dialog is prefilled with the last accepted
 * value. Only the Aceptar button stores the text. Closing the window disposes the dialog and
 * leaves the stored domain as it was.
 */
package polaris3.ReadLogs;

/**
 * Ventana que pide el dominio del sitio del log (p.e. www.example.com);
 * con él se arma la dirección de cada petición: "http://"+dominio+request.
 */
public class ConfDominio extends javax.swing.JDialog {

    /**
     * Static, so the value outlives each dialog and lasts for the life of the JVM. It starts
     * empty, so getDominio returns an empty string until a domain has been accepted once.
     */
    static String dominio = "";

    public ConfDominio(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This must follow initComponents, which is where txtDominio is created.
        txtDominio.setText(dominio);

        //----------Permite que se centre la Ventana
        this.setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
 // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
 private void initComponents() {

     lblDominio = new javax.swing.JLabel();
     txtDominio = new javax.swing.JTextField();
     btn_aceptar = new javax.swing.JButton();

     // Closing with the window button skips btn_aceptarActionPerformed, so an edit in the field is
     // not saved.
     setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
     setTitle("Domain");

     lblDominio.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
     lblDominio.setText("Site domain (www.example.com):");

     btn_aceptar.setText("Aceptar");
     btn_aceptar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
             btn_aceptarActionPerformed(evt);
         }
     });

     javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
     getContentPane().setLayout(layout);
     layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
             .addGap(24, 24, 24)
             .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                 .addComponent(lblDominio)
                 .addComponent(txtDominio, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                 .addGroup(layout.createSequentialGroup()
                     .addGap(95, 95, 95)
                     .addComponent(btn_aceptar)))
             .addContainerGap(24, Short.MAX_VALUE))
     );
     layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
             .addContainerGap()
             .addComponent(lblDominio)
             .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(txtDominio, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
             .addGap(17, 17, 17)
             .addComponent(btn_aceptar)
             .addContainerGap(18, Short.MAX_VALUE))
     );

     pack();
 }// </editor-fold>//GEN-END:initComponents

    private void btn_aceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Surrounding spaces are dropped. An empty field stores an empty string, which replaces
        // any earlier domain.
        dominio = txtDominio.getText().trim();
        // The dialog is only hidden, not disposed. For a modal dialog this lets the caller's
        // setVisible(true) return.
        this.setVisible(false);
    }

    public static String getDominio() {
        return dominio;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_aceptar;
    private javax.swing.JLabel lblDominio;
    private javax.swing.JTextField txtDominio;
    // End of variables declaration//GEN-END:variables
}
