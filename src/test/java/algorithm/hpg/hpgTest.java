/*
 * Builds the hpg grammar from three sessions written to sesioncomun and checks the probability of
 * each production. construir refills the table, then calls the build steps in a fixed order:
 * navigation trails, states, start productions, internal productions. prob looks up a single
 * production, and the second test sets alfa to 0 and 1 to isolate the start and visit terms.
 */
package algorithm.hpg;

import static org.junit.Assert.*;

import Utils.BDPrueba;
import Utils.conexion;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class hpgTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    /** Sesiones 1-2-3, 1-3 y 2-3; la gramatica se construye como en HPGNode */
    public static hpg construir(double alfa) {
        conexion conx = new conexion();
        conx.conectar("polaris", "upolaris", "ppolaris");
        // Truncating first keeps sessions from other tests out of the visit and start counts.
        conx.non_query("TRUNCATE TABLE sesioncomun");
        conx.insertar("sesioncomun", "id, nompagvisitadas", "1, '{1,2,3}'");
        conx.insertar("sesioncomun", "id, nompagvisitadas", "2, '{1,3}'");
        conx.insertar("sesioncomun", "id, nompagvisitadas", "3, '{2,3}'");
        conx.cerrarConexion();
        hpg gramatica = new hpg(alfa, 1);
        gramatica.llenarNavigationTrails(1);
        gramatica.crearStatesGrammar();
        gramatica.crearProduccionesInicio();
        gramatica.crearProduccionesInternas();
        return gramatica;
    }

    /**
     * Returns -1 when no production links id1 to id2, which lets a test assert that a production
     * is absent. Here -1 and -2 are the START and FINALE states.
     */
    static double prob(hpg gramatica, int id1, int id2) {
        for (Object o : gramatica.getProducciones()) {
            produccion p = (produccion) o;
            if (p.getId1() == id1 && p.getId2() == id2) {
                return p.getProb();
            }
        }
        return -1;
    }

    /*
     * Visitas: 1 dos veces, 2 dos, 3 tres (7); inicios: 1 dos veces, 2 una (3 sesiones).
     * START->i = alfa*visitas/7 + (1-alfa)*inicios/3; i->j = pasos(i,j)/visitas(i); -2 es FINALE.
     */
    @Test
    public void construyeLasProduccionesConSusProbabilidades() throws Exception {
        hpg gramatica = construir(0.5);
        // Seven productions: START to each of the three pages, 1->2, 1->3, 2->3 and 3->FINALE. For
        // example, START->1 with alfa 0.5 is 0.5*2/7 + 0.5*2/3 ≈ 0.476.
        assertEquals(7, gramatica.getProducciones().size());
        assertEquals(0.5 * 2 / 7 + 0.5 * 2 / 3, prob(gramatica, -1, 1), 1e-9);
        assertEquals(0.5 * 2 / 7 + 0.5 * 1 / 3, prob(gramatica, -1, 2), 1e-9);
        assertEquals(0.5 * 3 / 7, prob(gramatica, -1, 3), 1e-9);
        // Page 1 is visited twice and is followed once by 2 and once by 3, giving 0.5 each.
        assertEquals(0.5, prob(gramatica, 1, 2), 1e-9);
        assertEquals(0.5, prob(gramatica, 1, 3), 1e-9);
        assertEquals(1.0, prob(gramatica, 2, 3), 1e-9);
        assertEquals(1.0, prob(gramatica, 3, -2), 1e-9);
        assertEquals(3, gramatica.getTotalInicios());
        assertEquals(3, gramatica.getTotalEstados());
    }

    @Test
    public void inicioPesaVisitasConAlfaEIniciosConUnoMenosAlfa() throws Exception {
        hpg soloInicios = construir(0);
        assertEquals(2.0 / 3, prob(soloInicios, -1, 1), 1e-9);
        assertEquals(1.0 / 3, prob(soloInicios, -1, 2), 1e-9);
        // No session starts at page 3, so with alfa 0 its START production is absent.
        assertEquals(-1, prob(soloInicios, -1, 3), 1e-9);

        hpg soloVisitas = construir(1);
        assertEquals(2.0 / 7, prob(soloVisitas, -1, 1), 1e-9);
        assertEquals(2.0 / 7, prob(soloVisitas, -1, 2), 1e-9);
        assertEquals(3.0 / 7, prob(soloVisitas, -1, 3), 1e-9);
    }
}
