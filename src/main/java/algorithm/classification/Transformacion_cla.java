package algorithm.classification;

import Utils.conexion;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;

import workspace.Prepro.intervalos;

/**
 * 
 * @comment This class is use to classify a values of attributes of a session record...
 * ...it contains relevant attributes of the elements of proposed model data
 *
 */
public class Transformacion_cla {
	conexion conx;
	ResultSet rS;
	String sesionPlay;
	sesiontrans sTrans;//object that represents the proposal model
	int tiempoSesion;//standard session time vary with the log type
	ArrayList datos;
	ArrayList inDuracion = null;
	ArrayList inTamano = null;
	ArrayList inCantidad = null;

    /**
	 * @note Constructor that make a connection to database and initializes...
	 * ... the attributes values of the Transformacion_cla session
	 * @param String sesion represents the name of table contains the...
	 * ...session data needed for apply classification
	 * @param int tsesion represents the standard session time vary with the log type
	 */
	public Transformacion_cla(String sesion, int tsesion) {
		conx = new conexion();
		conx.conectar("polaris", conexion.usuario(), conexion.clave());
		sesionPlay = sesion;
		tiempoSesion = tsesion;
		datos = new ArrayList();
	}
	
	/**
	 * @note Method to establish the interval class for the duration attribute
	 * @param ArrayList iduracion contains elements of type intervalos
	 */
	public void setIntervalDuration(ArrayList iduracion) {
		inDuracion = iduracion;
	}
	
	/**
	 * @note Method to establish the interval class for the atribute request cuantity
	 * @param ArrayList icantidad contains elements of type intervalos
	 */
	public void setIntervalCantidad(ArrayList icantidad) {
		inCantidad = icantidad;
	}

	/**
	 * @note Method to establish the interval class for the atribute download size
	 * @param ArrayList itamano contains elements of type intervalos
	 */
	public void setIntervalTamano(ArrayList itamano) {
		inTamano = itamano;
	}
	
	/**
	 * @note Method that classifies the class of IP corresponding to clients...
	 * ... of the session according to classification rule of proposal model
	 * @param String campoIP represents the class of IP as string of characters
	 */
	private String transTiposIP(String campoIP) {
		String p = "";
		String tipo = ""; 
			if(conx != null){
				int fin = campoIP.indexOf( '.', 0 );
				if (fin!=-1)
					p = campoIP.substring ( 0, fin );
				else { try{
					InetAddress inetAddr = InetAddress.getByName(campoIP);
					String str = inetAddr.getHostAddress();
				    fin = str.indexOf( '.', 0 );
				    if (fin!=-1) p = str.substring ( 0, fin );
				    else tipo = "HOST";}catch(UnknownHostException ex) 
				    {tipo = "HOST";}
				}
				try {
				int primero = Integer.parseInt(p);
				if (primero >= 0 && primero < 128){
					tipo = "type A";}
				if (primero >= 128 && primero < 192)
					tipo = "type B";
				if (primero >= 192 && primero <224)
					tipo = "type C";
				if (primero >= 224 && primero <240)
					tipo = "type D";
				if (primero >= 240 && primero <256)
					tipo = "type E";
				} 
				catch (Exception e) 
				{
					try{
					InetAddress inetAddr = InetAddress.getByName(campoIP);
					String str = inetAddr.getHostAddress();
				    fin = str.indexOf( '.', 0 );
				    if (fin!=-1) tipo = transTiposIP(str);
				    else tipo = "HOST";}catch(UnknownHostException ex) 
				    {tipo = "HOST";}
				}	
			}			
			return tipo;
	}
	
	/**
	 * @note Method that classifies the time of session according to classification rule...
	 * ... of proposal model: Morning, Afternoon, Night
	 * @param String hora1 represents the time
	 */
	private String transHorario(String hora1) {
		String h="";
		String horario = "";
		int hora=0;
		int fin = hora1.indexOf( ':', 0 );
		if(fin!=-1)
		{
			h = hora1.substring(0,fin);
			hora = Integer.parseInt(h); 
			if(hora >= 0 && hora <12)
				horario = "Morning";
			if(hora >= 12 && hora < 19)
				horario = "Afternoon";
			if(hora >= 19 && hora < 24)
				horario = "Night";
		}
		
		return horario;
	}
	
	/**
	 * @note Method that classifies the day of week corresponding to time of...
	 * ... session according to classification rule of proposal model: from Monday to Sunday
	 * @param int dia represents the number of day that will be transformed: from 0 to 6
	 */
	private String transDiaSemana(int dia) {
		String diaSemana="";
		if(dia == 1) diaSemana = "Monday";
		if(dia == 2) diaSemana = "Tuesday";
		if(dia == 3) diaSemana = "Wednesday";
		if(dia == 4) diaSemana = "Thursday";
		if(dia == 5) diaSemana = "Friday";
		if(dia == 6) diaSemana = "Saturday";
		if(dia == 0) diaSemana = "Sunday";
				
		return diaSemana;
	}
	
	/**
	 * @note Method that classifies the time duration of session according to classification rule...
	 * ... of proposal model: Short, Middle, Long
	 * @param Date hora1 is initial time,  Date hora2 is final time
	 * @param int tsesion represents the total session time, acording to log time session setting
	 */
	private String transDuracion(Date hora1,Date hora2, int tsesion) {
		String duracion="";
		int totalmin=0;
		int intervalo = tsesion/3; //lenth for one third of the standard session duration
		long lini = hora1.getTime();
		long lfin = hora2.getTime();
		long diferencia = lfin - lini;
		long m=diferencia/(60*1000);
		if(m<=intervalo) duracion = "Short";
		if(m>=intervalo+1 && m<= intervalo*2) duracion = "Middle";
		intervalo= intervalo*2;
		if(m>=intervalo+1 && m<= tsesion) duracion = "Long";			
		return duracion;
		
	}
	
	/**
	 * @note Method that transforms the time duration of session according...
	 * ... to the interval values, in case the using in the mining tool
	 * @param Date hora1 is initial time,  Date hora2 is final time
	 * @param ArrayList iduracion represents syntax of the atribute according to the...
	 * ...intervals splitters that contains several interval elements
	 */
	public String transDuracion(ArrayList iduracion, Date hora1,Date hora2) {
		String duracion="";
		long lini = hora1.getTime();
		long lfin = hora2.getTime();
		long diferencia = lfin - lini;
		long m=diferencia/(60*1000);
		boolean findit = false;
		for(int i=0;i<iduracion.size() && !findit;i++)
		{	intervalos ii =(intervalos)iduracion.get(i);
			if(m>=ii.getMin() && m <=ii.getMax())
			{
				duracion = ii.getNom();
				findit = true;
			}
		}
		return duracion;
		
	}

	/**
	 * @note Method that transforms the request amount attribute according...
	 * ... to the proposal model values: Few,Middle, Many
	 * @param int npet represents the quantity of requests in the session
	 */
	private String transCantSolicitudes(int npet) {
		String cant = "";
		if(npet <= 10  ) cant = "Few";
		if(npet >= 11  && npet <=40 ) cant = "Middle";
		if(npet >= 41 ) cant = "Many";
		
		return cant;
	}
	
	/**
	 * @note Method that transforms the quantity requests of session according...
	 * ... to the interval values, in case it is considered in the mining process
	 * @param ArrayList icantidad represents syntax of atribute according to the intervals splitters...
	 * ...configured by user, it is composed of interval elements
	 * @param int npet represents the quantity of requests in the session to transform
	 */
	public String transCantSolicitudes(ArrayList icantidad,int npet) {
		String cant = "";
		boolean findit = false;
		for(int i=0;i<icantidad.size() && !findit;i++)
		{	intervalos ii =(intervalos)icantidad.get(i);
			if(npet >=ii.getMin() && npet <= ii.getMax())
			{
				cant = ii.getNom();
				findit = true;
			}
		}
		return cant;
	}
	
	/**
	 * @note Method that classifies the amount download data according...
	 * ... to the proposal model values: Low, Middle, High
	 * @param int bytes represents the quantity of download bytes in the session
	 */
	private String transDescargas(int bytes) {
		String descarga = "";
		if(bytes <= 2000  ) descarga = "Low";
		if(bytes >= 2001  && bytes <=10000 ) descarga = "Middle";
		if(bytes >= 10001) descarga = "High";
		
		return descarga;
	}
	
	/**
	 * @note Method that transforms the amount download data according to...
	 * ...the interval values, in order to use it in the mining tool
	 * @param int bytes represents the quantity of download bytes
	 * @param ArrayList itamano represents syntax of atribute according to...
	 * ...the intervals splitters configured for the user, it is composed by interval elements
	 */
	private String transDescargas(ArrayList itamano,int bytes) {
		String descarga = "";
		boolean findit = false;
		for(int i=0;i<itamano.size() && !findit;i++)
		{	intervalos ii =(intervalos)itamano.get(i);
			if(bytes >=ii.getMin() && bytes <= ii.getMax())
			{
				descarga = ii.getNom();
				findit = true;
			}
		}
		return descarga;
	}	
	
	/**
	 * @note Method that to establish the no. of rows of session source for the transformation process
	 * @param String sesion represents the name of session
	 */
	private int ContarRegSesion(String sesion) {
		int cont=0;
		try{
			rS =conx.consulta("SELECT count(*) FROM "+sesion);
			rS.next();
			cont = rS.getInt(1);
		}
		catch(Exception e){
			System.out.println("Error: " + e.getMessage());	
		}
		return cont;
	}
	
	/**
	 * @note Method that to performs the transformation of session according to classification rule...
	 * ... of proposal model
	 */
	public String crearSesionTransformada() {
		
		int i;
		int contSesiones = 0;
		String msj ="";
		String host = "";
		String fechaini="";
		String fechafin="";
		String hora = "";
		int numsol = 0;
		int totalb = 0;
		int ini = 0;
		int fdia = 0;
		contSesiones = ContarRegSesion(sesionPlay);
		if(contSesiones > 0){
			try {					//query over the session table
				rS = conx.consulta("SELECT * FROM "+sesionPlay);
				for(i=0;i<contSesiones;i++) {
					rS.next();
					host = rS.getString("hostremoto");
					Date fini = rS.getTimestamp("fechahorainicio");
					fechaini = rS.getString("fechahorainicio");
					Date ffin = rS.getTimestamp("fechahorafin");
					fechafin = rS.getString("fechahorafin");
					numsol = rS.getInt("numsolicitudes");
					totalb = rS.getInt("totalbytes");
					sTrans = new sesiontrans();
					sTrans.setTipoIP(transTiposIP(host));
					//ini is the index for the separation of time in the datetime field
					ini = 1 + fechaini.indexOf(' ',0 );//space between date and time
					hora = fechaini.substring(ini);
					sTrans.setHorario(transHorario(hora));
					//fechaini get the day of week of the session data
					//value of day zero -> Sunday, monday->1, tuesday->2, wednesday->3...
					//... thursday->4, friday->5, saturday->6
					fdia = fini.getDay();
					sTrans.setDiaSemana(transDiaSemana(fdia));
					// Posibles valores son: Short, Middle, Long
					if(inDuracion == null)
						sTrans.setDuracion(transDuracion(fini,ffin,tiempoSesion));
					else sTrans.setDuracion(transDuracion(inDuracion,fini,ffin));
					// Posibles valores son: Few,Middle, Many
					if(inCantidad == null)
						sTrans.setCantPet(transCantSolicitudes(numsol));
					else sTrans.setCantPet(transCantSolicitudes(inCantidad,numsol));
					// Posibles valores son: Low, Middle, High
					if(inTamano == null) 
						sTrans.setTamDescarga(transDescargas(totalb));
					else sTrans.setTamDescarga(transDescargas(inTamano,totalb));
					datos.add(sTrans);
				}
				msj = "Transformed session";
				}catch(Exception e){
					msj = "Error: " + e.getMessage();
				}			
		}
		else msj = "There is not transformation";
		
		return msj;
	}
	
	/**
	 * @note Method that returns the ArrayList with the transformed data
	 */
	public ArrayList getDatosTrans() {
		return datos;
	}
	
	/**
     * @note To close the conection with database
     */
	public void finalizar() {
		conx.cerrarConexion();
	}
}
