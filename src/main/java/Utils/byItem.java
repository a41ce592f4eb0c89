package Utils;

import java.util.Comparator;

class byItem implements Comparator{//Clase que sirve como objeto de comparacion para ordenar los articulos de una transaccion

	public int compare(Object o1, Object o2){
		ItemSet i1 = (ItemSet)o1;
		ItemSet i2 = (ItemSet)o2;
		return i1.getItems()[0] - i2.getItems()[0];
	}
}
