/*
 * Runs FPGrowth on the shared session dataset at minimum support 1 and then 4. Its frequent
 * itemsets, rendered as text, must equal the expected strings shared with the other association
 * tests.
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
        fpgrowth = new FPGrowth(dataset, (short) 4);
        fpgrowth.start();
        assertEquals(SesionesAsociacion.SOPORTE_4, SesionesAsociacion.texto(fpgrowth.getFrequents()));
    }
}
