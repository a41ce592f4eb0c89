package polaris3.Statistics.RefSitios;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Referring Sites": la serie de datos del grafico o de la tabla. */
public class ConfGraficoSitios extends ConfGrafico {

    public ConfGraficoSitios(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Referring Sites", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoSitios.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoSitios.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoSitios.class, 0) == 2;
    }
}
