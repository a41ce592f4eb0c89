package algorithm.hpg;

/**
 * Clase que recrea un estado de la productions grammar
 *
 */
public class stateGrammar {
    int id;//identificacion del estado
    int numVisitas;//numero de veces visitado
    int numInicios;//numero de veces como inicio del trail
    
    /**
     * Constructor de la clase
     * @param id
     */
    public stateGrammar(int id){
        this.id=id;
        numVisitas=0;
        numInicios=0;
    } 
    
    /**
     * Constructor de la clase
     * @param id
     * @param nv
     * @param ni
     */
    public stateGrammar(int id, int nv, int ni){
        this.id=id;
        numVisitas=nv;
        numInicios=ni;
    }
    
    /**
     * Establacer numero de visitas
     * @param nv
     */
    public void setNumVisitas(int nv){
        numVisitas=nv;
    }
    
    /**
     *Establecer numero de inicios
     * @param ni
     */
    public void setNumInicios(int ni){
        numInicios=ni;
    }
    
    /**
     * Incrementar el numero de visitas
     */
    public void incNumVisitas(){
        numVisitas=numVisitas+1;
    }
    
    /**
     * Incrementar el numero de inicios
     */
    public void incNumInicios(){
        numInicios=numInicios+1;
    }
    
    /**
     * 
     * @return Identificacion del estado
     */
    public int getId(){
        return id;
    }
    
    /**
     * 
     * @return numero de visitas
     */
    public int getNumVisitas(){
        return numVisitas;
    }
    
    /**
     * 
     * @return numero de veces como inicio
     */
    public int getNumInicios(){
        return numInicios;
    } 
}
