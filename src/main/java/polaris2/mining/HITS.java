package polaris2.mining;

import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * HITS de las paginas del sitio de un nodo Links: en cada iteracion la autoridad de p
 * es la suma de los hub de las paginas que enlazan a p, el hub de p la suma de las
 * autoridades de las paginas a las que p enlaza; ambos se normalizan (norma euclidea).
 */
public class HITS {

    public int iteraciones;

    public HITS(int iteraciones) {
        this.iteraciones = iteraciones;
    }

    /**
     * calcula autoridad y hub con los enlaces de site2 y los guarda en las paginas de
     * los dos sitios
     * @return numero de paginas procesadas
     */
    public int calcular(sitio site, sitio site2) {
        grafo g = new grafo(site2);
        int num = g.paginas.size();
        double autoridad[] = new double[num];
        double hub[] = new double[num];
        java.util.Arrays.fill(autoridad, 1);
        java.util.Arrays.fill(hub, 1);
        for (int k = 0; k < iteraciones; k++) {
            autoridad = new double[num];
            for (int[] e : g.enlaces) {
                autoridad[e[1]] += hub[e[0]];
            }
            normalizar(autoridad);
            hub = new double[num];
            for (int[] e : g.enlaces) {
                hub[e[0]] += autoridad[e[1]];
            }
            normalizar(hub);
        }
        for (int i = 0; i < num; i++) {
            pagina p = g.paginas.get(i);
            p.ValueHitsAutority = autoridad[i];
            p.ValueHitsHUB = hub[i];
            pagina p1 = site.buscar_pagina(p.id_pagina);
            if (p1 != null) {
                p1.ValueHitsAutority = autoridad[i];
                p1.ValueHitsHUB = hub[i];
            }
        }
        return num;
    }

    private void normalizar(double v[]) {
        double suma = 0;
        for (double x : v) {
            suma += x * x;
        }
        if (suma > 0) {
            for (int i = 0; i < v.length; i++) {
                v[i] = v[i] / Math.sqrt(suma);
            }
        }
    }
}
