package Utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class ItemSet implements Comparator{//Clase que representa un itemset
    private short []items;//Arreglo consisitente en los componentes del itemset
    private int support;//Su soporte
    private short n;//Variable auxiliar para agregar componentes al arreglo

    public ItemSet(int type){ // Constructor estableciendo su tamaño
        this.items = new short[type];
        this.support=1;
        n=0;
    }

// Constructor que llena el itemset con los elementos del vector

    public ItemSet(Vector v, int supp){
        this.items = new short[v.size()];
        n=0;
        while(n<v.size())
        {this.items[n]=((Short)v.elementAt(n)).shortValue(); n++;}
        this.support=supp;
    }
    public void addItem(short i) {
        if (n < getType())
            items[n++] = i;
    }
// Constructor para inicializar el itemset a un valor
    public ItemSet(short item, short support) {
                this.items = new short[1];
		this.items[0] = item;
                this.support = support;
    }
//Metodo para obtener los componentes del itemset
    public short[] getItems() {
		return items;
    }
//Metodo para obtener el soporte del itemset
    public int getSupport() {
                return support;
    }
//Metodo para obtener la clasificacion del itemset segun el numero de componentes
    public int getType() {
                return items.length;
    }
//Metodo para establecer el soporte
    public void setSupport(short support) {
                this.support = support;
    }
//Metodo para aumentar el soporte en una unidad
    public void increaseSupport() {
		this.support++;
	}
//Metodo para aumentar el soporte en una cantidad dada
    public void increaseSupport(int increase) {
		this.support += increase;
	}
//Metodo para recuperar salida en string
    public String toString(){
        String s = "[";
        int i;
        for(i=0; i<items.length-1; i++)
            s+=items[i] + ", ";
        s+= items[i] + "] : " + this.support;
        return (s);
    }

//Metodo para comparar un itemset con otro itemset
    public int compare(Object o1, Object o2){
            ItemSet i1 = (ItemSet)o1, i2 = (ItemSet)o2;
            short[] item1 = i1.getItems();
            short[] item2 = i2.getItems();
            short support1, support2;


                    for(int i=0; i<item1.length;i++){
                            support2 = item2[i];
                            support1 = item1[i];
                            if(support1 > support2)
                                    return 1;
                            else if(support1 < support2)
                                    return -1;
                    }
            return 0;
    }
//Metodo para ordenar los componentes de un ItemSet
    public void sortItems(){
        Arrays.sort(this.items);
    }
//Metodo para comparar si dos itemset son el mismo objeto.
    public boolean equals(Object itemset){        
            return this == itemset;
    }
}
