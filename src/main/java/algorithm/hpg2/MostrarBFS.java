/*
 * Shows a tree of nodoState results in a Swing dialog. The first constructor turns the nodoState
 * tree into DefaultMutableTreeNode objects held in princ. It does this recursively, following each
 * node's hijo link and then that child's hermano chain. It then builds the form, whose JTree uses
 * princ as its root, fills the header fields with the alfa and conf values, and expands every
 * node. Order matters: princ must exist before initComponents reads it, and prepararArbol needs
 * the JTree that initComponents creates.
 */
package algorithm.hpg2;

import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import workspace.Main_Set.Main;

/**
 * MostrarBFS shows the result of HPG filter.
 */
public class MostrarBFS extends javax.swing.JDialog {

    /**
     * Holds the root passed to the first constructor; it is not set by the other constructor.
     */
    nodoState finalTree;//the tree with all HPGs founded.
    private DefaultMutableTreeNode princ;//the principal node of JTree

    //creating tree from rule's tree founded.
    public DefaultMutableTreeNode armarJtree(nodoState aux) {
        // Each call builds the node for aux and its whole subtree, depth first, so the returned
        // node is complete when the caller adds it.
        DefaultMutableTreeNode nodo = null;
        int i = 0;
        // Formats with at most two fraction digits, using the default locale's separators, so an
        // ID of 5 with prob 0.3333 gives the label "5with 0.33".
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        String nom = aux.getID() + "with " + df.format(aux.getProb());
        nodo = new DefaultMutableTreeNode(nom);
        // Any exception while walking the children is caught and ignored, and the node is returned
        // with whatever children were already added.
        try {
            // Moves to the first child; the loop then reaches the remaining children through each
            // child's hermano link until it meets null.
            aux = aux.hijo;
            while (aux != null) {
                nodo.add(armarJtree(aux));
                aux = aux.hermano;
            }
        } catch (Exception e) {
        }
        return nodo;
    }

    //preparing tree.
    public void prepararArbol() {
        // createImageIcon returns null for a missing resource, and that null is then passed to the
        // renderer.
        ImageIcon im = createImageIcon("/media/arbol.png");
        ImageIcon im2 = createImageIcon("/media/arbol.png");
        ImageIcon im3 = createImageIcon("/media/hoja.png");
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(im3);
        // Expanded folders get the arbol icon; collapsed folders and leaves both get the hoja
        // icon.
        renderer.setOpenIcon(im2);
        renderer.setClosedIcon(im3);
        tree_rta.setCellRenderer(renderer);
        // Starts from the model's root, so it must run after initComponents has created tree_rta
        // with princ.
        expandirNodo(((DefaultMutableTreeNode) tree_rta.getModel().getRoot()));
    }

    //expanding JTree
    public void expandirNodo(DefaultMutableTreeNode tnodo) {
        // The path runs from the root down to tnodo, so expandPath opens this node inside its
        // already-expanded ancestors.
        TreePath tp = new TreePath(tnodo.getPath());
        tree_rta.expandPath(tp);
        // A leaf has zero children, which ends the recursion; every branch is expanded parent
        // first, then its children.
        for (int i = 0; i < tnodo.getChildCount(); i++) {
            expandirNodo((DefaultMutableTreeNode) tnodo.getChildAt(i));
        }
    }

    /**
     * Creates new Show HPG
     *
     * @param root the tree with navigation tree's results.
     * @param alfa settings values.
     * @param conf settings values.
     */
    public MostrarBFS(nodoState root, double alfa, double conf) {
        // Must come before initComponents, which reads princ when it creates the JTree.
        princ = armarJtree(root);
        initComponents();
        setIconImage(getImage("/media/appicon.png"));
        // The fields are also set non-editable in initComponents, so enabling them keeps the text
        // readable without allowing edits.
        txt_log.setEnabled(true);
        txt_target.setEnabled(true);
        txt_log.setText("HPG Navigation Patterns Tree");
        // For alfa 0.0 and conf 0.5 this shows "Alfa: 0.0 -- Conf: 0.5".
        txt_target.setText("Alfa: " + alfa + " -- Conf: " + conf);
        finalTree = root;
        lbl_proceso.setText("HPG Tree - BFS");
        // Replaces the "Classification Settings" title that initComponents sets.
        this.setTitle("HPG Tree - BFS");
        prepararArbol();
        // Replaces the status text set in initComponents.
        lbl_state.setText("HPG Results");
        System.out.println("ENTRO");
    }

    /**
     * Creates new form MostrarBFS
     */
    public MostrarBFS(java.awt.Frame parent, boolean modal) {
        // Makes an owned modal dialog; princ is still null here, so the JTree is created with no
        // root node from armarJtree.
        super(parent, true);
        initComponents();
        setIconImage(getImage("/media/win1 (1).png"));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txt_log = new javax.swing.JTextField();
        txt_target = new javax.swing.JTextField();
        lbl_sop = new javax.swing.JLabel();
        lbl_process = new javax.swing.JLabel();
        lbl_proceso = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The tree's root is whatever princ holds at this moment, so the constructor's order
        // determines what it shows.
        tree_rta = new javax.swing.JTree(princ);
        lbl_state = new javax.swing.JLabel();

        // Closing the window releases the dialog instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Classification Settings");
        setResizable(false);

        // Wraps an etched, titled border inside a second titled border.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Data")));

        jLabel1.setText("WebServerLog");

        // White background with dark green text for the read-only header fields.
        txt_log.setBackground(new java.awt.Color(255, 255, 255));
        txt_log.setEditable(false);
        txt_log.setForeground(new java.awt.Color(0, 102, 0));

        txt_target.setBackground(new java.awt.Color(255, 255, 255));
        txt_target.setEditable(false);
        txt_target.setForeground(new java.awt.Color(0, 102, 0));

        lbl_sop.setText("Target");

        lbl_process.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_process.setText("Process");

        lbl_proceso.setBackground(new java.awt.Color(255, 255, 255));
        lbl_proceso.setEditable(false);
        lbl_proceso.setForeground(new java.awt.Color(0, 102, 0));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Labels sit in a right-aligned column, followed by a column of fields; txt_target stays
        // fixed at 203 pixels, while txt_log prefers 433 and can grow.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lbl_process)
                    .addComponent(jLabel1)
                    .addComponent(lbl_sop))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_target, javax.swing.GroupLayout.PREFERRED_SIZE, 203, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_log, javax.swing.GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                    .addComponent(lbl_proceso))
                .addContainerGap(47, Short.MAX_VALUE))
        );
        // Each label shares a baseline with its field, and the flexible gap before the Process row
        // absorbs spare height.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txt_log, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_sop)
                    .addComponent(txt_target, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_process)
                    .addComponent(lbl_proceso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(50, 50, 50))
        );

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Result Tree"));

        jScrollPane1.setViewportView(tree_rta);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The scroll pane prefers 599 by 365 pixels and can grow in both directions, so large
        // result trees scroll.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addContainerGap())
        );

        lbl_state.setText("POLARIS WUM - VIEW: is runing...");
        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lbl_state, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The data panel is fixed at 109 pixels high, above the result tree and the status label.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 109, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_state)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window to its components' preferred sizes; because resizing is disabled, this
        // size stays.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param classpath the image resource path.
     * @return the image at that path.
     */
    public java.awt.Image getImage(String classpath) {
        // Resolves relative to this class, and unlike createImageIcon it does not check for a null
        // URL before building the icon.
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     *
     * @param path the image path
     * @return image's icon.
     */
    private static ImageIcon createImageIcon(String path) {
        // The leading slash makes the path absolute from the classpath root.
        java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            // Reports the missing resource and returns null rather than throwing, so callers
            // receive null icons.
            System.err.println("Could not find file: " + path);
            return null;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Read-only text field that shows the process name set by the first constructor.
     */
    private javax.swing.JTextField lbl_proceso;
    private javax.swing.JLabel lbl_process;
    private javax.swing.JLabel lbl_sop;
    private javax.swing.JLabel lbl_state;
    /**
     * Shows the tree rooted at princ inside jScrollPane1.
     */
    private javax.swing.JTree tree_rta;
    private javax.swing.JTextField txt_log;
    private javax.swing.JTextField txt_target;
    // End of variables declaration//GEN-END:variables
}
