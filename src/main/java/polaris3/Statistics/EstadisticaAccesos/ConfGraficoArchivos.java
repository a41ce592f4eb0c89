/*
 * Gives the "Access Statistics" node a dialog with two choice groups, the data series and the file
 * type, built on ConfGrafico. The static getters read the saved choice under
 * ConfGraficoArchivos.class, the same key the dialog writes on Aceptar. Before any choice is
 * saved, both groups read as option 0.
 */
package polaris3.Statistics.EstadisticaAccesos;

import polaris3.Statistics.ConfGrafico;

/** Configuracion del nodo "Access Statistics": la serie del grafico y el tipo de archivo. */
public class ConfGraficoArchivos extends ConfGrafico {

    public ConfGraficoArchivos(java.awt.Frame parent, boolean modal) {
        // Group 0 is SERIES and group 1 the file types. Element 0 of each array is the panel
        // title, so button index i shows element i+1.
        super(parent, modal, "Access Statistics", new String[][]{SERIES,
            {"File Type", "Web Page", "Image", "Audio", "Video", "Compressed", "Text", "Internet", "Other"}});
    }

    /**
     * Option 0 of group 0 is "Hits". It is also true before the dialog was ever accepted, since
     * opcion returns 0 then.
     */
    public static boolean isSerieHits() {
        return opcion(ConfGraficoArchivos.class, 0) == 0;
    }

    public static boolean isSerieVisitantes() {
        return opcion(ConfGraficoArchivos.class, 0) == 1;
    }

    public static boolean isSerieTransferencia() {
        return opcion(ConfGraficoArchivos.class, 0) == 2;
    }

    /**
     * Option 0 of group 1 is "Web Page", so this is true by default as well.
     */
    public static boolean isTipoPaginaWeb() {
        return opcion(ConfGraficoArchivos.class, 1) == 0;
    }

    public static boolean isTipoImagen() {
        return opcion(ConfGraficoArchivos.class, 1) == 1;
    }

    public static boolean isTipoAudio() {
        return opcion(ConfGraficoArchivos.class, 1) == 2;
    }

    public static boolean isTipoVideo() {
        return opcion(ConfGraficoArchivos.class, 1) == 3;
    }

    public static boolean isTipoComprimido() {
        return opcion(ConfGraficoArchivos.class, 1) == 4;
    }

    public static boolean isTipoTexto() {
        return opcion(ConfGraficoArchivos.class, 1) == 5;
    }

    public static boolean isTipoInternet() {
        return opcion(ConfGraficoArchivos.class, 1) == 6;
    }

    /**
     * Index 7 maps to "Other", the ninth element of the file-type array.
     */
    public static boolean isTipoOtros() {
        return opcion(ConfGraficoArchivos.class, 1) == 7;
    }
}
