package algorithm.classification;

import static org.junit.Assert.*;

import algorithm.classification.c45_1.c45;
import algorithm.classification.mate.build_decisionTree;
import algorithm.classification.mate.mate;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ArbolDecisionTest {

    /**
     * Sesiones discretizadas como las da el filtro: el horario depende de la duracion
     * y de la cantidad de peticiones; los demas atributos no cambian.
     */
    public static ArrayList sesiones() {
        // 8 sessions: Morning 3, Night 5. Short/Few and Long/Many are Morning, while Short/Many
        // and Long/Few are Night.
        ArrayList s = new ArrayList();
        agregar(s, 2, "Short", "Few", "Morning");
        agregar(s, 2, "Short", "Many", "Night");
        agregar(s, 3, "Long", "Few", "Night");
        agregar(s, 1, "Long", "Many", "Morning");
        return s;
    }

    static void agregar(ArrayList s, int n, String duracion, String cantidad, String horario) {
        for (int i = 0; i < n; i++) {
            sesiontrans t = new sesiontrans();
            t.setTipoIP("type C");
            t.setHorario(horario);
            t.setDiaSemana("Monday");
            t.setDuracion(duracion);
            t.setCantPet(cantidad);
            t.setTamDescarga("Low");
            s.add(t);
        }
    }

    /** El arbol como texto: nodo[hijos], las hojas con su frecuencia si se pide */
    static String texto(elemento e, boolean frecuencias) {
        // A node is a leaf when its first child slot is empty. Children fill the array from the
        // start, and the first null ends them.
        if (e.hijos[0] == null) {
            return e.getNombre() + (frecuencias ? " " + e.getFrecuence() : "");
        }
        String t = e.getNombre() + "[";
        for (int i = 0; i < e.hijos.length && e.hijos[i] != null; i++) {
            t += (i > 0 ? " " : "") + texto(e.hijos[i], frecuencias);
        }
        return t + "]";
    }

    /*
     * Entropia de la raiz: Duration 0.906, Request amount 0.951, los constantes 0.954.
     * Cada rama de Duration se parte por Request amount; sin ejemplos, la clase mayoritaria del padre.
     */
    static final String ARBOL = "Duration[Short[Request amount[Few[Morning 2] Middle[Morning 2] Many[Night 2]]]"
            + " Middle[Night 5] Long[Request amount[Few[Night 3] Middle[Night 3] Many[Morning 1]]]]";

    @Test
    public void c45ConstruyeElArbolYSusReglas() throws Exception {
        // "Schedule" is the class attribute, filled from setHorario.
        c45 algoritmo = new c45(sesiones(), "Schedule");
        algoritmo.colocarValores(null, null, null);
        algoritmo.start();
        // The algorithm runs as a thread. join waits until the tree is built before it is read.
        algoritmo.join();
        assertEquals(ARBOL, texto(algoritmo.getArbolDecision(), true));

        ArrayList reglas = new workspace.Views.createRulesCla(algoritmo.getArbolDecision(), "Schedule").getreglas();
        // One rule per leaf of ARBOL. Index 6 is the last leaf, Long / Many -> Morning.
        assertEquals(7, reglas.size());
        sesiontrans regla = (sesiontrans) reglas.get(6);
        assertEquals(Arrays.asList("Long", "Many", "Morning"),
                Arrays.asList(regla.getDuracion(), regla.getCantPet(), regla.getHorario()));
    }

    @Test
    public void mateConstruyeElArbol() throws Exception {
        mate algoritmo = new mate(sesiones(), "Schedule");
        algoritmo.colocarValores(null, null, null);
        algoritmo.start();
        algoritmo.join();
        //Mate cuenta sus hojas en filas de su tabla de combinaciones: se compara la forma del arbol
        assertEquals(ARBOL.replaceAll(" [0-9]+", ""), texto(algoritmo.getArbolDecision(), false));
    }

    @Test
    public void mateSacarMejorNoAlteraLaListaDeLasOtrasRamas() {
        // Sibling branches reuse this list, so it must still hold both attributes afterwards.
        ArrayList atributos = new ArrayList(Arrays.asList("Duration", "Request amount"));
        // Returns a new list without "Duration".
        ArrayList restantes = new build_decisionTree("Schedule", 1, new clasesAtrib()).sacarMejor(atributos, "Duration");
        assertEquals(Arrays.asList("Request amount"), restantes);
        assertEquals(Arrays.asList("Duration", "Request amount"), atributos);
    }
}
