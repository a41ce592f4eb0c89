package algorithm.classification;

import java.util.Vector;

/**
 * @comment Class that representatively abstracts an attribute of the proposal model
 * @attributes nombre- name of attribute that is member of the model, valores- values that supports the attribute
 *
 */
class Atributo {
    String nombre;
    Vector valores;
    
	public Atributo(String nombre, Vector vals) {
		this.nombre = nombre;
		valores = vals;
	}
	
	/**
     * @note method that return the name of attribute
     */
    public String getNombre() {
        return nombre;
    }
	
	/**
     * @note method that return the Vector contains the values of attribute
     */
	public Vector getValores() {
		return valores;
	}

}
