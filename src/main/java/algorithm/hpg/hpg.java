package algorithm.hpg;

import Utils.conexion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 
 * Clase hpg que implementa el An o N-gramm
 * y construye una productions grammar de acuerdo a los trails definidos
 *
 */

public class hpg {
    double alfa;//tasa de aprendizaje del modelo
    int N;//tipo de An o N-gramm
    
    //datos estadisticos generados en el change-over
    int totalVisitas;
    int totalInicios;
    
    ArrayList trails;//lista de trails a partir de los cuales genera el modelo
    ArrayList estados;//resultados en el change-over del modelo (estados de la productions grammar)
    ArrayList producciones;//modelo (productions grammar)
    
    /**
     * Constructor de la clase
     */
    public hpg(){
        this.alfa=0.5;//constante de aprendizaje
        this.N=1;//dimension del n-grama a usar
    }
    
    /**
     * 
     * @param alfaValue Constante de aprendizaje 
     * @param nValue dimension del n-grama a usar
     */
    public hpg(double alfaValue, int nValue){
        this.alfa=alfaValue;//constante de aprendizaje
        this.N=nValue;//dimension del n-grama a usar
    }
    
    /**
     * Obtiene las transacciones de la session en forma de lista a partir de los datos recolectados en la base de datos
     * y los almacena en el atributo ArrayList trails de la clase hpg 
     * @param tipoSesion Si es 1 o 3 obtiene datos de la tabla sesioncomun. <br>
     * Si es 2 obtiene datos de la tabla sesionextendida.
     */
    public void llenarNavigationTrails(int tipoSesion){
        String sesion="sesioncomun",columna="nompagvisitadas";        
        this.trails=null;       
        
        if(tipoSesion==3 || tipoSesion==1){
            sesion="sesioncomun";
            columna="nompagvisitadas"; 
        }
        else{   if(tipoSesion==2){
                sesion="sesionextendida";
                columna="nompagvisitadas";                
            }   
        }
        String query;
        conexion conx;
        ResultSet rs;
        int nfilas=0;
        int id=1;
        conx=new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        try{
            /*
             * Simple dataset para recorrer la tabla
             */
            query="SELECT count(*) FROM "+sesion;
            rs=conx.consulta1(query);
            rs.next();            
            nfilas=rs.getInt(1);  
            
            query="SELECT id, "+columna+" FROM "+sesion;
            rs=conx.consulta1(query);
            rs.first();
            id=1;
            
            this.trails=new ArrayList();    
            for(int i=0;i<nfilas;i++){
                id=rs.getInt("id");                
                String transaccion=rs.getString(columna);
                trailSession ruta=new trailSession(id,transaccion);//ruta o sesion del usuario
                this.trails.add(ruta);
                rs.next();
            }
            System.gc();
            conx.cerrarConexion();            
           
        }
        catch(SQLException esql){            
            System.out.println("Error en la construccion del DataSet" + esql.getMessage()); 
        }
        new navigationTrails(trails); 
    }
    
    /**
     * Realiza la conversion del grafo a la productions grammar. Crea los estados y los almacena en la lista
     * estados
     * @see #estados
     */
    public void crearStatesGrammar(){
        //crear los estados del grafo a partir de los vertices         
        this.totalInicios=trails.size();//total de trails, cada uno aporta un inicio
        estados=new ArrayList();
        if(totalInicios>0){
            this.totalVisitas=0;
            for(int i=0;i<totalInicios;i++){
                //sesion o ruta empleada por el usuario cliente
                trailSession ruta=(trailSession)trails.get(i);
                ArrayList transaccion=ruta.getPags();
                for(int j=0;j<transaccion.size();j++){                    
                    totalVisitas=totalVisitas+1;
                    /*
                     * Comporbar si existe un estado para la pag
                     */
                    int idp=Integer.parseInt(transaccion.get(j).toString());
                    boolean findit=false;
                    for(int k=0;k<estados.size() && !findit;k++){
                        /*
                         * Si el estado ya existe, entonces incrementa el numero de visitas
                         */
                        stateGrammar aux=(stateGrammar)estados.get(k);
                        if(aux.getId()==idp){
                            aux.incNumVisitas();
                            if(j==0)
                                aux.incNumInicios();
                            findit=true;
                            //quitarlo
                            estados.remove(k);
                            //ponerlo
                            estados.add(k,aux);
                        }
                    }
                    
                    /*
                     * Si el estado no existe, entonces lo crea y lo agrega a la lista de estados
                     */
                    if(!findit){
                        stateGrammar estadoactual=new stateGrammar(idp);
                        estadoactual.incNumVisitas();
                        if(j==0)
                            estadoactual.incNumInicios();
                        this.estados.add(estadoactual);
                    }
                }
            }
        }
    }
    
    
    /**
     * Crea las producciones de incio de la productions grammar
     * y las almacena en la lista producciones
     */
    public void crearProduccionesInicio(){
        this.producciones=new ArrayList();
        /*
         * Creando las producciones del estado inical al resto de los estados
         */
        if(alfa==0){
            for(int i=0;i<this.estados.size();i++){
                stateGrammar estado=(stateGrammar)estados.get(i);
                if(estado.getNumInicios()>0){
                    produccion prod= new produccion(-1,estado.getId(),1);
                    double prob=alfa*estado.getNumVisitas()/totalVisitas;
                    prob=prob+(1-alfa)*estado.getNumInicios()/totalInicios;
                    prod.setProb(prob);
                    this.producciones.add(prod);
                }
            }
        }
        else{
            if(alfa>0){                
                for(int i=0;i<this.estados.size();i++){
                    stateGrammar estado=(stateGrammar)estados.get(i);
                    produccion prod= new produccion(-1,estado.getId(),1);
                    double prob=alfa*estado.getNumVisitas()/totalVisitas;
                    prob=prob+(1-alfa)*estado.getNumInicios()/totalInicios;
                    prod.setProb(prob);
                    this.producciones.add(prod);
                }
            }
        }
    }
    
    /**
     * Crea las producciones internas de la productions grammar
     * y las almacena en la lista producciones
     */
    public void crearProduccionesInternas(){
        for(int i=0;i<this.trails.size();i++){
            trailSession session =(trailSession)this.trails.get(i);
            ArrayList urls=session.getPags();
            int id1=Integer.parseInt(urls.get(0).toString());
            for(int j=1;j<=urls.size();j++){                
                int id2;
                if(j==urls.size())
                    id2=-2;//final
                else
                    id2=Integer.parseInt(urls.get(j).toString());
                
                /*
                 * Comprobar si existe la produccion
                 */
                boolean findit=false;
                for(int k=0;k<producciones.size() && !findit;k++){
                    produccion aux=(produccion)producciones.get(k);
                    if(id1==aux.getId1() && id2==aux.getId2()){
                        findit=true;
                        aux.incPasos();
                        double n_id1=vecesId1(id1);
                        double prob=aux.getPasos()/n_id1;
                        aux.setProb(prob);
                        //quitarlo
                        producciones.remove(k);
                        //ponerlo
                        producciones.add(k,aux);
                    }
                }
                
                if(!findit){
                    produccion prod;
                    if(id2==-2)
                        prod=new produccion(id1,id2,3);//final
                    else
                        prod=new produccion(id1,id2,2);//interna
                    double n_id1=vecesId1(id1);
                    double prob=prod.getPasos()/n_id1;
                    prod.setProb(prob);
                    this.producciones.add(prod);
                }
                id1=id2;
            }
        }
    }
    
    /**
     * 
     * @param id1 Identificador de la pag origen
     * @return Veces visitado
     */
    public int vecesId1(int id1){
        int n=0;
        for(int i=0;i<estados.size();i++){
            stateGrammar estado=(stateGrammar)estados.get(i);
            if(estado.getId()==id1)
                n=estado.getNumVisitas();
        }
        return n;
    }
    
    /**
     * @return Modelo de las productions grammar
     */
    public ArrayList getProducciones(){
        return producciones;
    }
    
    /**
     * @return Total de trails (sesiones), cada uno aporta un inicio
     */
    public int getTotalInicios(){
        return totalInicios;
    }
    
    /**
     * @return Total de estados (paginas) de la productions grammar
     */
    public int getTotalEstados(){
        return estados.size();
    }
}
