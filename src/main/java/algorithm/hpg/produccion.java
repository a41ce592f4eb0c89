package algorithm.hpg;

import java.text.DecimalFormat;

public class produccion {
    int id1;//identificacion de la url
    int id2;//identificacion de la url de la que es vecina
    double p;//probabilidad de la produccion
    int tipo;//0=indefinido, 1=principio, 2=normal, 3=final
    int nPasos;//numero de veces que ocurre esta produccion
    
    /**
     * Constructor de la clase
     * @param pag1
     * @param pag2
     */
    public produccion(int pag1,int pag2){
        this.id1=pag1;
        this.id2=pag2;
        this.p=0;
        this.tipo=0;
        this.nPasos=1;
    } 
    
    /**
     * Constructor de la clase
     * @param pag1
     * @param pag2
     * @param t
     */
    public produccion(int pag1,int pag2,int t){
        this.id1=pag1;
        this.id2=pag2;
        this.p=0;
        this.tipo=t;
        this.nPasos=1;
    } 
    
    /**
     * Establecer la probabilidad de la produccion
     * @param prob
     */
    public void setProb(double prob){
        this.p=prob;
    }
    
    /**
     * Calcular la probabilidad de la produccion
     * @param ni
     * @param nt
     */
    public void calcProb(int ni, int nt){
        if(nt!=0)
            this.p=(double)ni/nt;
    }
    
    /**
     * Establecer el numero de pasos dados entre los nodos
     * @param n
     */
    public void setPasos(int n){
        this.nPasos=n;
    }
    
    /**
     * Incrementar el numero de pasos
     */
    public void incPasos(){
        this.nPasos=this.nPasos+1;
    }
    
    /**
     * 
     * @return Numero de pasos que han ocurrido entre los nodos
     */
    public int getPasos(){
        return nPasos;
    }
    
    /**
     * 
     * @return Identificacion del nodo origen
     */
    public int getId1(){
        return this.id1;
    }
    
    /**
     * 
     * @return Identificacion del nodo destino
     */
    public int getId2(){
        return this.id2;
    }
    
    /**
     * 
     * @return Probabilidad de la produccion
     */
    public double getProb(){
        return p;
    }
    
    /**
     * 
     * @return Tipo de produccion
     */
    public int getTipo(){
        return tipo;
    }
    
    /**
     * @return Produccion como celdas de una fila de tabla HTML
     */
    public String toString(){
        DecimalFormat df= new DecimalFormat();
        df.setMaximumFractionDigits(2);
        String salida="";
        salida=salida+"\n <td> ";
        salida=salida+"\n        <div align='center'>";
        salida=salida+"\n         <span class='Estilo5'>";
        if(this.getId1()==-1)
            salida=salida+"START";
        else
            salida=salida+this.getId1();
        salida=salida+"\n         </span>";
        salida=salida+"\n </div>";
        salida=salida+"</td> ";
        salida=salida+"\n <td> ";
        salida=salida+"-->";
        salida=salida+"</td> ";
        salida=salida+"\n <td> ";
        salida=salida+"\n        <div align='center'>";
        salida=salida+"\n         <span class='Estilo5'>";
        if(this.getId2()==-2)
            salida=salida+"FINALE";
        else
            salida=salida+this.getId2();
        
        salida=salida+"\n         </span>";
        salida=salida+"\n </div>";
        salida=salida+"</td> ";
        salida=salida+"\n <td> ";
        salida=salida+"\n        <div align='center'>";
        salida=salida+"\n         <span class='Estilo5'>";
        salida=salida+df.format(this.getProb());        
        salida=salida+"\n         </span>";
        salida=salida+"\n </div>";
        salida=salida+"</td> ";
        return salida;
    }
}
