/*
 * Checks FPGrowth's frequent itemsets, as SesionesAsociacion.texto prints them, for the stored
 * sessions at two supports and for a generated dataset with counts beyond the short range.
 */
package algorithm.association.FPGrowth;

import static org.junit.Assert.assertEquals;

import Utils.DataSet;
import Utils.SesionesAsociacion;

import org.junit.Test;

public class FPGrowthTest {

    @Test
    public void encuentraLosFrecuentesConSuSoporte() throws Exception {
        DataSet dataset = SesionesAsociacion.cargar();
        FPGrowth fpgrowth = new FPGrowth(dataset, (short) 1);
        fpgrowth.start();
        assertEquals(SesionesAsociacion.TODOS, SesionesAsociacion.texto(fpgrowth.getFrequents()));
        // The dataset is reused; start() resets frequents and rebuilds the tree.
        fpgrowth = new FPGrowth(dataset, (short) 4);
        fpgrowth.start();
        assertEquals(SesionesAsociacion.SOPORTE_4, SesionesAsociacion.texto(fpgrowth.getFrequents()));
    }

    @Test(timeout = 30000)
    public void unItemEnMasDe32767TransaccionesGuardaSuSoporte() {
        DataSet dataset = new DataSet();
        for (int i = 0; i < 40000; i++) {
            dataset.buildNTree((short) 0, 0);
            dataset.buildNTree((short) 1, -1);
        }
        FPGrowth fpgrowth = new FPGrowth(dataset, (short) 1);
        fpgrowth.start();
        // 40000 exceeds Short.MAX_VALUE (32767), so every support here must keep its full count.
        assertEquals("[0] : 40000 [1] : 40000 | [0, 1] : 40000", SesionesAsociacion.texto(fpgrowth.getFrequents()));
    }
}
