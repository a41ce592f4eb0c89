package prePro;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 * Reconstruccion de las sesiones de usuario en estructura extendida: el usuario es el host
 * remoto con su agente de usuario; las sesiones (clase SesionExtendida) se guardan en la
 * tabla sesionextendida con sus transacciones (con MFR o sin el).
 */
public class transSesionExtendida extends transSesionComun {

    boolean isMFR;

    private SesionExtendida sesion;

    public transSesionExtendida(boolean isMFR) {
        this.isMFR = isMFR;
        tabla = "sesionextendida";
        usuario = "hostremoto, agenteu";
    }

    @Override
    String getUsuario(ResultSet rS) throws SQLException {
        return rS.getString("hostremoto") + " " + rS.getString("agenteu");
    }

    @Override
    void nuevaSesion(ResultSet rS, Date fecha) throws SQLException {
        sesion = new SesionExtendida();
        sesion.putHostremoto(rS.getString("hostremoto"));
        sesion.putAgenteuser(rS.getString("agenteu"));
        sesion.putFechahorainicio(fecha);
    }

    @Override
    void agregarPeticion(ResultSet rS, String tipo) throws SQLException {
        sesion.addNumSolicitudes();
        sesion.addTotalbytes(rS.getLong("bytes"));
        sesion.addNomPagvisitadas(rS.getString("peticion"));
        sesion.addNomPagReferencia(rS.getString("referencia"));
        sesion.addIDPag(rS.getInt("idpeticion"));
        sesion.addTipoFichero(tipo);
    }

    @Override
    void guardarSesion(Date fin) {
        sesion.putFechahorafin(fin);
        conx.insertar(tabla, "id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes, totalbytes, agenteu, nompagvisitadas, tipofichero, nomtipofichero, transacciones",
                datosSesion(sesion.getHostremoto(), sesion.getFechainicio(), fin, sesion.getNumSolicitudes(), sesion.getTotalbytes())
                + ", " + leerLog.texto(sesion.getAgenteuser()) + ", " + sesion.getIDPag() + ", " + sesion.getTipofichero() + ", " + sesion.getNomtipofichero()
                + ", " + sesion.doTransacciones(isMFR));
    }
}
