package polaris2.graph;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Manejo con el raton de un area de trabajo de nodos (la lista pri_nodo, sig_nodo de Nodo):
 * coloca el tipo elegido en la paleta, arrastra, conecta y elimina nodos y muestra el menu
 * de cada nodo. La ventana que tiene el area le da lo que es propio de esa area.
 */
public abstract class raton_area extends MouseAdapter {

    public String tipo_nuevo = null;//tipo elegido en la paleta, se coloca con el siguiente clic
    public Nodo origen = null;//nodo al que se le busca su nodo de entrada
    private Nodo arrastrado = null;
    private JComponent area;
    public JLabel estado = new JLabel(" ");//lo que el usuario debe hacer con el siguiente clic

    public raton_area(JComponent area) {
        this.area = area;
        area.addMouseListener(this);
        area.addMouseMotionListener(this);
    }

    /** primer nodo de la lista del area */
    public abstract Nodo primero();

    public abstract void insertar(String tipo, int x, int y);

    /** conecta fuente con su nodo de entrada destino, si el area lo permite */
    public abstract int conectar(Nodo fuente, Nodo destino);

    public abstract void eliminar(Nodo n);

    /** pasa al area el nodo que se conecta (o null) y la posicion del raton, para la linea */
    public abstract void conectando(Nodo origen, int x, int y);

    /** opciones propias del tipo del nodo: Settings, Run, View... */
    public abstract String[] opciones(Nodo n);

    public abstract void ejecutar(String opcion, Nodo n);

    /** nodo dibujado en (x,y): los iconos miden 50x50 y el ultimo queda encima */
    public Nodo buscar(int x, int y) {
        Nodo encontrado = null;
        for (Nodo aux = primero(); aux != null; aux = aux.sig_nodo) {
            if (Math.abs(x - aux.cordenadaX) <= 25 && Math.abs(y - aux.cordenadaY) <= 25) {
                encontrado = aux;
            }
        }
        return encontrado;
    }

    public void seleccionar(String tipo) {
        tipo_nuevo = tipo;
        estado.setText("Click on the work area to place the " + tipo + " node");
        area.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    }

    @Override
    public void mousePressed(MouseEvent e) {
        Nodo nodo = buscar(e.getX(), e.getY());
        arrastrado = null;
        if (e.isPopupTrigger()) {
            menu(nodo, e.getX(), e.getY());
        } else if (origen != null) {
            if (nodo != null && nodo != origen) {
                conectar(origen, nodo);
            }
            origen = null;
            conectando(null, e.getX(), e.getY());
        } else if (nodo == null && tipo_nuevo != null) {
            insertar(tipo_nuevo, e.getX(), e.getY());
            tipo_nuevo = null;
        } else {
            arrastrado = nodo;
        }
        if (origen == null && tipo_nuevo == null) {
            estado.setText(" ");
        }
        area.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        area.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        arrastrado = null;
        if (e.isPopupTrigger()) {
            menu(buscar(e.getX(), e.getY()), e.getX(), e.getY());
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (arrastrado != null) {
            arrastrado.cordenadaX = e.getX();
            arrastrado.cordenadaY = e.getY();
            area.repaint();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (origen != null) {
            conectando(origen, e.getX(), e.getY());
            area.repaint();
        }
    }

    /** menu del nodo: sus opciones, Connect y Delete */
    public void menu(final Nodo n, int x, int y) {
        if (n == null) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        for (String opcion : opciones(n)) {
            agregar(menu, opcion, n);
        }
        menu.addSeparator();
        agregar(menu, "Connect", n);
        agregar(menu, "Delete", n);
        menu.show(area, x, y);
    }

    private void agregar(JPopupMenu menu, final String opcion, final Nodo n) {
        JMenuItem item = new JMenuItem(opcion);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (opcion.equals("Connect")) {
                    origen = n;
                    estado.setText("Click on the input node of " + n.tipo);
                    area.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
                } else if (opcion.equals("Delete")) {
                    if (JOptionPane.showConfirmDialog(area, "Are you sure to delete this node?", "Question", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        eliminar(n);
                    }
                } else {
                    ejecutar(opcion, n);
                }
                area.repaint();
            }
        });
        menu.add(item);
    }
}
