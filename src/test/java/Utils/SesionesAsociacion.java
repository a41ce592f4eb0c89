package Utils;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

/** Sesiones de prueba de las reglas de asociacion, escritas en sesioncomun como lo hace el preprocesamiento */
public class SesionesAsociacion {

    /** Paginas del log, codigos 0..4 en el orden de peticion (/a.html = 0) */
    static final String[] PAGINAS = {"/d.html", "/b.html", "/e.html", "/a.html", "/c.html"};
    /** Ocho sesiones (paginas en orden de visita); la primera contiene a la segunda, la quinta la repite */
    static final String[] SESIONES = {"{0,1,2,3}", "{0,1,2}", "{1,0}", "{2,0}", "{0,1,2}", "{4}", "{1,2,4}", "{2,4}"};

    /** Los frecuentes de soporte minimo 1, contados a mano: todos los itemsets que aparecen */
    public static final String TODOS = "[0] : 5 [1] : 5 [2] : 6 [3] : 1 [4] : 3"
            + " | [0, 1] : 4 [0, 2] : 4 [0, 3] : 1 [1, 2] : 4 [1, 3] : 1 [1, 4] : 1 [2, 3] : 1 [2, 4] : 2"
            + " | [0, 1, 2] : 3 [0, 1, 3] : 1 [0, 2, 3] : 1 [1, 2, 3] : 1 [1, 2, 4] : 1"
            + " | [0, 1, 2, 3] : 1";
    /** Los frecuentes de soporte minimo 4: [0, 1, 2] (3) queda fuera */
    public static final String SOPORTE_4 = "[0] : 5 [1] : 5 [2] : 6 | [0, 1] : 4 [0, 2] : 4 [1, 2] : 4";

    /** Base de datos con el log y las sesiones de prueba en sesioncomun; sesionextendida vacia */
    public static DataSet cargar() throws Exception {
        // Creates the database only on the first call of the run.
        BDPrueba.preparar();
        try (Connection c = BDPrueba.admin("polaris"); Statement st = c.createStatement()) {
            // Each test starts with exactly these rows. sesionextendida is left empty, so type-2
            // loads read nothing.
            st.execute("TRUNCATE log, sesioncomun, sesionextendida");
            for (String p : PAGINAS) {
                // Pages are inserted out of alphabetical order, yet the dictionary comes back
                // sorted, with /a.html first.
                st.execute("INSERT INTO log (peticion) VALUES ('" + p + "')");
            }
            for (int i = 0; i < SESIONES.length; i++) {
                st.execute("INSERT INTO sesioncomun (id, hostremoto, nompagvisitadas) VALUES ("
                        + (i + 1) + ", '10.0.0." + i + "', '" + SESIONES[i] + "')");
            }
        }
        // Type 1 reads the sessions from sesioncomun.
        return new fillDataSet(1).loadDataSet();
    }

    /** Los itemsets de cada tamaño en orden, los tamaños separados por | */
    public static String texto(Vector frecuentes) {
        // One AvlTree per itemset size, e.g. "[0] : 5 [1] : 5 | [0, 1] : 4".
        ArrayList<String> niveles = new ArrayList<String>();
        for (Object arbol : frecuentes) {
            ArrayList<String> itemsets = new ArrayList<String>();
            for (ItemSet i : ((AvlTree) arbol).getItemSets()) {
                itemsets.add(i.toString());
            }
            niveles.add(String.join(" ", itemsets));
        }
        return String.join(" | ", niveles);
    }
}
