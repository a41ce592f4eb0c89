/*
 * Holds one mined rule's antecedent, consequent, confidence and lift value, and renders it as
 * HTML-formatted text in toString, escaping both sides through sesionview.escaparHtml.
 */
package Utils;

import prePro.sesionview;

public class Rules {//Clase que representa una regla
    private String antecedent;
    private String concecuent;
    private float confidence;
    private float mlift;
    
    public Rules(String antecedent, String concecuent, float confidence, float nlift){
        this.antecedent = antecedent;
        this.concecuent = concecuent;
        this.confidence = confidence;
        this.mlift=nlift;
    }

    public String getAntecedent() {
        return antecedent;
    }

    public String getConcecuent() {
        return concecuent;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getMlift(){
        return mlift;
    }
    /**
     * Confidence is printed unscaled before the percent sign, so 75.0 yields "75.0% OF". Escaping
     * runs before each "~" is replaced by "AND", so the inserted words are never escaped.
     */
    public String toString(){//Metodo para convertir la regla en cadena
        String salida="";
        salida+=getConfidence()+"% OF VISITORS WHO ACCESSED URLs ";
        salida+="<br>"+sesionview.escaparHtml(getAntecedent()).replaceAll("~","AND");
        salida+="<br>ALSO VISTED";
        salida+="<br>"+sesionview.escaparHtml(getConcecuent()).replaceAll("~","AND");
        return salida;
    }
}
