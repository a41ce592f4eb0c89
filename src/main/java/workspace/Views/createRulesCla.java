/*
 * Turns a decision tree of elemento nodes into classification rules, each a sesiontrans holding
 * the attribute values along one root-to-leaf path plus the class value. The constructor starts a
 * recursive walk from an empty sesiontrans. Each level copies its parent's partial rule, fills in
 * one field and recurses, so sibling branches do not overwrite each other's values. Completed
 * rules collect in reglas, which getreglas returns and MostrarReglas prints.
 */
package workspace.Views;

import algorithm.classification.elemento;
import algorithm.classification.sesiontrans;

import java.util.ArrayList;

public class createRulesCla {
    /**
     * Holds one sesiontrans per completed rule, in the order class nodes are reached depth-first.
     */
    ArrayList reglas = new ArrayList();
    /**
     * Name of the column the class value is written into; colocarValor matches it against the six
     * column labels, so a name outside them leaves the class unset.
     */
    String ctarget;

    public createRulesCla(elemento decisionTree, String claseTarget){
        //recorrer el arbol de decision y armar reglas
        ctarget=claseTarget;
        sesiontrans nueva = new sesiontrans();
        armarReglas(decisionTree, nueva, "");
    }

    private void armarReglas(elemento aux, sesiontrans anterior, String columna){
        boolean isTarget = false;

        sesiontrans actual = new sesiontrans();
        // Working on a copy keeps this node's value out of the parent's sesiontrans, which the
        // parent's other children still use.
        actual = ponerValoresAnt(anterior); //copiar anterior
        int i = 0;
        String newcolumna = "";
        // A node's role depends on the column passed in. An empty column plus a column-named node
        // is a split, and its children get that name and are read as its values. A value node
        // passes an empty column on, so its children are again splits or class values. Example
        // with ctarget "Week day": Schedule → Morning → Monday gives horario=Morning and
        // diaSemana=Monday.
        if (columna.equals("") && isColumna(aux.getNombre())){      //raiz
            newcolumna = aux.getNombre();                           //newcola guarda la columna
        }else if (columna.equals("")){                              //valor de clase
            actual = colocarValor(ctarget, aux.getNombre(), actual);
            isTarget = true;
        }else{                                                      //columna con valor
            actual = colocarValor(columna, aux.getNombre(), actual);
        }
        try{
            // Children are read until the first null slot; any exception in this subtree is caught
            // below and ends the branch without adding a rule.
            while (aux.hijos[i]!=null){
                armarReglas(aux.hijos[i], actual, newcolumna);
                i++;
            }
            // Only class-value nodes add a rule, and only after their children have been walked.
            if (aux.hijos[i]==null && isTarget){                    //termino de hijos - una regla ...
                reglas.add(actual);
            }
        }catch(Exception e){}
    }

    /**
     * Returns true when the name equals one of the six attribute labels that colocarValor also
     * recognises.
     */
    private boolean isColumna(String pcol){
        boolean loes = false;
        if (pcol.equals("Ip type")) loes=true;
        if (pcol.equals("Schedule")) loes=true;
        if (pcol.equals("Week day")) loes=true;
        if (pcol.equals("Duration")) loes=true;
        if (pcol.equals("Request amount")) loes=true;
        if (pcol.equals("Download size")) loes=true;
        return loes;

    }

    private sesiontrans ponerValoresAnt(sesiontrans ant) {
        sesiontrans nueva = new sesiontrans();
            nueva.setTipoIP(ant.getTipoIP());
            nueva.setHorario(ant.getHorario());
            nueva.setDiaSemana(ant.getDiaSemana());
            nueva.setDuracion(ant.getDuracion());
            nueva.setCantPet(ant.getCantPet());
            nueva.setTamDescarga(ant.getTamDescarga());
        return nueva;
    }

    /**
     * Changes and returns the same object it is given; an unrecognised column changes nothing.
     */
    private sesiontrans colocarValor(String columna, String Valor, sesiontrans vieja) {
        sesiontrans nueva = vieja;
        if (columna.equals("Ip type")) nueva.setTipoIP(Valor);
        else if (columna.equals("Schedule")) nueva.setHorario(Valor);
        else if (columna.equals("Week day")) nueva.setDiaSemana(Valor);
        else if (columna.equals("Duration")) nueva.setDuracion(Valor);
        else if (columna.equals("Request amount")) nueva.setCantPet(Valor);
        else if (columna.equals("Download size")) nueva.setTamDescarga(Valor);
        return nueva;
    }

    public ArrayList getreglas(){
        return reglas;
    }

    /**
     * Prints each stored rule's six fields on one line to standard output.
     */
    public void MostrarReglas(){
        System.out.println(".:. REGLAS DE CLASIFICACION .:.");
        sesiontrans sesion;
        for (int i=0; i<reglas.size(); i++){
            sesion = (sesiontrans)reglas.get(i);
            System.out.println("Tipo IP: "+sesion.getTipoIP()+" = "+"Horario: "+sesion.getHorario()+" = "+"Semana: "+sesion.getDiaSemana()+" = "+
                    "Duracion: "+sesion.getDuracion()+" = "+"Cantidad: "+sesion.getCantPet()+" = "+"Tamano: "+sesion.getTamDescarga());
        }
    }


}
