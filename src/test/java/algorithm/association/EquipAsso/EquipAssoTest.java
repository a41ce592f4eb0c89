/*
 * Runs EquipAsso twice on the shared session dataset, at minimum support 1 and 4. The frequent
 * itemsets must match, as text, the same expected strings the Apriori and FPGrowth tests use.
 */
package algorithm.association.EquipAsso;

import static org.junit.Assert.assertEquals;

import Utils.DataSet;
import Utils.SesionesAsociacion;

import org.junit.Test;

public class EquipAssoTest {

    @Test
    public void encuentraLosFrecuentesConSuSoporte() throws Exception {
        DataSet dataset = SesionesAsociacion.cargar();
        EquipAsso equipasso = new EquipAsso(dataset, (short) 1);
        equipasso.start();
        assertEquals(SesionesAsociacion.TODOS, SesionesAsociacion.texto(equipasso.getFrequents()));
        equipasso = new EquipAsso(dataset, (short) 4);
        equipasso.start();
        assertEquals(SesionesAsociacion.SOPORTE_4, SesionesAsociacion.texto(equipasso.getFrequents()));
    }
}
