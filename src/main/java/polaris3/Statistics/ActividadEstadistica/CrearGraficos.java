package polaris3.Statistics.ActividadEstadistica;

import java.awt.Dimension;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Crea los graficos de las estadisticas (barras o lineas, y pastel) con los
 * vectores que llenan los dialogos de polaris3.Chart; las clases CrearGraficos
 * de los otros paquetes de Statistics la heredan.
 */
public class CrearGraficos {

    public JFreeChart grafico;  //grafico de barras o de lineas
    public JFreeChart grafico1; //grafico de pastel

    public CrearGraficos() {
    }

    /*
     * valores, series y categorias van en paralelo: el elemento i es un punto
     * (valor, nombre de la serie, categoria). datos = {titulo, eje X, eje Y};
     * tipoGrafico = "barras" o "linea".
     */
    public void crear_grafico_de_barras(Dimension d, Vector valores, Vector series, Vector categorias, String[] datos, String tipoGrafico) {
        DefaultCategoryDataset miDataset = new DefaultCategoryDataset();
        for (int i = 0; i < valores.size(); i++) {
            miDataset.addValue((Number) valores.elementAt(i), series.elementAt(i).toString(), categorias.elementAt(i).toString());
        }
        if (tipoGrafico.equals("linea")) {
            grafico = ChartFactory.createLineChart(datos[0], datos[1], datos[2], miDataset, PlotOrientation.VERTICAL, true, true, false);
        } else {
            grafico = ChartFactory.createBarChart(datos[0], datos[1], datos[2], miDataset, PlotOrientation.VERTICAL, true, true, false);
            ((BarRenderer) ((CategoryPlot) grafico.getPlot()).getRenderer()).setMaximumBarWidth(0.1);
        }
        //rotulos inclinados cuando las categorias no caben en el ancho del panel
        if (miDataset.getColumnCount() * 60 > d.width) {
            ((CategoryPlot) grafico.getPlot()).getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        }
    }

    /*
     * categorias: rotulo de cada porcion; valores: su valor; serie: la unidad
     * de los valores ("Hits", "Visitors" o "KB").
     */
    public void crear_grafico_pieChart(Dimension d, Vector categorias, Vector valores, String titulo, String serie) {
        DefaultPieDataset miDataset = new DefaultPieDataset();
        for (int i = 0; i < valores.size(); i++) {
            miDataset.setValue(categorias.elementAt(i).toString(), (Number) valores.elementAt(i));
        }
        grafico1 = ChartFactory.createPieChart(titulo, miDataset, true, true, false);
        ((PiePlot) grafico1.getPlot()).setLabelGenerator(new StandardPieSectionLabelGenerator("{0}: {1} " + serie + " ({2})"));
    }
}
