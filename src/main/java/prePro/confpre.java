/*
 * Holds a fixed table of 30 file extensions with a parallel flag array, all flags off at
 * construction. extensionesValidas switches on chosen positions, and the getters read a name or
 * its 0/1 flag by the same index.
 */
package prePro;

public class confpre {
	String ruta = "";
	String[] extnom = new String[30];
	int extEnable[];
	
	public confpre(){
		extnom[0]="xml";extnom[1]="asp";extnom[2]="aspx";extnom[3]="cdx";extnom[4]="cer";extnom[5]="cfm";extnom[6]="dbm";extnom[7]="htc";extnom[8]="htm";extnom[9]="html";extnom[10]="htmls";
		extnom[11]="htp";extnom[12]="htpl";extnom[13]="htr";extnom[14]="htw";extnom[15]="doc";extnom[16]="pdf";extnom[17]="idq";extnom[18]="jhtm";
		extnom[19]="jhtml";extnom[20]="jsp";extnom[21]="mdl";extnom[22]="php";extnom[23]="php3";extnom[24]="php4";extnom[25]="sht";extnom[26]="shtm";
		extnom[27]="shtml";extnom[28]="stm";extnom[29]="txt";
		
		extEnable = new int [30];
		
		for(int i=0;i<30;i++){extEnable[i]=0;}//por defecto no se contemplan
			
		}
	
	/**
	 * Sets the flag to 1 for the first n entries of indices. Each entry must be in 0..29, and n
	 * must not exceed indices.length. Flags are never cleared.
	 */
	public void extensionesValidas(int[] indices, int n){
	
		for(int i=0; i<n; i++){
			
			int aux = indices[i];
			extEnable[aux]=1;
		}
		
	}
	
	public String getExtnom(int indice){
		
		return extnom[indice];
	}
		
	public int getExtnum(int indice){
			
			return extEnable[indice];
	}
	
	
}
