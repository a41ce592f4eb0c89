/*
 * Collects one session's remote host, user agent, start and end times, request count, byte total,
 * per-type file counts and visited pages with their referrers. Pages and referrers sit in parallel
 * lists, so one index in each describes one request. doTransacciones rebuilds navigation routes
 * from those pairs and either prints each route or splits it into forward paths through findMFRs.
 * The getters join the lists into comma-separated text.
 */
package prePro;

import java.util.Date;
import java.util.Vector;

public class SesionExtendida {

	String hostremoto = "";
	String agenteuser = "";
	Date fechahoraInicio;
	Date fechahoraFin;
	long numSolicitudes = 0;
	double totalbytes = 0;
	Vector nomTipoFichero = new Vector();
	Vector tipoFichero = new Vector();
	Vector nomPagVisitadas = new Vector();
	Vector nomPagReferencia = new Vector();
	Vector IDpagVisitadas = new Vector();
	
	long indiceTipo = 0;
	long indicePag = 0;
	long indicePagR = 0;


	public void putHostremoto(String host){
		hostremoto = host;
	}

	public void putAgenteuser(String agente){
		agenteuser = agente;
	}

	public String getHostremoto(){
		return hostremoto;
	}

	public String getAgenteuser(){
		return agenteuser;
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

	/**
	 * Appends the type with a count of 0 at the same index of tipoFichero, keeping both lists
	 * aligned; the duplicate check happens in addTipoFichero.
	 */
	public void addNomtipoFichero(String tipo ){

		int desdecero = 0;
			indiceTipo = indiceTipo + 1;
			nomTipoFichero.addElement(tipo);
			tipoFichero.addElement(new Integer("0"));

	}

	/**
	 * Gives '{ a , b }'; element 0 is read unconditionally, so at least one type must exist.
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

	public void addNomPagvisitadas(String pag ){

			indicePag = indicePag + 1;
			nomPagVisitadas.addElement(pag);

	}

		public String getNompagvisitadas(){
		String pags = "";
		pags = pags + nomPagVisitadas.elementAt(0).toString();

		for(int i=1;i<indicePag;i++){

			pags = pags + " , " + nomPagVisitadas.elementAt(i).toString();
		}
		return pags;

	}

		public void addNomPagReferencia(String pag ){

			indicePagR = indicePagR + 1;
			nomPagReferencia.addElement(pag);

	}

		public String getNompagReferencia(){
		String pags = "";
		pags = pags + nomPagReferencia.elementAt(0).toString();

		for(int i=1;i<indicePagR;i++){

			pags = pags + " , " + nomPagReferencia.elementAt(i).toString();
		}
		return pags;

	}


	/**
	 * Finds the type by linear search and replaces its Integer with the value plus one.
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
			tipoFichero.removeElementAt(indice);
			tipoFichero.insertElementAt(sumar,indice);
		}

		else{
			// An unknown type is first registered at 0, so the recursive call finds it and sets it
			// to 1; a second call with the same type gives 2.
			this.addNomtipoFichero(tipo);
			this.addTipoFichero(tipo);
		}
	}

	/**
	 * Counts come in the same order as the names from getNomtipofichero.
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

	/**
	 * Works on copies of the page and referrer lists, and refVisitada needs at least as many
	 * entries as pagVisitada. Each outer pass builds one route and removes the pages it uses,
	 * leaving the rest for later passes. indiceRuta tracks rutaCompleta.size().
	 */
	public String doTransacciones(boolean hacerMFR){
		String nomTransacciones = "";
		Vector rutaCompleta = new Vector();
		Vector aumentar = new Vector();
		int indiceRuta = 0;
		boolean backb = false;
		String aux;
	    
		int i,j;
		Vector pagVisitada = new Vector(nomPagVisitadas);
		Vector refVisitada = new Vector(nomPagReferencia);
		
		nomTransacciones = "'{ ";
		
		
		
	    while(pagVisitada.size() > 0){
			
			boolean inicio = true;
			
		    for(i=0;i<pagVisitada.size();i++){

		    	if(pagVisitada.elementAt(i) != null){

		    	String pag = pagVisitada.elementAt(i).toString();
		    	aux = refVisitada.elementAt(i).toString();
		    					    	
		    	int fin = aux.indexOf("/");
		    	int ini = fin + 2;
		    	String ref;
		    	if(fin > 0){
		    		
		    		fin = aux.indexOf("/",ini);
		    		if(fin != -1)
		    			ref = aux.substring(fin);
		    		else
		    			ref = aux;
		    	}
		    	else{
		    		ref = aux;
		    	}
			
			    	// The first page of a pass starts the route, preceded by its referrer unless
			    	// that is '-'. It is removed either way, so a pass with any non-null page
			    	// consumes at least one entry.
			    	if(inicio){
			    						    		
			    		if(ref.equals("-")){
			    								    						    			
			    			
			    			indiceRuta++;
							rutaCompleta.addElement(pag);
					   		pagVisitada.removeElementAt(i);
					   		refVisitada.removeElementAt(i);
					   		// Removal shifts later entries down, so i steps back to revisit this
					   		// index.
					   		i--;										
			    	
			    		}
			    	
			    		else{		    		
											    			    			
				    		indiceRuta++;
				    		rutaCompleta.addElement(ref);

				    		indiceRuta++;
				    		rutaCompleta.addElement(pag);
					    	pagVisitada.removeElementAt(i);
					   		refVisitada.removeElementAt(i);
					   		i--;
			    		}
					
						inicio = false;
			    		
			    	}
			    		
			    	else{
			    			
			    		if(ref.equals(rutaCompleta.elementAt(indiceRuta - 1).toString())){
				    		indiceRuta++;
				    		rutaCompleta.addElement(pag);
				    		pagVisitada.removeElementAt(i);
				    		refVisitada.removeElementAt(i);
				    		i--;
			    		}
			    			
			    		else if(!ref.equals("-")){
					    						    		    			    				    		    	
			    			aumentar = null;
			    			aumentar = new Vector();
			    			backb = true;
			    			
			    			// Otherwise the route is searched back from the entry before last for
			    			// the referrer; if it is found, the entries passed are appended to
			    			// record the return. Route A, B, C plus D referred by A becomes A, B,
			    			// C, B, A, D. Pages whose referrer is not found wait for a later pass.
			    			for(j=indiceRuta - 2 ; j>=0 && backb ;j--){

			    				aux = rutaCompleta.elementAt(j).toString();
			    				aumentar.addElement(aux);
			    				if(ref.equals(aux))
			    					backb = false;
			    			
			    			}
					
			    			if(!backb){
			    					
			    					for(j=0; j < aumentar.size();j++){
			    					
			    						aux = aumentar.elementAt(j).toString();

			    						indiceRuta++;
			    						rutaCompleta.addElement(aux);
			    						

			    					}
			    					indiceRuta++;
						    		rutaCompleta.addElement(pag);	
						    		pagVisitada.removeElementAt(i);	
						    		refVisitada.removeElementAt(i);	
						    		i--;
			    				}
			    			}
			    		}
		    		}
		    
		    
		    }
		    
		    // ' , ' joins routes only after one has already ended in '- ', so the first route
		    // follows '{ directly.
		    if(hacerMFR){
		    	
		    	if(((nomTransacciones.length())>1) && ((nomTransacciones.substring(nomTransacciones.length()-2)).equals("- ")))
			    	nomTransacciones  = nomTransacciones + " , ";
		    		    	
		    	nomTransacciones = nomTransacciones + findMFRs(nomTransacciones,rutaCompleta);
	
		    }
		    else{
		    	
		    	if(((nomTransacciones.length())>1) && (nomTransacciones.substring(nomTransacciones.length()-2)).equals("- "))
			    	nomTransacciones  = nomTransacciones + " , ";
		    	
		    	// A route of /a, /b adds '/a , /b , - '.
		    	nomTransacciones = nomTransacciones + rutaCompleta.elementAt(0).toString();
		    	for(i=1;i<indiceRuta;i++)
		    		nomTransacciones = nomTransacciones + " , " + rutaCompleta.elementAt(i).toString();
		    	nomTransacciones = nomTransacciones + " , - ";
			}
		    
		    rutaCompleta.removeAllElements();
		    indiceRuta = 0;
	    	
	    	
	    	pagVisitada.trimToSize();
	    
	    }
	    
	    nomTransacciones = nomTransacciones + " }'";
			
			
		return nomTransacciones;	
	}
	
	/**
	 * Splits a route into maximal forward paths: new pages are pushed on seq, and a repeated page
	 * is a backward step, which emits seq on the first step of a run and pops one entry. Route A,
	 * B, C, B, A, D emits 'A , B , C , - ' at the second B, pops down to A, then pushes D and
	 * emits 'A , D , - ' at the end.
	 */
	public String findMFRs(String pretrans, Vector ruta){
		
		String trans = "";
		Vector seq = new Vector();
		String pag;	
		boolean backb;
		
		boolean prebackb = false;
		
		for(int i=0; i < ruta.size() ; i++){
						
			pag = ruta.elementAt(i).toString();

			backb = false;
			for(int j=seq.size()-1; j>=0 && !backb; j--){
				
				if(pag.equals(seq.elementAt(j))){
					backb = true;
				}
								
			}
			if(!backb){
				
				seq.addElement(pag);
				
			}
			else{
				if(!prebackb){
					
					if(((trans.length())>1) && ((trans.substring(trans.length()-2)).equals("- ")))
						trans  = trans + " , ";
					
					
					
					trans = trans + seq.elementAt(0).toString();
					
					for(int j=1;j<seq.size();j++){ 

			    		trans = trans + " , " + seq.elementAt(j).toString();
					}
					
					trans = trans + " , - ";
					
				}
				
				int j = seq.size()-1;

				seq.removeElementAt(j);
				
			}
			prebackb = backb;
		}
		
		// The path left over at the end is emitted too.
		if(seq.size()>0){
			
			if(((trans.length())>1) && ((trans.substring(trans.length()-2)).equals("- ")))
				trans  = trans + " , ";
			
			 
			trans = trans + seq.elementAt(0).toString();

			for(int j=1;j<seq.size();j++){ 

	    		trans = trans + " , " + seq.elementAt(j).toString();
			}
			
			trans = trans + " , - ";
		}
		
		return trans;
	}
	
	
	
	public void addIDPag(int pag){
		IDpagVisitadas.addElement(pag);
	}
	
	/**
	 * Bounded by the list size; needs at least one ID.
	 */
	public String getIDPag(){
		
		String pags = "'{ ";
		pags = pags + IDpagVisitadas.elementAt(0).toString();

		for(int i=1;i<IDpagVisitadas.size();i++){

			pags = pags + " , " + IDpagVisitadas.elementAt(i).toString();
		}
		pags = pags + " }'";
		return pags;
		
		
	}
	
	
}
