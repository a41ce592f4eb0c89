package grammar;

import java.awt.Component;
import java.awt.Container;

/** Busca en una ventana el primer componente de un tipo (las pruebas de las vistas) */
public class Componentes {

    public static <T> T buscar(Container c, Class<T> tipo) {
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) {
                return tipo.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
