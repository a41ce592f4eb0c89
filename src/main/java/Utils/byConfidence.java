/*
 * Orders Rules by descending confidence: 1 if the second is higher, 0 if equal.
 */
package Utils;

import java.util.Comparator;

class byConfidence implements Comparator{

	public int compare (Object o1,Object o2)
	{
		Rules m1=(Rules)o1;
		Rules m2=(Rules)o2;

		if (m2.getConfidence()>m1.getConfidence()) return 1;
		else if (m2.getConfidence()==m1.getConfidence()) return 0;
		
		else return -1;

	}

}
