/*
 * Draws a decision tree made of elemento nodes in a scrollable panel, above a header showing the
 * analysed log, the algorithm, the target class and what each discretized attribute value means.
 * The constructor runs colocar once over the whole tree to fill posiciones with a center point for
 * every node. The overriding paint of pnlArbol then calls dibujar, which only reads those points.
 * setIntervalos must be called before llenarConfig for custom intervals to appear in the header
 * list; otherwise the default values are listed.
 */
package treeA;

import algorithm.classification.ClassificationTableModel;
import algorithm.classification.clasesAtrib;
import algorithm.classification.elemento;
import algorithm.classification.sesiontrans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Ventana que dibuja el arbol de decision de C4.5 o Mate: los atributos, sus valores
 * y en las hojas la clase objetivo con su frecuencia.
 */
public class Window extends JFrame {

    elemento arbol;
    String nomlog, algoritmo, target;
    ArrayList inDuracion, inTamano, inCantidad;
    /**
     * Center point of each placed node, filled by colocar and read by dibujar; a node missing from
     * this map would make dibujar fail on its point, so the tree must not change after
     * construction.
     */
    HashMap<elemento, Point> posiciones = new HashMap<elemento, Point>();
    /**
     * sigX is the left edge of the next free leaf slot and ends as the total width of all leaves;
     * maxNivel is the deepest level reached. Both keep their values between calls, so positions
     * assume a single pass from the root starting at zero.
     */
    int sigX, maxNivel;
    /**
     * Horizontal slot given to each leaf and vertical distance between levels, in pixels.
     */
    static final int ANCHO = 130, ALTO = 70;

    /**
     * @param decisionTree Raiz del arbol de decision
     * @param nomlog Nombre del archivo analizado
     * @param algoritmo "C4.5" o "Mate"
     * @param target Clase objetivo
     */
    public Window(elemento decisionTree, String nomlog, String algoritmo, String target) {
        this.arbol = decisionTree;
        this.nomlog = nomlog;
        this.algoritmo = algoritmo;
        this.target = target;
        initComponents();
        setIconImage(getImage("/media/appicon.png"));
        setTitle("Classification Tree - " + algoritmo);
        // Placement has to happen before the preferred size is set and before any painting,
        // because both depend on sigX, maxNivel and posiciones.
        colocar(arbol, 0);
        // Width is all leaf slots plus a 20 pixel margin; height covers every level plus 40. For
        // example, a root with two leaf children gives 2*130+20 = 280 by 2*70+40 = 180.
        pnlArbol.setPreferredSize(new Dimension(sigX + 20, (maxNivel + 1) * ALTO + 40));
        pack();
        // The 800-wide rectangle starts 400 pixels left of the root's x, so on wide trees the root
        // lands near the middle of the visible area.
        pnlArbol.scrollRectToVisible(new Rectangle(posiciones.get(arbol).x - 400, 0, 800, ALTO));//la raiz a la vista
    }

    /**
     * Intervalos de los atributos discretizados (null: los valores por defecto)
     */
    public void setIntervalos(ArrayList duracion, ArrayList tamano, ArrayList cantidad) {
        inDuracion = duracion;
        inTamano = tamano;
        inCantidad = cantidad;
    }

    /**
     * Llena la cabecera: log, algoritmo, objetivo y el significado de cada intervalo
     */
    public void llenarConfig() {
        txt_log.setText(nomlog);
        txt_algoritmo.setText(algoritmo);
        txt_target.setText(target);
        clasesAtrib valores = new clasesAtrib();
        // Each attribute falls back to its default values when no intervals were set; the same
        // null is still handed to the table model below.
        if (inDuracion == null) valores.porDefectoD(); else valores.porIntervaloD(inDuracion);
        if (inCantidad == null) valores.porDefectoC(); else valores.porIntervaloC(inCantidad);
        if (inTamano == null) valores.porDefectoT(); else valores.porIntervaloT(inTamano);
        String[] atributos = {"Duration", "Request amount", "Download size"};
        DefaultListModel model = new DefaultListModel();
        for (int a = 0; a < atributos.length; a++) {
            Vector v = valores.getValores(atributos[a]);
            //la tabla de clasificacion traduce cada valor a su intervalo
            ArrayList filas = new ArrayList();
            // One row per value, with the same raw value put in all three attribute fields, so
            // whichever column is read below sees it.
            for (int i = 0; i < v.size(); i++) {
                sesiontrans s = new sesiontrans();
                s.setDuracion(v.get(i).toString());
                s.setCantPet(v.get(i).toString());
                s.setTamDescarga(v.get(i).toString());
                filas.add(s);
            }
            ClassificationTableModel tabla = new ClassificationTableModel(filas);
            tabla.setIDuracion(inDuracion);
            tabla.setICantidad(inCantidad);
            tabla.setITamano(inTamano);
            tabla.setTraducir(true);
            for (int i = 0; i < v.size(); i++) {
                // Column 3 + a is read, so the order of atributos binds each name to one column:
                // Duration 3, Request amount 4, Download size 5. Each entry joins the name, the
                // raw value and what the model returns for that cell.
                model.addElement(atributos[a] + " " + v.get(i) + ": " + tabla.getValueAt(i, 3 + a));
            }
        }
        // The model is replaced as a whole, so calling this again rebuilds the list instead of
        // appending to it.
        lstIntervalos.setModel(model);
    }

    /**
     * Coloca el nodo y sus hijos: las hojas una al lado de otra, cada padre sobre sus hijos
     * @return posicion x del nodo
     */
    int colocar(elemento nodo, int nivel) {
        int x;
        // A node whose first child slot is null is a leaf; children are read left to right up to
        // the first null slot, both here and in dibujar.
        if (nodo.hijos[0] == null) {
            // A leaf takes the center of the next 130 pixel slot: the first leaf gets x = 65, the
            // second x = 195.
            x = sigX + ANCHO / 2;
            sigX += ANCHO;
        } else {
            // primero stays -1 until the first child is placed; the loop runs at least once here
            // because hijos[0] is not null.
            int primero = -1, ultimo = 0;
            for (int i = 0; i < nodo.hijos.length && nodo.hijos[i] != null; i++) {
                ultimo = colocar(nodo.hijos[i], nivel + 1);
                if (primero == -1) primero = ultimo;
            }
            // A parent sits midway between its first and last child; children at 65 and 195 put it
            // at 130, and with one child it sits right above it.
            x = (primero + ultimo) / 2;
        }
        maxNivel = Math.max(maxNivel, nivel);
        // y grows by ALTO per level with a 30 pixel top offset, so the root is at 30 and its
        // children at 100.
        posiciones.put(nodo, new Point(x, nivel * ALTO + 30));
        return x;
    }

    void dibujar(elemento nodo, Graphics g) {
        // Each edge is drawn before recursing into the child, and each node box is drawn after its
        // edges and subtree, so every box covers the ends of the lines that meet it.
        Point p = posiciones.get(nodo);
        for (int i = 0; i < nodo.hijos.length && nodo.hijos[i] != null; i++) {
            Point h = posiciones.get(nodo.hijos[i]);
            g.setColor(Color.GRAY);
            g.drawLine(p.x, p.y, h.x, h.y);
            dibujar(nodo.hijos[i], g);
        }
        String texto = nodo.getNombre();
        // Leaves show the class with its frequency in light blue; inner nodes show their name in
        // yellow.
        if (nodo.hijos[0] == null) {
            texto = texto + " (" + nodo.getFrecuence() + ")";//hoja: clase y frecuencia
            g.setColor(new Color(171, 213, 254));
        } else {
            g.setColor(new Color(255, 211, 14));
        }
        // The box is the text width plus 5 pixels on each side, 20 pixels high and centered on the
        // node point; the text baseline sits 5 pixels below the center.
        int ancho = g.getFontMetrics().stringWidth(texto) + 10;
        g.fillRoundRect(p.x - ancho / 2, p.y - 10, ancho, 20, 10, 10);
        g.setColor(Color.BLACK);
        g.drawRoundRect(p.x - ancho / 2, p.y - 10, ancho, 20, 10, 10);
        g.drawString(texto, p.x - ancho / 2 + 5, p.y + 5);
    }

    private void initComponents() {

        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txt_log = new JTextField();
        txt_algoritmo = new JTextField();
        txt_target = new JTextField();
        jScrollPane2 = new JScrollPane();
        lstIntervalos = new JList();
        jScrollPane1 = new JScrollPane();
        // The panel paints the whole tree itself, clearing its full area to white before drawing.
        pnlArbol = new JPanel() {
            @Override
            public void paint(Graphics g) {
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, getWidth(), getHeight());
                dibujar(arbol, g);
            }
        };

        // Closing disposes only this window, not the application.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Data"));

        jLabel1.setText("WebServerLog");
        jLabel2.setText("Algorithm");
        jLabel3.setText("Target");

        txt_log.setEditable(false);
        txt_log.setForeground(new Color(0, 102, 0));
        txt_algoritmo.setEditable(false);
        txt_algoritmo.setForeground(new Color(0, 102, 0));
        txt_target.setEditable(false);
        txt_target.setForeground(new Color(0, 102, 0));

        jScrollPane2.setViewportView(lstIntervalos);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Labels are right-aligned in one column, and the read-only fields share a second column
        // that stretches from 300; the intervals list takes the remaining width, starting at 420.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txt_log, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(txt_algoritmo)
                    .addComponent(txt_target))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The three label rows stack on the left, while the intervals list beside them is fixed at
        // 90 pixels high.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(txt_log, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(txt_algoritmo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(txt_target, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jScrollPane1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Result Tree"));
        jScrollPane1.setViewportView(pnlArbol);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The header and the tree pane share one column; the tree pane starts 800 wide and takes
        // any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The header keeps its preferred height, and the tree pane starts at 450 and takes any
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Loads an image from the classpath; used here for the window icon.
     */
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JList lstIntervalos;
    private JPanel pnlArbol;
    private JTextField txt_algoritmo;
    private JTextField txt_log;
    private JTextField txt_target;
}
