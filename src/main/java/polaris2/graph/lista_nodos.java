/*
 * Builds a doubly linked list of Nodo objects by appending each one after the current tail.
 */
package polaris2.graph;

class lista_nodos{
    Nodo pri_nodo,ult_nodo,apuntador,nue_nodo;
    
    public lista_nodos(){
       
    }
    public void incertar_nodo(Nodo nod){
        nue_nodo=nod;
        apuntador=nod;
        // An empty list makes the node both first and last.
        if(pri_nodo==null){
            pri_nodo=nue_nodo;
            ult_nodo=pri_nodo;
        }else{
            ult_nodo.sig_nodo=nue_nodo;
            nue_nodo.ant_nodo=ult_nodo;
            ult_nodo=nue_nodo;
        }
    }
}
