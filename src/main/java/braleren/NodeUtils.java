package braleren;

import algorithm.hpg2.nodoState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *Clase que ofrece métodos utilitarios para nodoState.java y bfsNodo.java.

 */
public class NodeUtils {


    List<bfsNodo> nodos = new ArrayList<bfsNodo>();//lista de nodos.

    /**
     * Método para buscar un nodo específico (según un id dado) dentro de una lista de nodos.
     * @param nodos Lista de nodos.
     * @param id Identificador del nodo a buscar.
     * @return Objeto bfsNodo correspondiente al nodo con el id indicado.
     */
    public static bfsNodo searchNodo(List<bfsNodo> nodos, String id)
    {
        for(int i=0;i<nodos.size();i++)
        {
            // A null id matches a node whose id is null. The first match wins, and null means no
            // match.
            if(Objects.equals(nodos.get(i).getId(), id))
                return nodos.get(i);
        }
        return null;
    }

    /**
     * Método para obtener el nodo raiz dentro de una lista de nodos.
     * @param nodos Lista de nodos.
     * @return Nodo raiz (el que no tiene padre).
     */
    public static bfsNodo getRoot(List<bfsNodo> nodos)
    {
        for(int i=0; i<nodos.size(); i++)
        {
            // Gives the first node without a parent, or null if there is none.
            if(nodos.get(i).getPadre()==null)
                return nodos.get(i);
        }
        return null;
    }

    /**
     * Método que devuelve una lista de nodos, con todos los nodos de una misma profundidad.
     * @param nodos Lista de nodos.
     * @param nivel Nivel al que corresponden los nodos a devolver.
     * @return Lsita con todos los nodos de un mismo nivel.
     */
    public static List<bfsNodo> listarNivel(List<bfsNodo> nodos, int nivel)
    {
        List<bfsNodo> res = new ArrayList<bfsNodo>();
        // Keeps input order. No match gives an empty list.
        for(int i=0; i<nodos.size(); i++)
            if(nodos.get(i).getNivel()==nivel)
                res.add(nodos.get(i));
        return res;
    }

    /**
     * Método para contruir un árbol BFS a partir de un árbol de nodoState.java.
     * @param aux Nodo.
     * @param nivel Profundidad del nodo en el árbol.
     * @param papa Padre del nodo.
     * @return Nodo BFS construido.
     */
    public bfsNodo constructTree(nodoState aux, int nivel, bfsNodo papa)
    {
        int i=0;
        bfsNodo atributo =  new bfsNodo(String.valueOf(aux.getID()),aux.getArco()); // crear nodo BFS
        atributo.setPadre(papa);
        try{
            bfsNodo auxA = atributo;
            for(nodoState auxi = aux.hijo; auxi != null; auxi = auxi.hermano){
                auxA.addHijo(constructTree(auxi,nivel+1,atributo),auxi.getProb());
                // A node is added right after its first child's whole subtree, so it follows that
                // child's descendants but comes before the subtrees of its later children.
                if(auxi == aux.hijo)
                    nodos.add(auxA);
                auxA = atributo;
            }
            // Childless nodes never reach the add in the loop, so they are added here, and each
            // node enters nodos once.
            if(aux.getCountHijos()==0){
                nodos.add(auxA);
            }
        }catch(Exception e){}
        return atributo;
    }

    /**
     * Método para obtener la lista de todos los nodos contruidos a partir de la archivo nodoState.java.
     * @return Lista de nodos.
     */
    public List <bfsNodo> getNodos()
    {
        // Gives the field itself, which keeps growing with each constructTree call.
        return nodos;
    }
}
