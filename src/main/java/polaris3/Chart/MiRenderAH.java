package polaris3.Chart;

/** Color de celda de la tabla, como MiRenderAF. */
public class MiRenderAH extends MiRenderAF {
}
