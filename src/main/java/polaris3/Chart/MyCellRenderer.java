package polaris3.Chart;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Celdas de las listas de extensiones y de archivos: filas alternas en dos tonos. */
public class MyCellRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (!isSelected) {
            setBackground(index % 2 == 0 ? Color.WHITE : new Color(204, 204, 255));
        }
        return this;
    }
}
