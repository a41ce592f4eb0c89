/*
 * Table cell editor that shows a button in a session row and, when that button is clicked, opens a
 * mostrarDatos window with one list taken from the row's session. getTableCellEditorComponent
 * records the row and label and arms the pulsado flag. The button's click ends editing, and the
 * table then asks getCellEditorValue, which opens the window only while the flag is armed.
 * stopCellEditing disarms the flag first, so editing that ends any other way opens nothing.
 */
package workspace.Views;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import prePro.sesionview;

/**
 * Boton de la tabla de sesiones: abre mostrarDatos con las extensiones o las paginas de la sesion.
 */
public class ButtonEditor extends DefaultCellEditor {

    protected JButton button;
    private String label;
    private int fila;
    /**
     * True from the moment the editor is installed until the value is read or editing is stopped
     * through stopCellEditing.
     */
    private boolean pulsado;
    private ArrayList sesiones;
    private int tipoS;
    private ArrayList npags;

    /**
     * @param checkBox
     * @param sesiones Sesiones de la tabla (prePro.sesionview)
     * @param tipoS 1 sesion comun, 2 sesion extendida
     * @param npags Nombres de las paginas por id
     */
    public ButtonEditor(JCheckBox checkBox, ArrayList sesiones, int tipoS, ArrayList npags) {
        super(checkBox);
        this.sesiones = sesiones;
        this.tipoS = tipoS;
        this.npags = npags;
        button = new JButton();
        button.setOpaque(true);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Ending the edit directly, not through stopCellEditing, leaves pulsado set, so
                // the table's value request opens the window.
                fireEditingStopped();
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        label = (value == null) ? "" : value.toString();
        fila = row;
        button.setText(label);
        pulsado = true;
        return button;
    }

    @Override
    public Object getCellEditorValue() {
        if (pulsado) {
            sesionview sesion = (sesionview) sesiones.get(fila);
            Vector datos;
            // The Extensions button always shows files. Otherwise tipoS 2 shows transactions and
            // any other type shows pages, so a Pages button with tipoS 2 lists transactions.
            if (label.equals("Extensions")) {
                datos = sesion.getVFicheros();
            } else if (tipoS == 2) {
                datos = sesion.getVTransacciones();
            } else {
                datos = sesion.getVPaginas();
            }
            mostrarDatos md = new mostrarDatos(label, fila, datos, tipoS, npags);
            md.setLocationRelativeTo(md.getParent());
            md.setVisible(true);
        }
        pulsado = false;
        // Returning the label unchanged keeps the cell text the same after the click.
        return label;
    }

    @Override
    public boolean stopCellEditing() {
        pulsado = false;
        return super.stopCellEditing();
    }
}
