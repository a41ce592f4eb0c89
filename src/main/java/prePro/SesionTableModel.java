/*
 * Table model showing a list of sessions, one row per session. Cells are computed on demand in
 * getValueAt, which reads each row through sesionview, while getSesionAt returns the row as
 * SesionExtendida. tipoS picks the layout: 1 fits the default eight names, and 2 fits the nine set
 * by setColExt, which adds the user agent after the host. getValuesColumn repeats the same mapping
 * for a whole column, so the two switches must change together.
 */
package prePro;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SesionTableModel extends AbstractTableModel {
	String[] columnNames =  {"#", "HOSTREMOTO",  "START DATE", "FINALE DATE", "REQUEST AMOUNT", "DOWNLOAD SIZE", "DOWNLOAD EXTENSION", "DOWNLOAD PAGES"};

	private ArrayList sesiones;
	
	protected TableModel model;
	
	/**
	 * Layout selector set through setTipoS; while it is 0, columns 2 and up yield empty strings.
	 */
	int tipoS;
	
	JButton boton;
	
	public SesionTableModel(ArrayList ses){		
		sesiones = ses;		
		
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
	
	/**
	 * Returns the index of the named column, or columnNames.length if none matches. On a match,
	 * i-- cancels the loop's i++, so 'START DATE' in the default names gives 2.
	 */
	public int getColumnIndex(String colname){
		int indice = 0;
		boolean salir = false;
		int i;
		
		for( i = 0 ; i < columnNames.length && !salir ; i++){
			
			String aux = columnNames[i];
			if(colname.equals(aux)){salir = true; i--;}
			
		}
		
		indice = i;
		
		
		return indice;
		
	}
	
	public Object getValueAt(int row, int col) {		
	
		Object obj = sesiones.get(row);

		String dato= "";
	
			switch (col){
			case 0: dato=String.valueOf(row+1); 
					break;
			case 1: dato=((sesionview)obj).getHostremoto(); 
					break;
			case 2: if(tipoS==1) dato=((sesionview)obj).getFechainicio().toString();
					if(tipoS==2) dato=((sesionview)obj).getAgenteuser();
					break;
			case 3: if(tipoS==1)	dato=((sesionview)obj).getFechafin().toString();
					if(tipoS==2)	dato=((sesionview)obj).getFechainicio().toString();
					break;
			case 4:	if(tipoS==1)	dato=String.valueOf(((sesionview)obj).getNumSolicitudes());
					if(tipoS==2)	dato=((sesionview)obj).getFechafin().toString();
					break;
			case 5:	if(tipoS==1)	dato=String.valueOf(((sesionview)obj).getTotalbytes());
					if(tipoS==2)	dato=String.valueOf(((sesionview)obj).getNumSolicitudes());
					break;
			// The extension and page columns hold fixed labels rather than data.
			case 6: if(tipoS==1)    dato="Extensions";
					if(tipoS==2) 	dato=String.valueOf(((sesionview)obj).getTotalbytes());
					break;
			case 7: if(tipoS==1)    dato="Pages";
					if(tipoS==2) 	dato="Extensions";
					break;
			// Column 8 exists only in the nine-column layout of tipoS 2.
			case 8: if(tipoS==2)	dato="Pages";							 					
					break;
			}			 
			return dato; 

	}
	
	public SesionExtendida getSesionAt(int row) {	
		return ((SesionExtendida)sesiones.get(row));
	}
	

	public Vector getValuesColumn(int col){

		String dato= "";
		Vector aux = new Vector();
		for(int i=0;i < sesiones.size();i++){
	
		Object obj = sesiones.get(i);

		
	
			switch (col){
			case 0: dato=String.valueOf(i+1); 
					break;
			case 1: dato=((sesionview)obj).getHostremoto(); 
					break;
			case 2: if(tipoS==1) dato=((sesionview)obj).getFechainicio().toString();
					if(tipoS==2) dato=((sesionview)obj).getAgenteuser();
					break;
			case 3: if(tipoS==1)	dato=((sesionview)obj).getFechafin().toString();
					if(tipoS==2)	dato=((sesionview)obj).getFechainicio().toString();
					break;
			case 4:	if(tipoS==1)	dato=String.valueOf(((sesionview)obj).getNumSolicitudes());
					if(tipoS==2)	dato=((sesionview)obj).getFechafin().toString();
					break;
			case 5:	if(tipoS==1)	dato=String.valueOf(((sesionview)obj).getTotalbytes());
					if(tipoS==2)	dato=String.valueOf(((sesionview)obj).getNumSolicitudes());
					break;
			case 6: if(tipoS==1)    dato="Extensions";
					if(tipoS==2) 	dato=String.valueOf(((sesionview)obj).getTotalbytes());
					break;
			case 7: if(tipoS==1)    dato="Pages";
					if(tipoS==2) 	dato="Extensions";
					break;
			case 8: if(tipoS==2)	dato="Pages";							 					
					break;
			}			 
			aux.addElement(dato);
		}

		return aux;
	}
	
	
	
	/**
	 * Reads row 0, so the table needs at least one row; every cell is a String, so this gives
	 * String.class.
	 */
	public Class getColumnClass(int c) {
		return getValueAt(0,c).getClass();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return true;
	}
 
	  /**
	   * Fires no change event, so the view refreshes only when the caller fires one.
	   */
	  public void setDatos(ArrayList datosnuevos) {
	    sesiones = datosnuevos;
	  }
	
	  /**
	   * The column count follows the array length, which must match tipoS for the switch to fill
	   * every column.
	   */
	  public void setNomcol(String[] nomcol) {
		     columnNames = nomcol;
		  }
	  
	  public void setColExt() {
		  String columnN[]  = {"#", "HOSTREMOTO", "USER AGENT",  "START DATE", "FINALE DATE", "REQUEST AMOUNT", "DOWNLOAD SIZE", "DOWNLOAD EXTENSION", "DOWNLOAD PAGES"};
	    columnNames = columnN;
	  }
	  
	  public void setTipoS(int t) {
		     tipoS=t;
		  }	
	  
	  
	  
 

}
