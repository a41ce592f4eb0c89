/*
 * Sets each column's preferred width from rendered components: the header through the column's
 * renderer or the table header's default, then each row through prepareRenderer, keeping the
 * widest.
 */
package Utils;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Ancho de las columnas de una tabla sin ajuste automatico: el de su celda o cabecera mas ancha.
 */
public class TableOptimalWidth {

    public static void setOptimalColumnWidth(JTable tabla) {
        for (int col = 0; col < tabla.getColumnCount(); col++) {
            TableColumn columna = tabla.getColumnModel().getColumn(col);
            TableCellRenderer cabecera = columna.getHeaderRenderer();
            if (cabecera == null) {
                cabecera = tabla.getTableHeader().getDefaultRenderer();
            }
            // Row -1 tells the renderer it is drawing the header, shown neither selected nor
            // focused.
            Component c = cabecera.getTableCellRendererComponent(tabla, columna.getHeaderValue(), false, false, -1, col);
            int ancho = c.getPreferredSize().width;
            for (int fila = 0; fila < tabla.getRowCount(); fila++) {
                c = tabla.prepareRenderer(tabla.getCellRenderer(fila, col), fila, col);
                ancho = Math.max(ancho, c.getPreferredSize().width);
            }
            // Example: a widest component of 80 pixels with 1 pixel of intercell spacing gives 91.
            columna.setPreferredWidth(ancho + tabla.getIntercellSpacing().width + 10);
        }
    }
}
