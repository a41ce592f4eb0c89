/*
 * Frame layout shared by node work areas. A subclass builds its area and assigns raton before
 * calling initComponents. initComponents lays out a palette column with one button per node type,
 * the area to its right and raton's status label below. Each palette button calls
 * raton.seleccionar with its type, so the next click on the area places that node. Closing the
 * frame exits the application.
 */
package polaris2.graph;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Ventana de un area de trabajo de nodos: la paleta de sus tipos de nodo junto al area y
 * debajo la linea de estado de raton_area. La ventana que la hereda crea su area y su
 * raton_area, con lo que es propio de esa area.
 */
public abstract class ventana_area extends javax.swing.JFrame {

    /**
     * Read both when the layout is built, for its estado label, and whenever a palette button is
     * pressed, so it must be non-null before initComponents runs.
     */
    public raton_area raton;

    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }

    protected void initComponents(String titulo, String[] tipos, JComponent area) {

        panel_paleta = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(titulo);
        setIconImage(getImage("/media/star.png"));

        panel_paleta.setBorder(javax.swing.BorderFactory.createTitledBorder("Nodes"));
        // Zero rows and one column stack the buttons vertically, one per type in the order of
        // tipos, with 2-pixel gaps.
        panel_paleta.setLayout(new java.awt.GridLayout(0, 1, 2, 2));
        for (final String tipo : tipos) {
            javax.swing.JButton btn = new javax.swing.JButton(tipo);
            btn.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    raton.seleccionar(tipo);
                }
            });
            panel_paleta.add(btn);
        }

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The area starts 800 pixels wide and takes any extra width, while the palette keeps its
        // preferred size. The status label spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(panel_paleta, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(area, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE))
                    .addComponent(raton.estado, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the area starts at 560 pixels and grows, and the status label sits below both
        // the palette and the area.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panel_paleta, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(area, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(raton.estado)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Shows msj in a modal error box over this frame, titled Polaris.
     */
    protected void error(String msj) {
        JOptionPane.showMessageDialog(this, msj, "Polaris", JOptionPane.ERROR_MESSAGE);
    }

    // Variables declaration - do not modify
    private javax.swing.JPanel panel_paleta;
    // End of variables declaration
}
