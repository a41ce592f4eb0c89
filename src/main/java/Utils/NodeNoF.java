package Utils;

public class NodeNoF { // Nodo del arbol de transacciones en el que no termina ninguna transaccion

    private short item; // Item (pagina) que representa el nodo
    NodeNoF dad; // Padre del nodo, null en la raiz
    NodeNoF son; // Primer hijo
    NodeNoF bro; // Siguiente hermano

    public NodeNoF(short item) { // Constructor de la clase
        this.item = item;
        this.dad = null;
        this.son = null;
        this.bro = null;
    }

    public short getItem() { // Recuperar item del nodo
        return this.item;
    }

    NodeNoF findSon(short item) { // Buscar el hijo que tiene el item dado
        NodeNoF aux = son;
        while (aux != null && aux.getItem() != item) {
            aux = aux.bro;
        }
        return aux;
    }

    NodeNoF addSon(NodeNoF nodo) { // Agregar un hijo al nodo
        nodo.dad = this;
        nodo.bro = son;
        son = nodo;
        return nodo;
    }
}
