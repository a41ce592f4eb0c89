/*
 * Mines the association test sessions with Apriori at minimum support 2, then checks the rules
 * AssocRules keeps at 75% confidence, their lifts and HTML rows; a second AssocRules without
 * setLift yields lift 0.
 */
package Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import algorithm.association.Apriori.Apriori;

import java.util.ArrayList;

import org.junit.Test;

public class AssocRulesTest {

    @Test
    public void reglasConConfianzaMinimaYLift() throws Exception {
        DataSet dataset = SesionesAsociacion.cargar();
        Apriori apriori = new Apriori(dataset, (short) 2);
        apriori.start();
        // c => a (4/6), e => c (2/3) y a => b~c (3/5) no llegan al 75%; a~b => c (3/4) si
        AssocRules ar = new AssocRules(apriori.getFrequents(), dataset.getDictionary(), 75);
        ar.setLift(true);
        ar.setNtransactions(dataset.getNtransactions());
        ar.buildRules();
        // Lift is confidence over the consequent's share of sessions: /a.html => /b.html has 4/5 =
        // 80% and /b.html appears in 5 of 8 sessions, so 0.8 / 0.625 = 1.28.
        assertEquals("[/a.html => /b.html 80.0 1.28, /b.html => /a.html 80.0 1.28,"
                + " /a.html => /c.html 80.0 1.0666667, /b.html => /c.html 80.0 1.0666667,"
                + " /a.html~/b.html => /c.html 75.0 1.0, /a.html~/c.html => /b.html 75.0 1.2,"
                + " /b.html~/c.html => /a.html 75.0 1.2]", texto(ar));
        String html = ar.toString();
        // Splitting yields one piece more than there are tags, so subtracting 1 counts the rows:
        // seven, one per rule.
        assertEquals(7, html.split("<tr>").length - 1);
        assertTrue(html.contains("75.0% OF VISITORS WHO ACCESSED URLs <br>/a.htmlAND/b.html<br>ALSO VISTED<br>/c.html<br>LIFT 1.0"));

        ar = new AssocRules(apriori.getFrequents(), dataset.getDictionary(), 75);
        ar.buildRules();
        assertEquals(0, ((Rules) ar.getRules().get(0)).getMlift(), 0);
    }

    /**
     * Lists rules in getRules order, so the expected string also fixes that order.
     */
    static String texto(AssocRules ar) {
        ArrayList<String> reglas = new ArrayList<String>();
        for (Object o : ar.getRules()) {
            Rules r = (Rules) o;
            reglas.add(r.getAntecedent() + " => " + r.getConcecuent() + " " + r.getConfidence() + " " + r.getMlift());
        }
        return reglas.toString();
    }
}
