package Utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class fillDataSetTest {

    @Test
    public void leeDiccionarioYSesionesDeLaTablaDeSuTipoDeLog() throws Exception {
        DataSet comun = SesionesAsociacion.cargar();
        assertEquals(Arrays.asList("/a.html", "/b.html", "/c.html", "/d.html", "/e.html"), comun.getDictionary());
        assertEquals(8, comun.getNtransactions());
        // tipo 3 (ambos logs): el preprocesamiento escribe sesioncomun
        assertEquals(8, new fillDataSet(3).loadDataSet().getNtransactions());
        assertEquals(0, new fillDataSet(2).loadDataSet().getNtransactions());
    }
}
