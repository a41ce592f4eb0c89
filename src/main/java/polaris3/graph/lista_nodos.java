/*
 * Chains Nodo objects into a doubly linked list, appending each inserted node after the last one
 * and linking it back.
 */
package polaris3.graph;

import polaris2.graph.Nodo;

	class lista_nodos {
		
	Nodo		pri_nodo;
	Nodo		ult_nodo;
	Nodo		apuntador;
	Nodo		nue_nodo;
	
	
	
	
	public lista_nodos(){
			
		
	}
		
	public void incertar_nodo(Nodo nod){
		
		nue_nodo = nod;
		apuntador = nod;
		
		if (pri_nodo == null){
			
			pri_nodo = nue_nodo;
			ult_nodo = nue_nodo;
			
		}else{
			
			ult_nodo.sig_nodo = nue_nodo;
			nue_nodo.ant_nodo = ult_nodo;
			ult_nodo = nue_nodo;
		}
	}
}
