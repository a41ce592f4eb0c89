package grammar;

import Utils.conexion;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Nombres de las paginas del log: la posicion i de la lista es la pagina de id i (log.idpeticion).
 */
public class colocarnom {
    ArrayList lisPags = new ArrayList();

    public colocarnom() {
        conexion conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        try {
            ResultSet rS = conx.consulta("SELECT DISTINCT idpeticion, peticion FROM log ORDER BY idpeticion");
            while (rS.next()) {
                lisPags.add(rS.getString("peticion"));
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
        conx.cerrarConexion();
    }

    public ArrayList getLisPags() {
        return lisPags;
    }
}
