package prePro;

import Utils.conexion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 * Reconstruccion de las sesiones de usuario en estructura comun: las peticiones de la
 * tabla log de cada host remoto, en orden de tiempo, se cortan en sesiones (clase SesionComun)
 * que se guardan en la tabla sesioncomun con id desde 1.
 * <p/>
 * Sesion por intervalo: dura a lo sumo N minutos desde su primera peticion.
 * Sesion por umbral (GAP): una pausa de mas de N minutos entre dos peticiones la cierra.
 */
public class transSesionComun {

    conexion conx;

    confpre config;

    int tiempoSesion = 30;

    int numSesiones;

    String tabla = "sesioncomun";

    String usuario = "hostremoto";

    String msj = "";

    private SesionComun sesion;

    public transSesionComun() {
        conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        config = new confpre();
    }

    public void ExtValidas(int[] indices, int total) {
        config.extensionesValidas(indices, total);
    }

    public void setTiempoSesion(int minutos) {
        tiempoSesion = minutos;
    }

    public void crearSesionesIntervalo() {
        crearSesiones(true);
    }

    public void crearSesionesUmbral() {
        crearSesiones(false);
    }

    /**
     * recorre la tabla log por usuario y en orden de tiempo, y abre una sesion nueva con
     * cada usuario nuevo o cuando se pasa el tiempo de sesion
     *
     * @param intervalo true para intervalo, false para umbral
     */
    private void crearSesiones(boolean intervalo) {
        conx.non_query("TRUNCATE TABLE " + tabla);
        numSesiones = 0;
        long limite = tiempoSesion * 60000L;
        String actual = null;
        Date inicio = null, anterior = null;
        try {
            ResultSet rS = conx.consulta("SELECT hostremoto, agenteu, fecha + hora AS fechahora, peticion, referencia, bytes, idpeticion "
                    + "FROM log ORDER BY " + usuario + ", fecha, hora, id");
            while (rS.next()) {
                Date fecha = rS.getTimestamp("fechahora");
                String u = getUsuario(rS);
                if (!u.equals(actual)
                        || (intervalo && fecha.getTime() - inicio.getTime() >= limite)
                        || (!intervalo && fecha.getTime() - anterior.getTime() > limite)) {
                    if (actual != null) {
                        guardarSesion(anterior);
                    }
                    nuevaSesion(rS, fecha);
                    actual = u;
                    inicio = fecha;
                }
                String tipo = leerLog.extension(config, rS.getString("peticion"));
                agregarPeticion(rS, (tipo == null) ? "-" : tipo);
                anterior = fecha;
            }
            if (actual != null) {
                guardarSesion(anterior);
            }
            msj = numSesiones + " sessions are saved...";
        } catch (Exception e) {
            System.out.println("Error: " + e);
            msj = "Error: sessions couldn't be created... " + e.getMessage();
        }
    }

    String getUsuario(ResultSet rS) throws SQLException {
        return rS.getString("hostremoto");
    }

    void nuevaSesion(ResultSet rS, Date fecha) throws SQLException {
        sesion = new SesionComun();
        sesion.putHostremoto(rS.getString("hostremoto"));
        sesion.putFechahorainicio(fecha);
    }

    void agregarPeticion(ResultSet rS, String tipo) throws SQLException {
        sesion.addNumSolicitudes();
        sesion.addTotalbytes(rS.getLong("bytes"));
        sesion.addPagvisitadas(rS.getInt("idpeticion"));
        sesion.addTipoFichero(tipo);
    }

    void guardarSesion(Date fin) {
        sesion.putFechahorafin(fin);
        conx.insertar(tabla, "id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes, totalbytes, pagvisitadas, nompagvisitadas, tipofichero, nomtipofichero",
                datosSesion(sesion.getHostremoto(), sesion.getFechainicio(), fin, sesion.getNumSolicitudes(), sesion.getTotalbytes())
                + ", " + sesion.getPagvisitadas() + ", " + sesion.getNompagvisitadas() + ", " + sesion.getTipofichero() + ", " + sesion.getNomtipofichero());
    }

    //valores de id, hostremoto, fechahorainicio, fechahorafin, numsolicitudes y totalbytes
    String datosSesion(String host, Date inicio, Date fin, long num, double bytes) {
        numSesiones++;
        return numSesiones + ", " + leerLog.texto(host) + ", '" + inicio + "', '" + fin + "', " + num + ", " + bytes;
    }

    public String getMensaje() {
        return msj;
    }

    public void finalizar() {
        conx.cerrarConexion();
    }
}
