/*
 * Carries drag-and-drop and clipboard transfers as plain text. createTransferable wraps the
 * subclass's exported text in a StringSelection, and importData accepts only data offering the
 * string flavor, passing that text to importString. exportDone calls cleanup and tells it whether
 * the finished action was a move.
 */
package dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Base de los manejadores de arrastrar y soltar que pasan un texto:
 * la subclase solo dice que texto exporta y que hace con el texto que recibe.
 */
public abstract class StringTransferHandler extends TransferHandler {

    protected abstract String exportString(JComponent c);

    protected abstract void importString(JComponent c, String str);

    protected abstract void cleanup(JComponent c, boolean remove);

    protected Transferable createTransferable(JComponent c) {
        return new StringSelection(exportString(c));
    }

    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    public boolean importData(JComponent c, Transferable t) {
        if (!canImport(c, t.getTransferDataFlavors())) {
            return false;
        }
        try {
            // Any failure while reading the data, such as an unsupported flavor or an I/O error,
            // makes the import return false instead of throwing.
            importString(c, (String) t.getTransferData(DataFlavor.stringFlavor));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected void exportDone(JComponent c, Transferable data, int action) {
        cleanup(c, action == MOVE);
    }

    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        for (DataFlavor flavor : flavors) {
            if (DataFlavor.stringFlavor.equals(flavor)) {
                return true;
            }
        }
        return false;
    }
}
