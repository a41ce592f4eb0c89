/*
 * Presents a list of association rules as a seven-column JTable. Columns 2 to 5 spell each rule
 * out as one sentence: fixed text, antecedent, fixed text, consequent. Confidence and lift are
 * formatted through one shared DecimalFormat limited to two fraction digits.
 */
package workspace.Views;

import Utils.Rules;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class RulesTableModel extends AbstractTableModel {

    private ArrayList rules;
    private DecimalFormat df;
    /**
     * Columns 3 to 5 get empty headers so that the rule sentence reads across them without labels.
     */
    String[] columnNames = new String[7];
    protected TableModel model;

    public RulesTableModel(ArrayList rules) {
        
        this.rules = rules;
        columnNames[0] = "#";
        columnNames[1] = "CONFIDENCE";
        columnNames[2] = "RULE";
        columnNames[3] = "";
        columnNames[4] = "";
        columnNames[5] = "";
        columnNames[6] = "Lift";
        
        
        fireTableChanged(null);
        df = new DecimalFormat();
        // Caps output at two fraction digits using the default locale's separator. For example, a
        // confidence of 87.5 prints as "87.5%" and a lift of 1.234 prints as "1.23".
        df.setMaximumFractionDigits(2);     
        
        
    }
    
    
    @Override
    public String getColumnName(int column) {
        if (columnNames[column] != null) {
            return columnNames[column];
        } else {
            return "";
        }
    }
    
    
    @Override
    public int getRowCount() {
        return this.rules.size();
    }
    
    
    @Override
    public int getColumnCount() {
        return this.columnNames.length;
    }
    

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object obj = null;
        obj = rules.get(rowIndex);
        if (columnIndex == 0) {
            // Row numbers start at 1 for display.
            return rowIndex + 1;
        } else if (columnIndex == 1) {
            float confidence = 0;
            confidence = ((Rules) obj).getConfidence();
            return df.format(confidence) + "%";
        }
         else if (columnIndex == 2) {
            String rule = new String();
            rule = "OF VISITORS WHO ACCESSED URLs ";
            return rule;
        } else if ( columnIndex == 3 ) {
            String rule = new String();
            // Each ~ becomes AND with no spaces added, so "p1~p2" displays as "p1ANDp2"; the
            // consequent in column 5 is handled the same way.
            rule = ((Rules) obj).getAntecedent().replaceAll("~", "AND");
            return rule;
        } else if ( columnIndex == 4 ) {
            String rule = new String();
            rule = " ALSO VISTED ";
            return rule;
        } else if ( columnIndex == 5 ) {
            String rule = new String();
            rule = ((Rules) obj).getConcecuent().replaceAll("~", "AND");
            return rule;
        }
        
        // Reached for column 6 and for any column index above 5.
        float lift = 0;
            lift = ((Rules) obj).getMlift();
            return df.format(lift);
        
        
    }
    
    


}
