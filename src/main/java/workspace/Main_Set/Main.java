/*
 * Builds and runs the main window of a desktop tool. The window has a tool tree on the left, an
 * Area work surface on the right, a toolbar of project actions along the top and a status label
 * along the bottom. main opens a database connection and closes it again on the event thread, then
 * passes the connection's message to the constructor, which shows an error dialog when the message
 * starts with "ERROR". Every toolbar handler and the close handler share the Area's saved flag and
 * file path. New and Load ask before discarding unsaved work, Save asks for a path only when none
 * is set, and closing the window offers to save first.
 */
package workspace.Main_Set;

import about.about_2;

import dnd.AreaTransferHandler;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public final class Main extends javax.swing.JFrame {

    // declaration of all variables
    private DefaultMutableTreeNode top;
    /**
     * Backing fields for the overridden getName/setName and for getPassword/setPassword; both
     * start null and, being public, can also be written directly.
     */
    public String name;
    public String password;
    public SimpleNode simpleN;
    /**
     * The work surface. Its saved flag and its file path decide what New, Load, Save, Save as and
     * window closing do.
     */
    private Area area;
    private javax.swing.JButton btnAbout;
    private javax.swing.JButton btnHelp;
    private javax.swing.JButton btnLoad;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnSaveAs;
    private javax.swing.JButton btnSettings;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JTree jTree1;
    private javax.swing.JLabel lbl_state;

    /**
     * Creates an empty Polaris.
     */
    public Main() {

        // initiliatize variables and input methods
        initComponents();
        // A new window starts as unsaved, so closing it straight away still brings up the save
        // prompt in formWindowClosing.
        area.setSaved(false);
        // Hands the status label to the area so the area can write to it itself; the next line
        // then shows the area's current message in that label.
        area.setBarra(lbl_state);
        lbl_state.setText(area.getStatusMsg());
        // Must come after initComponents, because prepareTree adds nodes under top and sets the
        // renderer on jTree1, and both are created there.
        this.prepareTree();
        // Installs the transfer handler on the area; the tree it receives drags from has dragging
        // turned on in initComponents.
        area.setTransferHandler(new AreaTransferHandler());

        //Setting the Image and Maximize the Window
        setIconImage(getImage("/media/star_blue.png"));
        GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The MAXIMIZED_BOTH bit is ORed into the current state rather than replacing it, so other
        // state bits are kept while the frame opens maximized.
        this.setExtendedState(this.getExtendedState() | MAXIMIZED_BOTH);
    }

    /**
     * Creates Polaris and shows an error dialog if the string msj starts with ERROR
     * @param msj
     */
    public Main(String msj) {

        // initiliatize variables and input methods
        initComponents();
        area.setSaved(false);
        area.setBarra(lbl_state);
        lbl_state.setText(area.getStatusMsg());
        this.prepareTree();
        area.setTransferHandler(new AreaTransferHandler());

        //Setting the Image and Maximize the Window
        setIconImage(getImage("/media/star_blue.png"));
        GraphicsEnvironment.getLocalGraphicsEnvironment();
        this.setExtendedState(this.getExtendedState() | MAXIMIZED_BOTH);

        // Only text that begins with "ERROR" triggers the dialog; any other message, including an
        // empty one, just opens the window. A null msj would throw NullPointerException here.
        if (msj.startsWith("ERROR")) {
            // Showing a response message text---question
            javax.swing.JOptionPane.showMessageDialog(this, msj
                    + "\nVERIFY: Polaris database is loaded one? but going to the setting option.",
                    "Database Connection", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * get Image from präselected source in Polaris 
     * @param classpath
     * @return Image loaded from the classpath resource
     */
    public Image getImage(final String classpath) {
        // Resolves the path against the classpath. Unlike createImageIcon there is no null check,
        // so a missing resource fails here instead of yielding null.
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    /**
     * method to ensure a yes/ no answer question to user
     * @param msg
     * @return Boolean
     */
    public boolean showQuestion(final String msg) {
        this.lbl_state.setText("Question launched...");
        new javax.swing.JOptionPane();
        // The dialog has a null parent, so it is centred on the screen rather than on this frame.
        // It offers three buttons, but only YES counts as consent: NO, CANCEL and closing the
        // dialog (CLOSED_OPTION) all give false.
        final int res = javax.swing.JOptionPane.showConfirmDialog(null, msg, "Question",
                javax.swing.JOptionPane.YES_NO_CANCEL_OPTION, javax.swing.JOptionPane.WARNING_MESSAGE);
        if (res == javax.swing.JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * method to open the chooser dialog
     * @param none
     * @return String from the selected or null if cancelled
     */
    public String getOpenPath() {
        this.lbl_state.setText("Open Project...");
        final javax.swing.JFileChooser file = new javax.swing.JFileChooser();
        // Removes the "All Files" choice, so only the two filters added below can be picked.
        file.setAcceptAllFileFilterUsed(false);
        file.addChoosableFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public String getDescription() {
                return "XML File";
            }

            @Override
            public boolean accept(final File path) {
                if (!path.isDirectory()) {
                    // Case-sensitive suffix test on the absolute path: "run.xml" passes and
                    // "run.XML" does not.
                    return path.getAbsolutePath().endsWith("xml");
                }
                return false;
            }
        });

        file.addChoosableFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public String getDescription() {
                return "Polaris Project";
            }

            @Override
            public boolean accept(final File path) {
                if (!path.isDirectory()) {
                    // Same suffix test for project files: "plan.pol" passes and "plan.POL" does
                    // not.
                    return path.getAbsolutePath().endsWith("pol");
                }
                return false;

            }
        });
        // Blocks until the user closes the chooser.
        final int res = file.showOpenDialog(this);

        // Approval returns the chosen absolute path. Cancel or error resets the status text and
        // returns null, which btnLoadActionPerformed reads as "no file".
        if (res == javax.swing.JFileChooser.APPROVE_OPTION) {
            return file.getSelectedFile().getAbsolutePath();
        } else {
            this.lbl_state.setText("Polaris project is running...");
            return null;
        }
    }

    /**
     * method to save  chooser dialog
     * @param none
     * @return String from the selected or null if cancelled
     */
    public String getSavePath() {
        this.lbl_state.setText("Save launched...");
        final javax.swing.JFileChooser file = new javax.swing.JFileChooser();
        file.setAcceptAllFileFilterUsed(false);

        // The save chooser offers only the project filter, since the accept-all filter was turned
        // off on the line above.
        file.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public String getDescription() {
                return "Polaris Project";
            }

            @Override
            public boolean accept(final File path) {
                if (!path.isDirectory()) {
                    return path.getAbsolutePath().endsWith("pol");
                }
                return false;

            }
        });
        // Blocks like the open chooser. On cancel the status is reset and null is returned, and
        // callers then skip saving.
        final int res = file.showSaveDialog(this);
        if (res == javax.swing.JFileChooser.APPROVE_OPTION) {
            String path = file.getSelectedFile().getAbsolutePath();
            // The check ignores case, so "study" becomes "study.pol" while "study.POL" and
            // "study.pol" are returned unchanged.
            if (!path.toLowerCase().endsWith(".pol")) {
                path += ".pol";
            }
            return path;
        } else {
            this.lbl_state.setText("Polaris project is running...");
            return null;
        }
    }

    /**
     * set the Icon from the Polaris data final-String filename path
     * @param path
     * @return ImageIcon or null
     */
    private static ImageIcon createImageIcon(final String path) {
        // A leading slash resolves from the classpath root. When the resource is missing this
        // prints the path to standard error and returns null, and the renderer then draws that
        // kind of node with no icon.
        final java.net.URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }

    /**
     * initiliazed the Tree with the following construction
     * WEB DATA SOURCE
     *      Web Server
     * PREPROCESS
     *      Inter.Session
     *      GAP Session
     *      Discretize
     * DATA MINING
     *      ASSOCIATION RULES
     *          Apriori
     *          FpTree
     *          EquipAsso
     *      CLASIFICATION
     *          C 4.5
     *          MateTree
     * WEB USAGE MINING
     *      HPG
     * VIEWS
     *      Table
               Stat
               Rules
               JTree
               Tree
               HPG Table
               Grammar
               BraleRen
     * @param none
     */
    private void prepareTree() {
        this.lbl_state.setText("Working on tree...");

        //ICONS for the Notes
        final ImageIcon im1 = this.createImageIcon("/media/tree1.png");
        final ImageIcon im2 = this.createImageIcon("/media/tree2.png");
        final ImageIcon im3 = this.createImageIcon("/media/tree3.png");

        // One renderer serves the whole tree: leaves get tree1.png, expanded parents get tree2.png
        // and collapsed parents get tree3.png.
        final DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(im1);
        renderer.setOpenIcon(im2);
        renderer.setClosedIcon(im3);

        this.jTree1.setCellRenderer(renderer);

        // category2 holds each top-level group and category holds a second-level group under DATA
        // MINING. The branch variables are reused for every group, which is fine because add keeps
        // the node itself and the variable can then be rebound.
        DefaultMutableTreeNode category = null;
        DefaultMutableTreeNode category2 = null;
        DefaultMutableTreeNode branch = null;
        DefaultMutableTreeNode branch1 = null;
        DefaultMutableTreeNode branch2 = null;
        DefaultMutableTreeNode branch3 = null;
        DefaultMutableTreeNode branch4 = null;
        DefaultMutableTreeNode branch5 = null;
        DefaultMutableTreeNode branch6 = null;
        DefaultMutableTreeNode branch7 = null;

        //branch for WEB DATA SOURCE
        category2 = new DefaultMutableTreeNode("WEB DATA SOURCE");
        branch = new DefaultMutableTreeNode("Web Server");
        category2.add(branch);
        // Children show in the order they are added, so the order of these add calls is the order
        // the tree displays.
        this.top.add(category2);


        //branch for PREPROCEsS
        category2 = new DefaultMutableTreeNode("PREPROCESS");
        branch = new DefaultMutableTreeNode("Inter.Session");
        branch1 = new DefaultMutableTreeNode("GAP Session");
        branch2 = new DefaultMutableTreeNode("Discretize");
        category2.add(branch);
        category2.add(branch1);
        category2.add(branch2);
        this.top.add(category2);

        //branch for DATA MINING
        category2 = new DefaultMutableTreeNode("DATA MINING");
        //sub-branch for ASSOCIATION RULES
        category = new DefaultMutableTreeNode("ASSOCIATION RULES");
        branch = new DefaultMutableTreeNode("Apriori");
        branch1 = new DefaultMutableTreeNode("FpTree");
        branch2 = new DefaultMutableTreeNode("EquipAsso");
        category.add(branch);
        category.add(branch1);
        category.add(branch2);
        // DATA MINING is the only group with an extra level: two sub-groups, each holding its own
        // leaves.
        category2.add(category);
        //sub-branch for CLASIFICATION
        category = new DefaultMutableTreeNode("CLASIFICATION");
        branch = new DefaultMutableTreeNode("C 4.5");
        branch1 = new DefaultMutableTreeNode("MateTree");
        category.add(branch);
        category.add(branch1);
        category2.add(category);
        this.top.add(category2);

        //branch for WEB USAGE MINING
        category2 = new DefaultMutableTreeNode("WEB USAGE MINING");
        branch = new DefaultMutableTreeNode("HPG");
        category2.add(branch);
        this.top.add(category2);

        //branch for VIEWS
        category2 = new DefaultMutableTreeNode("VIEWS");
        branch = new DefaultMutableTreeNode("Table");
        branch1 = new DefaultMutableTreeNode("Stat");
        branch2 = new DefaultMutableTreeNode("Rules");
        branch3 = new DefaultMutableTreeNode("JTree");
        branch4 = new DefaultMutableTreeNode("Tree");
        branch5 = new DefaultMutableTreeNode("HPG Table");
        branch6 = new DefaultMutableTreeNode("Grammar");
        branch7 = new DefaultMutableTreeNode("BraleRen");
        category2.add(branch);
        category2.add(branch1);
        category2.add(branch2);
        category2.add(branch3);
        category2.add(branch4);
        category2.add(branch5);
        category2.add(branch6);
        category2.add(branch7);
        this.top.add(category2);

        //Making the Expension of the TreeTNodes
        this.expandirNodo((DefaultMutableTreeNode) this.jTree1.getModel().getRoot());
    }

    /**
     * Expansion of the TreeNode
     * @param tnodo
     */
    public void expandirNodo(final DefaultMutableTreeNode tnodo) {
        // Pre-order recursion: each node's path is expanded before its children are visited.
        // expandPath has no effect on a leaf, so in practice only groups open. The recursion goes
        // as deep as the tree, four levels here: root, DATA MINING, ASSOCIATION RULES, Apriori.
        final TreePath tp = new TreePath(tnodo.getPath());
        this.jTree1.expandPath(tp);
        for (int i = 0; i < tnodo.getChildCount(); i++) {
            this.expandirNodo((DefaultMutableTreeNode) tnodo.getChildAt(i));
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        // top is the tree root. It is created empty here, and prepareTree later hangs the tool
        // groups under it.
        top = new DefaultMutableTreeNode("POLARIS");
        jTree1 = new JTree(top);

        jScrollPane2 = new javax.swing.JScrollPane();
        area = new Area();
        jToolBar1 = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        btnLoad = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        btnSaveAs = new javax.swing.JButton();
        btnHelp = new javax.swing.JButton();
        btnAbout = new javax.swing.JButton();
        btnSettings = new javax.swing.JButton();
        lbl_state = new javax.swing.JLabel();

        // Exit on close is the default. formWindowClosing may switch it to DO_NOTHING_ON_CLOSE to
        // keep the window open, and it sets EXIT_ON_CLOSE again when the project is saved.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Polaris UWM Tool");
        // JFrame runs window listeners before applying its default close operation, so a change
        // made in formWindowClosing already takes effect for the same close.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Places the divider 250 pixels from the left, which sets the starting width of the tree
        // pane.
        jSplitPane1.setDividerLocation(250);

        jTree1.setToolTipText("Tools");
        // Lets tool nodes be dragged out of the tree; the area's transfer handler from the
        // constructor is on the receiving side.
        jTree1.setDragEnabled(true);
        jScrollPane1.setViewportView(jTree1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        area.setToolTipText("Work Area");

        final javax.swing.GroupLayout areaLayout = new javax.swing.GroupLayout(area);
        area.setLayout(areaLayout);
        // The gaps give the area a preferred size of 743 by 345 with a minimum of 0 and no
        // practical maximum, so it grows with the scroll pane.
        areaLayout.setHorizontalGroup(
            areaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 743, Short.MAX_VALUE)
        );
        areaLayout.setVerticalGroup(
            areaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 345, Short.MAX_VALUE)
        );

        jScrollPane2.setViewportView(area);

        jSplitPane1.setRightComponent(jScrollPane2);

        btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/new.png")));
        btnNew.setToolTipText("New Project");
        btnNew.setInheritsPopupMenu(true);
        // Both mouse callbacks lead to empty methods; the New button's work is done only by its
        // action listener.
        btnNew.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnNewMouseEntered(evt);
            }
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                btnNewMouseReleased(evt);
            }
        });
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        jToolBar1.add(btnNew);

        btnLoad.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/open.png")));
        btnLoad.setToolTipText("Open Project");
        btnLoad.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadActionPerformed(evt);
            }
        });
        jToolBar1.add(btnLoad);

        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/save.png")));
        btnSave.setToolTipText("Save Project");
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSave);

        btnSaveAs.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/saveas.png")));
        btnSaveAs.setToolTipText("Save as...");
        btnSaveAs.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveAsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSaveAs);

        btnHelp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/help.png")));
        btnHelp.setToolTipText("Help");
        btnHelp.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHelpActionPerformed(evt);
            }
        });
        jToolBar1.add(btnHelp);

        btnAbout.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/about.png")));
        btnAbout.setToolTipText("About us...");
        btnAbout.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAboutActionPerformed(evt);
            }
        });
        jToolBar1.add(btnAbout);

        btnSettings.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/settings.png")));
        btnSettings.setToolTipText("BD Settings");
        btnSettings.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSettingsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSettings);

        lbl_state.setBackground(new java.awt.Color(255, 255, 255));
        // A style of 0 is Font.PLAIN.
        lbl_state.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the split pane and the status label stretch between container gaps, while
        // the toolbar starts at the left edge and keeps a fixed 20-pixel gap on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_state, javax.swing.GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                .addGap(20, 20, 20))
        );
        // Vertically, the toolbar is fixed at 34 pixels and the status label at 25 with a 7-pixel
        // gap above it. The split pane takes all the remaining height, from a preferred 349.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                .addGap(7, 7, 7)
                .addComponent(lbl_state, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to its preferred layout; the constructor maximizes it afterwards.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Switching method btnSettingsActionPerformed
     */
    private void btnSettingsActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSettingsActionPerformed
        // The settings dialog gets this frame as its argument and is centred over it.
        final FrmBDSettings dialog = new FrmBDSettings(this);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }//GEN-LAST:event_btnSettingsActionPerformed

    private void btnNewMouseReleased(final java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnNewMouseReleased
    }//GEN-LAST:event_btnNewMouseReleased

    private void formWindowClosed(final java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
    }//GEN-LAST:event_formWindowClosed

    /**
     * Button actionPerformed to SaveAs
     * @param ActionEvent evt
     */
    private void btnSaveAsActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveAsActionPerformed
        this.lbl_state.setText("Save as launched...");
        // Save as always asks for a path, even when the area already has one. Cancelling leaves
        // the area's existing path and contents untouched.
        final String path = this.getSavePath();
        if (path != null) {
            this.area.setPath(path);
            this.area.saveToFile();
        }
        this.lbl_state.setText("Polaris project is running...");
    }//GEN-LAST:event_btnSaveAsActionPerformed

    /**
     * Action Event  method to realize Window closing
     * @param WindowEvent evt
     */
    private void formWindowClosing(final java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        if (!this.area.isSaved()) {
            this.lbl_state.setText("God Bye...");
            new javax.swing.JOptionPane();
            // Shown only while the project is unsaved. It has a null parent, so it is centred on
            // the screen.
            final int res = javax.swing.JOptionPane.showConfirmDialog(null, "Exit saving changes?", "Question",
                    javax.swing.JOptionPane.YES_NO_CANCEL_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE);
            if (res == javax.swing.JOptionPane.YES_OPTION) {
                // YES asks for a save path. Only when one is chosen are the file written and the
                // program ended. Cancelling the chooser falls through and keeps the window open.
                final String path = this.getSavePath();
                if (path != null) {
                    this.area.setPath(path);
                    this.area.saveToFile();
                    System.exit(0);
                }
                // Replaces the exit default for this close, so the frame stays up once this
                // listener returns.
                this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                this.lbl_state.setText("Polaris project is running...");
            } else if (res == javax.swing.JOptionPane.NO_OPTION) {
                // NO ends the program at once, and the unsaved changes are not written.
                System.exit(0);

            } else if (res == javax.swing.JOptionPane.CANCEL_OPTION || res == javax.swing.JOptionPane.CLOSED_OPTION) {
                // Cancel, or dismissing the question, keeps the window open the same way as a
                // cancelled save.
                this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                this.lbl_state.setText("Polaris project is running...");

            }
        } else if (this.area.isSaved()) {
            this.lbl_state.setText("God Bye...");
            // Restores the exit default, which an earlier cancelled close may have switched to
            // DO_NOTHING_ON_CLOSE, so that this close ends the program.
            this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Opens the local help index with the desktop's default application
     * @param evt
     */
    private void btnHelpActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnHelpActionPerformed

        this.lbl_state.setText("Help launched...");
        Desktop desktop = null;

        // When the desktop API is unsupported nothing else happens, and the status still reads
        // "Help launched...".
        if (Desktop.isDesktopSupported()) {

            desktop = Desktop.getDesktop();

            // Built from the working directory at launch, for example /opt/tool becomes
            // /opt/tool/ayuda/index.html, so help is found only when the program is started from
            // its own folder.
            final String url = System.getProperty("user.dir") + System.getProperty("file.separator")
            + "ayuda" + System.getProperty("file.separator")
            + "index.html";

            System.out.println("url: " + url);

            final File file = new File(url);

            try {

                // Opens the file with the platform's default application. An IOException, such as
                // having no application for HTML files, is reported in the status label as "ERROR:
                // " followed by its message.
                desktop.open(file);
                this.lbl_state.setText("Help is loaded in Browser...");

            } catch (final IOException ioe) {

                ioe.printStackTrace();
                this.lbl_state.setText("ERROR: " + ioe.getMessage());

            }
        }
    }//GEN-LAST:event_btnHelpActionPerformed

    /**
     * Shows the about dialog
     * @param evt
     */
    private void btnAboutActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAboutActionPerformed

        this.lbl_state.setText("About launched...");
        // The dialog is placed relative to its own parent. The status text is reset as soon as
        // setVisible returns.
        final about_2 dialog = new about_2(this, false);

        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);

        this.lbl_state.setText("Polaris project is running...");
    }//GEN-LAST:event_btnAboutActionPerformed

    /**
     * This method is  a Method for clearing the canvas save-project beforehand
     * @param evt
     */
    private void btnNewActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        this.lbl_state.setText("New launched...");
        final boolean ban;
        // A saved project is cleared without asking. Otherwise showQuestion decides, and only YES
        // goes on.
        if (this.area.isSaved()) {
            ban = true;
        } else {
            ban = this.showQuestion("With this action, you will lost all changes in the current project.\n"
                    + "Do you want to continue?");
        }
        if (ban) {
            // New clears the area's drag flag before resetting the area; Load sets the same flag
            // to true.
            this.area.setBanArrastre(false);
            this.area.reset();
            this.lbl_state.setText("Polaris project is running...");
        }
    }//GEN-LAST:event_btnNewActionPerformed

    private void btnNewMouseEntered(final java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnNewMouseEntered
    }//GEN-LAST:event_btnNewMouseEntered

    private void btnLoadActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoadActionPerformed
        this.lbl_state.setText("Load launched...");
        // The flag is set before the question is asked, so it stays true even when the user
        // declines or cancels the chooser.
        this.area.setBanArrastre(true);
        final boolean ban;
        if (this.area.isSaved()) {
            ban = true;
        } else {
            ban = this.showQuestion("With this action, you will lost all changes in the current project.\n"
                    + "¿Do you want to continue?");
        }
        if (ban) {
            final String path = this.getOpenPath();
            // Prints the chosen path to standard output; this prints "null" when the chooser was
            // cancelled.
            System.out.println(path);
            if (path != null) {
                this.area.setPath(path);
                this.area.loadFromFile();
            }
        }
        this.lbl_state.setText("Polaris project is running...");
    }//GEN-LAST:event_btnLoadActionPerformed

    private void btnSaveActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        this.lbl_state.setText("Save launched...");
        // A path is asked for only when the area has none. A cancelled chooser stores null, so the
        // check below skips the save and the next Save asks again. Once a path is set, Save writes
        // to it with no dialog.
        if (this.area.getPath() == null) {
            this.area.setPath(this.getSavePath());
        }
        if (this.area.getPath() != null) {
            this.area.saveToFile();
        }
        this.lbl_state.setText("Polaris project is running...");
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Main is basic method to excecute polaris.
     *
     * @param args
     */
    public static void main(final String args[]) {
        // invokeLater runs start-up on the event dispatch thread. The connection attempt runs
        // there too, so the window appears only after conectar returns.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                final Utils.conexion conx = new Utils.conexion();
                // The connection is opened and closed immediately; only the message it leaves in
                // getMensaje is passed to the window.
                conx.conectar("polaris", Utils.conexion.usuario(), Utils.conexion.clave());
                conx.cerrarConexion();
                new Main(conx.getMensaje()).setVisible(true);
            }
        });
    }

	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		// Overrides Component.getName, so the frame's name is the public name field, which stays
		// null until it is set.
		return this.name;
	}

	/**
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) {
		// Stores the value only in this class's field; the inherited Component name is not set.
		this.name = name;
	}

        /**
         * The password is kept as a plain String in a public field, readable and writable both
         * here and directly.
         */
        public String getPassword() {
		return this.password;
	}

         public void setPassword(String password) {
		this.password = password;
	}

         private Main getSelf() {
                return this;
        }
}
