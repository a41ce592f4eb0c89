/*
 * Checks that fillDataSet reads the page dictionary and sessions from the table that matches its
 * log type. It also checks that a page repeated within one session counts only once when frequent
 * itemsets are mined.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Test;

import algorithm.association.Apriori.Apriori;

public class fillDataSetTest {

    @Test
    public void leeDiccionarioYSesionesDeLaTablaDeSuTipoDeLog() throws Exception {
        DataSet comun = SesionesAsociacion.cargar();
        assertEquals(Arrays.asList("/a.html", "/b.html", "/c.html", "/d.html", "/e.html"), comun.getDictionary());
        assertEquals(8, comun.getNtransactions());
        // tipo 3 (ambos logs): el preprocesamiento escribe sesioncomun
        assertEquals(8, new fillDataSet(3).loadDataSet().getNtransactions());
        // Type 2 reads sesionextendida, which has no rows at this point.
        assertEquals(0, new fillDataSet(2).loadDataSet().getNtransactions());
    }

    @Test
    public void unaPaginaRepetidaEnLaSesionCuentaUnaVez() throws Exception {
        SesionesAsociacion.cargar();
        try (Connection c = BDPrueba.admin("polaris"); Statement st = c.createStatement()) {
            // Session 1 visits page 0 twice and session 2 visits page 1 twice. With minimum
            // support 1, each page and the pair still have support 2, not 3 or 4.
            st.execute("INSERT INTO sesionextendida (id, hostremoto, nompagvisitadas) VALUES (1, '10.0.0.1', '{0,1,0}'), (2, '10.0.0.2', '{1,0,1,1}')");
        }
        Apriori apriori = new Apriori(new fillDataSet(2).loadDataSet(), (short) 1);
        apriori.start();
        assertEquals("[0] : 2 [1] : 2 | [0, 1] : 2", SesionesAsociacion.texto(apriori.getFrequents()));
    }
}
