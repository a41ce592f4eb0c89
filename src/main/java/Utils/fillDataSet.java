/*
 * Builds a DataSet from the database: the constructor picks the session table and connects to
 * "polaris", then loadDataSet builds the item dictionary from the log's distinct requests and
 * feeds each session's visited pages into the dataset's tree. A dictionary error is only printed,
 * and tree loading still runs.
 */
package Utils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class fillDataSet {
    conexion conx;
    DataSet dataset;
    int tipoSesion;
    String sesion;
    public fillDataSet(int tipoS) {
        tipoSesion = tipoS;
        // Types 1 and 3 read sesioncomun; any other value reads sesionextendida.
        if (tipoSesion==1 || tipoSesion==3){ sesion = "sesioncomun";}
        else{ sesion = "sesionextendida";}

        conx = new conexion();
        conx.conectar("polaris",conexion.usuario(), conexion.clave());
        dataset = new DataSet("");
    }

    public DataSet loadDataSet(){
        int ini=0, fin=0, id, nitem = 0;
        short item;
        String transaccion;
        
        //Se carga el diccionario
        try{
            String query = "SELECT distinct peticion FROM log ORDER BY peticion";
            ResultSet rs = conx.consulta1(query);
            rs.next();
            rs.first();
            dataset.buildDictionary(rs);//Construccion del diccionario basado en el contenido del log
        }catch(Exception ex){System.out.println("Error en la construccion del diccionario"+ex.getMessage());}

        try {
            String query="SELECT count(*) FROM "+ sesion;
            ResultSet rs = conx.consulta1(query);
            rs.next();
            // The row count bounds the loop below, which moves on with rs.next without checking
            // its result.
            int nfilas=rs.getInt(1);

            query="SELECT nompagvisitadas FROM "+sesion;
            rs = conx.consulta1(query);
            rs.first(); //nos situamos al inicio del conjunto de registros
            id=1;

                for (int i=0; i<nfilas; i++){ //recorremos el conjunto de registros para insertar elementos en la estructura
                    transaccion = rs.getString(1);
                    ini=0;
                    fin=0;
                    nitem=0;
                    
                    // Each row is a brace-delimited list, sent with id 0 for the first item, 1 for
                    // middle ones, -1 for the last and -2 for a lone item. Example: "{3,7,12}"
                    // gives (3,0), (7,1), (12,-1), and "{5}" gives (5,-2).
                    while (fin!=-1){

                        ini=fin+1;
                        fin= transaccion.indexOf(',',ini);
                        id=1;
                        // fin starts at 0, so ini is 1 only for the first item of each row, just
                        // past the opening brace.
                        if (ini==1){ id=0;}
                        if (fin!=-1){
                            item=Short.valueOf(transaccion.substring(ini,fin)).shortValue();
                            nitem++;

                        }else{
                            id=-1;//No hay mas hijos para este nodo
                            if (nitem==0) //Solo tiene un hijo
                              {id=-2;}

                            fin=transaccion.indexOf('}',ini);
                            item=Short.valueOf(transaccion.substring(ini,fin)).shortValue();
                            nitem++;
                            fin=-1;
                        }

                        dataset.buildNTree(item,id);

                    }
                    rs.next();

                }

            rs=null;
            System.gc();
            dataset.setName("Log");

        }catch(SQLException esql){
            System.out.println("Error en la construccion del DataSet"+esql.getMessage());
        }
        return dataset;
    }
 
}
