package prePro;

import Utils.conexion;

/**
 * Clase que realiza el filtrado automatico de contenido irrelevante
 * del fichero de registros de acceso, esto es, peticiones a elementos
 * graficos (.gif|.jpg|.jpeg|.png|.swf|.map|.ico), peticiones fallidas (estado = 400, = 500)
 */
public class filtrarDatos {

    conexion conx = new conexion();

    public filtrarDatos() {
        conx.conectar("polaris",conexion.usuario(), conexion.clave());
    }

    /**
     * filtrado de peticiones fallidas
     */
    public void fDatosNoexito() {
        if (conx != null) {
            conx.eliminar("log", "estado=400");
            conx.eliminar("log", "estado=500");
        }
    }

    /**
     * filtrado de peticiones  graficas
     */
    public void fDatosGraficos() {
        if (conx != null) {
            conx.eliminar("log", "peticion like '%.gif'");
            conx.eliminar("log", "peticion like '%.jpg'");
            conx.eliminar("log", "peticion like '%.jpeg'");
            conx.eliminar("log", "peticion like '%.png'");
            conx.eliminar("log", "peticion like '%.swf'");
            conx.eliminar("log", "peticion like '%.map'");
            conx.eliminar("log", "peticion like '%.ico'");
        }
    }

    /**
     * filtrado de peticiones de robots (sin implementar)
     */
    public void fDatosRobots() {
        if (conx != null) {
        }
    }

    public void finalizar() {
        conx.cerrarConexion();
    }
}
