package polaris3.Statistics.RefPalabras;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Search Words": la serie de datos del grafico o de la tabla. */
public class ConfGraficoPalabras extends ConfGrafico {

    public ConfGraficoPalabras(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Search Words", new String[][]{SERIES});
    }

    public static boolean isSerieHits() {
        return opcion(ConfGraficoPalabras.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoPalabras.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoPalabras.class, 0) == 2;
    }
}
