package polaris3.ReadLogs;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import polaris2.graph.Nodo;

import polaris3.DataAcces.CargarRegistros;

public class IdentificarFormatoLog {
	//**** n es la variable del NODO ***/ 
    public Nodo n = null;
    //*** para cambiar estado del nodo ***//
    boolean nodoCorriendo = false;
    
	File miArchivoLog;
	String primeraLinea;
        int numeroLineas;
	
        static int logFormato = 0;
        
	public IdentificarFormatoLog(String linea, File archivo, int cantidadLineas){
		miArchivoLog = archivo;
		primeraLinea = linea == null ? "" : linea; //un archivo vacio no tiene primera linea
                numeroLineas = cantidadLineas;
                logFormato = 0; //no se conserva el formato del archivo anterior
		Es_W3C();
	}
        
        public void NodoCorriendo()
        {
            if(nodoCorriendo)
            {n.corriendo = true;}       
        }
	
        private void Es_W3C() {
		String miPrimeraLinea = primeraLinea;
		String cadenaW3C = "#Software: Microsoft Internet Information Services";
		if(miPrimeraLinea.length() > 50) //compara solo los 50 primeros caracteres
		{
			miPrimeraLinea = miPrimeraLinea.substring(0, 50);
		} 	
		if(miPrimeraLinea.compareTo(cadenaW3C) == 0)
		{
			logFormato = 1; 
			CrearTablas();
		}	
		else //Aqui pregunto sobre la siguiente cadena 
		{ Es_CommonLogFile(); }     	
	}
        
	private void Es_CommonLogFile(){
		boolean estado = false;
		String miPrimeraLinea = primeraLinea;
		
		String[] miArreglo = miPrimeraLinea.split(" ");
		//el arreglo deberia tener 10 elementos segun clf
		if(miArreglo.length == 10)
		{
			if(miArreglo[3].startsWith("["))
			{
				estado = true;
				if(miArreglo[5].startsWith("\""))
				{
					estado = true;
					if(miArreglo[7].endsWith("\""))
					{
						estado = true; 
					} 
					else
					{ estado = false; }
				} 
				else
				{ estado = false; }
			} 
			else 
			{estado = false; }
		} 
		else //si el arreglo no fue de 10 elementos entonces no es clf
		{ 
			estado = false;
		} //si el estado quedo en false entrar aqui y preguntar por formato comblf
		if(estado) 
		{ 
			logFormato = 2; 
			CrearTablas();
		} 
		else //aqui se pregunta por/es cadena cumple con combinedLogFormat
		{ Es_Clf_Extendido(); }
	}
	
	private void Es_Clf_Extendido(){
		String miPrimeraLinea = primeraLinea;
		String[] miArreglo = miPrimeraLinea.split(" \"");
		if(miArreglo.length == 4) //el arreglo debe tener 4 elementos segun comblf
		{ 
			logFormato = 3; 
			CrearTablas();
		}
		else //ningun formato conocido: CrearTablas muestra el error
		{ CrearTablas(); }
	}
	
	private void CrearTablas(){ //crea las dos tablas con el id_log dependiendo del tipo de formato
		System.out.println(logFormato);
		if(logFormato != 0)
		{
                    if(logFormato ==1)
                    {
                    new CargarRegistros(new JFrame(), true, 1, numeroLineas, miArchivoLog).setVisible(true);
                    }
                    if(logFormato == 2)
                    {
                    new CargarRegistros(new JFrame(), true, 2, numeroLineas, miArchivoLog).setVisible(true);
                    }
                    if(logFormato == 3)
                    {
                    new CargarRegistros(new JFrame(), true, 3, numeroLineas, miArchivoLog).setVisible(true);
                    }
                    nodoCorriendo = true;
		} 
		else
		{
                    JOptionPane.showMessageDialog(null, "Log Format Error", "Error",
                        JOptionPane.ERROR_MESSAGE);	
		}
		
	}
        
        public static int getLogFormato() {
            return logFormato;
        }
}
