package algorithm.hpg;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Table model showing one produccion per row, read across as "origin --> destine WITH PROB p".
 */
public class HPGTableModel extends AbstractTableModel{
    
    String[] columnNames = {"#","ORIGEN NODE","","DESTINE NODE","PROBABILITY" };
    private ArrayList producciones;
    private DecimalFormat df;
    
    protected TableModel model;
    
    /**
     * Constructor de la clase
     * @param prods Lista de las producciones a mostrar
     */
    public HPGTableModel(ArrayList prods){
        this.producciones = prods;
        // No listener can be registered yet inside the constructor, so this notifies nobody.
        fireTableChanged(null);
        df = new DecimalFormat();
        // Probabilities show at most two decimals: 0.3333 becomes "0.33" with the default locale's
        // separator.
        df.setMaximumFractionDigits(2);
        
    }
    
    /**
     * @return Numero de columnas
     */
    public int getColumnCount() { 
        return columnNames.length;
    }
    
    /**
     * @return Numero de filas 
     */
    public int getRowCount() {
        return producciones.size(); 
    }
    
    /**
     * @param col Indice de la columna
     * @return Nombre de la columna
     */
    public String getColumnName(int col) {
        return columnNames[col]; 
    }
    
    /**
     * @param colname Nombre de la columna
     * @return Indice de la columna
     */
    public int getColumnIndex(String colname)
    {
        int indice=0;
        boolean salir=false;
        int i=0;
        // The loop still increments i after a match, so i is one past it: "ORIGEN NODE" leaves i
        // at 2 and returns 1. A null colname throws NullPointerException.
        for(i=0;i<columnNames.length && !salir;i++){
            String aux=columnNames[i];
            if(colname.equals(aux))
                salir=true;
        }
        indice=salir ? i-1 : -1;
        return indice;
    }
    
    /**
     * @param rowIndex Indice de las filas
     * @param columnIndex Indice de las columnas
     * @return Objeto demandado por la tabla
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object obj = producciones.get(rowIndex);
        String dato="";
        // Column 0 holds a 1-based row number as an Integer, so row 0 shows 1.
        if (columnIndex==0)
            return (rowIndex+1);
        if (columnIndex==1){
            dato=String.valueOf(((produccion) obj).getId1());
            // Origin id -1 is displayed as START.
            if (dato.equals("-1"))
                dato="START";
            return dato;
        }
        if (columnIndex==2){
            dato=" --> ";
            return dato;
        }
        if (columnIndex==3){
            dato=String.valueOf(((produccion) obj).getId2());
            // Destine id -2 is displayed as FINAL.
            if (dato.equals("-2"))
                dato="FINAL";
            return dato;
        }
        if(columnIndex==4){
            dato=" WITH PROB "+df.format(((produccion) obj).getProb());
            return dato;
        }
        // Any column past 4 shows an empty string.
        return "";
    }
    
    /**
     * @param col Columna que se desea obtener sus datos
     * @return Datos de la columna
     */
    public Vector getValuesColumn(int col) {
        // Ignores col and returns one unformatted line per row, with raw ids (no START/FINAL) and
        // the full-precision probability.
        String dato = "";        
        Vector aux = new Vector();        
        for (int i = 0; i <producciones.size(); i++) {
            Object obj = producciones.get(i);            
            dato=((produccion)obj).getId1()+" --> "+((produccion)obj).getId2()+" WITH PROB "+((produccion) obj).getProb();            
            aux.addElement(dato);
        }        
        return aux;
    }
    
    /**
     * @param c Indice de la columna
     * @return Clase de las columnas 
     */
    public Class getColumnClass(int c) {  
        // The class is taken from row 0's value.
        return getValueAt(0, c).getClass();   
    }  
    
    
    /**
     * @param row Indice de las filas
     * @param col Indice de las columnas
     * @return <i>True</i> en caso de que las columnas
     * sean editables de lo contrario <i>False</i>
     */
    public boolean isCellEditable(int row, int col) {
        return true;                                       
    }
    
    /**
     * @param datosnuevos Nuevos datos a mostrar
     */
    public void setDatos(ArrayList datosnuevos){
        this.producciones=datosnuevos;
    }
    
    /**
     * @param nomcol Nuevos nombres de las columnas
     */
    public void setNomcol(String[] nomcol){
        this.columnNames=nomcol;
    }

}
