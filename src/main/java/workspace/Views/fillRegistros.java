/*
 * Loads each row of the log table into a list of regLog objects during construction and keeps that
 * list for getRegs. It first reads the highest id, then runs one query per id from 1 up to that
 * maximum.
 */
package workspace.Views;

import Utils.conexion;

import java.sql.ResultSet;
import java.util.ArrayList;

import prePro.regLog;

public class fillRegistros {
    regLog rta;
    ArrayList registros = new ArrayList();
    conexion conx = new conexion();
    ResultSet rS;

    public fillRegistros(){
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        int cont;
        try{
            rS = conx.consulta("SELECT max(id) FROM log");
            // On an empty table max(id) is SQL NULL, which getInt reads as 0, so the loop runs
            // zero times.
            rS.next(); cont = rS.getInt(1);
            for(int i=1; i<=cont; i++){
                    rS = conx.consulta("SELECT * FROM log where id="+i);
                    // Gaps in the id sequence return no row and are skipped, so the list can be
                    // shorter than the maximum id.
                    if(!rS.next()) continue;
                    rta = new regLog();
                    rta.putHostRemoto(rS.getString("hostremoto"));
                    rta.putAuser(rS.getString("auser"));
                    rta.putFecha(rS.getString("fecha"));
                    rta.putHora(rS.getString("hora"));
                    rta.putMetodo(rS.getString("metodo"));
                    rta.putSolicitud(rS.getString("peticion"));
                    rta.putProtocolo(rS.getString("protocolo"));
                    rta.putEstado(rS.getInt("estado"));
                    rta.putBytes(rS.getLong("bytes"));
                    rta.putReferente(rS.getString("referencia"));
                    rta.putNavegador(rS.getString("agenteu"));
                    registros.add(rta);
            }
        }catch(Exception e){ System.out.println("Error: "+e.getMessage()); }
        conx.cerrarConexion();
    }

    public ArrayList getRegs(){
        return registros;
    }
}
