/*
 * Modal dialog that asks for a PostgreSQL administrator name and password and hands them to
 * cargarScript, which builds the polaris database, its tables and its reference data. Accept runs
 * this through crearBaseDatos and shows the resulting message in lblMensaje; Cancel only hides the
 * dialog. crearBaseDatos is public, so the same work and message can also be triggered without the
 * buttons.
 */
package workspace.Main_Set;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import Utils.cargarScript;

/**
 * BD Settings: crea la base de datos polaris, sus tablas y los datos de referencia
 * con el usuario administrador de PostgreSQL.
 */
public class FrmBDSettings extends JDialog {

    /** Creates new form FrmBDSettings */
    public FrmBDSettings(Frame parent) {
        // true makes the dialog modal, so showing it blocks input to the parent until it is hidden
        // or closed.
        super(parent, true);
        initComponents();
    }

    /** Ejecuta el script de la base de datos y devuelve el mensaje que se muestra */
    public String crearBaseDatos(String usuario, String clave) {
        // When reached from Accept, this runs on the Swing event thread, so the dialog does not
        // respond until cargarScript returns.
        cargarScript script = new cargarScript(usuario, clave);
        String msj = script.getMsjBD();
        // An empty message is taken as success and replaced by a ready text; any other text is
        // shown as it is.
        if (msj.length() == 0) {
            msj = "Database polaris is ready.";
        }
        // The label and the return value carry the same text, so a caller can also log or show it.
        lblMensaje.setText(msj);
        return msj;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        txtUsuario = new JTextField();
        txtClave = new JPasswordField();
        btnAccept = new JButton();
        btnCancel = new JButton();
        lblMensaje = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BD Settings");

        jLabel1.setText("Administrator user:");
        jLabel2.setText("Password:");
        // The administrator name is prefilled; the password field starts empty.
        txtUsuario.setText("postgres");
        // Initial hint, replaced by the script result after Accept.
        lblMensaje.setText("Creates the database polaris, its tables and data.");

        btnAccept.setText("Accept");
        btnAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAcceptActionPerformed(evt);
            }
        });

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels and fields form two columns 14 pixels apart with 160 pixel fields; the buttons
        // sit below after a 60 pixel indent, and the message label is fixed at 420 wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel1)
                                .addComponent(jLabel2))
                            .addGap(14)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(txtUsuario, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtClave, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(60)
                            .addComponent(btnAccept)
                            .addGap(45)
                            .addComponent(btnCancel))
                        .addComponent(lblMensaje, GroupLayout.PREFERRED_SIZE, 420, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(txtUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(txtClave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(lblMensaje)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btnAccept)
                        .addComponent(btnCancel))
                    .addContainerGap())
        );

        pack();
    }

    private void btnAcceptActionPerformed(ActionEvent evt) {
        // The password characters are turned into a String only to be passed on to cargarScript.
        crearBaseDatos(txtUsuario.getText(), new String(txtClave.getPassword()));
        // Packing again lets the dialog grow to fit a longer result message.
        pack();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        // Hiding keeps the dialog and its field contents for reuse; the window close button
        // disposes the dialog instead.
        this.setVisible(false);
    }

    private JButton btnAccept;
    private JButton btnCancel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel lblMensaje;
    private JPasswordField txtClave;
    private JTextField txtUsuario;

}
