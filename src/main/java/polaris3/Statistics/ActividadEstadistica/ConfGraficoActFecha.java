/*
 * Configures the series of the by-date activity chart. Each series query passes this class and a
 * fixed index from 1 to 4 to the inherited serieActividad. Unlike the by-day and by-hour classes,
 * it offers no bar or line choice.
 */
package polaris3.Statistics.ActividadEstadistica;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Activity Statistics by Date": las series del grafico. */
public class ConfGraficoActFecha extends ConfGrafico {

    public ConfGraficoActFecha(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Activity Statistics by Date", new String[][]{SERIES_ACTIVIDAD});
    }

    public static boolean isSerieHits() {
        return serieActividad(ConfGraficoActFecha.class, 1);
    }

    public static boolean isSeriePaginasVistas() {
        return serieActividad(ConfGraficoActFecha.class, 2);
    }

    public static boolean isSerieVisitantes() {
        return serieActividad(ConfGraficoActFecha.class, 3);
    }

    public static boolean isSerieTransferencia() {
        return serieActividad(ConfGraficoActFecha.class, 4);
    }
}
