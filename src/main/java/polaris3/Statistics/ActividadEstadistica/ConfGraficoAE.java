package polaris3.Statistics.ActividadEstadistica;

import polaris3.Statistics.ConfGrafico;

/** Tipo de grafico (barras o lineas) de los graficos de actividad. */
public class ConfGraficoAE extends ConfGrafico {

    public ConfGraficoAE(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Chart", new String[][]{{"Chart", "Bars", "Line"}});
    }

    public static boolean isGraficoBarras() {
        return opcion(ConfGraficoAE.class, 0) == 0;
    }

    public static boolean isGraficoLinea() {
        return opcion(ConfGraficoAE.class, 0) == 1;
    }
}
