package polaris3.Statistics.RefDominios;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Domains": la serie de datos del grafico o de la tabla. */
public class ConfGraficoDominios extends ConfGrafico {

    public ConfGraficoDominios(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Domains", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoDominios.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoDominios.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoDominios.class, 0) == 2;
    }
}
