/*
 * Presents a list of mateFila rows as a seven-column Swing table: six attribute columns plus
 * Count, each row's tally. build_decisionTree creates these models over its combination rows and
 * sets indTam afterwards. The tree methods then read cells through getValueAt and getSesionAt and
 * find columns with getColumnIndex. Every cell comes back as a String, and the row list is held by
 * reference, not copied.
 */
package algorithm.classification.mate;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class MateTableModel extends AbstractTableModel
{
    String[] columnNames=
        { "Ip type", "Schedule", "Week day", "Duration", "Request amount", "Download size", "Count" };

    private ArrayList sesiones=null;

    protected TableModel model=null;
    /**
     * Block start positions, set by build_decisionTree after construction. Block j starts at entry
     * j, ends where the next block starts or at the list's end, and holds rows with j+2 filled
     * attributes.
     */
    public ArrayList indTam=null;
 

    /**
     * Inicializar la tabla con las filas dadas (7 columnas)
     */
    public MateTableModel(ArrayList sesions)
    {
        super();
        sesiones=sesions;
        fireTableChanged(null);
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return sesiones.size();
    }

    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    /**
     * Searches only the first six names. On a match, i-- cancels the loop's increment so i stays
     * on it. With no match the loop ends at 6, the position of Count, which is how
     * getColumnIndex("Count") resolves.
     */
    public int getColumnIndex(String colname)
    {
        int indice=0;
        boolean salir=false;
        int i;
        for(i=0;i<6 && !salir;i++)
        {
           String aux=columnNames[i];
           if(colname.equals(aux))
           {
               salir=true;
               i--;
           }
        }
        indice=i;
        return indice;
    }


    public Object getValueAt(int row, int col)
    {
        Object obj=sesiones.get(row);
        String dato="";
        switch(col)
        {
            case 0:dato=((mateFila)obj).getTipoIP();break;
            case 1:dato=((mateFila)obj).getHorario();break;
            case 2:dato=((mateFila)obj).getDiaSemana();break;
            case 3:dato=((mateFila)obj).getDuracion();break;
            case 4:dato=((mateFila)obj).getCantPet();break;
            case 5:dato=((mateFila)obj).getTamDescarga();break;
            // Count is converted so that every column yields a String; an unknown column leaves
            // dato unchanged.
            case 6:dato=String.valueOf(((mateFila)obj).getConteo());break;
            default: break;
        }
        return dato;
    }

    public mateFila getSesionAt(int row)
    {
        return (mateFila)sesiones.get(row);
    }

    public Vector getValuesColumn(int col)
    {
    	String dato="";
    	Vector aux=new Vector();
        for(int i=0;i<sesiones.size();i++)
        {
        	Object obj=sesiones.get(i);       
        	switch(col)
	        {
	            case 0:dato=((mateFila)obj).getTipoIP();break;
	            case 1:dato=((mateFila)obj).getHorario();break;
	            case 2:dato=((mateFila)obj).getDiaSemana();break;
	            case 3:dato=((mateFila)obj).getDuracion();break;
	            case 4:dato=((mateFila)obj).getCantPet();break;
	            case 5:dato=((mateFila)obj).getTamDescarga();break;
	            case 6:dato=String.valueOf(((mateFila)obj).getConteo());break;
	            default: break;
	        }
        	aux.addElement(dato);
        }
    	return aux;
    }


    /**
     * Reads row 0, so it needs a non-empty table; the result is String.class for every column.
     */
    public Class getColumnClass(int c)
    {
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
        return true;
    }

    /**
     * Swaps the row list without firing a change event or resetting indTam.
     */
    public void setDatos(ArrayList datosnuevos)
    {
    	sesiones=datosnuevos;
    }

    public void setNomcol(String[] nomcol)
    {
        columnNames=nomcol;
    }

}
