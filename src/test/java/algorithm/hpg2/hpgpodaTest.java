package algorithm.hpg2;

import static org.junit.Assert.*;

import Utils.BDPrueba;

import algorithm.hpg.hpg;
import algorithm.hpg.hpgTest;
import algorithm.hpg.produccion;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class hpgpodaTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /** El arbol como texto: id(hijos), con * los estados bajo el cut-point */
    static String texto(nodoState n) {
        // '*' marks a state whose getArco() is false, i.e. one not expanded further.
        String t = n.getID() + (n.getArco() ? "" : "*");
        if (n.hijo != null) {
            t += "(";
            for (nodoState h = n.hijo; h != null; h = h.hermano) {
                t += texto(h) + (h.hermano != null ? " " : "");
            }
            t += ")";
        }
        return t;
    }

    /*
     * Con alfa 0.5 y 3 paginas el soporte es 1/3: solo START->1 (0.48) lo pasa.
     * Cut-point 1/3*0.5: 1->2 y 1->3 dan 0.24, 2->3 tambien; 3 solo sigue a FINALE.
     */
    @Test
    public void arbolDePatronesDeLaGramatica() throws Exception {
        hpg gramatica = hpgTest.construir(0.5);
        hpgpoda poda = new hpgpoda(gramatica.getProducciones(), 0.5, 0.5,
                gramatica.getTotalInicios(), gramatica.getTotalEstados());
        nodoState raiz = poda.hacerPatternsTree();
        assertEquals(1.0 / 3, poda.getSop(), 1e-9);
        assertEquals(1.0 / 6, poda.getLanda(), 1e-9);
        assertEquals("-1(1(2(3) 3))", texto(raiz));
        // Node 2 under 1 carries START->1 times 1->2: 0.476 * 0.5, about 0.238, which is still
        // above 1/6.
        assertEquals(0.5 * (0.5 * 2 / 7 + 0.5 * 2 / 3), raiz.hijo.hijo.getProb(), 1e-9);
    }

    /* 1->2->1... baja 0.9 cada paso: el estado que cae bajo el cut-point 0.25 no se expande */
    @Test(timeout = 10000)
    public void unCicloTerminaEnElCutPoint() {
        ArrayList prods = new ArrayList();
        produccion p = new produccion(-1, 1, 1);
        p.setProb(1);
        prods.add(p);
        p = new produccion(1, 2, 2);
        p.setProb(0.9);
        prods.add(p);
        p = new produccion(2, 1, 2);
        p.setProb(0.9);
        prods.add(p);
        // With 2 states the support is 1/2, so the cut-point is 0.25. The START child is page 1 at
        // level 1.
        nodoState n = new hpgpoda(prods, 0.5, 0.5, 1, 2).hacerPatternsTree().hijo;
        // The node at level k carries 0.9^(k-1).
        int nivel = 1;
        while (n.hijo != null) {
            n = n.hijo;
            nivel++;
        }
        assertFalse(n.getArco());
        assertEquals(15, nivel);//0.9^13 >= 0.25 > 0.9^14
    }
}
