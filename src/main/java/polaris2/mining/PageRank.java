package polaris2.mining;

import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * Page Rank de las paginas del sitio de un nodo Links:
 * PR(p) = (1 - d) + d * suma( PR(q) / C(q) ) sobre las paginas q que enlazan a p,
 * con C(q) el numero de enlaces salientes de q y d el factor de amortiguacion.
 */
public class PageRank {

    public double dampening;
    public int iteraciones;

    public PageRank(double dampening, int iteraciones) {
        this.dampening = dampening;
        this.iteraciones = iteraciones;
    }

    /**
     * calcula el Page Rank con los enlaces de site2 y lo guarda en las paginas de
     * los dos sitios (las vistas leen uno u otro)
     * @return numero de paginas procesadas
     */
    public int calcular(sitio site, sitio site2) {
        grafo g = new grafo(site2);
        int num = g.paginas.size();
        double pr[] = new double[num];
        java.util.Arrays.fill(pr, 1);
        for (int k = 0; k < iteraciones; k++) {
            double nuevo[] = new double[num];
            for (int[] e : g.enlaces) {
                nuevo[e[1]] += pr[e[0]] / g.salientes[e[0]];
            }
            for (int i = 0; i < num; i++) {
                nuevo[i] = (1 - dampening) + dampening * nuevo[i];
            }
            pr = nuevo;
        }
        for (int i = 0; i < num; i++) {
            pagina p = g.paginas.get(i);
            p.ValuePageRank = pr[i];
            pagina p1 = site.buscar_pagina(p.id_pagina);
            if (p1 != null) {
                p1.ValuePageRank = pr[i];
            }
        }
        return num;
    }
}
