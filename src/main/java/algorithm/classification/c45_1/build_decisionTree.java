/*
 * Builds a decision tree by recursion over a table of sessions. At each node it picks the
 * attribute whose values leave the lowest weighted entropy in the target column. decisionTree
 * drives the recursion, and escogeAtributo scores each attribute with a small count tree of
 * valorAtributo nodes (value, then target label) that calcularEntropia and calcularE read.
 * obtenerEjemplosVi and sacarMejor narrow the rows and the attributes for each branch, while the
 * target and the value lists stay fixed for every call.
 */
package algorithm.classification.c45_1;

import algorithm.classification.ClassificationTableModel;
import algorithm.classification.clasesAtrib;
import algorithm.classification.elemento;
import algorithm.classification.sesiontrans;

import java.util.ArrayList;
import java.util.Vector;

public class build_decisionTree
{
	String claseT;
	clasesAtrib valorPerAtrib;
	int colT;

	public build_decisionTree(String Target, int indT, clasesAtrib cAtrib)
	{
		claseT = Target;
		colT = indT;
		valorPerAtrib = cAtrib;
	}

	/**
	 * Returns the given default for an empty table, the single label for a pure table, the
	 * majority label when no attributes are left, and otherwise an attribute node whose i-th child
	 * is a value node holding that value's subtree.
	 */
	public elemento decisionTree(ClassificationTableModel examples, ArrayList atributes, elemento defAnswer)
	{
		String mejor = "";
		String valorI = "";
		String mensaje = "";

		elemento sameCla = isSameClassification(examples);

		// The empty check has to win over sameCla, because for zero rows isSameClassification
		// returns a leaf with an empty label rather than null.
		if (examples.getRowCount() == 0)
		{
			return defAnswer;
		}
		else
		{
			if (sameCla != null)
			{
				return sameCla;
			}
			else
			{
				if (atributes.size() == 0)
				{
					return valorMayoritario(examples);
				}
				else
				{
					mejor = escogeAtributo(atributes, examples);
					elemento raizA = new elemento(mejor);

					// Branches follow the attribute's declared value list, not only the values
					// seen here, so a value with no rows gets a subtree that is the parent's
					// majority label.
					Vector valores = valorPerAtrib.getValores(mejor);

					for (int i = 0; i < valores.size();i++)
					{
						valorI = valores.elementAt(i).toString();

						ClassificationTableModel examplesVi = obtenerEjemplosVi(examples, mejor, valorI);
						ArrayList atributosFaltantes = sacarMejor(atributes, mejor);
						// Deeper calls get the current majority as their default, so the caller's
						// original default is returned only when the top-level table is empty.
						elemento subarbol = decisionTree(examplesVi, atributosFaltantes, valorMayoritario(examples));
						// Each value node holds its subtree in hijos[0], and the attribute node's
						// hijos[i] follows the order of the value list.
						elemento aux = new elemento(valorI);
						aux.hijos[0] = subarbol;
						raizA.hijos[i] = aux;
						raizA.incNumhijos();
					}

					return raizA;
				}
			}
		}
	}

	// Devuelve una copia de los atributos sin el mejor, para no alterar la lista de las demas ramas
	public ArrayList sacarMejor(ArrayList atributos, String mejor)
	{
		ArrayList restantes = new ArrayList(atributos);
		restantes.remove(mejor);
		return restantes;
	}

	/**
	 * Returns a new table with the rows whose mejorA column equals valori, kept in their original
	 * order; the switch maps column indexes 0 to 5 onto the six sesiontrans getters.
	 */
	public ClassificationTableModel obtenerEjemplosVi(ClassificationTableModel ejemplos, String mejorA, String valori)
	{
		ArrayList newdatos = new ArrayList();
		String dato;
		int n = ejemplos.getRowCount();
		int colmejor = ejemplos.getColumnIndex(mejorA);

		for (int i = 0;i < n;i++)
		{
			sesiontrans fila = ejemplos.getSesionAt(i);
			dato = "";
			switch(colmejor)
			{
				case 0: dato = fila.getTipoIP();
						break;
				case 1: dato = fila.getHorario();
						break;
				case 2: dato = fila.getDiaSemana();
						break;
				case 3: dato = fila.getDuracion();
						break;
				case 4: dato = fila.getCantPet();
						break;
				case 5: dato = fila.getTamDescarga();
						break;
			}
			// For a column index outside 0 to 5, dato stays empty, so such a row matches only an
			// empty valori.
			if (dato.equals(valori))
			{
				newdatos.add(fila);
			}
		}

		ClassificationTableModel subejemplo = new ClassificationTableModel(newdatos);
	
		return subejemplo;
	}

	/**
	 * Counts each attribute's rows per value and per target label, then keeps the lowest weighted
	 * entropy. For example, values A,A,B,B with labels yes,no,yes,yes give A entropy 1 and B
	 * entropy 0, so 2/4·1 + 2/4·0 = 0.5.
	 */
	public String escogeAtributo(ArrayList atributes, ClassificationTableModel examples)
	{
		String bestAtribute = "";
		String nomA = "";
		String dato;
		double eni;
		// Starts far above any entropy these counts give, and the strict comparison below keeps
		// the earlier attribute on ties.
		double menorE = 100.0;
		int colA, n;


		for (int i = 0; i < atributes.size();i++)
		{
			nomA = atributes.get(i).toString();
			valorAtributo auxraiz = new valorAtributo(nomA);
			auxraiz.setFrec(examples.getRowCount());
			colA = examples.getColumnIndex(nomA);
			n = 0;

			// Buscando los valores que tiene el Atributo
			for (int j = 0;j < examples.getRowCount();j++)
			{
				dato = examples.getValueAt(j, colA).toString();
				valorAtributo auxn = auxraiz.hijo;
				
				//Colocando los hijos de la raiz
				if (auxn == null)
				{
					// A value seen for the first time gets a node with frec 1, so only later rows
					// with that value call incFrec.
					valorAtributo auxnodo = new valorAtributo(dato);
					// Colocar Los hijos de los elementos de la raiz
					auxnodo = colocarhijos(auxnodo, examples.getValueAt(j, colT).toString());

					auxraiz.hijo = auxnodo;
				}
				else
				{
					//Buscando los elementos del arbol
					boolean findit = false;
					while (!findit)
					{
						if (auxn.getNombre().equals(dato))
						{
							findit = true;
							auxn.incFrec();
							auxn = colocarhijos(auxn, examples.getValueAt(j, colT).toString());
						}
						else
						{
							if ((auxn.hermano == null) && !findit)
							{
								//Colocando uno nuevo
								valorAtributo auxnodo = new valorAtributo(dato);
								// Colocar Los hijos de los elementos de la raiz
								auxnodo = colocarhijos(auxnodo, examples.getValueAt(j, colT).toString());

								auxn.hermano = auxnodo;
								findit = true;
							}
							else
							{
								// Walks the sibling list until the value is found or its end is
								// reached, where a new value node is appended.
								auxn = auxn.hermano;
							}
						}
					}
				}
			}


			//Calculando la entropia
			eni = calcularEntropia(auxraiz);

			if (eni < menorE)
			{
				menorE = eni;
				bestAtribute = nomA;
			}
		}

		return bestAtribute;
	}

	/**
	 * Sums, over the value nodes, the value's share of the rows (its frec over the root's frec)
	 * times that value's label entropy.
	 */
	public double calcularEntropia(valorAtributo araiz)
	{
		double entropia = 0.0;
		valorAtributo auxb = araiz.hijo;
		double operar;
		while (auxb != null)
		{
			operar = Double.parseDouble(String.valueOf(auxb.getFrec())) / (araiz.getFrec());
			operar = operar * calcularE(auxb);
			entropia += operar;
			auxb = auxb.hermano;
		}

		return entropia;
	}

	/**
	 * Returns minus the sum of p·log2 p, with p = label count / value count. For example, labels
	 * counted 1 and 1 under a value of 2 give p = 0.5 each and a result of 1.
	 */
	public double calcularE(valorAtributo apadre)
	{
		double entropia = 0.0;
		valorAtributo auxb = apadre.hijo;
		double operar;
		while (auxb != null)
		{
			operar = Double.parseDouble(String.valueOf(auxb.getFrec())) / (apadre.getFrec());
			entropia += operar * log2(operar);
			auxb = auxb.hermano;
		}
		return entropia * (-1.0);
	}

	public double log2(double value)
	{
		// Returning 0 for a zero share makes it add nothing, following the rule 0·log 0 = 0.
		if (value == 0.0)
		{
			return 0.0;
		}
		return (Math.log(value) / Math.log(2.0));
	}

	/**
	 * Bumps the count of auxa's child named valor, or appends a new child with count 1 at the end
	 * of the list; returns auxa itself.
	 */
	public valorAtributo colocarhijos(valorAtributo auxa, String valor)
	{
		valorAtributo auxn = auxa.hijo;
		if (auxn == null)
		{
			valorAtributo auxnodo = new valorAtributo(valor);
			auxa.hijo = auxnodo;
		}
		else
		{
			//Buscando los elementos del arbol
			boolean findit = false;
			while (!findit)
			{
				if (auxn.getNombre().equals(valor))
				{
					findit = true;
					auxn.incFrec();
				}
				else
				{
					if ((auxn.hermano == null) && !findit)
					{
						//Colocando uno nuevo
						valorAtributo auxnodo = new valorAtributo(valor);
						auxn.hermano = auxnodo;
						findit = true;
					}
					else
					{
						auxn = auxn.hermano;
					}
				}
			}
		}

		return auxa;
	}

	/**
	 * Stops at the first target that differs from row 0's and returns a leaf with that label and
	 * the row count only if every row matched, else null.
	 */
	public elemento isSameClassification(ClassificationTableModel examples)
	{
		boolean isSame = true;
		int n = 0;
		String predato = "";
		String dato;
		elemento aux = null;

		if (examples.getRowCount() > 0)
			predato = examples.getValueAt(0, colT).toString();
		for (int i = 0; (i < examples.getRowCount()) && isSame; i++)
		{
			dato = examples.getValueAt(i, colT).toString();
			if (dato.equals(predato))
			{
				n++;
			}
			else
			{
				isSame = false;
			}
		}

		if (n == examples.getRowCount())
		{
			aux = new elemento(predato);
			aux.setFrecuence(n);
		}

		return aux;
	}

	public elemento valorMayoritario(ClassificationTableModel examples)
	{
		elemento valorMayor = null;
		boolean isSame = true;
		int n;

		// Counts rows per label in the target's declared list and skips labels not in it; the list
		// needs at least one entry, since index 0 is read below.
		Vector etiquetas = this.valorPerAtrib.getValores(claseT);
		Vector numetiq = new Vector(etiquetas.size());

		for (int i = 0; i < etiquetas.size();i++)
		{
			numetiq.addElement(0);
		}
	
		for (int i = 0; i < examples.getRowCount();i++)
		{
			String dato = examples.getValueAt(i, colT).toString();
			isSame = false;

			for (int j = 0; (j < etiquetas.size()) && !isSame; j++)
			{
				String detiq = etiquetas.elementAt(j).toString();
				if (detiq.equals(dato))
				{
					isSame = true;
					n = Integer.parseInt(numetiq.elementAt(j).toString());
					n++;
					numetiq.remove(j);
					numetiq.add(j, n);
				}
			}
		}

		// Takes the first highest count, so ties go to the earlier label. For example, labels
		// yes,no with rows yes,no,no give counts 1,2 and the leaf "no" with frequency 2.
		int j = 0;
		n = Integer.parseInt(numetiq.elementAt(0).toString());
		for (int i = 1; i < numetiq.size();i++)
		{
			if (n < Integer.parseInt(numetiq.elementAt(i).toString()))
			{
				n = Integer.parseInt(numetiq.elementAt(i).toString());
				j = i;
			}
		}

		valorMayor = new elemento(etiquetas.elementAt(j).toString(), Integer.parseInt(numetiq.elementAt(j).toString()));

		return valorMayor;
	}
}
