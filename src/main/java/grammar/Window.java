/*
 * Shows the HPG grammar as a graph beside a list of page names. The constructor builds the node
 * tree from the productions with NodeUtils.constructTree and gives it to a TreePanel. It then
 * fills the list from colocarnom, which reads the distinct pages of the log table. Choosing a list
 * entry parses that entry's leading id and asks the panel to select the node with that id.
 * initComponents must run first in the constructor, because the panel and list it creates are used
 * right after.
 */
package grammar;

import algorithm.hpg.produccion;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ventana con el grafo de la gramatica HPG (las producciones) y la lista de las paginas:
 * al elegir una pagina se resaltan sus hijos, sus ancestros y las probabilidades.
 */
public class Window extends JFrame {

    ArrayList npags;
    private DefaultListModel model;

    /**
     * @param prods Producciones (algorithm.hpg.produccion) de la gramatica
     * @param nomlog Nombre del archivo analizado
     */
    public Window(ArrayList prods, String nomlog) {
        initComponents();
        setIconImage(getImage("/media/appicon.png"));
        setTitle("HPG - Grammar of: " + nomlog);

        // The cast is unchecked, so an element of prods that is not a produccion fails only when
        // constructTree reads it, not here.
        treePanel1.setNodos(NodeUtils.constructTree((ArrayList<produccion>) prods));

        model = new DefaultListModel();
        colocarnom cnom = new colocarnom();
        npags = cnom.getLisPags();
        // Neither header row starts with a number, so selecting one falls into the
        // NumberFormatException branch of lstNodosValueChanged. Page i is listed as "i  :: name";
        // for example, index 3 gives a row starting "3  ::", which parses back to 3.
        model.addElement("ID .:. PAGE NAME");
        model.addElement(" ");
        model.addElement("-1 .:. START");
        for (int i = 0; i < npags.size(); i++) {
            model.addElement(String.valueOf(i) + "  :: " + npags.get(i).toString());
        }
        model.addElement("-2 .:. FINALE");
        lstNodos.setModel(model);
    }

    private void lstNodosValueChanged(ListSelectionEvent evt) {
        // Skips the intermediate events sent while the selection is still changing, and the null
        // value seen when the selection is cleared, so the panel is updated once per final choice.
        if (evt.getValueIsAdjusting() || lstNodos.getSelectedValue() == null) {
            return;
        }
        try {
            // The id is the first space-separated token after trimming. "-1 .:. START" gives -1,
            // "-2 .:. FINALE" gives -2, and a page row gives its position in the page list.
            int id = Integer.parseInt(lstNodos.getSelectedValue().toString().trim().split(" ")[0]);
            treePanel1.setSelectedNodo(NodeUtils.searchNodo(treePanel1.getNodos(), id));
        } catch (NumberFormatException e) {
            //cabecera de la lista: no es un nodo
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        treePanel1 = new TreePanel();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        lstNodos = new JList();

        // Closing disposes only this window and leaves the rest of the application running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        jLabel1.setText("Grammar View:");

        jScrollPane1.setViewportView(treePanel1);

        jLabel2.setText("Name Page Node:");

        lstNodos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstNodos.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstNodosValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(lstNodos);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE))
                .addContainerGap())
        );

        pack();
    }

    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JList lstNodos;
    private TreePanel treePanel1;
}
