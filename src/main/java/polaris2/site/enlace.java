/*
 * One node of a doubly linked link list, pointing at its target pagina.
 */
package polaris2.site;

public class enlace {

    public pagina destino;
    public enlace sig_enlace;
    public enlace ant_enlace;

    public enlace(pagina des) {
        destino = des;
    }
}
