/*
 * Runs one tree build on its own thread. The constructor wraps the rows in a table and takes the
 * first six columns other than the target as attributes. colocarValores sets the value lists, and
 * ejecutar builds the tree that getArbolDecision returns. colocarValores must run before ejecutar
 * or run, because the builder reads catrib.
 */
package algorithm.classification.c45_1;

import algorithm.classification.ClassificationTableModel;
import algorithm.classification.clasesAtrib;
import algorithm.classification.elemento;

import java.util.ArrayList;

public class c45 extends Thread
{
	String Target;
	elemento arbolDecision;
	elemento def;
	build_decisionTree construir;
	ArrayList datos;
	ClassificationTableModel ejemplos;
	ArrayList atributos;
	int indexT;
	clasesAtrib catrib;

	public c45(ArrayList dat, String clase)
	{
		datos = dat;
		Target = clase; 
		ejemplos = new ClassificationTableModel(datos);
		atributos = new ArrayList(7);
		for (int i = 0; i < 6;i++)
		{
			if (!Target.equals(ejemplos.getColumnName(i)))
			{
				atributos.add(ejemplos.getColumnName(i));
			}
		}

		indexT = ejemplos.getColumnIndex(Target);
	}

	//Colocamos los valores de los Atributos
	public void colocarValores(ArrayList iduracion, ArrayList icantidad, ArrayList itamano)
	{
		catrib = new clasesAtrib();

		if (iduracion == null)
			catrib.porDefectoD();
		else
			catrib.porIntervaloD(iduracion);

		if (icantidad == null)	
			catrib.porDefectoC();
		else
			catrib.porIntervaloC(icantidad);

		if (itamano == null)
			catrib.porDefectoT();
		else
			catrib.porIntervaloT(itamano);

	}

	public void ejecutar()
	{
		// The builder returns this node only when the whole table is empty.
		def = new elemento("No hubo Clasificacion");
		construir = new build_decisionTree(Target, indexT, catrib);
		arbolDecision = construir.decisionTree(ejemplos, atributos, def);
	}

	/**
	 * Returns null until ejecutar has finished.
	 */
	public elemento getArbolDecision()
	{
		return this.arbolDecision;
	}


    @Override
    public void run()
    {
    	long time = System.currentTimeMillis();
		int count = 0;
		this.ejecutar();
		long executionTime = System.currentTimeMillis()-time;
		System.out.println("C45 tiempo: "+executionTime);
    }
}
