package polaris3.Table;

/** Color de celda de la tabla, como polaris3.Chart.MiRenderAF. */
public class MiRenderAF8 extends polaris3.Chart.MiRenderAF {
}
