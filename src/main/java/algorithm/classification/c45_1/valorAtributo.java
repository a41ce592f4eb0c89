/*
 * Node of the count tree that escogeAtributo builds, linked through hijo (first child) and hermano
 * (next sibling); frec starts at 1 because a node is made for the first row carrying its name.
 */
package algorithm.classification.c45_1;

public class valorAtributo
{
	String nombre;
	int frec;
	public valorAtributo hijo;
	public valorAtributo hermano;

	public valorAtributo(String nom)
	{
		nombre = nom;
		frec = 1;
		hijo = null;
		hermano = null;
	}
	
	public String getNombre()
	{
		return nombre;
	}

	public int getFrec()
	{
		return frec;
	}

	public void incFrec()
	{
		frec++;
	}

	public void setFrec(int f)
	{
		frec = f;
	}
}
