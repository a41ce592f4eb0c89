package polaris3.Statistics.uaOS;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Operating Systems": la serie de datos del grafico o de la tabla. */
public class ConfGraficoOS extends ConfGrafico {

    public ConfGraficoOS(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Operating Systems", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoOS.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoOS.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoOS.class, 0) == 2;
    }
}
