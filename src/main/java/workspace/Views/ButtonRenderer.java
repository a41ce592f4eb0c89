/*
 * Renders a session table cell as a button whose text is the cell value. One instance paints every
 * cell, so each call resets background and text, and a selected row takes the table's selection
 * colour.
 */
package workspace.Views;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Muestra la celda ("Extensions", "Pages") de la tabla de sesiones como un boton.
 */
public class ButtonRenderer extends JButton implements TableCellRenderer {

    public ButtonRenderer() {
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setBackground(isSelected ? table.getSelectionBackground() : UIManager.getColor("Button.background"));
        setText(value == null ? "" : value.toString());
        return this;
    }
}
