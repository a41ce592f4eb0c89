/*
 * Configures the series of the by-day activity chart. Each series query passes this class and a
 * fixed index from 1 to 4 to the inherited serieActividad. The bar or line choice is not stored
 * here but taken from ConfGraficoAE.
 */
package polaris3.Statistics.ActividadEstadistica;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Activity Statistics by Day": las series; el tipo de grafico es el del nodo Chart (ConfGraficoAE). */
public class ConfGraficoActDia extends ConfGrafico {

    public ConfGraficoActDia(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Activity Statistics by Day", new String[][]{SERIES_ACTIVIDAD});
    }

    public static boolean isSerieHits() {
        return serieActividad(ConfGraficoActDia.class, 1);
    }

    public static boolean isSeriePaginasVistas() {
        return serieActividad(ConfGraficoActDia.class, 2);
    }

    public static boolean isSerieVisitantes() {
        return serieActividad(ConfGraficoActDia.class, 3);
    }

    public static boolean isSerieTransferencia() {
        return serieActividad(ConfGraficoActDia.class, 4);
    }

    /**
     * These delegate to ConfGraficoAE, so the by-day and by-hour charts always share one
     * chart-type setting.
     */
    public static boolean isGraficoBarras() {
        return ConfGraficoAE.isGraficoBarras();
    }

    public static boolean isGraficoLinea() {
        return ConfGraficoAE.isGraficoLinea();
    }
}
