/*
 * Checks the file statistics dialogs. Types and extensions are shown as pie charts, and in the
 * access dialog a double click on an extension lists its files. A double click on a file then
 * fills the table with that file's requests. elementos reads a list's model, and dobleClic sends a
 * synthetic double click inside a given cell.
 */
package polaris3.Chart;

import static org.junit.Assert.*;
import static polaris3.Chart.EstadisticaPrueba.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

import grammar.Componentes;

public class GraficoArchivosTest {

    @BeforeClass
    public static void base() throws Exception {
        preparar();
    }

    @Test
    public void tipoDeArchivoYSusExtensionesEnPastel() {
        GraficoTipoArchivo d = new GraficoTipoArchivo(null, false);
        // There are five html requests, counting index four times and contact once, plus three
        // gif, one pdf and one zip. The second chart covers all extensions until the combo picks a
        // type.
        assertEquals(Arrays.asList("File Type (pastel): Compressed=1, Image=3, Text=1, Web Page=5",
                "All Extensions Type (pastel): gif=3, html=5, pdf=1, zip=1"), graficos(d));
        Componentes.buscar(d, JComboBox.class, null).setSelectedItem("Web Page");
        assertEquals("Web Page Type (pastel): html=5", graficos(d).get(1));
        d.dispose();
    }

    @Test
    public void estadisticaDeAccesosDeUnaExtensionYDeUnArchivo() {
        GraficoEstadisticaArchivos d = new GraficoEstadisticaArchivos(null, false);
        List<JList> listas = Componentes.todos(d, JList.class);
        assertEquals(Arrays.asList("All Extensions", "html"), elementos(listas.get(0)));
        // Index 1 of the extension list is html, which fills the file list and the chart with html
        // files only.
        dobleClic(listas.get(0), 1);
        assertEquals(Arrays.asList("contact.html", "index.html"), elementos(listas.get(1)));
        assertEquals(Arrays.asList("ACCESS STATISTICS (barras): Hits /contact.html=1, Hits /index.html=4"), graficos(d));
        dobleClic(listas.get(1), 1);
        // Index 1 of the file list is index.html, which was requested four times. Each row reads
        // file|weekday date|time|host.
        assertEquals(Arrays.asList("/index.html|Friday 2010-12-10|10:00:00|10.0.0.1", "/index.html|Friday 2010-12-10|10:30:00|10.0.0.2",
                "/index.html|Monday 2010-12-13|15:00:00|10.0.0.5", "/index.html|Monday 2010-12-13|15:20:00|10.0.0.6"), tabla(d));
        d.dispose();
    }

    static List<Object> elementos(JList lista) {
        List<Object> elementos = new ArrayList<Object>();
        for (int i = 0; i < lista.getModel().getSize(); i++) {
            elementos.add(lista.getModel().getElementAt(i));
        }
        return elementos;
    }

    static void dobleClic(JList lista, int indice) {
        java.awt.Rectangle r = lista.getCellBounds(indice, indice);
        // One pixel inside the cell's top-left corner stays within the row, and a click count of 2
        // makes the event a double click.
        lista.dispatchEvent(new MouseEvent(lista, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, r.y + 1, 2, false));
    }
}
