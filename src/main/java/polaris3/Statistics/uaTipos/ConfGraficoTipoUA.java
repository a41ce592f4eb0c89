package polaris3.Statistics.uaTipos;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "User Agents Types": la serie de datos del grafico o de la tabla. */
public class ConfGraficoTipoUA extends ConfGrafico {

    public ConfGraficoTipoUA(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "User Agents Types", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoTipoUA.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoTipoUA.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoTipoUA.class, 0) == 2;
    }
}
