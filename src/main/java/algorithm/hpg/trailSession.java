package algorithm.hpg;

import java.util.ArrayList;

/**
 * Clase para recrear una sesion o un trail
 *
 */
public class trailSession {
    int id;//unica para identificar la sesion
    ArrayList pags;//transacciones dadas
    
    /**
     * Constructor de la clase
     * @param id
     * @param pags
     */
    public trailSession(int id,ArrayList pags){
        this.id=id;
        this.pags=pags;
    }
    
    /**
     * Constructor de la clase
     * @param id
     * @param pagsText Lista de paginas con la forma {p1,p2,...}
     */
    public trailSession(int id,String pagsText){
        int ini=1;
        int fin=0;
        String pag="";
        this.id=id;
        this.pags=new ArrayList();
        for(fin=pagsText.indexOf(',',ini);fin!=-1;){
            //como cadena
            pag=pagsText.substring(ini, fin);
            //agregar el id de la pag
            pags.add(pag);
            ini=fin+1;
            fin=pagsText.indexOf(',',ini);
        }
        fin=pagsText.indexOf('}',ini);
        pag=pagsText.substring(ini, fin);
        pags.add(pag);
    }
    
    /**
     * Obtener Id de la sesion o trail
     * @return id
     */
    public int getId(){
        return id;
    }
    
    /**
     * Obtener lista transacciones o ar-clicks dados 
     * @return pags
     */
    public ArrayList getPags(){
        return pags;
    }
    
    /**
     * Obtener lista de paginas visitadas en forma de cadena
     * @return pagst
     */
    public String getPagsText(){
        String pagst="";
        int n=pags.size();
        for(int i=0;i<n;i++){
            pagst=pagst+pags.get(i).toString()+",";
        }
        int lim=pagst.length();
        pagst=pagst.substring(0, lim-1);
        return pagst;
    }
    
    /**
     * Obtener el numero de ar-clicks 
     * @return n
     */
    public int getPagsCount(){
        return pags.size();
    }
    
    /**
     * Obtener un ar-click particular
     * @param indice
     * @return Pagina en la posicion indicada
     */
    public String getPagIndex(int indice){
        return pags.get(indice).toString();
    }
}
