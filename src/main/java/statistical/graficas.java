/*
 * Shows counts taken from a log file as a JFreeChart bar, 3D pie or line chart inside a dialog,
 * next to a list that spells out each label with its total. The caller builds the dialog with the
 * selection name and the log file name, calls setGrafico with the chart kind, and then calls
 * setDatos with two parallel lists of labels and counts plus a chart title. setDatos picks the
 * axis titles and list text from that title, then creaImagenBarras, creaImagenPastel or
 * creaImagenLine renders a BufferedImage that becomes the icon of a scrollable label. The dataset
 * builders read the shared fields nomdatos, ndatos and tituloG, which setDatos sets before any
 * image is made.
 */
package statistical;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Image;
import java.awt.Paint;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.StandardGradientPaintTransformer;
import org.jfree.util.Rotation;

public class graficas extends javax.swing.JDialog {
    /**
     * Parallel lists: entry i of nomdatos is a label and entry i of ndatos is its count. The
     * dataset builders parse each count with Integer.parseInt, so every count must print as a
     * whole number.
     */
    ArrayList nomdatos, ndatos;
    java.awt.image.BufferedImage grafica = null;
    javax.swing.ImageIcon imagen;
    String tituloG, tituloX, tituloY;
    String nomgraf, Seleccion;
    /**
     * True only when a pie chart has fewer than 21 slices; it is passed to createPieChart3D as the
     * legend flag.
     */
    boolean poner;
    private java.awt.Paint[] colors;
    private DefaultListModel model;
    ArrayList npags;

    public graficas(String seleccion, String logfile) {
        // Must run first, because the labels that the next lines write to are created inside
        // initComponents.
        initComponents();
        setIconImage(getImage("/media/appicon.png"));
        // Appends to the label's designer text, giving for example "Polaris Statistical Graphics:
        // Client IP".
        lbl_state.setText(lbl_state.getText() + ": "+ seleccion);
        this.setTitle("Polaris Statistical Grafics: " + seleccion + " Of LogFile: " + logfile);
        poner = false;
        Seleccion = seleccion;
        lbl_nom.setText(Seleccion + ": ");
    }

    /**
     * Must be called before setDatos, which calls nomgraf.equals and would throw a
     * NullPointerException while nomgraf is still null.
     */
    public void setGrafico(String nomg) {
        nomgraf = nomg;
    }

    /**
     * The branch taken depends on the exact title string. It sets the axis titles and fills the
     * side list, then renders the chart kind stored by setGrafico. Unknown titles keep the "x" and
     * "y" axis titles and leave the designer's list in place.
     */
    public void setDatos(ArrayList nomdatos, ArrayList ndatos, String tit) {
        this.nomdatos = nomdatos;
        this.ndatos = ndatos;
        //NOMBRE DE LOS NODOS
        lstNodos.setVisible(true);
        model = new DefaultListModel();
        tituloG = tit;
        tituloX = "x";
        tituloY = "y";
        // Each label here is a numeric status code, parsed and paired with its class name, for
        // example 200 giving "200  :: Successful - TOTAL: 15".
        if (tituloG.equals("State Codes")) {
            tituloX = "Code";
            tituloY = "Quantity";
            for (int i = 0; i < nomdatos.size(); i++) {
                String nodito;
                if (i < 10) {
                    int numero = Integer.parseInt(nomdatos.get(i).toString());
                    nodito = numero +"  :: "+ verEstado(numero) + " - TOTAL: " + ndatos.get(i).toString();
                } else {
                    int numero = Integer.parseInt(nomdatos.get(i).toString());
                    nodito = numero + "  :: " + verEstado(numero) + " - TOTAL: " + ndatos.get(i).toString();
                }
                model.addElement(nodito);
            }
            lstNodos.setModel(model);
        } else if (tituloG.equals("The best download day")) {
            tituloX = "Day";
            tituloY = "Quantity";
            (jScrollPane1).setVisible(false);
            lbl_nom.setVisible(false);
        } else if (tituloG.equals("Download Page")) {
            tituloX = "Page";
            tituloY = "Quantity";

            for (int i = 0; i < nomdatos.size(); i++) {
                String nodito;
                // Indexes below 10 get one more space so that the "::" lines up with two-digit
                // indexes, as in "3   ::" against "12  ::".
                if (i < 10) {
                    nodito = String.valueOf(i) + "   :: " + nomdatos.get(i).toString() + " - TOTAL: " + ndatos.get(i).toString();
                } else {
                    nodito = String.valueOf(i) + "  :: " + nomdatos.get(i).toString() + " - TOTAL: " + ndatos.get(i).toString();
                }
                model.addElement(nodito);
            }
            lstNodos.setModel(model);
        }
        // Checked on its own rather than as part of the chain above. The titles differ, so at most
        // one of these branches fills the list.
        if (tituloG.equals("Client IP")) {
            tituloX = "IP o HostRemoto";
            tituloY = "Quantity";

            for (int i = 0; i < nomdatos.size(); i++) {
                String nodito;
                if (i < 10) {
                    nodito = String.valueOf(i) + "   :: " + nomdatos.get(i).toString() + " - TOTAL: " + ndatos.get(i).toString();
                } else {
                    nodito = String.valueOf(i) + "  :: " + nomdatos.get(i).toString() + " - TOTAL: " + ndatos.get(i).toString();
                }
                model.addElement(nodito);
            }
            lstNodos.setModel(model);
        }

        if (nomgraf.equals("BarChart")) {
            imagen = new javax.swing.ImageIcon(creaImagenBarras());
        } else if (nomgraf.equals("PieChart")) {
            // The legend is only drawn for fewer than 21 slices.
            if (nomdatos.size() < 21) {
                poner = true;
            }
            // At 100 or more slices no pie is built and the status label explains why. imagen then
            // keeps its earlier value, which is null on a first call, so the label shows no chart.
            if (nomdatos.size() < 100){
            imagen = new javax.swing.ImageIcon(creaImagenPastel(createPieDataset()));
        }else lbl_state.setText("Pie Chart type is not legible with "+nomdatos.size()+" - Please, choose other type.");
        } else if (nomgraf.equals("LineChart")) {
            imagen = new javax.swing.ImageIcon(creaImagenLine());
        }
        lbl_graf.setIcon(imagen);
    }

    /**
     * Maps only exact hundreds to a status class name. Any other code, such as 404, gives an empty
     * string.
     */
    String verEstado(int num) {
        String nom = "";
        switch (num) {
            case 100:
                nom = "Informational";
                break;
            case 200:
                nom = "Successful";
                break;
            case 300:
                nom = "Redirection";
                break;
            case 400:
                nom = "Client Error";
                break;
            case 500:
                nom = "Server Error";
                break;
        }
        return nom;
    }

    /**
     * Maps 0 to 6 onto Sunday to Saturday. Any other number gives an empty string.
     */
    String getNomDay(int mayor) {
        String nom = "";
        switch (mayor) {
            case 0:
                nom = "Sunday";
                break;
            case 1:
                nom = "Monday";
                break;
            case 2:
                nom = "Tuesday";
                break;
            case 3:
                nom = "Wednesday";
                break;
            case 4:
                nom = "Thursday";
                break;
            case 5:
                nom = "Friday";
                break;
            case 6:
                nom = "Saturday";
                break;
        }
        return nom;
    }

    public java.awt.image.BufferedImage creaImagenBarras() {
        CategoryDataset dataset = createDataset();
        // A vertical bar chart with no legend, with tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createBarChart(
                tituloG, tituloX, tituloY, dataset, PlotOrientation.VERTICAL,
                false, true, false);

        TextTitle title = chart.getTitle();
        title.setBorder(0.0, 0.0, 1.0, 0.0);
        // Cyclic gradient from blue to white over 350 pixels, behind the title only.
        title.setBackgroundPaint(new GradientPaint(0, 0, Color.BLUE, 350, 0, Color.white, true));
        title.setExpandToFitSpace(true);
        chart.setBackgroundPaint(new GradientPaint(0, 0, Color.LIGHT_GRAY, 350, 0, Color.white, true));
        chart.setTitle(title);
        
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setNoDataMessage("NO DATA!");
        // A null plot background lets the chart's gray-to-white gradient show through behind the
        // bars.
        plot.setBackgroundPaint(null);
        plot.setInsets(new RectangleInsets(10, 5, 5, 5));
        plot.setOutlinePaint(Color.black);
        plot.setRangeGridlinePaint(Color.gray);
        plot.setRangeGridlineStroke(new BasicStroke(1.0f));
        java.awt.Paint[] colors = createPaint();

        // Replaces the default renderer so that each bar takes its paint from the array by column
        // index.
        CustomBarRenderer renderer = new CustomBarRenderer(colors);
        renderer.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.CENTER_HORIZONTAL));
        plot.setRenderer(renderer);
        java.awt.image.BufferedImage image = null;
        // Below 30 categories the image is 584 by 404, sized to the 590-pixel chart pane. From 30
        // on, each category gets 30 pixels of width, so 40 categories give 1200 by 404 and the
        // pane scrolls sideways.
        if (nomdatos.size() < 30) {
            image = chart.createBufferedImage(584, 404);
        } else {
            image = chart.createBufferedImage(nomdatos.size() * 30, 404);
        }
        return image;
    }

    /**
     * Builds one paint per label, so the array length equals the category count that
     * CustomBarRenderer indexes. Each entry is the same black-to-blue gradient.
     */
    private Paint[] createPaint() {
        Paint[] colors = new Paint[nomdatos.size()];
        for (int i = 0; i < nomdatos.size(); i++) {
            colors[i] = new GradientPaint(0, 0, Color.BLACK, 0, 0, Color.blue);
        }
        return colors;
    }

    /**
     * Builds a single series named after the chart title, with one category per entry. The
     * category key is the index by default, the status code itself for "State Codes", and the day
     * name for "The best download day". DefaultCategoryDataset replaces the value when a key
     * repeats, so two labels that map to the same name end up as one category.
     */
    private CategoryDataset createDataset() {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i = 0; i < nomdatos.size(); i++) {
             String nom = String.valueOf(i);
            if (tituloG.equals("State Codes")) {
               nom = nomdatos.get(i).toString();
            }
            if (tituloG.equals("The best download day")) {
                nom = getNomDay(Integer.parseInt(nomdatos.get(i).toString()));
            }
            int num = Integer.parseInt(ndatos.get(i).toString());
            dataset.addValue(num, tituloG, nom);
        }
        return dataset;
    }

    private java.awt.image.BufferedImage creaImagenPastel(PieDataset dataset) {
        // The legend flag comes from poner. Tooltips are on and URLs are off.
        JFreeChart chart = ChartFactory.createPieChart3D(
                tituloG, dataset, poner, true, false);
        TextTitle title = chart.getTitle();
        title.setBorder(0.0, 0.0, 1.0, 0.0);
        title.setBackgroundPaint(new GradientPaint(0, 0, Color.BLUE, 350, 0, Color.white, true));
        title.setExpandToFitSpace(true);
        chart.setBackgroundPaint(new GradientPaint(0, 0, Color.LIGHT_GRAY, 350, 0, Color.white, true));
        chart.setTitle(title);
        PiePlot3D plot = (PiePlot3D) chart.getPlot();
        // The first slice starts at 290 degrees, slices go clockwise, and the pie is half
        // transparent.
        plot.setStartAngle(290);
        plot.setDirection(Rotation.CLOCKWISE);
        plot.setForegroundAlpha(0.5f);
        plot.setNoDataMessage("No data to display");
        java.awt.image.BufferedImage image = null;
        if (nomdatos.size() < 30) {
            image = chart.createBufferedImage(584, 404);
        } else {
            // Same width rule as the bar chart, but the wide case is 410 pixels tall instead of
            // 404.
            image = chart.createBufferedImage(nomdatos.size() * 30, 410);
        }
        return image;
    }

    /**
     * Uses the same key rules as createDataset. DefaultPieDataset.setValue overwrites the value
     * for a key that is already present, so repeated keys give one slice.
     */
    private PieDataset createPieDataset() {
        DefaultPieDataset result = new DefaultPieDataset();
        for (int i = 0; i < nomdatos.size(); i++) {
            String nom = String.valueOf(i);
            if (tituloG.equals("State Codes")) {
               nom = nomdatos.get(i).toString();
            }
            if (tituloG.equals("The best download day")) {
                nom = getNomDay(Integer.parseInt(nomdatos.get(i).toString()));
            }
            int num = Integer.parseInt(ndatos.get(i).toString());
            result.setValue(nom, num);
        }
        return result;
    }

    /**
     * Reuses the category dataset from the bar chart, so both charts show the same keys and
     * values.
     */
    public java.awt.image.BufferedImage creaImagenLine() {
        CategoryDataset dataset = createDataset();
        JFreeChart chart = ChartFactory.createLineChart(
                tituloG, tituloX, tituloY,
                dataset, PlotOrientation.VERTICAL,
                false, true, false);

        chart.setBackgroundPaint(Color.white);
        TextTitle title = chart.getTitle();
        title.setBorder(0.0, 0.0, 1.0, 0.0);
        title.setBackgroundPaint(new GradientPaint(0, 0, Color.BLUE, 350, 0, Color.white, true));
        title.setExpandToFitSpace(true);
        chart.setBackgroundPaint(new GradientPaint(0, 0, Color.LIGHT_GRAY, 350, 0, Color.white, true));
        chart.setTitle(title);

        CategoryPlot plot = (CategoryPlot) chart.getPlot();

        plot.setBackgroundPaint(Color.white);
        plot.setRangeGridlinePaint(Color.BLACK);
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Counts are whole numbers, so the axis uses integer tick units and starts at zero rather
        // than at the smallest count.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setAutoRangeIncludesZero(true);

        // The cast holds because createLineChart installs a LineAndShapeRenderer.
        LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
        renderer.setBaseFillPaint(Color.BLUE);
        java.awt.image.BufferedImage image = null;
        if (nomdatos.size() < 30) {
            image = chart.createBufferedImage(584, 404);
        } else {
            image = chart.createBufferedImage(nomdatos.size() * 30, 404);
        }
        return image;
    }

    /**
     * Builds a dialog with a parent window and modality but without data, so it shows the
     * designer's placeholder icon and list items.
     */
    public graficas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
        private void initComponents() {

                lbl_state = new javax.swing.JLabel();
                lbl_nom = new javax.swing.JLabel();
                jScrollPane1 = new javax.swing.JScrollPane();
                lstNodos = new javax.swing.JList();
                jScrollPane2 = new javax.swing.JScrollPane();
                lbl_graf = new javax.swing.JLabel();

                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

                lbl_state.setText("Polaris Statistical Graphics");
                lbl_state.setBorder(javax.swing.BorderFactory.createEtchedBorder());

                lbl_nom.setText("jLabel1");

                // Placeholder items that setDatos replaces with a DefaultListModel for titles that
                // fill the list.
                lstNodos.setModel(new javax.swing.AbstractListModel() {
                        String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
                        public int getSize() { return strings.length; }
                        public Object getElementAt(int i) { return strings[i]; }
                });
                lstNodos.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
                        public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                                lstNodosValueChanged(evt);
                        }
                });
                jScrollPane1.setViewportView(lstNodos);

                lbl_graf.setBackground(new java.awt.Color(255, 255, 255));
                lbl_graf.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                // Placeholder image until setDatos sets the chart icon.
                lbl_graf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/media/appicon.png")));
                lbl_graf.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                // The chart label sits in a scroll pane, so images wider than 590 pixels can be
                // scrolled.
                jScrollPane2.setViewportView(lbl_graf);

                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 590, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(lbl_nom)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 255, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18))
                        .addComponent(lbl_state, javax.swing.GroupLayout.DEFAULT_SIZE, 879, Short.MAX_VALUE)
                );
                layout.setVerticalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(lbl_nom)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 374, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lbl_state, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                );

                pack();
        }// </editor-fold>

    private void lstNodosValueChanged(javax.swing.event.ListSelectionEvent evt) {
        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the data-less dialog on the Swing event thread, as Swing components expect.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                graficas dialog = new graficas(new javax.swing.JFrame(), true);
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Resolves the path against the classpath of this class and returns the loaded image. The
     * constructor uses it for the window icon.
     */
    public Image getImage(String classpath) {
        java.net.URL imgURL = this.getClass().getResource(classpath);
        return new ImageIcon(imgURL).getImage();
    }

    /**
     * Paints bars per column rather than per series, so the single series can show a separate
     * paint for each category.
     */
    static class CustomBarRenderer extends BarRenderer {

        private java.awt.Paint[] colors;

        public CustomBarRenderer(java.awt.Paint[] colors) {
            this.colors = colors;
        }

        public java.awt.Paint getItemPaint(final int row, final int column) {
            // The modulo wraps the column into the array. Because createPaint makes one paint per
            // category, each column maps to its own entry.
            return this.colors[column % this.colors.length];
        }
    }



// Variables declaration - do not modify
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Shows the rendered chart as its icon. setDatos sets that icon once per call.
     */
    private javax.swing.JLabel lbl_graf;
    private javax.swing.JLabel lbl_nom;
    private javax.swing.JLabel lbl_state;
    private javax.swing.JList lstNodos;
// End of variables declaration

}
