/*
 * Holds one user session's summary for display. Numeric totals are set directly, while file types,
 * visited page IDs and visited page names are unpacked from PostgreSQL array values into Vectors.
 * Each put method asks JDBC for the array's result set and keeps the value column of every row,
 * reusing the shared recibir and rta fields. toString(ArrayList) then renders the session as a run
 * of HTML table cells. Text passes through escaparHtml, and when no page names were loaded,
 * nomPaginas translates page IDs to names using the supplied list.
 */
package prePro;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import org.postgresql.jdbc3.Jdbc3Array;

public class sesionview extends SesionExtendida {
    
    /**
     * Last array passed to a put method, and its result set; each put call overwrites both.
     */
    Jdbc3Array recibir ;
    ResultSet rta;
    
    
    /**
     * Starts the counters at zero and the Vectors empty, so the put methods can append and
     * toString can iterate without null checks.
     */
    public sesionview(){
        hostremoto="";
        agenteuser="";
        
        numSolicitudes=0;
        totalbytes=0;
        
        nomTipoFichero=new Vector();
        tipoFichero=new Vector();
        nomPagVisitadas=new Vector();
        nomPagReferencia=new Vector();
        IDpagVisitadas = new Vector();
        indiceTipo=0;
         indicePag=0;
         indicePagR=0;
                
        
    }
    
    public void putNumSolicitudes(long num){
        numSolicitudes=num;
    }
    
    public void putTotalBytes(double num){
        totalbytes=num;
    }
    
    public void putIDpagvisitadas(Jdbc3Array idp){
        recibir=idp;
        try {
            // Array.getResultSet yields one row per element, with the element's index in column 1
            // and its value in column 2, hence the read of column 2.
            rta= recibir.getResultSet();
            while (rta.next()) {
                int id= rta.getInt(2);
                IDpagVisitadas.add(id);
            }
        } catch (SQLException ex) {
            // On an SQL failure the trace is printed and loading stops; IDs read before the
            // failure stay in the Vector.
            ex.printStackTrace();
        }
    }
    
    public void putTipoFichero(Jdbc3Array idp){
        recibir=idp;
        try {
            rta= recibir.getResultSet();
            while (rta.next()) {
                String id= rta.getString(2);
                nomTipoFichero.add(id);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    public void putTransacciones(Jdbc3Array idp){
        recibir=idp;
        try {
            rta= recibir.getResultSet();
            while (rta.next()) {
                String id= rta.getString(2);
                nomPagVisitadas.add(id);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
     public Vector getVFicheros(){
        return nomTipoFichero;
        
    }
     /**
      * The getter names differ from the fields: this one returns the page IDs, and
      * getVTransacciones returns the page names filled by putTransacciones.
      */
     public Vector getVPaginas(){
        return IDpagVisitadas;
        
    }   
    
      public Vector getVTransacciones(){
        return nomPagVisitadas;
        
    }
    
    /**
     * Emits eight td cells in the order host, agent, start, end, request count, total bytes, file
     * types and pages, with no surrounding tr, so the caller supplies the row markup. nomp is read
     * only when no page names were loaded.
     */
    public String toString(ArrayList nomp){
        String salida="";
              
     
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        salida += escaparHtml(getHostremoto());
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        salida += escaparHtml(getAgenteuser());
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        // Dates and the two numeric totals are appended without escaping; only the free-text
        // values go through escaparHtml.
        salida += getFechainicio().toString();
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        salida += getFechafin().toString();
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        salida +=  getNumSolicitudes();
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        salida += getTotalbytes();
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        // Each file type is followed by a br, so a list of two types shows on two lines.
        for (int i=0;i<getVFicheros().size();i++){
            salida += escaparHtml(getVFicheros().get(i));
            salida += "\n <br>";
        }

        
        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        salida += "\n <td> ";
        salida += "\n        <div align='center'>";
        salida += "\n         <span class='Estilo5'>";
        // Sin transacciones, se muestran los nombres de las paginas visitadas
         if (getVTransacciones().size()>0){
            for (int i=0;i<getVTransacciones().size();i++){
                salida += escaparHtml(getVTransacciones().get(i));
                salida += "\n <br>";
            }
            }
        else{
        // IDs are positions in nomp, so an ID of 3 prints the text of nomp.get(3).
        Vector nVPaginas= nomPaginas(getVPaginas(),nomp);
        for (int i=0;i<nVPaginas.size();i++){
            salida += escaparHtml(nVPaginas.get(i));
            salida += "\n <br>";
        }
        }
        

        salida += "\n         </span>";
        salida += "\n </div>";
        salida += "</td> ";
        
        
        return salida;
        
        
    }
    
    /**
     * Escapes the five HTML-significant characters, so a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
     * String.valueOf turns a null argument into the text null.
     */
    public static String escaparHtml(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (char c : texto.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    public Vector nomPaginas(Vector dats,ArrayList nompage){
        Vector dpag= new Vector();
        String nombre="";
        for (int i=0;i<dats.size();i++){
        // Each ID is parsed from its text form. A non-numeric entry throws NumberFormatException,
        // and an ID outside nompage's range throws IndexOutOfBoundsException.
        int indice= Integer.parseInt(dats.get(i).toString());
        nombre=nompage.get(indice).toString();
        dpag.addElement(nombre);
                
    }
        return dpag;
    }
    
        
    
}
