/*
 * Accumulates the statistics of one session: remote host, start and end times, request and byte
 * totals, and hit counts per file type and per page. Each count list is a pair of parallel
 * Vectors, with names and counters at the same index, and indiceTipo or indicePag holds their
 * length. addTipoFichero and addPagvisitadas look up an entry by linear search, append it with a
 * zero counter if it is absent, then increment it. The get methods render a list as '{ a , b }'
 * and need at least one entry, because element 0 is read directly.
 */
package prePro;

import java.util.Date;
import java.util.Vector;

public class SesionComun {
	String hostremoto = "";
	Date fechahoraInicio;
	Date fechahoraFin;
	long numSolicitudes = 0;
	double totalbytes = 0;
	Vector nomTipoFichero = new Vector();
	Vector tipoFichero = new Vector();
	Vector nomPagVisitadas = new Vector();
	Vector pagVisitadas = new Vector();
	/**
	 * These are totals of all increments across file types and pages, not the number of distinct
	 * entries.
	 */
	long numFicheros;
	long numPaginas;
	long indiceTipo = 0;
	long indicePag = 0;


	public SesionComun(){
		numFicheros = 0;
		numPaginas = 0;
	}

	public void putHostremoto(String host){
		hostremoto = host;
	}

	public String getHostremoto(){
		return hostremoto;
	}

	public void putFechahorainicio(Date fecha){
		fechahoraInicio = fecha;
	}

	public Date getFechainicio(){
		return fechahoraInicio;
	}

	public void putFechahorafin(Date fecha){
		fechahoraFin = fecha;
	}

	public Date getFechafin(){
		return fechahoraFin;
	}

	public void addNumSolicitudes(){
		numSolicitudes = numSolicitudes + 1;
	}

	public long getNumSolicitudes(){
		return numSolicitudes;
	}

	public void addTotalbytes(long bytes){
		totalbytes = totalbytes + bytes;
	}

	public double getTotalbytes(){
		return totalbytes;
	}

	public void addNomtipoFichero(String tipo ){

		int desdecero = 0;
			// indiceTipo must grow with every append, because the search and render loops are
			// bounded by it.
			indiceTipo = indiceTipo + 1;
			nomTipoFichero.addElement(tipo);
			tipoFichero.addElement(new Integer("0"));

	}

	/**
	 * Example: after addTipoFichero("gif") twice and addTipoFichero("jpg") once, this returns '{
	 * gif , jpg }'.
	 */
	public String getNomtipofichero(){
		String tipos = "'{ ";
		tipos = tipos + nomTipoFichero.elementAt(0).toString();

		for(int i=1;i<indiceTipo;i++){

			tipos = tipos + " , " + nomTipoFichero.elementAt(i).toString();
		}
		tipos = tipos + " }'";
		return tipos;

	}

	public void addNomPagvisitadas(int pag ){

			indicePag = indicePag + 1;
			nomPagVisitadas.addElement(pag);
			pagVisitadas.addElement(new Integer("0"));

	}

		public String getNompagvisitadas(){
		String pags = "'{ ";
		pags = pags + nomPagVisitadas.elementAt(0).toString();

		for(int i=1;i<indicePag;i++){

			pags = pags + " , " + nomPagVisitadas.elementAt(i).toString();
		}
		pags = pags + " }'";
		return pags;

	}




	/**
	 * The types are compared with equals, so the match is case-sensitive.
	 */
	public void addTipoFichero(String tipo){

		int sumar = 0;
		boolean findIndice = false;
		int indice = 0;

		for(int i=0;i<indiceTipo && !findIndice ;i++){
			if(tipo.equals(nomTipoFichero.elementAt(i).toString())){
				findIndice = true;
				indice = i;
			}
		}
		if(findIndice){
			sumar = ((Integer)tipoFichero.elementAt(indice)).intValue();
			sumar++;
			// The Integer counter is replaced instead of changed in place, and insertElementAt
			// autoboxes sumar back to an Integer at the same index.
			tipoFichero.removeElementAt(indice);
			tipoFichero.insertElementAt(sumar,indice);
			numFicheros = numFicheros + 1;
		}

		else{
			this.addNomtipoFichero(tipo);
			// The recursive call now finds the new entry and raises its counter from 0 to 1, so a
			// first sighting counts once.
			this.addTipoFichero(tipo);
		}
	}

	/**
	 * The counts line up by index with getNomtipofichero, so the gif/jpg example gives '{ 2 , 1 }'
	 * and getNumtipos gives 3.
	 */
	public String getTipofichero(){
		String tipos = "'{ ";
		tipos = tipos + tipoFichero.elementAt(0).toString();

		for(int i=1;i<indiceTipo;i++){

			tipos = tipos + " , " + tipoFichero.elementAt(i).toString();
		}
		tipos = tipos + " }'";
		return tipos;

	}

	public String getPagvisitadas(){
		String pags = "'{ ";
		pags = pags + pagVisitadas.elementAt(0).toString();

		for(int i=1;i<indicePag;i++){

			pags = pags + " , " + pagVisitadas.elementAt(i).toString();
		}
		pags = pags + " }'";
		return pags;

	}

		public void addPagvisitadas(int pag){

		int sumar = 0;
		boolean findIndice = false;
		int indice = 0;

		for(int i=0;i<indicePag && !findIndice ;i++){
			// The cast works because addNomPagvisitadas autoboxes each page number into an
			// Integer.
			int nompag = ((Integer)nomPagVisitadas.elementAt(i)).intValue();
			if(pag == nompag){
				findIndice = true;
				indice = i;
			}
		}
		if(findIndice){
			sumar = ((Integer)pagVisitadas.elementAt(indice)).intValue();
			sumar++;
			pagVisitadas.removeElementAt(indice);
			pagVisitadas.insertElementAt(sumar,indice);
			numPaginas = numPaginas + 1;
		}

		else{
			this.addNomPagvisitadas(pag);
			this.addPagvisitadas(pag);
		}
	}
	public long getNumtipos(){
		return numFicheros;
	}
	public long getNumpags(){
		return numPaginas;
	}


	
}
