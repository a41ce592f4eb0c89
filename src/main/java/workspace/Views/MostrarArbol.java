/*
 * Shows a classification result as a Swing tree inside a dialog, next to read-only fields for the
 * log file name, the target and the algorithm. The main constructor first copies the elemento tree
 * into DefaultMutableTreeNode objects with armarJtree. It then builds the widgets in
 * initComponents, whose JTree is created on that copied root. Finally it calls prepararArbol to
 * set the node icons and open every branch. The root must exist before initComponents runs, and
 * the JTree must exist before prepararArbol runs. The two-argument constructor only builds the
 * layout, with no tree data and no field values.
 */
package workspace.Views;

import algorithm.classification.elemento;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import workspace.Main_Set.Main;

public class MostrarArbol extends javax.swing.JDialog {

    /**
     * Root of the tree the dialog was built from; it is stored after the JTree already shows its
     * copied form.
     */
    elemento finalTree;
    /**
     * Copied Swing root; initComponents reads it when creating tree_rta, so it must be assigned
     * before that call.
     */
    private DefaultMutableTreeNode princ;
    /**
     * Duration, size and quantity lists; they are set by the main constructor and replaced by the
     * setters below.
     */
    ArrayList inDuracion;
    ArrayList inTamano;
    ArrayList inCantidad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField lbl_proceso;
    private javax.swing.JLabel lbl_process;
    private javax.swing.JLabel lbl_sop;
    private javax.swing.JLabel lbl_state;
    private javax.swing.JTree tree_rta;
    private javax.swing.JTextField txt_log;
    private javax.swing.JTextField txt_target;

    /**
     * No explicit super call is made, so the implicit JDialog() constructor runs and this dialog
     * is modeless with no owner frame given.
     */
    public MostrarArbol(String namefile, String Algoritmo, String cTarget, elemento decisionTree, ArrayList ind, ArrayList inc, ArrayList ins) {
        // The fifth argument goes to inDuracion, the sixth to inCantidad and the seventh to
        // inTamano, so callers pass them in the order duration, quantity, size.
        inDuracion = ind; inTamano = ins; inCantidad = inc;
        // Copied before initComponents because the JTree built there is constructed from princ.
        princ = armarJtree(decisionTree);
        initComponents();
        this.setIconImage(getImage("/media/appicon.png"));
        // setEditable(false) in initComponents still blocks typing, so enabling the fields only
        // shows their text in the normal style.
        txt_log.setEnabled(true);
        txt_target.setEnabled(true);
        txt_log.setText(namefile);
        txt_target.setText(cTarget);
        this.finalTree = decisionTree;
        lbl_proceso.setText("Classification Tree - " + Algoritmo);
        // Overwrites the "Classification Settings" title set in initComponents.
        this.setTitle("Classification Tree - " + Algoritmo);
        // Needs tree_rta from initComponents, so it must run after that call.
        prepararArbol();
        // Replaces the placeholder status text set in initComponents.
        lbl_state.setText("Classification Results");
    }

    /**
     * Recursively copies an elemento subtree, using getNombre() as each Swing node's user object.
     */
    public DefaultMutableTreeNode armarJtree(elemento aux) {
        DefaultMutableTreeNode nodo = null;
        int i = 0;
        nodo = new DefaultMutableTreeNode(aux.getNombre());
        try {
            // Children are read from hijos in index order until the first null entry. Any
            // exception also ends the loop quietly, and the node keeps the children added so far.
            // That includes indexing past the end of a full array, or a null hijos array, which
            // gives a leaf. Example: hijos holding A, B, null yields a node with children A and B,
            // each copied the same way.
            while (aux.hijos[i] != null) {
                nodo.add(armarJtree(aux.hijos[i]));
                i++;
            }
        } catch (Exception e) {
        }
        return nodo;
    }

    /**
     * Gives leaves and closed branches the hoja.png icon and open branches arbol.png, then opens
     * the whole tree from the model root.
     */
    public void prepararArbol() {
        createImageIcon("/media/arbol.png");
        ImageIcon im2 = createImageIcon("/media/arbol.png");
        ImageIcon im3 = createImageIcon("/media/hoja.png");
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(im3);
        renderer.setOpenIcon(im2);
        renderer.setClosedIcon(im3);
        tree_rta.setCellRenderer(renderer);
        // The cast holds because the root is built by armarJtree as a DefaultMutableTreeNode.
        expandirNodo((DefaultMutableTreeNode) tree_rta.getModel().getRoot());
    }

    /**
     * Expands the path to tnodo, then recurses into each child depth first, so a call on the root
     * leaves every branch open. Expanding a leaf's path changes nothing in JTree. Recursion depth
     * equals tree depth.
     */
    public void expandirNodo(DefaultMutableTreeNode tnodo) {
        TreePath tp = new TreePath(tnodo.getPath());
        tree_rta.expandPath(tp);
        for (int i = 0; i < tnodo.getChildCount(); i++) {
            expandirNodo((DefaultMutableTreeNode) tnodo.getChildAt(i));
        }
    }

    /**
     * These three setters only swap the stored lists; the displayed tree is not rebuilt.
     */
    public void setIDuracion(ArrayList indatos) {
        this.inDuracion = indatos;
    }

    public void setICantidad(ArrayList indatos) {
        this.inCantidad = indatos;
    }

    public void setITamano(ArrayList indatos) {
        this.inTamano = indatos;
    }

    /**
     * Creates new form MostrarArbol
     */
    public MostrarArbol(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        // princ is not assigned on this path, so initComponents passes null as the JTree root.
        initComponents();
        this.setIconImage(getImage("/media/win1 (1).png"));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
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
        tree_rta = new javax.swing.JTree(princ);
        lbl_state = new javax.swing.JLabel();

        // Closing disposes of the dialog instead of just hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Classification Settings");
        // The size is fixed; pack at the end sets it from the layout's preferred sizes.
        setResizable(false);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Data")));

        jLabel1.setText("WebServerLog");

        txt_log.setEditable(false);

        txt_target.setEditable(false);

        lbl_sop.setText("Target");

        lbl_process.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_process.setText("Process");

        lbl_proceso.setEditable(false);

        // The data panel lays out three label and field rows, with labels right-aligned in one
        // column and fields left-aligned in the next. txt_target is fixed at 203 pixels wide,
        // while txt_log prefers 433 and may grow.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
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

        // The tree scrolls inside jScrollPane1, whose preferred size in the layout below is 599 by
        // 365.
        jScrollPane1.setViewportView(tree_rta);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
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

        // Placeholder status; the main constructor replaces this text.
        lbl_state.setText("POLARIS WUM - VIEW: is runing...");
        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbl_state, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbl_state)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the layout's preferred sizes; because setResizable(false) is set,
        // this stays the final size.
        pack();
    }

    /**
     * Resolves the path against this class with getResource and wraps the result in an ImageIcon.
     */
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * Resolves the path against Main's class. When the resource is absent, it prints the path to
     * standard error and returns null, so that renderer slot gets a null icon.
     */
    private static ImageIcon createImageIcon(String path) {
        java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }
}
