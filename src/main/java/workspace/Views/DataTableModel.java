/*
 * Adapts a Vector to a Swing table with two columns: a 1-based row number and each element's
 * toString. The vector is held by reference and can be swapped with setDatos, and setNomcol can
 * replace the column names.
 */
package workspace.Views;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DataTableModel extends AbstractTableModel {

    String[] columnNames = {"#", "DATA"};
    /**
     * Each element is one row, and every value query reads it afresh.
     */
    private Vector datos;
    protected TableModel model;

    public DataTableModel(Vector ses) {
        datos = ses;
        this.fireTableChanged(null);
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return datos.size();
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Returns the first matching index; i-- cancels the increment the loop applies before testing
     * salir. Example: "DATA" matches at i=1, drops to 0, is bumped back to 1. With no match it
     * returns columnNames.length, 2 by default.
     */
    public int getColumnIndex(String colname) {
        int indice = 0;
        int i = 0;
        boolean salir = false;
        for (i = 0; i < columnNames.length && !salir; i++) {
            String aux = columnNames[i];
            if (colname.equals(aux)) {
                salir = true;
                i--;
            }
        }
        indice = i;
        return indice;
    }

    public Object getValueAt(int row, int col) {
        Object obj = datos.get(row);
        String dato;
        // Column 0 shows row+1, so the first row reads "1"; any other index shows the element's
        // text.
        switch (col) {
            case 0:
                dato = String.valueOf(row + 1);
                break;
            default:
                dato = obj.toString();
        }
        return dato;
    }

    public String getSesionAt(int row) {
        // Casts the raw element, so a non-String row throws ClassCastException.
        return (String) datos.get(row);
    }

    public Vector getValuesColumn(int col) {
        Object obj;
        String dato = "";
        Vector aux = new Vector();
        for (int i = 0; i < datos.size(); i++) {
            obj = datos.get(i);
            switch (col) {
                case 0:
                    dato = String.valueOf(i + 1);
                    break;
                default:
                    dato = obj.toString();
            }
            aux.addElement(dato);
        }
        return aux;
    }

    public Class getColumnClass(int c) {
        // getValueAt always returns a String, so this gives String.class.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public void setDatos(Vector datosnuevos) {
        // No change event is fired here, so a visible table is not told to refresh.
        this.datos = datosnuevos;
    }

    public void setNomcol(String[] nomcol) {
        this.columnNames = nomcol;
    }
}
