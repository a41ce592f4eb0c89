package algorithm.classification;

import java.util.ArrayList;
import java.util.Vector;

import workspace.Prepro.intervalos;

/**
 * @comment Class that gathers the lists of Atribute class
 * @attributes atributos contains object Attributes
 *
 */
public class clasesAtrib {
    Vector atributos;

	public clasesAtrib() {
		Vector b = new Vector(7);// number of elements 
		atributos = new Vector(5);
		String txt = "Ip type";
		b.addElement("type A");
		b.addElement("type B");
		b.addElement("type C");
		b.addElement("type D");
		b.addElement("type E");
		b.addElement("HOST");
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
		b=null;
		b = new Vector(3);
		txt = "Schedule";
		b.addElement("Morning");
		b.addElement("Afternoon");
		b.addElement("Night");
		a = new Atributo(txt,b);
		atributos.addElement(a);
		b=null;
		b = new Vector(7);
		txt = "Week day";
		b.addElement("Sunday");
		b.addElement("Monday");
		b.addElement("Tuesday");
		b.addElement("Wednesday");
		b.addElement("Thursday");
		b.addElement("Friday");
		b.addElement("Saturday");
		a = new Atributo(txt,b);
		atributos.addElement(a);
	}
	
	/**
	 * @note Method that establishes a Duration Attribute with the default name  and values
	 */
	public void porDefectoD() {
		Vector b = null;
		b = new Vector(3);// number of elements 
		String txt = "Duration";
		b.addElement("Short");
		b.addElement("Middle");
		b.addElement("Long");
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}
	
	/**
	 * @note Method that establishes a Duration Attribute with the values defined by user
	 */
	public void porIntervaloD(ArrayList ind) {
		Vector b = null;
		b = new Vector(ind.size());// number of elements 
		String txt = "Duration";
		for(int i=0;i<ind.size();i++)
		{
			intervalos ii = (intervalos)ind.get(i);
			b.addElement(ii.getNom());
		}
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}
	
	
	/**
	 * @note Method that establishes a Request Cuantity Attribute with the default name and values
	 */
	public void porDefectoC() {
		Vector b = null;
		b = new Vector(3);// number of elements 
		String txt = "Request amount";
		b.addElement("Few");
		b.addElement("Middle");
		b.addElement("Many");
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}

	/**
	 * @note Method that establishes a Request Cuantity Attribute with the values defined by user
	 */
	public void porIntervaloC(ArrayList ind) {
		Vector b = null;
		b = new Vector(ind.size());// number of elements 
		String txt = "Request amount";
		for(int i=0;i<ind.size();i++)
		{
			intervalos ii = (intervalos)ind.get(i);
			b.addElement(ii.getNom());
		}
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}
	
	/**
	 * @note Method that establishes a Download Size Attribute with the default name and values
	 */
	public void porDefectoT() {
		Vector b = null;
		b = new Vector(3);// number of elements 
		String txt = "Download size";
		b.addElement("Low");
		b.addElement("Middle");
		b.addElement("High");
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}
	

	/**
	 * @note Method that establishes a Download Size Attribute with the values defined by user
	 */
	public void porIntervaloT(ArrayList ind) {
		Vector b = null;
		b = new Vector(ind.size());// number of elements 
		String txt = "Download size";
		for(int i=0;i<ind.size();i++)
		{
			intervalos ii = (intervalos)ind.get(i);
			b.addElement(ii.getNom());
		}
		Atributo a = new Atributo(txt,b);
		atributos.addElement(a);
	}

	/**
	 * @note Method that returns the values of the Atribute with the given name, or null if there is none
	 * @param String nom is the name of atribute
	 */
	public Vector getValores(String nom) {
		Vector v = null;
		Atributo a = null;
		boolean findit = false;
		for(int i=0;i<atributos.size() && !findit;i++)
		{
			a = (Atributo)atributos.elementAt(i);
			if(a.getNombre().equals(nom) )
				findit = true;
		}
		if(findit) v = a.getValores();
		return v;
	}
}
