/*
 * Holds one attribute combination: six attribute strings, with unused ones left at their empty
 * initial value, and conteo, the number of times the combination was seen. build_decisionTree
 * groups these rows by getTamano and merges equal ones with isSame.
 */
package algorithm.classification.mate;

public class mateFila
{
   String tipoIP="";
   String horario="";
   String diaSemana="";
   String duracion="";
   String cantPet="";
   String tamDescarga="";
   int conteo=0;
   
   /**
    * Counts the attribute fields that no longer hold the literal they start with, tested with !=.
    * A row with the target plus k chosen attributes therefore gives k+1.
    */
   public int getTamano()
   {
	   int tam=0;
	   if(tipoIP != "")
		   tam++;
	   if(horario != "")
		   tam++;
	   if(diaSemana != "")
		   tam++;
	   if(duracion != "")
		   tam++;
	   if(cantPet != "")
		   tam++;
	   if(tamDescarga != "")
		   tam++;
	   
	   return tam;
   }
   
   public void setConteo(int c)
   {
	   conteo=c;
   }
   
   public void incConteo()
   {
	   conteo++;
   }

   public int getConteo()
   {
	   return conteo;
   }
   
   public void setTipoIP(String tipo)
   {
	   tipoIP=tipo;
   }
   
   public void setHorario(String franja)
   {
	   horario=franja;
   }
   
   public void setDiaSemana(String dia)
   {
	   diaSemana=dia;
   }
   
   public void setDuracion(String cuanto)
   {
	   duracion=cuanto;
   }
   
   public void setCantPet(String cant)
   {
	   cantPet=cant;
   }
   
   public void setTamDescarga(String tam)
   {
	   tamDescarga=tam;
   }
   
   public String getTipoIP()
   {
	   return tipoIP;
   }
   
   public String getHorario()
   {
	   return horario;
   }
   
   public String getDiaSemana()
   {
	   return diaSemana;
   }
   
   public String getDuracion()
   {
	   return duracion;
   }
   
   public String getCantPet()
   {
	   return cantPet;
   }
   
   public String getTamDescarga()
   {
	   return tamDescarga;
   }
   
   /**
    * Compares all six attributes with equals and ignores conteo, returning at the first
    * difference. Rows built from different examples therefore match when their values agree.
    */
   public boolean isSame(mateFila probable)
   {
	   boolean esIgual=true;
	   if(!(probable.getTipoIP()).equals(tipoIP))
	   {
		   esIgual=false;
		   return esIgual;
	   }
	   if(!(probable.getHorario()).equals(horario))
	   { 
		   esIgual=false;
		   return esIgual;
	   }
	   if(!(probable.getDiaSemana()).equals(diaSemana))
	   {
		   esIgual=false;
		   return esIgual;
	   }
	   if(!(probable.getDuracion()).equals(duracion))
	   { 
		   esIgual=false;
		   return esIgual;
	   }
	   if(!(probable.getCantPet()).equals(cantPet))
	   {
		   esIgual=false;
		   return esIgual;
	   }
	   if(!(probable.getTamDescarga()).equals(tamDescarga))
	   {
		   esIgual=false;
		   return esIgual;
	   }
	   return esIgual;
   }
}
