package grammar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/** Busca componentes y ventanas abiertas (las pruebas de las vistas y de las ventanas) */
public class Componentes {

    public static <T> T buscar(Container c, Class<T> tipo) {
        return buscar(c, tipo, null);
    }

    /** el primer componente de ese tipo; con texto, el boton de ese texto */
    public static <T> T buscar(Container c, Class<T> tipo, String texto) {
        // Depth first: a match inside an earlier child wins over a later sibling.
        for (Component hijo : c.getComponents()) {
            // texto only works when tipo is an AbstractButton type. Any other component that
            // matches tipo fails the cast.
            if (tipo.isInstance(hijo) && (texto == null || texto.equals(((AbstractButton) hijo).getText()))) {
                return tipo.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, tipo, texto);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** todos los componentes de ese tipo dentro del contenedor, en orden */
    public static <T> List<T> todos(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<T>();
        for (Component h : c.getComponents()) {
            if (tipo.isInstance(h)) {
                lista.add(tipo.cast(h));
            }
            if (h instanceof Container) {
                // Nested matches follow their container, which keeps screen order.
                lista.addAll(todos((Container) h, tipo));
            }
        }
        return lista;
    }

    /** la ventana de ese tipo que se esta mostrando, o null */
    public static <T> T abierta(Class<T> tipo) {
        for (Window w : Window.getWindows()) {
            // Hidden or disposed windows are skipped. The first showing match in getWindows()
            // order wins.
            if (tipo.isInstance(w) && w.isShowing()) {
                return tipo.cast(w);
            }
        }
        return null;
    }
}
