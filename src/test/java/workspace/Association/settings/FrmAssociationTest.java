/*
 * Sets support, confidence and Lift through the settings window of each association node, then
 * saves the work area to a .pol file and opens it into a new area. The reloaded nodes must keep
 * their order and every setting.
 */
package workspace.Association.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;

import org.junit.Test;

import grammar.Componentes;

import workspace.Association.algorithms.AprioriNode;
import workspace.Association.algorithms.EquipAssoNode;
import workspace.Association.algorithms.FpTreeNode;
import workspace.Main_Set.Area;
import workspace.Main_Set.SimpleNode;

public class FrmAssociationTest {

    @Test
    public void losAjustesSobrevivenGuardarYAbrir() throws Exception {
        Area area = new Area();
        // Three kinds share one SimpleAssociationNode view, so the same window and the same checks
        // serve all of them.
        SimpleAssociationNode[] nodos = {new AprioriNode(new Point(50, 50)), new EquipAssoNode(new Point(150, 50)),
            new FpTreeNode(new Point(250, 50))};
        for (int i = 0; i < nodos.length; i++) {
            FrmAssociation frm = new FrmAssociation(null, nodos[i]);
            List<JSpinner> spn = Componentes.todos(frm.getContentPane(), JSpinner.class);
            // The two spinners are told apart only by their vertical position.
            spn.sort((a, b) -> a.getY() - b.getY()); // Support arriba, Confidence debajo
            // Each node gets its own values (i = 0, 1, 2 gives support 10.5, 11.5, 12.5 and
            // confidence 60.0, 61.0, 62.0), so a mix-up between nodes after reloading shows in the
            // final string.
            spn.get(0).setValue(10.5 + i);
            spn.get(1).setValue(60.0 + i);
            // Buttons are found by their text; Lift is clicked before Accept so it is part of what
            // Accept stores.
            Componentes.buscar(frm, AbstractButton.class, "Lift").doClick();
            Componentes.buscar(frm, AbstractButton.class, "Accept").doClick();
            frm.dispose();
            // Each node joins the area only after its window is closed.
            area.getNodos().add(nodos[i]);
        }
        // Checked before saving, so a failure here points at the window and not at the file.
        assertEquals(10.5, nodos[0].getSupport(), 0);
        assertEquals(60.0, nodos[0].getConfidence(), 0);
        assertTrue(nodos[0].isLift() && nodos[0].isConfigured());

        // A temporary file keeps the saved project apart from any real project; it is deleted once
        // it has been read back.
        File pol = File.createTempFile("proyecto", ".pol");
        area.setPath(pol.getAbsolutePath());
        area.saveToFile();
        Area abierta = new Area();
        abierta.setPath(pol.getAbsolutePath());
        abierta.loadFromFile();
        pol.delete();
        ArrayList<String> leidos = new ArrayList<String>();
        for (SimpleNode n : abierta.getNodos()) {
            SimpleAssociationNode a = (SimpleAssociationNode) n;
            leidos.add(a.getString() + " " + a.getSupport() + " " + a.getConfidence() + " " + a.isLift() + " " + a.isConfigured());
        }
        // The order Apriori, EquipAsso, FpTree is the order in which the nodes were added, so
        // loading must keep the saved order.
        assertEquals("[Apriori 10.5 60.0 true true, EquipAsso 11.5 61.0 true true, FpTree 12.5 62.0 true true]", leidos.toString());
    }
}
