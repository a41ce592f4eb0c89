package algorithm.hpg2;

import algorithm.hpg.produccion;

import java.util.ArrayList;

/**
 * hpgpoda constructs Navigation Patterns Tree.
 */
public class hpgpoda {

    double confianza;//the settings value.
    double alfa;// the alfa setting.
    double soporte;// computed support threshold.
    double landa;// confidence threshold: soporte * confianza.
    double ts;//the total number of sessions
    double tp;//the total number of web pages
    ArrayList prods;//the list of production from HPGs
    int ini = 0;//index of the first production whose ID1 is not the start state.

    //Creates new hpgpoda
    public hpgpoda(ArrayList producciones, double conf, double a, int tsesiones, int tpags) {
        prods = producciones;
        confianza = conf;
        alfa = a;
        ts = Double.valueOf(String.valueOf(tsesiones));
        tp = Double.valueOf(String.valueOf(tpags));
        System.out.println("////");
        System.out.println("ts: " + ts + " -- tp: " + tp + " -- alfa: " + alfa);

        soporte = 0.5;
        if (alfa == 0.0) {
            soporte = (double) (1 / ts);
        } else if (alfa > 0.0) {
            soporte = (double) (1 / tp);
        }
        landa = soporte * confianza;
        System.out.println("////");
        System.out.println("sop: " + soporte + " -- conf: " + confianza + " -- land: " + landa);
    }

    //Control condition: keeps the productions that pass the thresholds.
    public ArrayList hacerPoda() {
        ArrayList newProd = new ArrayList();
        for (int i = 0; i < prods.size(); i++) {
            produccion actual = (produccion) prods.get(i);
            if (actual.getTipo() == 1) {// According of production #1.
                boolean pasoSop = analizarSoporte(actual);
                if (pasoSop) {//if meets the condition.
                    newProd.add(actual);
                }
            } else if (actual.getTipo() > 1) {// According of production #2.
                boolean pasoConf = analizarConf(actual.getProb());
                if (pasoConf) {//if meets the condition.
                    newProd.add(actual);
                }
            }
        }
        return newProd;
    }

    //comparing whit soporte value.
    public boolean analizarSoporte(produccion fuente) {
        boolean paso = false;
        if (fuente.getProb() >= soporte) {
            paso = true;
        }
        return paso;
    }

    //comparing whit landa.
    public boolean analizarConf(double fuente) {
        boolean paso = false;
        if (fuente >= landa) {
            paso = true;
        }
        return paso;
    }

    //control condition and generation of the patterns tree
    public nodoState hacerPatternsTree() {
        nodoState raiz = new nodoState(-1, 0, 1);
        System.out.println("RAIZ");
        //SOLO LAS HOJAS CON E AL INICIO
        boolean fin = false;
        for (int i = 0; i < prods.size() && fin == false; i++) {
            produccion actual = (produccion) prods.get(i);
            if (actual.getId1() == -1) {
                boolean pasoSop = analizarSoporte(actual);
                if (pasoSop) {
                    System.out.println("sig: " + actual.getId2());
                    nodoState candidato = new nodoState(actual.getId2(), actual.getProb(), actual.getTipo());
                    raiz.insertarHijo(candidato);
                }
            } else {//the productions was sorted by ID1 
                ini = i;
                fin = true;
            }
        }
        raiz = armarRamas(raiz);
        return raiz;
    }

    //recursive method that builds the branches of the tree
    public nodoState armarRamas(nodoState ant) {
        nodoState actual = ant.hijo;
        nodoState nue = null;
        while (actual != null) {
            //POR CADA HIJO DE ant///////////////
            int a = 3;
            if (!actual.getArco()) {//below the cut-point: inserted, but not expanded
                actual = actual.hermano;
                continue;
            }
            actual = buscarID1(actual);
            try {
                actual = armarRamas(actual);
            } catch (Exception e) {
                System.out.println("ERROR: " + e.getMessage());
            }
            actual = actual.hermano;
        }
        nue = ant;
        return nue;
    }

    //recibe un nodo y debe retornar el mismo con sus hijos
    public nodoState buscarID1(nodoState current) {
        //TODAS LAS PRODS
        for (int j = ini; j < prods.size(); j++) {
            produccion actual = (produccion) prods.get(j);
            if (current.getID() == actual.getId1()) {
                if (actual.getTipo() > 1) {//LAS PRODUCCIONES DE TIPO MAYOR A 1
                    //prob aporte
                    double proba = current.getProb() * actual.getProb();
                    boolean pasoConf = analizarConf(proba);
                    if (actual.getId2() != -2) {//SIEMPRE Y CUANDO ID2 NO SEA E
                        if (pasoConf) {//ES BUENO
                            nodoState candidato = new nodoState(actual.getId2(), proba, actual.getTipo());
                            current.insertarHijo(candidato);
                        } else {
                            nodoState candidato = new nodoState(actual.getId2(), proba, actual.getTipo(), false);
                            current.insertarHijo(candidato);
                        }
                    }
                }
            }
        }
        return current;
    }

    /**
     * @return the support threshold value
     */
    public double getSop() {
        return soporte;
    }

    /**
     * @return the settings value.
     */
    public double getConf() {
        return confianza;
    }

    /**
     * @return the computed value.
     */
    public double getLanda() {
        return landa;
    }
}
