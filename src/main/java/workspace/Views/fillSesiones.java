/*
 * Builds a list of sesionview objects from one of two session tables, chosen by tipo: 1 or 3 reads
 * sesioncomun, and 2 reads sesionextendida. It reads the table's highest id, then queries each id
 * from 1 upward and skips ids with no row. getRegs returns the filled list.
 */
package workspace.Views;

import Utils.conexion;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.postgresql.jdbc3.Jdbc3Array;

import prePro.sesionview;

public class fillSesiones {
    sesionview rta;
    ArrayList sesiones = new ArrayList();
    conexion conx = new conexion();
    ResultSet rS;

    public fillSesiones(int tipo){
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        int cont;
        try {
            if (tipo==1 || tipo==3) rS = conx.consulta("SELECT max(id) FROM sesioncomun");
            if (tipo==2) rS = conx.consulta("SELECT max(id) FROM sesionextendida");
            // For a tipo other than 1, 2 or 3, no query runs and rS is still null here, so the
            // exception is caught below and the list stays empty.
            rS.next();
            cont = rS.getInt(1);
            for(int i=1; i<=cont; i++){
                if (tipo==1 || tipo==3){
                    rS = conx.consulta("SELECT * FROM sesioncomun where id="+i);
                }
                if (tipo==2){
                    rS = conx.consulta("SELECT * FROM sesionextendida where id="+i);
                }
                if(!rS.next()) continue;
                rta = new sesionview();
                    rta.putHostremoto(rS.getString("hostremoto"));
                    // Only tipo 2 reads agenteu and transacciones, so for tipo 1 and 3 these
                    // fields are left unset on each sesionview.
                    if (tipo==2) rta.putAgenteuser(rS.getString("agenteu"));
                    rta.putFechahorainicio(rS.getTimestamp("fechahorainicio"));
                    rta.putFechahorafin(rS.getTimestamp("fechahorafin"));
                    rta.putNumSolicitudes(rS.getLong("numsolicitudes"));
                    rta.putTotalBytes(rS.getDouble("totalbytes"));
                    // The array columns are cast to the PostgreSQL JDBC driver's Jdbc3Array type.
                    // A value of any other type throws, and the catch below ends the loop.
                    rta.putIDpagvisitadas((Jdbc3Array)rS.getObject("nompagvisitadas"));
                    rta.putTipoFichero((Jdbc3Array)rS.getObject("nomtipofichero"));
                    if (tipo==2) rta.putTransacciones((Jdbc3Array)rS.getObject("transacciones"));
                sesiones.add(rta);
            }
        } catch (Exception e) { System.out.println("Error: "+e.getMessage()); }
        conx.cerrarConexion();
    }

    public ArrayList getRegs(){
        return sesiones;
    }
}
