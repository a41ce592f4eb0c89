package braleren;

import java.util.ArrayList;
import java.util.List;

/**
 *Clase para los nodos de un archivo braleren.

 */
public class bfsNodo {
    private String id; //nombre del nodo.
    private List <bfsNodo> hijos; //lista de nodos hijos.
    private bfsNodo padre; //nodo padre.
    private double prob; //probabilidad del arco.
    boolean tipo;
    private int x=-1, y=-1;

    /**
     * Constructor de la clase.
     * @param id String con el id del nuevo nodo.
     * @param tipo Tipo del arco que llega al nodo.
     */
    public bfsNodo(String id, boolean tipo)
    {
        this.id = id;
        this.hijos = new ArrayList <bfsNodo> ();
        this.tipo = tipo;
    }

    /**
     * Método para obtener el nivel en donde se ubica el nodo.
     * @return Entero que indica el nivel del nodo.
     */
    public int getNivel()
    {
        int res=0;
        bfsNodo pad = getPadre();
        while (pad!=null)
        {
            pad = pad.getPadre();
            res++;
        }
        return res;
    }

    /**
     * Método para agregarle un hijo a un nodo.
     * @param  nodo Nodo a agrfegar.
     * @param prob Probabilidad del arco entre el nuevo nodo hijo y el nodo.
     */
    public void addHijo(bfsNodo nodo, double prob)
    {
        hijos.add(nodo);
        nodo.setPadre(this);
        nodo.setProb(prob);
    }

    /**
     * Método para obtener el identificador del nodo.
     * @return String con el identificador del nodo.
     */
    public String getId()
    {
        return id;
    }

    /**
     * Método para cambiar el identificador del nodo.
     * @param  id Nuevo identificador.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Método para obtener el conjunto de hijos del nodo.
     * @return Lista de nodos hijos del nodo.
     */
    public List<bfsNodo> getHijos()
    {
        return hijos;
    }

    /**
     * Método para cambiar el conjunto de hijos del nodo.
     * @param  hijos Nuevos nodos hijos.
     */
    public void setHijos(List<bfsNodo> hijos)
    {
        this.hijos = hijos;
    }

    /**
     * Método para obtener la probabilidad del arco.
     * @return Probabilidad del arco.
     */
    public double getProb()
    {
        return prob;
    }

    /**
     * Método para cambiar la probabilidad del arco.
     * @param  prob Probabilidad del arco.
     */
    public void setProb(double prob)
    {
        this.prob = prob;
    }

    /**
     * Método para obtener el nodo padre del nodo.
     * @return Nodo padre.
     */
    public bfsNodo getPadre()
    {
        return padre;
    }

    /**
     * Método para cambiar el nodo padre del nodo.Se recomienda que se invoque el método addHijo(bfsNodo nodo, double prob)
     * para este fin, ya que el método addHijo(bfsNodo nodo, double prob) asociado el padre en vez de invocar setPadre directamente.
     * @param  padre Nodo padre.
     */
    public void setPadre(bfsNodo padre)
    {
        this.padre = padre;
    }
    
      public int getY() {
        return y;
        }
        
      public void setY(int y) {
        this.y = y;
        }
        
      public int getX() {
        return x;
        }
        
      public void setX(int x) {
            this.x = x;
        }
    
    
    public boolean getTipo(){
      return this.tipo;
    }

}
