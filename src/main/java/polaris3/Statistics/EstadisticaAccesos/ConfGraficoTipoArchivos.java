package polaris3.Statistics.EstadisticaAccesos;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "File Type": la serie de datos del grafico o de la tabla. */
public class ConfGraficoTipoArchivos extends ConfGrafico {

    public ConfGraficoTipoArchivos(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "File Type", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoTipoArchivos.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoTipoArchivos.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoTipoArchivos.class, 0) == 2;
    }
}
