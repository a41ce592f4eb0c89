/*
 * Runs the tree construction for one data set on its own thread. The constructor wraps the data in
 * a ClassificationTableModel and takes every column except the target as an attribute. ejecutar
 * and run hand catrib to the tree code, which reads its value lists, so colocarValores comes
 * first. run times ejecutar and prints the elapsed milliseconds. getArbolDecision returns null
 * until ejecutar has finished.
 */
package algorithm.classification.mate;

import algorithm.classification.ClassificationTableModel;
import algorithm.classification.clasesAtrib;
import algorithm.classification.elemento;

import java.util.ArrayList;

public class mate extends Thread
{
  String Target;
  ClassificationTableModel ejemplos;
  build_decisionTree construir;
  ArrayList atributos; 
  int indexT;
  elemento arbolDecision;
  elemento def;
  clasesAtrib catrib;

  public mate(ArrayList datos,String clase)
  {
  	Target=clase;
  	ejemplos=new ClassificationTableModel(datos);
  	atributos=new ArrayList(7);
  	for(int i=0;i<ejemplos.getColumnCount();i++)
  	{
  		if(!Target.equals(ejemplos.getColumnName(i)))
  		  atributos.add(ejemplos.getColumnName(i));
  	}
  	indexT=ejemplos.getColumnIndex(Target);
  }

  /**
   * A null list selects the matching porDefecto setup on clasesAtrib; a non-null list goes to the
   * matching porIntervalo method.
   */
  public void colocarValores(ArrayList iduracion,ArrayList icantidad, ArrayList itamano)
  {
  	catrib=new clasesAtrib();
  	if(iduracion==null)
  		catrib.porDefectoD();
  	else
  	   catrib.porIntervaloD(iduracion);
  	if(icantidad==null)
  		catrib.porDefectoC();
  	else 
  		catrib.porIntervaloC(icantidad);
  	if(itamano==null)
  		catrib.porDefectoT();
  	else
  		catrib.porIntervaloT(itamano);
  }

  public void ejecutar()
  {
  	def=new elemento("No hubo Clasificacion");
  	construir=new build_decisionTree(Target,indexT,catrib);
  	arbolDecision=construir.decisionTree(construir.getTablaMate(ejemplos,atributos),0,atributos,def);
  }

  /**
   * Builds only the combination table, with no tree; getTablaMate does not read catrib.
   */
  public MateTableModel primerparte()
  {
  	construir=new build_decisionTree(Target,indexT,catrib);
  	return construir.getTablaMate(ejemplos,atributos);
  }
  
  public elemento getArbolDecision()
  {
  	return arbolDecision;
  }

  public void run()
  {
	  long  time = System.currentTimeMillis ();
	  int  count = 0;
	  
	  this.ejecutar();

	  long  executionTime = System.currentTimeMillis() - time;
	  System.out.println ("Mate tiempo: " + executionTime);

  }
}
