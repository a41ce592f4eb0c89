/*
 * Normalizes the log table in the polaris database over one connection opened by the constructor:
 * user and status values are rewritten in place, and request, referrer and user-agent text are
 * mapped to integer ids through the shared candidatos table. Each id method rebuilds candidatos
 * first, so these steps must not overlap, and finalizar goes last.
 */
package prePro;

import Utils.conexion;

public class transformacionLog {
    conexion conx = new conexion();
    
    public transformacionLog(){
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
    }
    
    public void transUser(){
        if (conx!=null)
            conx.modificar("log", "auser='anonimo'", "auser='-'");
    }
    
    public void transEstado(){
        if (conx!=null){
            // Each status collapses to the start of its hundred range, so 404 becomes 400; values
            // outside 100–599 are left unchanged.
            conx.modificar("log", "estado=100", "estado>=100 AND estado<200");
            conx.modificar("log", "estado=200", "estado>=200 AND estado<300");
            conx.modificar("log", "estado=300", "estado>=300 AND estado<400");
            conx.modificar("log", "estado=400", "estado>=400 AND estado<500");
            conx.modificar("log", "estado=500", "estado>=500 AND estado<600");
        }
    }
    
    public void transIDpeticion(){
        if (conx!=null){
            conx.non_query("TRUNCATE TABLE candidatos");
            // Restarting the sequence makes ids begin at 1 in sorted order.
            conx.non_query("ALTER SEQUENCE candidatos_id_seq RESTART WITH 1");
            conx.non_query("INSERT INTO candidatos (item) SELECT distinct peticion FROM log ORDER BY peticion");
            // Subtracting 1 makes request ids zero-based, so the first sorted request gets 0.
            conx.non_query("UPDATE log l SET idpeticion=(SELECT c.id FROM " +
                    "candidatos c WHERE l.peticion=c.item)-1");
        }
    }
    
    public void transReferente(){
        if (conx!=null){
            conx.non_query("TRUNCATE TABLE candidatos");
            conx.non_query("ALTER SEQUENCE candidatos_id_seq RESTART WITH 1");
            conx.non_query("INSERT INTO candidatos (item) SELECT distinct referencia FROM log ORDER BY referencia");
            conx.non_query("UPDATE log l SET idreferencia=(SELECT c.id FROM " +
                    "candidatos c WHERE l.referencia=c.item)");
            
            // The '-' referrer is forced to 0 whatever its sorted rank.
            conx.modificar("log", "idreferencia=0", "referencia='-'");
        }
    }
    
    public void transNavegador(){
        if (conx!=null){
            conx.non_query("TRUNCATE TABLE candidatos");
            conx.non_query("ALTER SEQUENCE candidatos_id_seq RESTART WITH 1");
            // Without ORDER BY, agent ids follow whatever row order the query returns.
            conx.non_query("INSERT INTO candidatos (item) SELECT distinct agenteu FROM log");
            conx.non_query("UPDATE log l SET idagenteu=(SELECT c.id FROM " +
                    "candidatos c WHERE l.agenteu=c.item)");
        }
    }
    
    public void finalizar(){
        this.conx.cerrarConexion();
    }
}
