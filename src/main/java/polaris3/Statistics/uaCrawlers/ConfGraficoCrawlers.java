package polaris3.Statistics.uaCrawlers;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Crawlers": la serie de datos del grafico o de la tabla. */
public class ConfGraficoCrawlers extends ConfGrafico {

    public ConfGraficoCrawlers(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Crawlers", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoCrawlers.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoCrawlers.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoCrawlers.class, 0) == 2;
    }
}
