/*
 * Holds one crawled page: its naming and path strings, ranking scores, a reference to its prefuse
 * graph Node, and four doubly linked lists of enlace nodes. The four lists cover internal
 * incoming, external incoming, internal outgoing and external outgoing links, and each has head
 * and tail references plus a count. insertar_enlace appends a new enlace to the tail of the list
 * chosen by a type string and bumps that list's count.
 */
package polaris2.site;

import prefuse.data.Node;

public class pagina {

    public int id_pagina;
    public int nivel; //a que nivel del crawling pertenece
    public String numeracion; //numeracion de la pagina
    public String nombre_pagina; //Nombre de la pagina
    public String url_pagina; //url de la pagina
    public String ruta; //path que se debe seguir en el servidor
    /**
     * insertar_enlace increments the matching count each time it appends to the corresponding
     * list.
     */
    public int num_enlaces_EI;    //Entrar Interno
    public int num_enlaces_EE;    //Entrar Externo
    public int num_enlaces_SI;    //Salir Interno
    public int num_enlaces_SE;    //Salir Externo
    /**
     * These second counts are zeroed in the constructor and no method here changes them.
     */
    public int num_enlaces_EI2;    //Entrar Interno
    public int num_enlaces_EE2;    //Entrar Externo
    public int num_enlaces_SI2;    //Salir Interno
    public int num_enlaces_SE2;    //Salir Externo
    /**
     * Head/tail pairs, both null while the list is empty. insertar_enlace tests only the tail to
     * detect emptiness.
     */
    public enlace pri_entrantesI;
    public enlace ult_entrantesI;
    public enlace pri_salientesI;
    public enlace ult_salientesI;
    public enlace pri_entrantesE;
    public enlace ult_entrantesE;
    public enlace pri_salientesE;
    public enlace ult_salientesE;
    public double ValuePageRank;
    public double ValueHitsAutority;
    public double ValueHitsHUB;
    public double ValueVisit;
    public Node no; //apuntador al nodo del grafo correspondiente a esta página
    public int id_host;
    public pagina sig_pag;
    public pagina ant_pag;
    /**
     * Reassigned to the newly created enlace on every insertar_enlace call, including calls whose
     * type matches no list.
     */
    public enlace aux_enlace;

    /**
     * The url is used both as the display name and the address. id_host starts at -1 until it is
     * assigned.
     */
    public pagina(String url) {

        nombre_pagina = url;
        url_pagina = url;
        ruta = "";
        num_enlaces_EI = 0;
        num_enlaces_EE = 0;
        num_enlaces_SI = 0;
        num_enlaces_SE = 0;
        num_enlaces_EI2 = 0;
        num_enlaces_EE2 = 0;
        num_enlaces_SI2 = 0;
        num_enlaces_SE2 = 0;
        ValuePageRank=0;
        ValueHitsHUB=0;
        ValueHitsAutority=0;
        ValueVisit=0;
        numeracion="";
        id_host=-1;
    }

    /**
     *
     * @param des, pagina a insertar.
     * @param tipo, tipo de enlace valores posibles: entraI, entraE, saleI, saleE
     */
    public void insertar_enlace(pagina des, String tipo) {
        // An unrecognised tipo still creates this enlace, but no list or count changes. A null
        // tipo throws a NullPointerException at the first compareTo.
        aux_enlace = new enlace(des);
        // Matching is exact and case-sensitive, and no duplicate check is made, so the same
        // destination added twice yields two nodes and a count of 2.
        if (tipo.compareTo("entraI") == 0) {
            if (ult_entrantesI == null) {
                pri_entrantesI = aux_enlace;
                ult_entrantesI = aux_enlace;
            } else {
                // Example: the list holds A and B is appended. B.ant_enlace becomes A,
                // A.sig_enlace becomes B and the tail moves to B. The head stays A and
                // num_enlaces_EI goes from 1 to 2.
                aux_enlace.ant_enlace = ult_entrantesI;
                ult_entrantesI.sig_enlace = aux_enlace;
                ult_entrantesI = aux_enlace;
            }
            num_enlaces_EI++;
        }
        if (tipo.compareTo("entraE") == 0) {
            if (ult_entrantesE == null) {
                pri_entrantesE = aux_enlace;
                ult_entrantesE = aux_enlace;
            } else {
                aux_enlace.ant_enlace = ult_entrantesE;
                ult_entrantesE.sig_enlace = aux_enlace;
                ult_entrantesE = aux_enlace;
            }
            num_enlaces_EE++;
        }
        // The outgoing branches follow the same append pattern as the incoming ones, on their own
        // head/tail pairs.
        if (tipo.compareTo("saleI") == 0) {
            if (ult_salientesI == null) {
                pri_salientesI = aux_enlace;
                ult_salientesI = aux_enlace;
            }
            else {
                aux_enlace.ant_enlace = ult_salientesI;
                ult_salientesI.sig_enlace = aux_enlace;
                ult_salientesI = aux_enlace;
            }
            num_enlaces_SI++;
        }
        if (tipo.compareTo("saleE") == 0) {
            if (ult_salientesE == null) {
                pri_salientesE = aux_enlace;
                ult_salientesE = aux_enlace;
            }
            else {
                aux_enlace.ant_enlace = ult_salientesE;
                ult_salientesE.sig_enlace = aux_enlace;
                ult_salientesE = aux_enlace;
            }
            num_enlaces_SE++;
        }
    }
}
