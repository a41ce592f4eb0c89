/*
 * Lets the user pick a .log file through a file chooser and reads it as soon as the object is
 * built. It keeps the first line in miLinea, counts the remaining lines into numeroLineas and
 * stores the file name in a static field for other classes. It then shows the ConfDominio window
 * and marks the node as configured. NodoConfigurado can then flag the node n as configured and
 * stop it, but only if the read reached that point.
 */
package polaris3.ReadLogs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import polaris2.graph.Nodo;

public class AbrirLog {
    //**** n es la variable del NODO ***/ 
    public Nodo n = null;
    //*** para cambiar estado del nodo ***//
    boolean nodoConfigurado = false;
    
    JFileChooser miFileChooser;
    int miSeleccion;
    public File miArchivoLog;

    public String miLinea;
    BufferedReader miReader;
    /**
     * Counts only the lines after the first. For example, a header plus 3 entries gives 3, and an
     * empty file gives 0 and leaves miLinea null.
     */
    public int numeroLineas = 0;
    /**
     * Static so getNombreArchivo works without an instance; it holds the name of the last approved
     * file and stays empty until one is approved.
     */
    static String nombreArchivo = "";

    public AbrirLog() {

        miFileChooser = new JFileChooser();
        //se le añade un filtro para que solo muestre archivos .log
        FileNameExtensionFilter miFiltro = new FileNameExtensionFilter("Archivos Log", "log");
        miFileChooser.setFileFilter(miFiltro);

        // The returned option decides in LeerArchivo whether anything is read; cancelling leaves
        // every field at its initial value.
        miSeleccion = miFileChooser.showOpenDialog(miFileChooser);
        LeerArchivo();
    }

    /**
     * Has an effect only after LeerArchivo set nodoConfigurado, and n must be assigned by the
     * caller first because it starts null.
     */
    public void NodoConfigurado() {
        if (nodoConfigurado) {
            n.configurado = true;
            if (n.corriendo == true) {
                n.corriendo = false;
            }
        }
    }

    public void LeerArchivo() {
        if (miSeleccion == JFileChooser.APPROVE_OPTION) {
            miArchivoLog = miFileChooser.getSelectedFile();
            nombreArchivo = miArchivoLog.getName();
            try {
                miReader = new BufferedReader(new FileReader(miArchivoLog));
                miLinea = miReader.readLine();
                String aux = "";
                // cuenta las lineas que siguen a la primera
                while (aux != null) {
                    aux = miReader.readLine();
                    if (aux != null) {
                    numeroLineas++;
                    } 
                }
                new ConfDominio(null, true).setVisible(true);
                // Reached only when reading and the ConfDominio call finished without an
                // exception, so a failed read leaves NodoConfigurado doing nothing.
                nodoConfigurado = true; //se activa cuando se cargo el archivo log
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader is closed whether or not reading failed, and only if it was opened.
                try {
                    if (null != miReader) {
                        miReader.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int GetNumeroLineas() {
        return numeroLineas;
    }

    public static String getNombreArchivo() {
        return nombreArchivo;
    }
}
