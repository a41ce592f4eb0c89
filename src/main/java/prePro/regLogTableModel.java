/*
 * Adapts a list of regLog records to a Swing table model for the preprocessing panel. Each row is
 * one record, and getValueAt renders every cell as a String. Column 0 holds a one-based row
 * number, and the other columns come from the record's getters, with date and time joined into one
 * cell. getValuesColumn walks the same records to pull out a whole column, without the number
 * column. setDatos and setNomcol replace the backing list and the headers in place.
 */
package prePro;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Crea el modelo de datos de la tabla del panel de preprocesamiento
 */
public class regLogTableModel extends AbstractTableModel {

    /**
     * Header labels in display order; getColumnCount and getColumnName read this array, and
     * setNomcol can replace it.
     */
    String[] columnNames = { "#", "HOSTREMOTO", "USER", "DATE", "TYPE", "REQUEST", "PROTOCOL", "STATUS", "DOWNLOAD SIZE" };
    /**
     * Backing list of records; every accessor casts its elements to regLog, so an element of
     * another type fails with ClassCastException when read.
     */
    private ArrayList registros;
    protected TableModel model;

    /** Creates a new instance of regLogTableModel */
    public regLogTableModel(ArrayList regs) {
        registros = regs;
        fireTableChanged(null);
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return registros.size();
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Linear search over the headers. For "USER" the match is at i=2, so the result is 2. A name
     * that is not present leaves i at columnNames.length, so the result is 9 with the default
     * headers.
     */
    public int getColumnIndex(String colname) {
        int indice = 0;
        boolean salir = false;
        int i = 0;
        for (i = 0; i < columnNames.length && !salir; i++) {
            String aux = columnNames[i];
            if (colname.equals(aux)) {
                salir = true;
                // Steps back so that the loop's increment lands i on the matching index again; the
                // !salir test then ends the loop before i moves further.
                i--;
            }
        }
        indice = i;
        return indice;
    }

    public Object getValueAt(int row, int col) {
        Object obj = registros.get(row);
        String dato = "";
        switch (col) {
            case 0:
                // Row numbers are shown one-based, so row 0 displays "1".
                dato = String.valueOf(row + 1);
                break;
            case 1:
                dato = ((regLog) obj).getHostremoto();
                break;
            case 2:
                dato = ((regLog) obj).getaUser();
                break;
            case 3:
                dato = ((regLog) obj).getFecha();
                // Date and time share one cell, separated by two spaces.
                dato = dato + "  " + ((regLog) obj).getHora();
                break;
            case 4:
                dato = ((regLog) obj).getMetodo();
                break;
            case 5:
                dato = ((regLog) obj).getSolicitud();
                break;
            case 6:
                dato = ((regLog) obj).getProtocolo();
                break;
            case 7:
                dato = String.valueOf(((regLog) obj).getEstado());
                break;
            case 8:
                dato = String.valueOf(((regLog) obj).getBytes());
                break;
            case 9:
                dato = String.valueOf(((regLog) obj).getReferente());
                break;
            case 10:
                dato = String.valueOf(((regLog) obj).getNavegador());
                break;
        }
        return dato;

    }

    public regLog getSesionAt(int row) {
        return (regLog) registros.get(row);
    }

    /**
     * Column numbering here has no row-number column, so col 0 is the remote host that getValueAt
     * shows at col 1; for example, col 6 yields the status as text. Each record adds one String,
     * so the Vector's size equals the row count.
     */
    public Vector getValuesColumn(int col) {
        String dato = "";
        Vector aux = new Vector();
        for (int i = 0; i < registros.size(); i++) {
            Object obj = registros.get(i);
            switch (col) {
                case 0:
                    dato = ((regLog) obj).getHostremoto();
                    break;
                case 1:
                    dato = ((regLog) obj).getaUser();
                    break;
                case 2:
                    dato = ((regLog) obj).getFecha();
                    dato = dato + "  " + ((regLog) obj).getHora();
                    break;
                case 3:
                    dato = ((regLog) obj).getMetodo();
                    break;
                case 4:
                    dato = ((regLog) obj).getSolicitud();
                    break;
                case 5:
                    dato = ((regLog) obj).getProtocolo();
                    break;
                case 6:
                    dato = String.valueOf(((regLog) obj).getEstado());
                    break;
                case 7:
                    dato = String.valueOf(((regLog) obj).getBytes());
                    break;
                case 8:
                    dato = String.valueOf(((regLog) obj).getReferente());
                    break;
                case 9:
                    dato = String.valueOf(((regLog) obj).getNavegador());
                    break;
            }
            aux.addElement(dato);
        }
        return aux;
    }

    public Class getColumnClass(int c) {
        // getValueAt always returns a String, so this reports String for every column; it reads
        // row 0, so it needs at least one record.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public void setDatos(ArrayList datosnuevos) {
        // Replaces the backing list without firing a table event.
        registros = datosnuevos;
    }

    public void setNomcol(String[] nomcol) {
        columnNames = nomcol;

    }

}
