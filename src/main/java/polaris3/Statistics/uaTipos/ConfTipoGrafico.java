package polaris3.Statistics.uaTipos;

import polaris3.Statistics.ConfGrafico;

/** Tipo de grafico (barras o pastel) de los graficos de agentes de usuario y de referentes. */
public class ConfTipoGrafico extends ConfGrafico {

    public ConfTipoGrafico(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Chart", new String[][]{{"Chart", "Bars", "Pie"}});
    }

    public static boolean isGraficoBarras() {
        return opcion(ConfTipoGrafico.class, 0) == 0;
    }

    public static boolean isGraficoPastel() {
        return opcion(ConfTipoGrafico.class, 0) == 1;
    }
}
