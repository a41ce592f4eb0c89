package polaris3.Statistics;

import java.util.HashMap;

import polaris2.graph.Nodo;

/**
 * Dialogo de configuracion de un nodo de estadistica: un grupo de opciones por
 * cada eleccion (serie de datos, tipo de grafico...). Las clases Conf* de los
 * paquetes de Statistics lo heredan y leen la opcion elegida con sus getters
 * estaticos; sin configurar, la primera opcion de cada grupo.
 */
public class ConfGrafico extends javax.swing.JDialog {

    public static final String[] SERIES = {"Series", "Hits", "Visitors", "Transfer (KB)"};
    public static final String[] SERIES_ACTIVIDAD = {"Series", "Hits and Page Views", "Hits", "Page Views", "Visitors", "Transfer (KB)"};

    public Nodo n = null;
    boolean nodoConfigurado = false;

    //opcion elegida de cada grupo, por clase de configuracion
    static HashMap<Class, int[]> elecciones = new HashMap<Class, int[]>();
    String[][] opciones; //por grupo: titulo y rotulos de sus opciones

    public ConfGrafico(java.awt.Frame parent, boolean modal, String titulo, String[][] opciones) {
        super(parent, modal);
        this.opciones = opciones;
        initComponents();
        setTitle(titulo);
        //----------Permite que se centre la Ventana
        this.setLocationRelativeTo(null);
    }

    public void NodoConfigurado() {
        if (nodoConfigurado) {
            n.configurado = true;
            if (n.corriendo) {
                n.corriendo = false;
            }
        }
    }

    protected static int opcion(Class clase, int grupo) {
        int[] eleccion = elecciones.get(clase);
        return eleccion == null ? 0 : eleccion[grupo];
    }

    //serie de SERIES_ACTIVIDAD: 1 Hits, 2 Page Views, 3 Visitors, 4 Transfer; la opcion 0 son Hits y Page Views
    protected static boolean serieActividad(Class clase, int serie) {
        return opcion(clase, 0) == serie || (opcion(clase, 0) == 0 && serie <= 2);
    }

    private void initComponents() {

        grupos = new javax.swing.ButtonGroup[opciones.length];
        botones = new javax.swing.JRadioButton[opciones.length][];
        btn_aceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        javax.swing.GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER);
        javax.swing.GroupLayout.SequentialGroup vertical = layout.createSequentialGroup().addContainerGap();

        for (int g = 0; g < opciones.length; g++) {
            javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.GridLayout(0, 1));
            panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, opciones[g][0], javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
            grupos[g] = new javax.swing.ButtonGroup();
            botones[g] = new javax.swing.JRadioButton[opciones[g].length - 1];
            for (int i = 0; i < botones[g].length; i++) {
                botones[g][i] = new javax.swing.JRadioButton(opciones[g][i + 1]);
                botones[g][i].setSelected(opcion(getClass(), g) == i);
                grupos[g].add(botones[g][i]);
                panel.add(botones[g][i]);
            }
            horizontal.addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE);
            vertical.addComponent(panel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED);
        }

        btn_aceptar.setText("Aceptar");
        btn_aceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_aceptarActionPerformed(evt);
            }
        });

        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(horizontal.addComponent(btn_aceptar))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            vertical.addComponent(btn_aceptar).addContainerGap()
        );

        pack();
    }

    private void btn_aceptarActionPerformed(java.awt.event.ActionEvent evt) {
        int[] eleccion = new int[opciones.length];
        for (int g = 0; g < opciones.length; g++) {
            for (int i = 0; i < botones[g].length; i++) {
                if (botones[g][i].isSelected()) {
                    eleccion[g] = i;
                }
            }
        }
        elecciones.put(getClass(), eleccion);
        nodoConfigurado = true;
        this.setVisible(false);
    }

    // Variables declaration
    private javax.swing.JButton btn_aceptar;
    private javax.swing.ButtonGroup[] grupos;
    private javax.swing.JRadioButton[][] botones;
    // End of variables declaration
}
