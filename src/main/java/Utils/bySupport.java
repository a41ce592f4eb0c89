package Utils;

import java.util.Comparator;

class bySupport implements Comparator{//Clase que sirve como objeto para comparar el soporte de los itemsets, de mayor a menor.

	public int compare(Object o1, Object o2){
		ItemSet i1 = (ItemSet)o1, i2 = (ItemSet)o2;
		return i2.getSupport() - i1.getSupport();
	}
}
