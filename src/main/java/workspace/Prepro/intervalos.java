/*
 * A named range with long lower and upper bounds and an optional description, which stays null
 * until setDescripcion is called.
 */
package workspace.Prepro;

public class intervalos {

    String nombre, descripcion;
    long min, max;

    public intervalos(String name, long minimum, long maximum) {
        this.nombre = name;
        this.min = minimum;
        this.max = maximum;
    }

    public String getNom() {
        return this.nombre;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

}
