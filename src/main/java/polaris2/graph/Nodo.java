/*
 * Represents a graph node with a type label, canvas coordinates, its own configuration and status
 * flags. It also holds a doubly linked list of outgoing edges (Conexion) and links to neighbouring
 * nodes in an enclosing list.
 */
package polaris2.graph;

public class Nodo {
    public int id_nodo=0;
    public int cordenadaX,cordenadaY;
    public String tipo;//de graph,de table y otros
    
    public Nodo sig_nodo,ant_nodo;
    /**
     * Head and tail of this node's edge list; both start null, so a new node has no edges.
     */
    public Conexion pri_conexion;
    public Conexion ult_conexion;

    public configuracion conf;
    public boolean configurado;
    public boolean corriendo;
    public boolean conectado;

    
    /**
     * Each node builds its own configuration and starts unconfigured, stopped, unconnected and
     * unsaved; a null type would throw at the first compareTo.
     */
    public
    Nodo( String t,int cx,int cy ){

        conf=new configuracion();
        cordenadaX=cx;
        cordenadaY=cy;
        this.configurado=false;
        this.corriendo=false;
        this.conectado=false;
        this.guardado=false;
        this.tipo=t;
        //Ventana o componente
        if(t.compareTo("Links")==0){

        }
        if(t.compareTo("Page Rank")==0){

        }
        if(t.compareTo("HITS")==0){

        }
        if(t.compareTo("Web Linker")==0){

        }
        if(t.compareTo("Graph")==0){

        }
        if(t.compareTo("Radial")==0){

        }
        if(t.compareTo("Domain")==0){

        }
        if(t.compareTo("Tree")==0){

        }
        if(t.compareTo("Table")==0){

        }
        if(t.compareTo("Dijkstra")==0){
             
        }

    }
    /**
     * true si el nodo es accecible, en otras palabras, si no es eliminado de la lista
     */
    public boolean accesible=true;
    public boolean guardado;
}
