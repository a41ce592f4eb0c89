/*
 * Exposes a list of trailSession objects as a two-column Swing table, with one row per session
 * showing its id and its visited pages. Rows come from the list given to the constructor or to
 * setDatos. getValueAt renders both columns as strings, while getValuesColumn returns the raw
 * values for a whole column.
 */
package algorithm.hpg;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class navigationTrails extends AbstractTableModel{
    
    String[] columnNames = {"ID", "TRAILS" };
    private ArrayList sesiones;
    
    protected TableModel model;
    
    /**
     * 
     * @param sesions Lista de las sesiones (trailSession)
     */
    public navigationTrails(ArrayList sesions)
    {
        this.sesiones=sesions;
        fireTableChanged(null);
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
    
    public int getColumnIndex(String colname)
    {
        int i=0;
        boolean salir=false;
        int indice=0;
        for(i=0;i<columnNames.length && !salir;i++){
            String aux=columnNames[i];
            if(colname.equals(aux))
                salir=true;
        }
        // The loop increments i once more after the match before it stops, so i-1 is the matched
        // index. For example, "TRAILS" matches at i=1, the loop exits with i=2, and 1 is returned;
        // an unmatched name gives -1.
        indice=salir ? i-1 : -1;
        return indice;
    }

    public Object getValueAt(int row, int col) {        
        Object obj = sesiones.get(row);
        String dato="";
        // Any column other than 0 or 1 yields an empty string.
        switch(col){
            case 0: dato=String.valueOf(((trailSession)obj).getId());
                    break;
            case 1: dato=((trailSession)obj).getPagsText();
                    break;
        }
        return dato;       
        
    }
    /*
     * Obtener valores de la columna
     */
    public Vector getValuesColumn(int col) {
        Object dato=null;
        Vector aux = new Vector();
        
        for (int i = 0; i < sesiones.size(); i++) {
            Object obj = sesiones.get(i);
            // For a column other than 0 or 1, dato stays null, so a null is added for every row.
            switch(col){
                case 0: dato=((trailSession)obj).getId();
                        break;
                // Column 1 returns the page list itself, whereas getValueAt joins it into
                // comma-separated text.
                case 1: dato=((trailSession)obj).getPags();
                        break;
            }
            aux.addElement(dato);
        }
        
        return aux;
    }
    
    public Class getColumnClass(int c) {  
        // The class is read from row 0, so this needs at least one row; both columns report
        // String.
        return getValueAt(0, c).getClass();   
    }  

    public boolean isCellEditable(int row, int col) {
        return true;                                       
    }

    /*
     *  Set new data
     */
    public void setDatos(ArrayList datosnuevos){
        this.sesiones=datosnuevos;
    }
    
    /*
     *  Set the columns names
     */
    public void setNomcol(String[] nomcol){
        this.columnNames=nomcol;
    }
}
