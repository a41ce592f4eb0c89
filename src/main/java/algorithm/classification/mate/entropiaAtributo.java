/*
 * Pairs one attribute value's row count with its entropy for calcularEntropia.
 */
package algorithm.classification.mate;

class entropiaAtributo 
{
	int num;
	double entro;
	public entropiaAtributo(int n,double e)
	{
		num=n;
		entro=e;
	}
	public int getNum()
	{
		return num;
	}
	public double getEntro()
	{
		return entro;
	}
}
