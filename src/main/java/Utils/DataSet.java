package Utils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

// Transacciones (sesiones) en un arbol de prefijos y diccionario de paginas
public class DataSet {

    private String name;
    private ArrayList dictionary = new ArrayList(); // Nombre de cada pagina: su posicion es el codigo del item
    private NodeNoF root = new NodeNoF((short) -2); // La raiz marca el fin de cada transaccion en getNode
    private NodeNoF actual; // Ultimo nodo insertado
    private NodeF first, last; // Lista de los nodos donde terminan transacciones
    private AvlTree supports = new AvlTree(); // Soporte de cada itemset de un elemento
    private int ntransactions = 0;
    private NodeF nodoF; // Recorrido de getNode: transaccion actual,
    private short[] path; // sus items,
    private int pos, vez; // el siguiente item y las veces que ya se devolvio

    public DataSet() {
        this("");
    }

    public DataSet(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList getDictionary() {
        return dictionary;
    }

    public int getNtransactions() {
        return ntransactions;
    }

    // Guarda los nombres de las paginas en el orden de la consulta (rs ya esta en la primera fila)
    public void buildDictionary(ResultSet rs) throws SQLException {
        do {
            dictionary.add(rs.getString(1));
        } while (rs.next());
    }

    // id: 0 primer item de la transaccion, 1 item intermedio, -1 ultimo item, -2 unico item
    public void buildNTree(short item, int id) {
        if (id == 0 || id == -2) {
            ntransactions++;
            actual = root;
        }
        if (enCamino(item)) { // Una pagina repetida en la sesion cuenta una vez
            if (id >= 0) {
                return;
            }
            item = actual.getItem(); // La transaccion termina en el ultimo item distinto
            actual = actual.dad;
        } else {
            ItemSet uno = new ItemSet(1);
            uno.addItem(item);
            supports.addSupport(uno);
        }
        NodeNoF hijo = actual.findSon(item);
        if (id >= 0) {
            if (hijo == null) {
                hijo = actual.addSon(new NodeNoF(item));
            }
        } else if (hijo instanceof NodeF) {
            ((NodeF) hijo).incFrec();
        } else {
            NodeF nuevo = new NodeF(item);
            if (hijo != null) { // El nodo pasa a ser final: el NodeF toma su lugar y sus hijos
                quitar(actual, hijo);
                nuevo.son = hijo.son;
                for (NodeNoF aux = nuevo.son; aux != null; aux = aux.bro) {
                    aux.dad = nuevo;
                }
            }
            hijo = actual.addSon(nuevo);
            if (first == null) {
                first = nuevo;
            } else {
                last.next = nuevo;
            }
            last = nuevo;
        }
        actual = hijo;
    }

    private boolean enCamino(short item) { // El item ya esta en la transaccion actual
        for (NodeNoF aux = actual; aux != root; aux = aux.dad) {
            if (aux.getItem() == item) {
                return true;
            }
        }
        return false;
    }

    private void quitar(NodeNoF padre, NodeNoF hijo) { // Saca un hijo de la lista de hijos del padre
        if (padre.son == hijo) {
            padre.son = hijo.bro;
        } else {
            NodeNoF aux = padre.son;
            while (aux.bro != hijo) {
                aux = aux.bro;
            }
            aux.bro = hijo.bro;
        }
    }

    // Guarda en out los itemsets de un elemento con soporte minimo minSupport
    public void pruneCandidatesOne(int minSupport, AvlTree out) {
        supports.prune(minSupport, out);
    }

    public void setPointers() { // Vuelve al inicio de las transacciones
        nodoF = first;
        pos = 0;
        vez = 0;
        if (nodoF != null) {
            path = getPath(nodoF);
        }
    }

    private short[] getPath(NodeF nodo) { // Items de la transaccion, de la raiz al nodo
        int n = 0;
        for (NodeNoF aux = nodo; aux != root; aux = aux.dad) {
            n++;
        }
        short[] items = new short[n];
        for (NodeNoF aux = nodo; aux != root; aux = aux.dad) {
            items[--n] = aux.getItem();
        }
        return items;
    }

    // Siguiente item de la transaccion actual; al final de cada una el item de la raiz (-2),
    // y -1 cuando no quedan transacciones. Una transaccion con frecuencia k se devuelve k veces
    public short getNode() {
        if (nodoF == null) {
            return -1;
        }
        if (pos < path.length) {
            return path[pos++];
        }
        pos = 0;
        vez++;
        if (vez == nodoF.getSupport()) {
            vez = 0;
            nodoF = nodoF.next;
            if (nodoF != null) {
                path = getPath(nodoF);
            }
        }
        return root.getItem();
    }
}
