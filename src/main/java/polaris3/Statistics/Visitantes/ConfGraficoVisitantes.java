package polaris3.Statistics.Visitantes;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Hosts": la serie de datos del grafico o de la tabla. */
public class ConfGraficoVisitantes extends ConfGrafico {

    public ConfGraficoVisitantes(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Hosts", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoVisitantes.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoVisitantes.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoVisitantes.class, 0) == 2;
    }
}
