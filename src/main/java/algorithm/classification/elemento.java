package algorithm.classification;

/**
 * @comment Class that contains elements of the domain for an attribute of the proposal model
 * @attributes id represents the elements name: Morning, Afternoon
 * ..frec  represents the elements frequency
 * ..entropia  represents the elements entropy
 * ..nhijos  represents the elements quantity pertaining to elements domain: 3
 * ... hijos  contains the elements pertaining to domain
 *
 */
public class elemento {
    String id;
    int frec, nhijos;
    double entropia;
    public elemento hijos[];
    
    /**
	 * @note Constructor that creates an object class elemento given by name and his frequency
	 * @param String name is the name of element, int f represents the frequency of element
	 */
    public elemento(String name, int f) {
        id = name;
        frec = f;
        nhijos = 0;
        hijos = new elemento[7];
        for (int i = 0; i < 7; i++) {
            hijos[i] = null;
        }
    }

    /**
	 * @note Constructor that creates an object class elemento given by name,  its entropy and his frequency
	 * @param String name is the name of element, double e represents the entropy of element
	 * @param int f represents the frequency of element
	 */
    public elemento(String name, double e, int f) {
        id = name;
        frec = f;
        entropia = e;
        nhijos = 0;
        hijos = new elemento[7];
        for (int i = 0; i < 7; i++) {
            hijos[i] = null;
        }
    }
    
    /**
	 * @note Constructor that creates an object class elemento given by name, with frequency 0
	 * @param String name is the name of element
	 */
    public elemento(String name) {
        id = name;
        frec = 0;
        nhijos = 0;
        hijos = new elemento[7];
        for (int i = 0; i < 7; i++) {
            hijos[i] = null;
        }
    }

    /**
     * @note Method that returns the frequency of a specific element
     */
    public int getFrecuence() {
        return frec;
    }

    /**
     * @note Method that returns the number of element that belongs the domain of a specific element
     * ... It is the number of children
     */
    public int getNumhijos() {
        return nhijos;
    }

    /**
     * @note Method that lets stablish the name for an element
     * @param String nom represent the name
     */
    public void setNombre(String nom) {
        id = nom;
    }

    /**
     * @note Method that returns the name of an element
     */
    public String getNombre() {
        return id;
    }

    /**
     * @note Method that lets stablish the frequency for an element
     * @param int f represent the frequency
     */
    public void setFrecuence(int f) {
        frec = f;
    }

    /**
     * @note Method that lets stablish the quantity number of elements that pertain his domain...
     * ... for a specific element
     * @param int n represent the quantity number of elements
     */
    public void setNumhijos(int n) {
        nhijos = n;
    }

    /**
     * @note Method that returns the entropy of element
     */
    public double getEntropia() {
        return entropia;
    }

    /**
     * @note Method that lets stablish the entropy for an element
     * @param double e represent the entropy value
     */
    public void setEntropia(double e) {
        entropia = e;
    }

    /**
     * @note Method that increments by one the frequency for an element
     */
    public void incrementFrecuence() {
        frec++;
    }
    
    /**
     * @note Method that increments by one the number of element that belongs to the domain
     * ... of a specific element
     */
    public void incNumhijos() {
        nhijos++;
    }

   
}
