/*
 * Builds a decision tree over counted attribute combinations rather than over the raw sessions.
 * getTablaMate expands every example into each non-empty subset of its non-target attributes,
 * carried with the example's target value. It merges equal combinations by raising their count and
 * keeps the rows grouped in blocks by size, recording each block start in indTam. decisionTree
 * then recurses level by level: at level n it reads the block of rows with n+2 filled attributes
 * and picks the attribute with the lowest weighted entropy. It then narrows the table with
 * obtenerEjemplosVi for each value that clasesAtrib lists.
 */
package algorithm.classification.mate;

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
    ArrayList indTam;
    
    public build_decisionTree(String Target,int indT,clasesAtrib cAtrib)
    {
        claseT=Target;
        colT=indT;
        valorPerAtrib=cAtrib;
    }

    /**
     * Starts indTam afresh, since agregar_aVector reads and extends it for the whole run. Each
     * example then gets a seed row holding only its target value, and every combination grown from
     * that seed goes into one shared list. Example: with attributes a and b and target t, one
     * example contributes (a,t), (a,b,t) and (b,t), each as a new row with count 1 or as +1 on an
     * equal row.
     */
    public MateTableModel getTablaMate(ClassificationTableModel examples,ArrayList atributes)
    {
    	MateTableModel tMate=null;
        ArrayList newdatos=new ArrayList();
        int n=examples.getRowCount();
        int colT=examples.getColumnIndex(claseT);
        int ncomb=0;
        int ncol=examples.getColumnCount();
        indTam=new ArrayList();
        for(int i=0;i<n;i++)
        {
        	sesiontrans fila=examples.getSesionAt(i);
        	String dato="";
        	String datoT="";
        	mateFila nuevaFila=new mateFila();
        	switch(colT)
	        {
	            case 0:datoT=fila.getTipoIP(); nuevaFila.setTipoIP(datoT);break;
	            case 1:datoT=fila.getHorario(); nuevaFila.setHorario(datoT);break;
	            case 2:datoT=fila.getDiaSemana(); nuevaFila.setDiaSemana(datoT);break;
	            case 3:datoT=fila.getDuracion(); nuevaFila.setDuracion(datoT);break;
	            case 4:datoT=fila.getCantPet(); nuevaFila.setCantPet(datoT);break;
	            case 5:datoT=fila.getTamDescarga(); nuevaFila.setTamDescarga(datoT);break;
	            default: break;
	        }
        	newdatos=getCombinaciones(newdatos,fila,0,ncol,nuevaFila);
        }
        tMate=new MateTableModel(newdatos);
        tMate.indTam=indTam;
        return tMate;
    }

    /**
     * Enumerates subsets of the non-target columns: each pass sets column i on a copy of oldfila,
     * stores it, then extends it only with later columns, so no subset appears twice. For a, b, c
     * the order is {a}, {a,b}, {a,b,c}, {a,c}, {b}, {b,c}, {c}. The first row of each size
     * therefore arrives in increasing size order, which agregar_aVector relies on to open its
     * blocks in sequence.
     */
    public ArrayList getCombinaciones(ArrayList combs,sesiontrans fila,int desde,int tcol,mateFila oldfila)
    {
    	mateFila newfila=new mateFila();
    	for(int i=desde;i<tcol;i++)
    	{
    		if(i!=colT)
    		{
    			newfila=copiarValores(oldfila);
	    		newfila=setValor(i,newfila,Valor(i,fila));
	    		combs=agregar_aVector(combs,newfila);
	    		combs=getCombinaciones(combs,fila,i+1,tcol,newfila);
	    		newfila=null;
	    		newfila=new mateFila();
    		}
    	}
    	return combs;
    }

    /**
     * Copies the six attributes but not conteo, so the copy starts at 0 and setValor lifts it to
     * 1.
     */
    public mateFila copiarValores(mateFila oldfila)
    {
    	mateFila nueFila=new mateFila();
    	nueFila.setTipoIP(oldfila.getTipoIP());
    	nueFila.setHorario(oldfila.getHorario());
    	nueFila.setDiaSemana(oldfila.getDiaSemana());
    	nueFila.setDuracion(oldfila.getDuracion());
    	nueFila.setCantPet(oldfila.getCantPet());
    	nueFila.setTamDescarga(oldfila.getTamDescarga());
    	return nueFila;
    }
    
    /**
     * Merges nueFila into combs, whose block j starts at indTam[j] and holds rows with j+2 filled
     * attributes. When the row's block exists, only that block is searched: a match gets its count
     * raised, otherwise the row goes in at the block's end and every later start shifts by one. A
     * row with no matching block is appended and opens a new block. Example: with indTam [0,5,9]
     * and 12 rows, an unmatched row of size 3 is inserted at 9 and indTam becomes [0,5,10].
     */
    public ArrayList agregar_aVector(ArrayList comb,mateFila nueFila)
    {
    	boolean esIgual=false;
    	if(comb.size()>0)
    	{
	    	int tam=nueFila.getTamano();
	    	for(int j=0 ; j < indTam.size(); j++)
	    	{
	    	   if((j+2) ==tam)
	    	   {
	    		   int indTmenor=Integer.parseInt(indTam.get(j).toString());
	    		   int indTmayor=0;
	    		   try
	    		   {
	    			   indTmayor=Integer.parseInt(indTam.get(j+1).toString());
	    		   }
	    		   catch(Exception e)
	    		   {
	    			   // No later block exists, so this one runs to the end of the list.
	    			   indTmayor=comb.size();  
	    		   }
	    		   esIgual=false;
	    		   int i=indTmenor;
	    		   while(i< indTmayor && !esIgual)
	    		   {
	    			   mateFila aux=(mateFila)comb.get(i);
	    			   esIgual=aux.isSame(nueFila);
	    			   if(esIgual)
	    			   {
	    				   aux.incConteo();
	    				   comb.remove(i);
	    				   comb.add(i,aux);
	    			   }
	    			   i++;
	    		   }
	    		   if(!esIgual)
	    		   {
	    			   comb.add(indTmayor,nueFila);
	    			   // Every block after j now starts one row later.
	    			   int i1=j+1;
		    		   while(i1 < indTam.size())
		    		   {
		    			   indTmayor=Integer.parseInt(indTam.get(i1).toString());
		    			   indTmayor=indTmayor+1;
		    			   indTam.remove(i1);
		    			   indTam.add(i1,indTmayor);
		    			   i1++;
		    		   }
		    		   
	    		   }
	    		return comb;
	    	   }
	    	}
	    	// primer elemento de un nuevo tamano: se abre un nuevo bloque
	    	comb.add(nueFila);
	    	indTam.add(comb.size()-1);
    	}
    	else
    	{
    		comb.add(nueFila);
    		indTam.add(0);
    	}
    	return comb;
    }
    
    /**
     * Sets one column and raises the count, which takes a fresh copy to 1.
     */
    public mateFila setValor(int indice,mateFila nuefila,String dato)
    {
    	switch(indice)
        {
            case 0:nuefila.setTipoIP(dato);break;
            case 1:nuefila.setHorario(dato);break;
            case 2:nuefila.setDiaSemana(dato);break;
            case 3:nuefila.setDuracion(dato);break;
            case 4:nuefila.setCantPet(dato);break;
            case 5:nuefila.setTamDescarga(dato);break;
            default: break;
        }
    	nuefila.incConteo();
    	return nuefila;
    }

    public String Valor(int indice,sesiontrans fila)
    {
    	String datoT="";
    	switch(indice)
        {
            case 0:datoT=fila.getTipoIP();break;
            case 1:datoT=fila.getHorario();break;
            case 2:datoT=fila.getDiaSemana();break;
            case 3:datoT=fila.getDuracion();break;
            case 4:datoT=fila.getCantPet();break;
            case 5:datoT=fila.getTamDescarga();break;
            default: break;
        }
    	return datoT;
    }
    
    
    
    
    
    
    /**
     * Returns porDefecto for an empty table, the leaf from isSameClassification when it finds a
     * single label, and the majority label when no attributes remain. Otherwise the lowest-entropy
     * attribute becomes a node, and its i-th child is a node named after the attribute's i-th
     * value. That value node's only child is the subtree grown at nivel+1 from the matching rows,
     * with the attribute removed; the current table's majority label is the default used when
     * those rows are empty.
     */
    public elemento decisionTree(MateTableModel tableMate,int nivel, ArrayList atributes ,elemento porDefecto)
    {
        String valorI="";
        elemento sameCla=isSameClassification(tableMate,nivel,atributes.size());
        if (tableMate.getRowCount()==0)
        {
            return porDefecto;
        }
        else if (sameCla!=null)
        {
            return sameCla;
        }
        else if (atributes.size() ==0)
        {
            return valorMayoritario(tableMate,nivel);
        }
        else
        {
            elemento mejor=escogeAtributo(atributes,tableMate,nivel);
            elemento raizA=new elemento(mejor.getNombre());
            Vector valores=valorPerAtrib.getValores(mejor.getNombre());
            for(int i=0;i<valores.size();i++)
            {
                valorI=valores.elementAt(i).toString();                // obtenerEjemplosVi(tableMate,nivel,mejor), me devuelve un MateTableModel con mejor=valor
                MateTableModel tableMateVi=obtenerEjemplosVi(tableMate,nivel,mejor.getNombre(),valorI);
                ArrayList atributosFaltantes=sacarMejor(atributes,mejor.getNombre());
                elemento subarbol=decisionTree(tableMateVi,nivel+1,atributosFaltantes,valorMayoritario(tableMate,nivel));
                elemento aux=new elemento(valorI);
                aux.hijos[0]=subarbol;
                raizA.hijos[i]=aux;
                raizA.incNumhijos();
            }
            return raizA;
        }
    }


    /**
     * Keeps the rows, from the start of block nivel+1 onward, whose mejorA column equals valori,
     * and builds a matching indTam for the smaller table. When indTam has no entry nivel+1, the
     * scan starts at row 0.
     */
    public MateTableModel obtenerEjemplosVi(MateTableModel ejemplos,int nivel,String mejorA,String valori)
    {
        MateTableModel answer=null;
        ArrayList newdatos=new ArrayList();
        ArrayList newind=new ArrayList();
        int n=ejemplos.getRowCount();
        int colmejor=ejemplos.getColumnIndex(mejorA);
        int desde,hasta,i;
        try
        {
        	desde=Integer.parseInt(ejemplos.indTam.get(nivel+1).toString());
        }
        catch(Exception e)
	   	{
        	desde=0;
	   	}
	   	try
	   	{
	   	   hasta=Integer.parseInt(ejemplos.indTam.get(nivel+2).toString());
	   	}
	   	catch(Exception e)
	   	{
	   		n=ejemplos.getRowCount();
	   	}
        // Entries 0..nivel+1 are set to 0 so the child call at level nivel+1 finds its block at
        // row 0; for example, nivel 0 gives [0,0] and niv 2.
        for(i=0;i<=nivel+1;i++)
        {
        	newind.add(0);
        }
        int niv=nivel+2;
        for(i=desde;i<n;i++)
        {
        	mateFila fila=ejemplos.getSesionAt(i);
        	String dato="";
        	switch(colmejor)
	        {
	            case 0:dato=fila.getTipoIP();break;
	            case 1:dato=fila.getHorario();break;
	            case 2:dato=fila.getDiaSemana();break;
	            case 3:dato=fila.getDuracion();break;
	            case 4:dato=fila.getCantPet();break;
	            case 5:dato=fila.getTamDescarga();break;
	            default: break;
	        }
        	if(dato.equals(valori))
        	{
        		// Kept rows of block nivel+1 have niv+1 attributes; the first larger kept row
        		// opens the next block here and raises niv.
        		if(fila.getTamano()>niv+1)
        		{
        			newind.add(newdatos.size());
        			niv=niv+1;
        		}
        		newdatos.add(fila);
        	}	
        }
        answer=new MateTableModel(newdatos);
        answer.indTam=newind;
        return answer;
    }


    // Devuelve una copia de los atributos sin el mejor, para no alterar la lista de las demas ramas
    public ArrayList sacarMejor(ArrayList atributos, String mejor)
    {
        ArrayList restantes=new ArrayList(atributos);
        restantes.remove(mejor);
        return restantes;
    }
    
    /**
     * For each candidate attribute, sums per value the counts of its (value, label) rows in block
     * n and turns them into that value's entropy. It then weights these entropies by each value's
     * share of the total. The attribute with the smallest result wins and is returned as an
     * elemento built from its name, entropy and total count. menorE starts at 100, so any smaller
     * result replaces it; null comes back when nothing was chosen, as for an empty list.
     */
    public elemento escogeAtributo(ArrayList atributos,MateTableModel tMate,int n)
    {
        String better="";
        Vector valores=new Vector();
        Vector valoresT=new Vector();
        elemento mejorAtributo=new elemento("");
        valoresT=valorPerAtrib.getValores(claseT);
        int colN=tMate.getColumnIndex("Count");
        double menorE=100;
        int desde=Integer.parseInt(tMate.indTam.get(n).toString());
        int hasta=0;
        try
        {
           hasta=Integer.parseInt(tMate.indTam.get(n+1).toString());
   	    }
   	    catch(Exception e)
	    {
           hasta=tMate.getRowCount();
	    }
        Vector entro=new Vector();
        for(int i=0;i<atributos.size();i++)
        {
            String nomA=atributos.get(i).toString();
            int colA=tMate.getColumnIndex(nomA);
            valores=valorPerAtrib.getValores(nomA);
            double eni=0;
            int nAtrib=0;
            entro.removeAllElements();
            for(int j=0;j<valores.size();j++)
            {
               String valorI=valores.elementAt(j).toString();
               double eniv=0;
               int nValor=0;
               Vector conteos=new Vector();
               for(int w=0;w<valoresT.size();w++)
               {
                  String valorT=valoresT.elementAt(w).toString();  
                  boolean findit=false;
                  // Only the first row with this value and label counts; findit ends the scan
                  // there.
                  for(int k=desde;k<hasta && !findit;k++)
                  {
                      String dato=tMate.getValueAt(k,colA).toString();
                      String datoT=tMate.getValueAt(k,colT).toString();
                      if(valorI.equals(dato) && valorT.equals(datoT))
                      {
                         conteos.add(tMate.getValueAt(k,colN));
                         nValor=nValor+Integer.parseInt(tMate.getValueAt(k,colN).toString());
                         findit=true;
                      }
                      
                  }
               }
               nAtrib=nAtrib+nValor;
               eniv=calcularE(conteos,nValor);
               entropiaAtributo entroA=new entropiaAtributo(nValor,eniv);
               entro.add(entroA);
            }
            eni=calcularEntropia(nAtrib,entro);
            // Strict test: on equal entropy the earlier attribute stays.
            if(eni<menorE)
            {
                menorE=eni;
                better=nomA;
                mejorAtributo=new elemento(better,menorE,nAtrib);
            }
        }
        if(better =="")
          mejorAtributo=null;
        return mejorAtributo;
    }

    /**
     * Sums the per-value entropies, each weighted by its count's share of nA. Example: nA 10 with
     * (4, 1.0) and (6, 0.0) gives 0.4·1.0 + 0.6·0.0 = 0.4. With nA 0 every term is NaN, which
     * never passes eni<menorE.
     */
    public double calcularEntropia(int nA,Vector entro)
    {
       double entropia=0;
       for(int i=0;i<entro.size();i++)
       {
       	   entropiaAtributo entroA=(entropiaAtributo)entro.elementAt(i);
           double operar=Double.parseDouble(String.valueOf(entroA.getNum()))/nA;
	   	   operar=operar*entroA.getEntro();
	   	   entropia=entropia+operar;
       }
       return entropia;
    }

    /**
     * Computes −Σ p·log2 p with p = count/nV. Example: counts 2 and 2 of nV 4 give 1.0, and a
     * single count of 4 gives 0.
     */
    public double calcularE(Vector conteo,int nV)
    {
    	double entropia=0;
    	for(int i=0;i<conteo.size();i++)
    	{
			String nvalue=conteo.elementAt(i).toString();
			double operar=Double.parseDouble(nvalue)/nV;
			entropia=entropia+(operar*log2(operar));
    	}
    	entropia=entropia*-1;
    	return entropia;
    }

    /**
     * Returns 0 for 0 so a zero share adds nothing instead of NaN from 0·(−Infinity).
     */
    public double log2(double value)
    {
    	if(value==0)
    		return 0;
		return (Math.log(value))/(Math.log(2));
    }

    /**
     * Totals the Count of each label over the leading rows that share row 0's size, then returns
     * the label with the largest total together with that total. Ties keep the label listed first.
     * The table needs a row and the label list needs an entry. Example: labels [yes, no] with
     * totals [3, 5] give no with 5.
     */
    public elemento valorMayoritario(MateTableModel examples, int n)
    {
     elemento valorMayor=null;
     boolean isSame=true;
     Vector etiquetas=valorPerAtrib.getValores(claseT);
     Vector numetiq=new Vector(etiquetas.size());
     int colN=examples.getColumnIndex("Count");
     int ntam=examples.getSesionAt(0).getTamano();
     int tam=ntam;
     int i;
     for(i=0;i<etiquetas.size();i++)
     {
     	numetiq.addElement(0);
     }
     i=0;
     while(ntam==tam && i<examples.getRowCount())
     {
     	String dato=examples.getValueAt(i,colT).toString();
     	isSame=false;
     	for(int j=0;j<etiquetas.size() && !isSame;j++)
     	{
     		String detiq=etiquetas.elementAt(j).toString();
     		if(detiq.equals(dato))
     		{
     			isSame=true;
     			int ct=Integer.parseInt(numetiq.get(j).toString());
     			int c=Integer.parseInt(examples.getValueAt(i,colN).toString());
     			c=c+ct;
     			numetiq.remove(j);
     			numetiq.add(j,c);
     		}
     	}
     	i++;
     	if(i<examples.getRowCount())
     			tam=examples.getSesionAt(i).getTamano();
     }
     int c=Integer.parseInt(numetiq.elementAt(0).toString());
     int j=0;
     for(i=1;i<numetiq.size();i++)
     {
     	if(c<(Integer.parseInt(numetiq.elementAt(i).toString())))
     	{
     		c=Integer.parseInt(numetiq.elementAt(i).toString());
     		j=i;
     	}
     }
     valorMayor=new elemento(etiquetas.elementAt(j).toString(),Integer.parseInt(numetiq.elementAt(j).toString()));
     return valorMayor;
    }


    /**
     * Takes the label at the start of block n as reference and scans rows from the first up to the
     * block's end until one differs. If none differs, it returns a leaf with that label, otherwise
     * null. The leaf's frequency is c/(cantA-1) in integer division when more than one attribute
     * remains, else c; for example, 6 matching rows with 4 attributes give 2.
     */
    public elemento isSameClassification(MateTableModel examples,int n, int cantA)
    {
     elemento igual=null;
     boolean isSame=true;
     int ct=0;
     String predato="";
     int desde=Integer.parseInt(examples.indTam.get(n).toString());
     int hasta=0;
     try
     {
        hasta=Integer.parseInt(examples.indTam.get(n+1).toString());
     }
     catch(Exception e)
     {
     	hasta=examples.getRowCount();
     }
     if(examples.getRowCount()>0)
     {
     	predato=examples.getValueAt(desde,colT).toString();
     }
     int c=0;
     for(int i=0;i<hasta && isSame;i++)
     {
     	String dato=examples.getValueAt(i,colT).toString();
     	if(dato.equals(predato))
     	{
     	    c=c+1;
     	}
     	else
     		isSame=false;
     }
     if(cantA>1)
       ct=(c/(cantA-1));
     else
       ct=c;
     if(isSame)
     {
     	igual=new elemento(predato);
     	igual.setFrecuence(ct);
     }
     return igual;
    }
}
