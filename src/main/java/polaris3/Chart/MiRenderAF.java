package polaris3.Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Color de celda de las tablas de estadisticas: filas alternas en dos tonos, la
 * primera columna (el rotulo) en negrita y las cifras alineadas a la derecha.
 */
public class MiRenderAF extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            setBackground(row % 2 == 0 ? Color.WHITE : new Color(204, 204, 255));
        }
        setFont(getFont().deriveFont(column == 0 ? Font.BOLD : Font.PLAIN));
        setHorizontalAlignment(column == 0 ? JLabel.LEFT : JLabel.RIGHT);
        return this;
    }
}
