package dnd;

import javax.swing.JComponent;

import workspace.Association.algorithms.AprioriNode;
import workspace.Association.algorithms.EquipAssoNode;
import workspace.Association.algorithms.FpTreeNode;
import workspace.Classification.algorithms.C45Node;
import workspace.Classification.algorithms.CBANode;
import workspace.Classification.algorithms.MateTreeNode;
import workspace.Clustering.ClusteringNode;
import workspace.HPG.HPGNode;
import workspace.Main_Set.Area;
import workspace.Prepro.FilterNode;
import workspace.Prepro.IntervalNode;
import workspace.Prepro.UmbralNode;
import workspace.Source.SelectSourceNode;
import workspace.Views.BraleRenNode;
import workspace.Views.GrammarViewNode;
import workspace.Views.HPGTableNode;
import workspace.Views.JTreeViewNode;
import workspace.Views.RulesViewNode;
import workspace.Views.StatViewNode;
import workspace.Views.TableViewNode;
import workspace.Views.TreeViewNode;
import workspace.Views.WekaViewNode;

public class AreaTransferHandler extends StringTransferHandler
{
  protected String exportString(JComponent c)
  {
    return "";
  }

  protected void importString(JComponent c, String str)
  {
    Area area = (Area)c;
    if (str.equals("Web Server")) area.setBanArrastre(true); //se usa cuando se hace clic en el 'Web Server'
    //dependiendo del identificador dado se agrega un objeto a la unidad de trabajo.
		/**
		 * Preprocessing
		 * */
    if (str.equals("Web Server")) {  //se agrega el objeto Web Server
      area.addNodo(new SelectSourceNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Inter.Session") && area.isBanArrastre()) { //se agrega el objeto de Interval separation
      area.addNodo(new IntervalNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("GAP Session") && area.isBanArrastre()) { //se agrega el objeto de GAP Session
      area.addNodo(new UmbralNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Discretize") && area.isBanArrastre()) { //se agrega el objeto de Data
      area.addNodo(new FilterNode(area.getMousePosition()));
      area.repaint();
    } 
		/**
		 * Association algorithms
		 * */
		 else if (str.equals("Apriori") && area.isBanArrastre()) { //se agrega el objeto de Apriori
      area.addNodo(new AprioriNode(area.getMousePosition()));
			area.repaint();
		} else if (str.equals("EquipAsso") && area.isBanArrastre()) { //se agrega el objeto de EquipAsso
	   	area.addNodo(new EquipAssoNode(area.getMousePosition()));
	 		area.repaint();
		}
		/**
		 * Classification algorithms
		 * */
		else if (str.equals("C 4.5") && area.isBanArrastre()) { //se agrega el objeto de C45
      area.addNodo(new C45Node(area.getMousePosition()));
      area.repaint();
    }else if (str.equals("MateTree") && area.isBanArrastre()) { //se agrega el objeto de MateTree
      area.addNodo(new MateTreeNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("CBA")) { //se agrega el objeto de CBA
      area.addNodo(new CBANode(area.getMousePosition()));
      area.repaint();
    }
		/**
		 * Clustering algorithm
		 * */
		else if (str.equals("k-medias")) { //se agrega el objeto de Kmedias
      area.addNodo(new ClusteringNode(area.getMousePosition()));
      area.repaint();
    }
		/**
		 * Statistics algorithms
		 * */
		else if (str.equals("HPG") && area.isBanArrastre()) { //se agrega el objeto de HPG
      area.addNodo(new HPGNode(area.getMousePosition()));
      area.repaint();
		}

	/** Other
	 * */
	else if (str.equals("FpTree") && area.isBanArrastre()) { //se agrega el objeto de FpTree
      area.addNodo(new FpTreeNode(area.getMousePosition()));
      area.repaint();
    } 
		/**
		 * Visualitation and exporting results
		 * */
		else if (str.equals("Table") && area.isBanArrastre()) { //se agrega el objeto de Table view
      area.addNodo(new TableViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Tree") && area.isBanArrastre()) { //se agrega el objeto de Tree view
      area.addNodo(new TreeViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Stat") && area.isBanArrastre()) { //se agrega el objeto de Stat view
			
      area.addNodo(new StatViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Grammar") && area.isBanArrastre()) { //se agrega el objeto de Grammar view
      area.addNodo(new GrammarViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("JTree") && area.isBanArrastre()) { //se agrega el objeto de JTree view
      area.addNodo(new JTreeViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Weka") && area.isBanArrastre()) { //se agrega el objeto de Weka view
      area.addNodo(new WekaViewNode(area.getMousePosition()));
      area.repaint();
    } else if (str.equals("Rules") && area.isBanArrastre()) { //se agrega el objeto de Rules view
      area.addNodo(new RulesViewNode(area.getMousePosition()));
      area.repaint();
	} else if (str.equals("HPG Table") && area.isBanArrastre()) { //se agrega el objeto de HPGTable view
      area.addNodo(new HPGTableNode(area.getMousePosition()));
      area.repaint();
	} else if (str.equals("BraleRen") && area.isBanArrastre()) { //se agrega el objeto de BraleRen
      area.addNodo(new BraleRenNode(area.getMousePosition()));
      area.repaint();
	}
  }

  protected void cleanup(JComponent c, boolean remove)
  {
  }
}
