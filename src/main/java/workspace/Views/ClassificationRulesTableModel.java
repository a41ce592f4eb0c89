/*
 * Presents a list of sesiontrans objects as a six-column Swing table, one row per element, and
 * reads each cell through the object's getters. The last three columns are not shown raw.
 * getValueAt passes the stored code through queDuracion, queCantidad or queTamano. Each of these
 * looks the code up in an interval list supplied by setIDuracion, setICantidad or setITamano, or
 * maps it to a fixed English sentence when that list is null. getValuesColumn returns the raw
 * codes instead, so callers can read the untranslated values of a whole column.
 */
package workspace.Views;

import algorithm.classification.sesiontrans;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import workspace.Prepro.intervalos;

public class ClassificationRulesTableModel extends AbstractTableModel {

    /**
     * Header text for the table. getColumnCount follows this array's length, but getValueAt and
     * getValuesColumn always read indexes 0 to 5 in this order, so a replacement passed to
     * setNomcol keeps that meaning.
     */
    String[] columnNames = {"Ip type", "Schedule", "Week day", "Duration",
        "Request amount", "Download size"};
    private ArrayList sesiones;
    protected TableModel model;
    /**
     * Interval lists used to translate the duration, size and request-count codes. Each stays null
     * until its setter is called, and null selects the fixed labels.
     */
    ArrayList inDuracion;
    ArrayList inTamano;
    ArrayList inCantidad;

    public ClassificationRulesTableModel(ArrayList sesions) {
        sesiones = sesions;
        this.fireTableChanged(null);
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return sesiones.size();
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * When a name matches, i is stepped back by one, so the loop's own increment restores it
     * before !salir stops the loop. For "Week day", i reaches 2, drops to 1, returns to 2, and 2
     * is returned. When no name matches, the loop runs out and the array length, 6 by default, is
     * returned. colname must be non-null because equals is called on it.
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

    /**
     * The row element must be a sesiontrans or the cast throws. A column index outside 0 to 5
     * yields an empty string.
     */
    public Object getValueAt(int row, int col) {
        Object obj = sesiones.get(row);
        String dato = "";
        switch (col) {
            case 0:
                dato = ((sesiontrans) obj).getTipoIP();
                break;
            case 1:
                dato = ((sesiontrans) obj).getHorario();
                break;
            case 2:
                dato = ((sesiontrans) obj).getDiaSemana();
                break;
            case 3:
                dato = ((sesiontrans) obj).getDuracion();
                dato = queDuracion(dato);
                break;
            case 4:
                dato = ((sesiontrans) obj).getCantPet();
                dato = queCantidad(dato);
                break;
            case 5:
                dato = ((sesiontrans) obj).getTamDescarga();
                dato = queTamano(dato);
                break;
        }
        return dato;
    }

    /**
     * With an interval list set, the first interval whose name equals the code supplies its
     * description, and " minutes conected" is appended. When none matches, only the suffix with
     * its leading space remains. Without a list, only the codes Short, Middle and Long produce
     * text, and any other code gives an empty string. cad must be non-null.
     */
    private String queDuracion(String cad) {
        String duracion = "";
        if (this.inDuracion != null) { //Al menos un intervalo fue definido
            boolean findit = false;
            intervalos ii;
            for (int i = 0; i < inDuracion.size() && !findit; i++) {
                ii = (intervalos) this.inDuracion.get(i);
                if (cad.equals(ii.getNom())) {
                    duracion = ii.getDescripcion();
                    findit = true;
                }
            }
            duracion = duracion + " minutes conected";
        } else {
            if (cad.equals("Short")) {
                duracion = "Connected less than 1/3 of the time of session ";
            }
            if (cad.equals("Middle")) {
                duracion = "Connected between 1/3 and 2/3 of the time of session ";
            }
            if (cad.equals("Long")) {
                duracion = "Connected more than 2/3 of the time of session ";
            }
        }
        return duracion;
    }

    /**
     * Uses the same lookup as queDuracion, over inCantidad, with the suffix " requests". The
     * fallback labels recognise Few, Middle and Many.
     */
    private String queCantidad(String cad) {
        String cantidad = "";
        if (this.inCantidad != null) {
            boolean findit = false;
            intervalos ii;
            for (int i = 0; i < inCantidad.size() && !findit; i++) {
                ii = (intervalos) this.inCantidad.get(i);
                if (cad.equals(ii.getNom())) {
                    cantidad = ii.getDescripcion();
                    findit = true;
                }
            }
            cantidad = cantidad + " requests";
        } else {
            if (cad.equals("Few")) {
                cantidad = "Less than 10 requests ";
            }
            if (cad.equals("Middle")) {
                cantidad = "Between 11 and 40 requests ";
            }
            if (cad.equals("Many")) {
                cantidad = "More than 41 requests ";
            }
        }
        return cantidad;
    }

    /**
     * Uses the same scheme as queDuracion, over inTamano, and appends " bytes Download". The
     * fallback recognises Low, Middle and High.
     */
    private String queTamano(String cad) {
        String tamano = "";
        if (this.inTamano != null) {
            boolean findit = false;
            intervalos ii;
            for (int i = 0; i < inTamano.size() && !findit; i++) {
                ii = (intervalos) this.inTamano.get(i);
                if (cad.equals(ii.getNom())) {
                    tamano = ii.getDescripcion();
                    findit = true;
                }
            }
            tamano = tamano + " bytes Download";
        } else {
            if (cad.equals("Low")) {
                tamano = "Download Less than 2000 bytes ";
            }
            if (cad.equals("Middle")) {
                tamano = "Download Between 2001 and 10000 bytes ";
            }
            if (cad.equals("High")) {
                tamano = "Download More than 10001 bytes ";
            }
        }
        return tamano;
    }

    public sesiontrans getSesionAt(int row) {
        return (sesiontrans) sesiones.get(row);
    }

    /**
     * Collects the raw stored codes of one column for every row, without the interval translation
     * that getValueAt applies to columns 3 to 5. For an index outside 0 to 5, each entry is the
     * empty string.
     */
    public Vector getValuesColumn(int col) {
        Object obj;
        String dato = "";
        Vector aux = new Vector();
        for (int i = 0; i < sesiones.size(); i++) {
            obj = sesiones.get(i);
            switch (col) {
                case 0:
                    dato = ((sesiontrans) obj).getTipoIP();
                    break;
                case 1:
                    dato = ((sesiontrans) obj).getHorario();
                    break;
                case 2:
                    dato = ((sesiontrans) obj).getDiaSemana();
                    break;
                case 3:
                    dato = ((sesiontrans) obj).getDuracion();
                    break;
                case 4:
                    dato = ((sesiontrans) obj).getCantPet();
                    break;
                case 5:
                    dato = ((sesiontrans) obj).getTamDescarga();
                    break;
            }
            aux.addElement(dato);
        }
        return aux;
    }

    /**
     * Reads row 0, so at least one row must exist. getValueAt returns a String for any column, so
     * the reported class is String.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

    /**
     * Replaces the backing list without firing a table event, so a JTable shows the new rows only
     * when it next reads the model.
     */
    public void setDatos(ArrayList datosnuevos) {
        this.sesiones = datosnuevos;
    }

    public void setNomcol(String[] nomcol) {
        this.columnNames = nomcol;
    }

    /**
     * Passing null switches the duration column back to the fixed Short, Middle and Long labels.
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
}
