/*
 * Shows one analysis result in a maximized frame. The constructor turns a nodoState root into a
 * bfsNodo list through NodeUtils and hands it to a bfsPanel inside a scroll pane. It also fills a
 * list with numbered page names from colocarnom and shows the support, confidence and cut-point
 * values in read-only fields. initComponents must run first, because it creates every widget the
 * constructor then fills. main opens the window on the event dispatch thread with a null root and
 * zero values.
 */
package braleren;

import algorithm.hpg2.nodoState;

import grammar.colocarnom;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *Ventana con el árbol BFS y el resumen de valores.
 */
public class bfsWindow extends javax.swing.JFrame {

    /**
     * Page names from colocarnom, in order. The index of each name is the id printed beside it in
     * the list.
     */
    ArrayList npags;
    /**
     * Rows of lstNodos: two header rows, then one row per page name.
     */
    private DefaultListModel model;

    /**
     * Constructór de la clase.
     * @param  root1 Raiz del árbol de Nodos (definido según nodoState.java).
     * @param  nomlog Nombre del archivo analizado.
     * @param sop Valor del Support.
     * @param conf Valor del Confidence.
     * @param landa Landa con el valor del Cut-Point.
     */
    public bfsWindow(nodoState root1, String nomlog, double sop, double conf, double landa)
    {
        nodoState root = root1;

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        // Must come before everything below, since it creates treePanel1, lstNodos and the three
        // text fields that are filled next.
        initComponents();
        // getImage resolves the icon path from the classpath root.
        this.setIconImage(getImage("/media/appicon.png"));
        this.setTitle("HPG - BraleRen - Navigation Patterns of: "+nomlog);

        NodeUtils ejemplos = new NodeUtils();
        // The arguments 1 and null are passed to NodeUtils as they stand. The resulting nodes are
        // read back through getNodos.
        ejemplos.constructTree(root, 1, null);
        List<bfsNodo> nodos = new ArrayList <bfsNodo> ();
        // If getNodos throws, the message is printed to standard output and the panel is given the
        // empty list created above.
        try{
            nodos = ejemplos.getNodos();
        }catch(Exception e){System.out.println("Error: "+e.getMessage());}
        
        // setNodos keeps this list and repaints; positions are assigned during painting, not here.
        treePanel1.setNodos(nodos);

        model = new DefaultListModel();
        npags = nomPaginas();
        model.addElement("ID .:. PAGE NAME");
        model.addElement(" ");
        for(int i=0; i<npags.size(); i++)
        {
            String nodito;
            // One-digit indexes get three spaces before the double colon and longer ones get two,
            // so "3   :: name" and "12  :: name" line up for ids below 100.
            if(i<10)
                nodito = String.valueOf(i) + "   :: " +npags.get(i).toString();
            else
                nodito = String.valueOf(i) + "  :: " +npags.get(i).toString();
            model.addElement(nodito);

        }

        // Replaces the five sample items installed by initComponents.
        lstNodos.setModel(model);

        // Each value shows at most two fraction digits in the default locale's format, so 0.756
        // becomes 0.76.
        txt_1.setText(String.valueOf(df.format(sop)));
        txt_2.setText(String.valueOf(df.format(conf)));
        txt_3.setText(String.valueOf(df.format(landa)));

        txt_1.setEditable(false);
        txt_2.setEditable(false);
        txt_3.setEditable(false);

        GraphicsEnvironment.getLocalGraphicsEnvironment();
        // ORing in MAXIMIZED_BOTH keeps any other state bits already set while maximizing the
        // frame in both directions.
        setExtendedState(getExtendedState()|JFrame.MAXIMIZED_BOTH); //ventana maximizada
    }

    /**
     * Método para obtener la lista con los nombres de las páginas.
     * @return  Lista con los nombres de las páginas.
     */
    public ArrayList nomPaginas()
    {
        // A new colocarnom is created on every call, and its page list is returned as is.
        colocarnom cnom = new colocarnom();
        return cnom.getLisPags();
    }
        

    private void lstNodosValueChanged(ListSelectionEvent evt) {
    }


    /**
     * Creates the widgets and arranges three panels with GroupLayout: the parameter strip jPanel1
     * above the tree area pnlDraw on the left, and the page list pnlNodes on the right.
     */
    private void initComponents() {

        pnlNodes = new JPanel();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        lstNodos = new JList();
        pnlDraw = new JPanel();
        jLabel12 = new JLabel();
        jScrollPane3 = new JScrollPane();
        treePanel1 = new bfsPanel();
        jPanel1 = new JPanel();
        txt_1 = new JTextField();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        txt_2 = new JTextField();
        jLabel16 = new JLabel();
        txt_3 = new JTextField();

        jLabel13.setText("Name Page Node:");

        // Sample items shown only until the constructor installs the page model.
        lstNodos.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Each selection change in the list is forwarded to lstNodosValueChanged.
        lstNodos.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstNodosValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(lstNodos);

        GroupLayout pnlNodesLayout = new GroupLayout(pnlNodes);
        pnlNodes.setLayout(pnlNodesLayout);
        // The list's scroll pane prefers 253 px in width and 487 px in height, and may grow
        // without limit in both directions.
        pnlNodesLayout.setHorizontalGroup(
            pnlNodesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlNodesLayout.createSequentialGroup()

.addContainerGap()
                .addGroup(pnlNodesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlNodesLayout.createSequentialGroup()
                        .addComponent(jLabel13)
                        .addGap(177, 177, 177))
                    .addGroup(pnlNodesLayout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                        .addContainerGap()))
            )
        );
        pnlNodesLayout.setVerticalGroup(
            pnlNodesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlNodesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel13)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 487, Short.MAX_VALUE)
                .addContainerGap())
        );

        jLabel12.setText("BFS Tree View:");

        // treePanel1 sits in this scroll pane, so the preferred size it sets while painting
        // decides when scroll bars appear.
        jScrollPane3.setViewportView(treePanel1);

        GroupLayout pnlDrawLayout = new GroupLayout(pnlDraw);
        pnlDraw.setLayout(pnlDrawLayout);
        pnlDrawLayout.setHorizontalGroup(
            pnlDrawLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDrawLayout.createSequentialGroup()

.addGroup(pnlDrawLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlDrawLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE))
                    .addGroup(pnlDrawLayout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jLabel12))
                )

.addContainerGap()
                )
        );
        pnlDrawLayout.setVerticalGroup(
            pnlDrawLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDrawLayout.createSequentialGroup()

                .addContainerGap()
                .addComponent(jLabel12)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
                .addContainerGap())
        );

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel14.setText("Support:");

        jLabel15.setText("Confidence:");

        jLabel16.setText("Cut-Point:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels and fields sit in one row, with each field fixed at 69 px wide and gaps of 47 and
        // 61 px between the pairs.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jLabel14)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addGap(47, 47, 47)
                .addComponent(jLabel15)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addGap(61, 61, 61)
                .addComponent(jLabel16)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(106, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(txt_1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15)
                    .addComponent(txt_2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel16)
                    .addComponent(txt_3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // pnlNodes keeps its preferred width on the right, while the left column holding jPanel1
        // and pnlDraw takes the remaining width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(pnlDraw, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(16, 16, 16))
                )
                .addComponent(pnlNodes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, pnlNodes spans the full height. On the left, jPanel1 keeps its preferred
        // height and pnlDraw takes the rest.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnlNodes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pnlDraw, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                )
                .addContainerGap())
        );

        // pack sizes the frame to the layouts' preferred sizes before the constructor maximizes
        // it.
        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // Runs on the Swing event dispatch thread, where invokeLater queues it.
            public void run() {
                    // Opens the window with a null root, "a" as the file name and zero for all
                    // three values.
                    new bfsWindow(null,"a",0,0,0).setVisible(true);
            }
        });
        
        
    }
              

    /**
     * Método para cargar una imagen.
     * @param classpath Ruta de la imagen.
     * @return Imagen.
     */
    public Image getImage(String classpath){
        // A leading slash in the path makes getResource look from the classpath root. The
        // ImageIcon is used only to obtain its Image.
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }


    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JList lstNodos;
    private JPanel pnlDraw;
    private JPanel pnlNodes;
    /**
     * The drawing panel shown inside jScrollPane3.
     */
    private bfsPanel treePanel1;
    /**
     * txt_1, txt_2 and txt_3 show support, confidence and cut-point, in that order.
     */
    private JTextField txt_1;
    private JTextField txt_2;
    private JTextField txt_3;

}
