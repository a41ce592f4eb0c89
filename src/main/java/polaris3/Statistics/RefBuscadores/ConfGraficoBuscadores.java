package polaris3.Statistics.RefBuscadores;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Search Engines": la serie de datos del grafico o de la tabla. */
public class ConfGraficoBuscadores extends ConfGrafico {

    public ConfGraficoBuscadores(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Search Engines", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoBuscadores.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoBuscadores.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoBuscadores.class, 0) == 2;
    }
}
