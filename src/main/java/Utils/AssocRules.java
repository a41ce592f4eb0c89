package Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class AssocRules { // Reglas de asociacion de los itemsets frecuentes

    private Vector frequents; // AvlTree de los itemsets frecuentes de cada tamaño (indice = tamaño - 1)
    private ArrayList dictionary; // Nombre de la pagina de cada item
    private double confidence; // Confianza minima (%)
    private boolean lift = false;
    private int ntransactions; // Numero de transacciones, para el lift
    private ArrayList rules = new ArrayList();

    public AssocRules(Vector frequents, ArrayList dictionary, double confidence) {
        this.frequents = frequents;
        this.dictionary = dictionary;
        this.confidence = confidence;
    }

    public void setLift(boolean lift) {
        this.lift = lift;
    }

    public void setNtransactions(int ntransactions) {
        this.ntransactions = ntransactions;
    }

    public ArrayList getRules() {
        return rules;
    }

    // Para cada itemset frecuente I y cada division I = A + C: A => C si soporte(I)/soporte(A) alcanza la confianza
    public void buildRules() {
        rules.clear();
        for (int k = 1; k < frequents.size(); k++) {
            for (ItemSet itemset : ((AvlTree) frequents.get(k)).getItemSets()) {
                short[] items = itemset.getItems();
                for (int mask = 1; mask < (1 << items.length) - 1; mask++) {
                    ItemSet ant = subset(items, mask, true);
                    ItemSet cons = subset(items, mask, false);
                    ItemSet a = ((AvlTree) frequents.get(ant.getType() - 1)).findItemset(ant);
                    float conf = (float) (itemset.getSupport() * 100.0 / a.getSupport());
                    if (conf >= confidence) {
                        float mlift = 0;
                        if (lift) {
                            ItemSet c = ((AvlTree) frequents.get(cons.getType() - 1)).findItemset(cons);
                            mlift = (float) (conf / 100.0 * ntransactions / c.getSupport());
                        }
                        rules.add(new Rules(names(ant), names(cons), conf, mlift));
                    }
                }
            }
        }
    }

    private ItemSet subset(short[] items, int mask, boolean in) { // Items cuyo bit en mask vale in
        Vector v = new Vector();
        for (int i = 0; i < items.length; i++) {
            if (((mask >> i & 1) == 1) == in) {
                v.add(Short.valueOf(items[i]));
            }
        }
        return new ItemSet(v, (short) 0);
    }

    private String names(ItemSet s) { // Nombres de las paginas unidos con ~
        String salida = "";
        for (short item : s.getItems()) {
            salida += (salida.length() > 0 ? "~" : "") + dictionary.get(item);
        }
        return salida;
    }

    // Ordena por tamaño de la regla (orden estable): op 0 por el antecedente, op 1 por el consecuente
    public void sortByGoldStone(final int op) {
        Collections.sort(rules, new Comparator() {
            public int compare(Object o1, Object o2) {
                return size((Rules) o1, op) - size((Rules) o2, op);
            }
        });
    }

    private int size(Rules r, int op) { // Numero de paginas del antecedente (op 0) o del consecuente
        return (op == 0 ? r.getAntecedent() : r.getConcecuent()).split("~").length;
    }

    public void sortByConfidence() { // De mayor a menor confianza
        Collections.sort(rules, new byConfidence());
    }

    public String toString() { // Una fila de tabla HTML por regla
        String salida = "";
        for (int i = 0; i < rules.size(); i++) {
            salida += "\n      <tr>";
            salida += "\n        <td><div align='center'>";
            salida += "\n         <span class='Estilo3'>";
            salida += (i + 1) + ". ";
            salida += "\n         </span>";
            salida += "\n         </div></td>";
            salida += "\n        <td><div align='center'>";
            salida += "\n         <span class='Estilo5'>";
            salida += rules.get(i).toString();
            if (lift) {
                salida += "<br>LIFT " + ((Rules) rules.get(i)).getMlift();
            }
            salida += "\n         </span>";
            salida += "\n         </div></td>";
            salida += "\n      </tr>";
        }
        return salida;
    }
}
