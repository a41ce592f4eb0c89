package polaris2.mining;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * paginas y enlaces de un sitio del nodo Links, para Page Rank y HITS.
 * Cada enlace se toma una sola vez aunque el sitio lo tenga repetido
 * (Links lo repite si se eligen enlaces entrantes y salientes).
 */
class grafo {
    ArrayList<pagina> paginas = new ArrayList<pagina>();
    ArrayList<int[]> enlaces = new ArrayList<int[]>();//{origen, destino}, posiciones en paginas
    int salientes[];//numero de enlaces salientes de cada pagina

    grafo(sitio site) {
        HashMap<Integer, Integer> posicion = new HashMap<Integer, Integer>();
        for (pagina p = site.pagina_inicial; p != null; p = p.sig_pag) {
            posicion.put(p.id_pagina, paginas.size());
            paginas.add(p);
        }
        salientes = new int[paginas.size()];
        HashSet<String> vistos = new HashSet<String>();
        for (int i = 0; i < paginas.size(); i++) {
            enlace e = paginas.get(i).pri_salientesI;
            while (e != null) {
                agregar(i, posicion.get(e.destino.id_pagina), vistos);
                e = e.sig_enlace;
            }
            e = paginas.get(i).pri_salientesE;
            while (e != null) {
                agregar(i, posicion.get(e.destino.id_pagina), vistos);
                e = e.sig_enlace;
            }
        }
    }

    private void agregar(int origen, Integer destino, HashSet<String> vistos) {
        if (destino != null && vistos.add(origen + "," + destino)) {
            enlaces.add(new int[]{origen, destino});
            salientes[origen]++;
        }
    }
}
