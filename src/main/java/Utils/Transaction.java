package Utils;

import algorithm.association.FPGrowth.FPGrowth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class Transaction {//Clase que representa una transaccion

    ArrayList articles = new ArrayList();// Ordenes de itemsets en una transaccion
    private short item;
    public Transaction(){
    }//Metodo para recuperar los articulos de la transaccion
    public ArrayList getArticles(){

        articles.trimToSize();

        return articles;
    }
    public int getSize(){//Metodo para obtener el tamaño de una transaccion
        return articles.size();
    }
    public ItemSet getItemset(int nth){//Metodo para obtener cada uno de los itemset de una transaccion
        return (ItemSet) articles.get(nth);
    }
    public void sortBySupport(){//Metodo para ordenar los itemset de una transaccion
        Collections.sort(articles, new byItem());
        Collections.sort(articles, new bySupport());
        
    }
    public void sortByItem(){//Metodo para ordenar los articulos por su item
        Collections.sort(articles, new byItem());
    }
    public int loadItemsets(ItemSet [] frequentsOne){//Metodo para encontrar los itemsets frecuentes de un conjunto de transacciones mediante una busqueda binaria
        ItemSet i;
        int pos;
        articles.clear();
        item = FPGrowth.dataset.getNode();
        while(item >=0){
            i = new ItemSet(1);
            i.addItem(item);
            pos = Arrays.binarySearch(frequentsOne, i, new byItem());
            if(pos>=0){
                i = frequentsOne[pos];
                articles.add((ItemSet)i);
            }
            item = FPGrowth.dataset.getNode();
        }
        if(item ==-1)
            return 0;
        return 1;
    }

    public int loadItemsets(DataSet dataset, AvlTree frequentsOne){
        ItemSet i;
        articles.clear();
        item = dataset.getNode();
        
        while(item >=0){
            i = new ItemSet(1);
                i.addItem(item);
                i = (ItemSet)frequentsOne.findItemset(i);
                
                if(i != null)
                    articles.add(Short.valueOf(i.getItems()[0]));
                item = dataset.getNode();
        }
        if(item ==-1)
            return 0;
        return 1;
    }
    public void clearTransaction(){//Metodo para limpiar los datos de una transaccion
        articles.clear();
    }
    public void printTransaction(){//Metodo para imprimir los componentes de una transaccion
        System.out.println(articles.toString());
    }
}
