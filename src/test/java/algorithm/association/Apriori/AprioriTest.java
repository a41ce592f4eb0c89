/*
 * Runs Apriori on the shared session dataset at minimum support 1 and then 4. It compares the
 * frequent itemsets, rendered as text, with the expected strings that the other association tests
 * also check.
 */
package algorithm.association.Apriori;

import static org.junit.Assert.assertEquals;

import Utils.DataSet;
import Utils.SesionesAsociacion;

import org.junit.Test;

public class AprioriTest {

    @Test
    public void encuentraLosFrecuentesConSuSoporte() throws Exception {
        DataSet dataset = SesionesAsociacion.cargar();
        Apriori apriori = new Apriori(dataset, (short) 1);
        apriori.start();
        assertEquals(SesionesAsociacion.TODOS, SesionesAsociacion.texto(apriori.getFrequents()));
        apriori = new Apriori(dataset, (short) 4);
        apriori.start();
        assertEquals(SesionesAsociacion.SOPORTE_4, SesionesAsociacion.texto(apriori.getFrequents()));
    }
}
