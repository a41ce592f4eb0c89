package polaris2.site;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Encapsula la información de las paginas que fueron sometidas a un proceso de
 * crawling
 */
public class sitio {

    public String url_inicial;
    public pagina pagina_inicial = null;
    public pagina pagina_final = null;
    public pagina pagina_nueva;
    public host pri_host;
    public host ult_host;
    public host nue_host;

    /**
     * Crea la lista de los host que tiene el site y le asigna a cada pagina que
     * host es.
     *
     */
    public void crear_lista_host() {
        pagina aux_pagina = null;
        aux_pagina = pagina_inicial;
        int num_host = 0;

        pri_host = null;
        ult_host = null;

        // First pass builds the host list, giving ids 0, 1, 2... in order of first appearance.
        // Pages whose URL does not parse are skipped and keep their previous id_host.
        while (aux_pagina != null) {
            try {
                URL dir = new URL(aux_pagina.url_pagina);
                if (buscar_host(dir.getHost()) == -1) {
                    insertar_host(dir.getHost());
                    num_host++;
                }
            } catch (Exception e) {
            }
            aux_pagina = aux_pagina.sig_pag;
        }
        aux_pagina = pagina_inicial;
        // Second pass runs only after every host exists, so each page gets the final id of its
        // host.
        while (aux_pagina != null) {
            try {
                URL dir = new URL(aux_pagina.url_pagina);
                aux_pagina.id_host = buscar_host(dir.getHost());
            } catch (Exception e) {
            }
            aux_pagina = aux_pagina.sig_pag;
        }

    }

    /**
     * Inserta un nuevo host n
     *
     * @param n, nombre del nuevo host
     */
    public void insertar_host(String n) {
        nue_host = new host();
        nue_host.nom_host = n;
        if (pri_host == null) {
            pri_host = nue_host;
            ult_host = nue_host;
            nue_host.id_host = 0;
        } else {
            // Ids follow the tail: if the last host has id 4, the new one gets 5.
            nue_host.id_host = ult_host.id_host + 1;
            ult_host.sig_host = nue_host;
            nue_host.ant_host = ult_host;
            ult_host = nue_host;
        }
    }

    /**
     * Busca un host en especifico
     *
     * @param n, nombre del host que se quiere buscar
     * @return int, id del host que se busco si no exite retorna -1
     */
    public int buscar_host(String n) {
        host aux_host = pri_host;

        while (aux_host != null) {
            if (aux_host.nom_host.compareTo(n) == 0) {
                return aux_host.id_host;
            }
            aux_host = aux_host.sig_host;
        }
        return -1;
    }

    /**
     * Crea un arreglo de cadenas de un string dado.
     *
     * @param msj, cadena que se va a Tokenizar o dividir
     * @param token, caracter por el cual se va a dividir el String msj
     * @return String[], arreglo de cadena creado
     */
    public String[] tokenizar(String msj, String token) {
        StringTokenizer st = new StringTokenizer(msj, token);
        String[] cads = new String[st.countTokens()]; // Creamos el array de string con el tamaño para meter los tokens

        // Recorremos los tokens y los vamos guardando en el array de string
        for (int i = 0; i < cads.length; i++) {
            cads[i] = st.nextToken();
        }
        return cads;
    }

    /**
     * Crea una pagina o un enlace de una cadena de caracteres dada.
     *
     * @param info_nodo, cadena que contiene las especificaciones de una pagina
     */
    public void cargar_pagina(String info_nodo) {
        String[] cadena_nodo = null;
        // StringTokenizer merges consecutive commas, so empty fields are dropped and later fields
        // shift left: "P,,2" yields two tokens, not three.
        cadena_nodo = tokenizar(info_nodo, ",");
        int caso = 0;

        // Expected page line: P,id,numeracion,nivel,url. Expected link line: E,type,origin
        // id,destination id. Any other first token is ignored; missing fields throw
        // ArrayIndexOutOfBoundsException and non-numeric ids throw NumberFormatException.
        if (cadena_nodo[0].compareTo("P") == 0) {
            caso = 1;
        }
        if (cadena_nodo[0].compareTo("E") == 0) {
            caso = 2;
        }

        switch (caso) {
            case 1: {

                pagina_nueva = new pagina(cadena_nodo[4]);
                pagina_nueva.nivel = Integer.parseInt(cadena_nodo[3]);
                pagina_nueva.numeracion = (cadena_nodo[2]);
                pagina_nueva.id_pagina = Integer.parseInt(cadena_nodo[1]);
                pagina_nueva.nombre_pagina = (cadena_nodo[4]);
                if (pagina_final == null) {
                    // The first page loaded becomes the start of the crawl.
                    url_inicial = (cadena_nodo[4]);
                    pagina_inicial = pagina_nueva;
                    pagina_final = pagina_nueva;
                } else {
                    pagina_final.sig_pag = pagina_nueva;
                    pagina_nueva.ant_pag = pagina_final;
                    pagina_final = pagina_nueva;
                }
                break;
            }
            case 2: {
                int id_origen = Integer.parseInt(cadena_nodo[2]);
                int id_destino = Integer.parseInt(cadena_nodo[3]);

                // Both ends must already be loaded, so page lines have to come before the link
                // lines that name them.
                pagina pag_origen = buscar_pagina(id_origen);
                pagina pag_destino = buscar_pagina(id_destino);

                if ((pag_origen != null) && (pag_destino != null)) {
                    // SI and SE record the origin as outgoing and the destination as incoming; EI
                    // and EE record the reverse. An unknown type adds nothing and prints nothing.
                    if (cadena_nodo[1].compareTo("SI") == 0) {
                        pag_origen.insertar_enlace(pag_destino, "saleI");
                        pag_destino.insertar_enlace(pag_origen, "entraI");
                    }
                    if (cadena_nodo[1].compareTo("SE") == 0) {
                        pag_origen.insertar_enlace(pag_destino, "saleE");
                        pag_destino.insertar_enlace(pag_origen, "entraE");
                    }
                    if (cadena_nodo[1].compareTo("EI") == 0) {
                        pag_origen.insertar_enlace(pag_destino, "entraI");
                        pag_destino.insertar_enlace(pag_origen, "saleI");
                    }
                    if (cadena_nodo[1].compareTo("EE") == 0) {
                        pag_origen.insertar_enlace(pag_destino, "entraE");
                        pag_destino.insertar_enlace(pag_origen, "saleE");
                    }
                } else {
                    System.out.println("No valid link");
                }
                break;
            }
        }
    }

    /**
     * Adiciona una página nueva al final de la lista de páginas.
     *
     * @param nueva_pagina, Copia de la página que se va a adicionar
     * @param nivel, identificador del nivel de la página (Nivel que se tomo
     * crawling)
     */
    public void adicionar_pagina(pagina nueva_pagina, int nivel) {
        // Only the url, name, numeracion and id are copied. The copy starts with no neighbours in
        // the list, and the given level replaces the source page's level.
        pagina_nueva = new pagina(nueva_pagina.url_pagina);
        pagina_nueva.nivel = nivel;
        pagina_nueva.numeracion = nueva_pagina.numeracion;
        pagina_nueva.url_pagina = nueva_pagina.url_pagina;
        pagina_nueva.nombre_pagina = nueva_pagina.nombre_pagina;
        pagina_nueva.id_pagina = nueva_pagina.id_pagina;

        if (pagina_final == null) {
            pagina_inicial = pagina_nueva;
            pagina_final = pagina_nueva;
        } else {
            pagina_final.sig_pag = pagina_nueva;
            pagina_nueva.ant_pag = pagina_final;
            pagina_final = pagina_nueva;
        }
    }

    /**
     * Inserta una copia de la página al final de la lista asignándole el
     * siguiente id disponible.
     */
    public void insertar_pagina(pagina nueva_pagina, int nivel) {
        pagina_nueva = new pagina(nueva_pagina.url_pagina);
        pagina_nueva.nivel = nivel;
        pagina_nueva.numeracion = nueva_pagina.numeracion;
        pagina_nueva.url_pagina = nueva_pagina.url_pagina;
        pagina_nueva.nombre_pagina = nueva_pagina.nombre_pagina;

        if (pagina_final == null) {
            pagina_inicial = pagina_nueva;
            pagina_final = pagina_nueva;
            pagina_nueva.id_pagina = 0;
        } else {
            // The id is the tail's id plus one; for example, a tail with id 7 gives 8. Ids stay
            // unique only while the list is in ascending id order.
            pagina_nueva.id_pagina = pagina_final.id_pagina + 1;
            pagina_final.sig_pag = pagina_nueva;
            pagina_nueva.ant_pag = pagina_final;
            pagina_final = pagina_nueva;
        }
    }

    /**
     * Borra del sitio todas las páginas que no tienen conexiones con otras
     * paginas.
     *
     */
    public void borrar_desconectados() {
        pagina aux_pagina = null;
        pagina aux_pagina2 = null;
        aux_pagina = pagina_inicial;

        try {
            while (aux_pagina != null) {
                // A page is removed only when all four link counters are zero, and never when it
                // is the only page left (pagina_inicial equals pagina_final), so the list never
                // becomes empty here.
                if ((aux_pagina.num_enlaces_EE == 0) && (aux_pagina.num_enlaces_EI == 0)
                        && (aux_pagina.num_enlaces_SE == 0) && (aux_pagina.num_enlaces_SI == 0) && (pagina_inicial != pagina_final)) {

                    //Esta pagina tiene que ser eliminada de la lista, porque no tiene ni enlaces entrantes ni salientes
                    if (aux_pagina.ant_pag == null) {
                        pagina_inicial = aux_pagina.sig_pag;
                        pagina_inicial.ant_pag.sig_pag = null;
                        pagina_inicial.ant_pag = null;
                        aux_pagina = pagina_inicial;
                        // After removing the head, the new head is checked without advancing,
                        // since it has not been visited yet.
                        continue;
                    } else if (aux_pagina.sig_pag == null) {
                        pagina_final = aux_pagina.ant_pag;
                        pagina_final.sig_pag.ant_pag = null;
                        pagina_final.sig_pag = null;
                        // The cursor moves to the new tail, so the advance below ends the loop.
                        aux_pagina = pagina_final;
                    } else {
                        aux_pagina2 = aux_pagina.ant_pag;
                        aux_pagina.ant_pag.sig_pag = aux_pagina.sig_pag;

                        aux_pagina.sig_pag.ant_pag = aux_pagina.ant_pag;
                        // Stepping back to the predecessor lets the advance at the end of the loop
                        // land on the node that followed the removed one.
                        aux_pagina = aux_pagina2;
                    }
                }
                aux_pagina = aux_pagina.sig_pag;
            }
        } catch (Exception e) {
            System.out.println("Exception al eliminar paginas desconectadas " + e.toString());
        }

    }

    /**
     * Compara los host de dos paginas para determinar el tipo de enlace que
     * hacen
     *
     * @param url_actual, url de la página actual
     * @param url_padre, url de la página desde donde vinieron
     * @return String, ("interno": si apuntan a un host igual) , ("externo": si
     * apuntan a un host diferente)
     */
    public String tipo_enlace(String url_actual, String url_padre) {
        try {
            // The current URL is parsed first, so a malformed current URL yields "interno" even
            // when the list is empty.
            URL Direccion = new URL(url_actual);
            if (pagina_inicial == null) {
                // With no pages loaded, url_padre is never parsed.
                return "interno";
            }
            URL Direccion2 = new URL(url_padre);
            String host1 = Direccion.getHost();
            String host2 = Direccion2.getHost();
            // Hosts are compared exactly, so case differences count as different hosts.
            if (host1.compareTo(host2) != 0) {
                return "externo";
            } else {
                return "interno";
            }
        } catch (MalformedURLException me) {
            return "interno";
        }
    }

    /**
     * Busca en la lista de las paginas la que tiene id_pag.
     *
     * @param id_pag, identificador de la página a buscar en la lista
     * @return pagina, retorna la pagina que tiene esa id.
     */
    public pagina buscar_pagina(int id_pag) {
        // Linear search that returns the first page with this id, or null if none matches.
        pagina aux_pagina = null;
        aux_pagina = pagina_inicial;
        while (aux_pagina != null) {
            if (aux_pagina.id_pagina == id_pag) {
                return aux_pagina;
            }
            aux_pagina = aux_pagina.sig_pag;
        }
        return null;
    }

    /**
     * Busca en la lista de las paginas la que tiene id_pag.
     *
     * @param id_pag, numeracion de la página a buscar en la lista
     * @return pagina, retorna la pagina que tiene esa numeracion.
     */
    public pagina buscar_pagina_numeracion(String id_pag) {
        // Returns the first match by exact string comparison.
        pagina aux_pagina = null;
        aux_pagina = pagina_inicial;
        while (aux_pagina != null) {
            if (aux_pagina.numeracion.compareTo(id_pag) == 0) {
                return aux_pagina;
            }
            aux_pagina = aux_pagina.sig_pag;
        }
        return null;
    }

    /**
     * Busca en la lista de las paginas la que tiene url_pag.
     *
     * @param url_pag, url de la página a buscar en la lista
     * @return pagina, retorna la pagina que tiene esa url.
     */
    public pagina buscar_pagina(String url_pag) {
        pagina aux_pagina = null;
        aux_pagina = pagina_inicial;
        while (aux_pagina != null) {
            if (aux_pagina.url_pagina.compareTo(url_pag) == 0) {
                return aux_pagina;
            }
            aux_pagina = aux_pagina.sig_pag;
        }
        return null;
    }
}
