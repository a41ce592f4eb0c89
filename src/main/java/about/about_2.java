/*
 * Shows an about dialog whose top panel holds a Java 3D canvas displaying the branch graph built
 * by triangulo, above a title, a one-line description and a Close button. The constructor lays out
 * the Swing form first, so the panel exists. Then it creates the canvas with the preferred
 * graphics configuration, puts it in the panel and attaches a SimpleUniverse to it. Closing, by
 * button or window frame, disposes the dialog, and the windowClosed event then releases the
 * universe.
 */
package about;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.Canvas3D;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import com.sun.j3d.utils.universe.SimpleUniverse;

/**
 * About Polaris: la estrella de triangulo girando en un Canvas3D.
 */
public class about_2 extends JDialog {

    /**
     * Created in the constructor after initComponents and released only in formWindowClosed.
     */
    private SimpleUniverse universo;

    /** Creates new form about_2 */
    public about_2(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // A Canvas3D needs a configuration that supports 3D rendering; getPreferredConfiguration
        // picks one for the default screen.
        GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
        canvas = new Canvas3D(config);
        pnlEstrella.add(canvas, BorderLayout.CENTER);
        universo = new SimpleUniverse(canvas);
        // Moves the viewing platform back from the origin so that objects of about unit size
        // around it fit in view.
        universo.getViewingPlatform().setNominalViewingTransform();
        // The scene graph is added last, once the view is set up.
        universo.addBranchGraph(new triangulo().getBG());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        pnlEstrella = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        btnClose = new JButton();

        // Disposing rather than hiding makes windowClosed fire, so the frame's close box also
        // reaches the universe cleanup.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About Polaris");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        pnlEstrella.setLayout(new BorderLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setText("Polaris UWM Tool");

        jLabel2.setText("Web usage mining: preprocessing, association, classification and HPG.");

        btnClose.setText("Close");
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel is held at 300 pixels wide here and 300 high in the vertical group, so the
        // canvas area stays square whatever the label widths.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(pnlEstrella, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2)
                        .addComponent(btnClose))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(pnlEstrella, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel2)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(btnClose)
                    .addContainerGap())
        );

        pack();
    }

    private void btnCloseActionPerformed(ActionEvent evt) {
        // dispose also fires windowClosed, which is where the 3D resources are freed.
        dispose();
    }

    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        universo.cleanup();
    }

    private Canvas3D canvas;
    private JButton btnClose;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel pnlEstrella;

}
