package polaris3.Statistics.uaBrowsers;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Browsers": la serie de datos del grafico o de la tabla. */
public class ConfGraficoBrowsers extends ConfGrafico {

    public ConfGraficoBrowsers(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Browsers", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoBrowsers.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoBrowsers.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoBrowsers.class, 0) == 2;
    }
}
