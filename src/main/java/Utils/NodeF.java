package Utils;

public class NodeF extends NodeNoF { // Clase que extiende a NodeNoF

    private int frec; // Atributo que continene la frecuencia de un item
    NodeF next;
    public NodeF(short item) {  // Constuctor de la clase
        super(item);
        this.frec=1;
        this.next=null;
    }

    public int getSupport(){ //Recuperar frecuencia del item
        return this.frec;
    }

    public short getItemF(){ //Recuperar item en un nodo
        return this.getItem();
    }

    public String getPath(){ //Recuperar la ruta de nodos y contador desde el nodo actual
        NodeNoF aux=this;
        String path=new String();
        path="[";
        while(aux.dad!=null){
            path=path+aux.getItem()+",";
            aux=aux.dad;
        }
        path=path.substring(0, path.length()-1);
        path=path+"] +"+this.getSupport();
        return path;
    }

    public void incFrec(){// Incrementar Frecuencia de item en una unidad
        this.frec++;
    }
//Establecer frecuencia
    public void setFrec(short frec){
        this.frec=frec;
    }

}
