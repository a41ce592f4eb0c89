package Utils;

import java.util.ArrayList;

public class AvlTree { // Arbol AVL de itemsets de un mismo tamaño, ordenados por sus items

    private AvlNode root;
    private int n; // Numero de itemsets en el arbol
    private ItemSet comparador = new ItemSet(0);

    private static class AvlNode { // Nodo del arbol AVL
        ItemSet itemset;
        AvlNode left;
        AvlNode right;
        int height;

        AvlNode(ItemSet itemset) {
            this.itemset = itemset;
            this.height = 1;
        }
    }

    public AvlTree() {
        root = null;
        n = 0;
    }

    public int howMany() { // Numero de itemsets guardados
        return n;
    }

    public boolean isEmpty() {
        return n == 0;
    }

    public ItemSet findItemset(ItemSet itemset) { // Devuelve el itemset guardado con los mismos items, o null
        AvlNode aux = root;
        while (aux != null) {
            int c = comparador.compare(itemset, aux.itemset);
            if (c == 0) {
                return aux.itemset;
            }
            aux = c < 0 ? aux.left : aux.right;
        }
        return null;
    }

    // Inserta el itemset si no esta; devuelve el itemset que queda guardado con esos items
    public ItemSet insert(ItemSet itemset) {
        ItemSet guardado = findItemset(itemset);
        if (guardado != null) {
            return guardado;
        }
        root = insert(root, itemset);
        n++;
        return itemset;
    }

    // Inserta el itemset, o suma su soporte al del itemset ya guardado con los mismos items
    public void addSupport(ItemSet itemset) {
        ItemSet guardado = insert(itemset);
        if (guardado != itemset) {
            guardado.increaseSupport(itemset.getSupport());
        }
    }

    private AvlNode insert(AvlNode nodo, ItemSet itemset) {
        if (nodo == null) {
            return new AvlNode(itemset);
        }
        if (comparador.compare(itemset, nodo.itemset) < 0) {
            nodo.left = insert(nodo.left, itemset);
        } else {
            nodo.right = insert(nodo.right, itemset);
        }
        return balance(nodo);
    }

    private int height(AvlNode nodo) {
        return nodo == null ? 0 : nodo.height;
    }

    private AvlNode balance(AvlNode nodo) { // Rotaciones para mantener el arbol balanceado
        nodo.height = 1 + Math.max(height(nodo.left), height(nodo.right));
        int fb = height(nodo.left) - height(nodo.right);
        if (fb > 1) {
            if (height(nodo.left.left) < height(nodo.left.right)) {
                nodo.left = rotateLeft(nodo.left);
            }
            return rotateRight(nodo);
        }
        if (fb < -1) {
            if (height(nodo.right.right) < height(nodo.right.left)) {
                nodo.right = rotateRight(nodo.right);
            }
            return rotateLeft(nodo);
        }
        return nodo;
    }

    private AvlNode rotateRight(AvlNode nodo) {
        AvlNode aux = nodo.left;
        nodo.left = aux.right;
        aux.right = nodo;
        nodo.height = 1 + Math.max(height(nodo.left), height(nodo.right));
        aux.height = 1 + Math.max(height(aux.left), height(aux.right));
        return aux;
    }

    private AvlNode rotateLeft(AvlNode nodo) {
        AvlNode aux = nodo.right;
        nodo.right = aux.left;
        aux.left = nodo;
        nodo.height = 1 + Math.max(height(nodo.left), height(nodo.right));
        aux.height = 1 + Math.max(height(aux.left), height(aux.right));
        return aux;
    }

    public void prune(int minSupport, AvlTree out) { // Guarda en out los itemsets con soporte minimo minSupport
        for (ItemSet i : getItemSets()) {
            if (i.getSupport() >= minSupport) {
                out.insert(i);
            }
        }
    }

    public ArrayList<ItemSet> getItemSets() { // Recorrido en orden: los itemsets de menor a mayor
        ArrayList<ItemSet> lista = new ArrayList<ItemSet>();
        inOrder(root, lista);
        return lista;
    }

    private void inOrder(AvlNode nodo, ArrayList<ItemSet> lista) {
        if (nodo != null) {
            inOrder(nodo.left, lista);
            lista.add(nodo.itemset);
            inOrder(nodo.right, lista);
        }
    }
}
