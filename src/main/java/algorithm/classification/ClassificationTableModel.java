package algorithm.classification;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import workspace.Prepro.intervalos;

/**
 * @comment class that configure the way of view of the proposal model data in a table form uses Swing classes
 * @attributes columnNames- contains the name of columns for each attribute of the proposal model data
 * 			sesiones- contains the obj proposal model data per session, model- specifies the model of the table
 * 			traducir- specifies if the table allows to show the proposal model data in its interval interpretation...
 * 			... Example: Short value for duration attribute is translated to 'Connected less than 1/3 of the time of session'
 */
public class ClassificationTableModel extends AbstractTableModel {
    /**
     * Column order matches the case numbers in getValueAt and getValuesColumn. setNomcol changes
     * only the header texts, not which field each column reads.
     */
    String[] columnNames = {"Ip type", "Schedule", "Week day", "Duration", "Request amount", "Download size"};
    private ArrayList sesiones;
    protected TableModel model;
    /**
     * When one of these interval lists is null, its translation falls back to the fixed default
     * texts.
     */
    ArrayList inDuracion;
    ArrayList inTamano;
    ArrayList inCantidad;
    boolean traducir;
	
	/**
	 * @note Constructor that creates a table model to the selected values...
	 * ... data of sessions, it is associated to a Jtable by setModel method
	 * @param ArrayList sesions contains sesiontrans objects
	 */
	public ClassificationTableModel(ArrayList sesions) {
		// The list is kept by reference, so later changes the caller makes to it show up in the
		// table.
		sesiones = sesions;
		// No listener can be attached before the constructor returns, so this call notifies
		// nobody.
		fireTableChanged(null);
		//boolean, to specify if the table allows to show the proposal model data in its interval interpretation
		//... Example: Low value for download size attribute is translated to 'Download Less than 2000 bytes'
		traducir = false;
	}
	
	/**
     * @note Method that lets the change of traducir value
     */
    public void setTraducir(boolean t) {
    	traducir = t;
    }
    
    /**
     * @note Method that permits to know if it is allowed view the proposal model data in
     * ... its interval interpretation
     */
    public boolean getTraducir() {
    	return traducir;
    }
    
    /**
     * @note Method that returns the number of columns of the data
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * @note Method that returns the number of rows of the data
     */
    public int getRowCount() {
        return sesiones.size();
    }

    /**
     * @note Method that returns the name of the column "col", it is called for display the headers
     * @param int col represents the column number
     */
    public String getColumnName(int col) {
        return columnNames[col];
    }
    
    /**
     * @note Method that returns the number of the column selected by means its name
     * @param String colname represents the name of column
     */
    public int getColumnIndex(String colname) {
        int indice = 0;
        boolean salir = false;
        int i;
        // The loop stops at the first match. i-- undoes the increment the loop still applies after
        // salir is set, so i ends on the matching index. If nothing matches, i ends at
        // columnNames.length, which is not a valid column.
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
     * @note Method that returns the value of an entry of the table: (row, col)
     * ...and translates its value to textual representation in case it is enable
     * @param row represents the position in the rows, col represents the desired column
     */
    public Object getValueAt(int row, int col) {
        // Every element must be a sesiontrans, or the casts below throw ClassCastException.
        Object obj = sesiones.get(row);
        String dato = "";
        // Columns outside 0 to 5 return an empty string. Only columns 3 to 5 are translated; the
        // others always show the stored label.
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
                if(traducir) dato = queDuracion(dato);
                break;
            case 4:
                dato = ((sesiontrans) obj).getCantPet();
                if(traducir) dato = queCantidad(dato);
                break;
            case 5:
                dato = ((sesiontrans) obj).getTamDescarga();
                if(traducir) dato = queTamano(dato);
                break;
        }
        return dato;
    }
    
    /**
     * @note Method that translates the value of the attribute duration to textual representation: it is...
     * ... a customize method in case an interval input was configured
     * @param String cad represents the attribute value to be translated
     */
    private String queDuracion(String cad)
    {   String duracion = "";
        if(inDuracion != null)
        {
            boolean findit = false;
            // The first interval whose name equals the label wins. With no match the result is
            // only the suffix, e.g. " minutes conected".
            for(int i=0;i<inDuracion.size() && !findit;i++)
            {   intervalos ii = (intervalos)inDuracion.get(i);
                if(cad.equals(ii.getNom()))
                {
                    duracion = ii.getDescripcion();
                    findit = true;
                }
            }
            duracion = duracion+" minutes conected";
        }
        else
        {
            // These labels must equal the ones Transformacion_cla produces. Any other label yields
            // an empty string.
            if(cad.equals("Short")) duracion = "Connected less than 1/3 of the time of session ";
            if(cad.equals("Middle")) duracion = "Connected between 1/3 and 2/3 of the time of session ";
            if(cad.equals("Long")) duracion = "Connected more than 2/3 of the time of session ";
        }
        return duracion;
    }

    /**
     * @note Method that translates the value of the attribute request amount to textual representation: it is...
     * ... a customize method in case an interval input was configured
     * @param String cad represents the attribute value to be translated
     */
    private String queCantidad(String cad)
    {   String cantidad = "";
        if(inCantidad != null)
        {
            boolean findit = false;
            // Same lookup as for duration: first name match wins, and no match leaves only "
            // requests".
            for(int i=0;i<inCantidad.size() && !findit;i++)
            {   intervalos ii = (intervalos)inCantidad.get(i);
                if(cad.equals(ii.getNom()))
                {
                    cantidad = ii.getDescripcion();
                    findit = true;
                }
            }
            cantidad = cantidad+" requests";
        }
        else
        {
            if(cad.equals("Few")) {
                cantidad = "Less than 10 requests ";}
            if(cad.equals("Middle")) {
                cantidad = "Between 11 and 40 requests ";}
            if(cad.equals("Many")) {
                cantidad = "More than 41 requests ";}
        }
        return cantidad;
    }

    /**
     * @note Method that translates the value of the attribute download size to textual representation: it is...
     * ... a customize method in case an interval input was configured
     * @param String cad represents the attribute value to be translated
     */
    private String queTamano(String cad)
    {   String tamano = "";
        if(inTamano != null)
        {
            boolean findit = false;
            // Same lookup as for duration: first name match wins, and no match leaves only " bytes
            // Download".
            for(int i=0;i<inTamano.size() && !findit;i++)
            {   intervalos ii = (intervalos)inTamano.get(i);
                if(cad.equals(ii.getNom()))
                {
                    tamano = ii.getDescripcion();
                    findit = true;
                }
            }
            tamano = tamano+" bytes Download";
        }
        else
        {
            if(cad.equals("Low")) {
                tamano = "Download Less than 2000 bytes ";}
            if(cad.equals("Middle")) {
                tamano = "Download Between 2001 and 10000 bytes ";}
            if(cad.equals("High")) {
                tamano = "Download More than 10001 bytes ";}
        }
        return tamano;
    }
    
    /**
     * @note Method that returns the session that is in the "row" position of the table
     * @param int row
     */
    public sesiontrans getSesionAt(int row) {
    	return (sesiontrans)sesiones.get(row);
    }
   
    /**
     * @note Method that returns all the untranslated values of a column
     * @param int col represents the column selected
     */
    public Vector getValuesColumn(int col) {
    	String dato = "";
    	Vector aux = new Vector();
    	// Values here are never translated, whatever traducir is, so they are the raw labels
    	// produced by the classification.
    	for(int i=0;i<sesiones.size();i++){
    		Object obj = sesiones.get(i);
    		switch (col) {
            case 0:
    			dato = ((sesiontrans)obj).getTipoIP();  break;
            case 1:
    			dato = ((sesiontrans)obj).getHorario(); break;
            case 2:
    			dato = ((sesiontrans)obj).getDiaSemana(); break;
            case 3:
    			dato = ((sesiontrans)obj).getDuracion(); break;
            case 4:
    			dato = ((sesiontrans)obj).getCantPet(); break;
            case 5:
    			dato = ((sesiontrans)obj).getTamDescarga(); break;
            }
    		aux.addElement(dato);
    	}
        return aux;
    }
    
    /**
     * @note Method that returns the class of the column specified
     * @param int c represents the column number
     */
    public Class getColumnClass(int c) {
        // getValueAt always returns a String, so this is String.class. It needs at least one row,
        // since get(0) throws on an empty list.
        return getValueAt(0, c).getClass();
    }
    
    /**
     * @note Method that returns true if model is editable
     * @param int row represents the row selected, col represents the column selected
     */
    public boolean isCellEditable(int row, int col) {
        return true;
    }   

    /**
     * @note Method to update the list of session data in the table
     * @param ArrayList datosnuevos represents the data contains in a ArrayList of sesiontrans objects
     */
    public void setDatos(ArrayList datosnuevos) {
        // No change event is fired here, so the caller must fire one for a view to redraw.
        sesiones = datosnuevos;
    }

    /**
     * @note Method to update the columns name of the table
     * @param String[] nomcol represents the columns name contains
     */
    public void setNomcol(String[] nomcol) {                
        // getValueAt still maps only columns 0 to 5, so a longer array adds columns that show
        // empty strings.
        columnNames = nomcol;
    }
    
    /**
     * @note Method to assigns interval list for the duration attribute
     * @param ArrayList indatos represents the duration intervals defined by intervalos objects
     */
    public void setIDuracion(ArrayList indatos) {
    	// Passing null returns the translation to the fixed default texts.
    	inDuracion = indatos;
    }
    
    /**
     * @note Method to assigns interval list for the request amount attribute
     * @param ArrayList indatos represents the quantity intervals defined by intervalos objects
     */
    public void setICantidad(ArrayList indatos) {
    	inCantidad = indatos;
    }

    /**
     * @note Method to assigns interval list for the download size attribute
     * @param ArrayList indatos represents the size intervals defined by intervalos objects
     */
    public void setITamano(ArrayList indatos) {
    	inTamano = indatos;
    }

}
