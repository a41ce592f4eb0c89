package algorithm.hpg2;

/**
 * The nodoState class stores a state of the navigation patterns tree.
 */
public class nodoState {

    int id;//state ID.
    double prob;//its probability
    int tipo;//its production type.
    boolean arco;// boolean to know if the production of this state was consider or no.
    public nodoState hijo;//the next reference, the first child 
    public nodoState hermano;//the others children.

    
    /**
     * Creates new nodoState
     * @param i the state ID.
     * @param p the state probability.
     * @param t the state production type.
     */
    public nodoState(int i, double p, int t) {
        id = i;
        prob = p;
        tipo = t;
        arco = true;
        hijo = null;
        hermano = null;
    }
    /**
     * Creates new nodoState
     * @param i the state ID.
     * @param p the state probability.
     * @param t the state production type.
     * @param a the estate of production.
     */
    public nodoState(int i, double p, int t, boolean a) {
        id = i;
        prob = p;
        tipo = t;
        arco = a;
        hijo = null;
        hermano = null;
    }
    
    /**
     *
     * @param a the production estate.
     */
    public void setArco(boolean a) {
        arco = a;
    }
    
    /**
     * @return the production estate
     */
    public boolean getArco() {
        return arco;
    }

    /**
     *
     * @param a the state ID.
     */
    public void setID(int a) {
        id = a;
    }
    /**
     * @return the state ID.
     */
    public int getID() {
        return id;
    }

    /**
     *
     * @param a probability's state
     */
    public void setProb(double a) {
        prob = a;
    }
    /**
     * @return state's Probability
     */
    public double getProb() {
        return prob;
    }

    /**
     * set the production type.
     * @param a the production type.
     */
    public void setTipo(int a) {
        tipo = a;
    }
    /**
     * @return the production type.
     */
    public int getTipo() {
        return tipo;
    }

    /**
     * add a node(state) to Tree.
     * @param a a state to add.
     */
    public void insertarHijo(nodoState a) {
        if (hijo == null) {
            hijo = a;
        } else {
            nodoState aux = hijo;
            while (aux.hermano != null) {
                aux = aux.hermano;
            }
            aux.hermano = a;
        }
    }

    /**
     *
     * @return the number of children.
     */
    public int getCountHijos() {
        int n = 0;
        nodoState aux = hijo;
        while (aux != null) {
            n++;
            aux = aux.hermano;
        }
        return n;
    }
}
