/*
 * Configures the series of the by-hour activity chart. Each series query passes this class and a
 * fixed index from 1 to 4 to the inherited serieActividad. The bar or line choice comes from
 * ConfGraficoAE.
 */
package polaris3.Statistics.ActividadEstadistica;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Activity Statistics by Hour": las series; el tipo de grafico es el del nodo Chart (ConfGraficoAE). */
public class ConfGraficoActHora extends ConfGrafico {

    public ConfGraficoActHora(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Activity Statistics by Hour", new String[][]{SERIES_ACTIVIDAD});
    }

    public static boolean isSerieHits() {
        return serieActividad(ConfGraficoActHora.class, 1);
    }

    public static boolean isSeriePaginasVistas() {
        return serieActividad(ConfGraficoActHora.class, 2);
    }

    public static boolean isSerieVisitantes() {
        return serieActividad(ConfGraficoActHora.class, 3);
    }

    public static boolean isSerieTransferencia() {
        return serieActividad(ConfGraficoActHora.class, 4);
    }

    /**
     * These delegate to ConfGraficoAE, so the by-hour and by-day charts always share one
     * chart-type setting.
     */
    public static boolean isGraficoBarras() {
        return ConfGraficoAE.isGraficoBarras();
    }

    public static boolean isGraficoLinea() {
        return ConfGraficoAE.isGraficoLinea();
    }
}
