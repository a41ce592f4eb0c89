/*
 * Checks that each mining node (Apriori, EquipAsso, FpTree and HPG) fed by an Inter.Session whose
 * session time was never chosen refuses to run. Each one shows a dialog that is answered with OK,
 * and the node stays not executed.
 */
package workspace.Association.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Point;
import java.util.concurrent.Future;

import org.junit.Test;

import polaris3.LogPrueba;
import workspace.HPG.HPGNode;
import workspace.Main_Set.Area;
import workspace.Main_Set.SimpleNode;
import workspace.Prepro.IntervalNode;

public class SesionSinConfigurarTest {

    /** sin tiempo de sesion elegido, la entrada dice "Select a value": el nodo lo avisa en vez de fallar */
    @Test
    public void losNodosDeMineriaPidenConfigurarLaSesionPrimero() throws Exception {
        Area area = new Area();
        IntervalNode in = new IntervalNode(new Point(50, 50));
        // The interval node gets a parent area but no settings, so its session time stays
        // unchosen.
        in.setParent(area);
        for (SimpleNode n : new SimpleNode[]{new AprioriNode(new Point(150, 50)), new EquipAssoNode(new Point(150, 150)),
            new FpTreeNode(new Point(150, 250)), new HPGNode(new Point(150, 350))}) {
            n.setParent(area);
            n.connect(in);
            // Armed before execute so the dialog that execute opens gets answered; as used here,
            // the Future yields the dialog's message.
            Future<String> ok = LogPrueba.pulsarLuego("OK");
            n.execute();
            // The node's name labels the failure, so a failing run says which of the four nodes
            // gave another message.
            assertEquals(n.getString(), "The Interval Session must be configured first", ok.get());
            assertFalse(n.isExecuted());
        }
    }
}
