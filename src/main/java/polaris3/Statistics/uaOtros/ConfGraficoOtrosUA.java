package polaris3.Statistics.uaOtros;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Others": la serie de datos del grafico o de la tabla. */
public class ConfGraficoOtrosUA extends ConfGrafico {

    public ConfGraficoOtrosUA(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Others", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoOtrosUA.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoOtrosUA.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoOtrosUA.class, 0) == 2;
    }
}
