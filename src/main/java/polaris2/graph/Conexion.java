/*
 * Represents one edge to a destination node, doubly linked with sibling edges.
 */
package polaris2.graph;

public class Conexion {
    public Nodo destino;
    
    public Conexion sig_conexion;
    public Conexion ant_conexion;
    
    public Conexion(Nodo des){
        destino = des;
    }
    
}
