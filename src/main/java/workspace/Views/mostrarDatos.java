/*
 * Shows one session's data in a dialog that holds a table inside a scroll pane and a status label.
 * The constructor builds the components through initComponents. When data is given, it loads the
 * data into a DataTableModel, sizes the columns and reports the row count. For page listings the
 * caller's ts flag chooses between turning numeric page codes into names through the nomp list and
 * adding a note about the (-) symbol. The static main opens an empty instance for display alone.
 */
package workspace.Views;

import Utils.TableOptimalWidth;

import java.awt.EventQueue;
import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import workspace.Main_Set.Main;

public class mostrarDatos extends JDialog {
    /**
     * Page-name list indexed by page code; nomPaginas reads it, so it must be set before that
     * call, as the constructor does.
     */
    ArrayList nompage;
    
    public mostrarDatos(String titulo, int fila, Vector daticos, int ts, ArrayList nomp) {
        Vector nuedatos=null;
        nompage = nomp;
        // Must run first: it creates the table and label that the rest of the constructor uses.
        initComponents();
        this.setIconImage(getImage("/media/appicon.png"));
        // The incoming row index is zero-based, so adding one shows row 0 as "Session 1".
        fila=fila+1;
        setTitle(titulo+" of Session "+fila);
        // With null data the placeholder model from initComponents and its initial status text
        // stay in place.
        if (daticos!=null){
            DataTableModel model= null;
            if (titulo.equals("Pages") && ts==1){
                nuedatos = nomPaginas(daticos);
                model = new DataTableModel(nuedatos);
            }else {
                model = new DataTableModel(daticos);        //Vector de Data (datos)
            }
            tbl_rta.setModel(model);
            // Automatic resizing is turned off so the widths set by TableOptimalWidth stay as
            // computed and the pane scrolls horizontally instead.
            tbl_rta.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            TableOptimalWidth.setOptimalColumnWidth(tbl_rta);
            tbl_rta.setVisible(true);
            // The count is read from the table after the model is set, so it matches the mapped or
            // raw vector as displayed.
            lbl_state.setText("Generate "+tbl_rta.getRowCount()+" "+titulo);
            if (titulo.equals("Pages") && ts==2){
                lbl_state.setText(lbl_state.getText()+" *** Symbol (-) means: jump another transaction in same session *** ");
            }
        }
    }

    /**
     * Each element's text is parsed as an integer and used as an index into nompage. For example,
     * codes "0" and "2" with names home, cart, pay give home and pay. A non-numeric element or an
     * index past the end of the list throws, and a null nompage fails at the first element.
     */
    public Vector nomPaginas(Vector dats){        //almacena los nombres de las paginas traidas del match entre codigos y nombre
        Vector dpag = new Vector();
        String nombre="";
        int indice;
        for (int i=0; i<dats.size(); i++){
            indice = Integer.parseInt(dats.get(i).toString());
            nombre = nompage.get(indice).toString();
            dpag.addElement(nombre);    
        }
        return dpag;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        jp_rta = new JScrollPane();
        tbl_rta = new JTable();
        lbl_state = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jp_rta.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Data Result "));
        // Four empty columns serve as a placeholder until the constructor installs a real model.
        tbl_rta.setModel(new DefaultTableModel(
                new Object [][] {
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String [] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jp_rta.setViewportView(tbl_rta);

        lbl_state.setText("POLARIS WUM - VIEW: is runing...");
        lbl_state.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane keeps a fixed 422 by 341 size while the status label stretches across
        // the full width below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jp_rta, GroupLayout.PREFERRED_SIZE, 422, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(lbl_state, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jp_rta, GroupLayout.PREFERRED_SIZE, 341, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lbl_state))
        );
        // Sizes the dialog to the layout's preferred sizes.
        pack();
    }//GEN-END:initComponents
    
    /**
     * Resolves the path against this class's location on the classpath.
     */
    public Image getImage(String classpath){
        return (new ImageIcon(getClass().getResource(classpath))).getImage();
    }
    /** Returns an ImageIcon, or null if the path was invalid. */
    private static ImageIcon createImageIcon(String path) {
        // Looks the path up relative to Main's class rather than this one, and reports a miss on
        // standard error instead of throwing.
        URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }
    
    public static void main(String args[]) {
        // Creation is posted to the Swing event thread; with null data and row 0 the dialog shows
        // the placeholder table titled " of Session 1".
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new mostrarDatos("", 0, null, 0, null).setVisible(true);
            }
        });
    }
    
    /**
     * Created in initComponents and null until it runs.
     */
    private JScrollPane jp_rta;
    private JLabel lbl_state;
    private JTable tbl_rta;
}
