/*
 * Provides the Swing canvas for a visual workflow editor: a list of processing nodes is painted as
 * icons joined by lines from each node to its input nodes, and mouse events select, drag and
 * connect them. A click dispatches on curMode, and the right-click popup offers delete, connect,
 * settings, run, view and help actions on the node under the pointer. curNode is the target of the
 * popup and of a pending connection, while curNode2 is the node being dragged. Every edit clears
 * the saved flag, which saveToFile sets again. The graph is stored as XML: each node records its
 * class name, position, per-type settings and a code equal to its list index, and each relation
 * links two codes.
 */
package workspace.Main_Set;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import workspace.Association.algorithms.AprioriNode;
import workspace.Association.algorithms.EquipAssoNode;
import workspace.Association.algorithms.FpTreeNode;
import workspace.Classification.algorithms.C45Node;
import workspace.Classification.algorithms.CBANode;
import workspace.Classification.algorithms.MateTreeNode;
import workspace.Clustering.ClusteringNode;
import workspace.HPG.HPGNode;
import workspace.Prepro.FilterNode;
import workspace.Prepro.IntervalNode;
import workspace.Prepro.UmbralNode;
import workspace.Prepro.intervalos;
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

@SuppressWarnings("serial")
public class Area extends JPanel{
	
	/**
	 * List order is both paint order and hit-test priority: later nodes are drawn on top and
	 * testPoint prefers them. saveToFile also numbers the nodes by their index in this list.
	 */
	private List<SimpleNode> nodos;//nodes list
	/**
	 * Node the popup menu acts on, and the node that receives an input while in ADDSOURCEMODE. It
	 * is set by testPoint on a click in select mode or on a popup trigger, so it can be null when
	 * empty space was hit.
	 */
	private SimpleNode curNode=null;
	/**
	 * Node being dragged. It is set on every left-button press and is null when the press lands on
	 * empty canvas, in which case dragging moves nothing.
	 */
	private SimpleNode curNode2=null;
	/**
	 * Holds one of SELECTNODE, MOVEMODE or ADDSOURCEMODE. mouseClick branches on it, and paint
	 * draws a rubber-band line while it is ADDSOURCEMODE.
	 */
	private int curMode=1;
	private final int SELECTNODE=1;
	private final int MOVEMODE=2;
	private final int ADDSOURCEMODE=3;
	
	/**
	 * File that loadFromFile reads and saveToFile writes. reset clears it to null.
	 */
	private String path;
	/**
	 * True after reset and after a successful save. Adding, deleting, connecting, configuring or
	 * running a node sets it to false.
	 */
	private boolean saved;
	
	/**
	 * Status label set through setBarra. The Run action writes the executed node's message into
	 * it, so it is expected to be set before a node is run.
	 */
	public JLabel lbl_state;
	
	/**
	 * Starts an empty workspace: fresh node list, no file path, and marked saved because there is
	 * nothing to lose.
	 */
	public void reset(){
		setNodos(new ArrayList<SimpleNode>());
		repaint();
		setPath(null);
		setSaved(true);
	}
	
	private boolean banArrastre=false;
	private AprioriNode an; 
	
	/**
	 * reset runs first so the node list exists before any listener or paint call reads it.
	 */
	public Area() {
		reset();
		this.addMouseMotionListener(new MouseMotionAdapter() {
			// Records the pointer on every move so paint can draw the rubber-band line from
			// curNode to the pointer while a connection is being chosen.
			public void mouseMoved(MouseEvent evt) {
				pos_mouse_x = evt.getX();
				pos_mouse_y = evt.getY();
				repaint();
			}
			
			public void mouseDragged(MouseEvent evt) {
				// getMousePosition returns null once the pointer leaves the panel. The resulting
				// exception is swallowed by the empty catch, so that drag step is skipped.
				if (moviendo)
					try {
						int x=(int)getMousePosition().getX();
						int y=(int)getMousePosition().getY();	
						if(curNode2!=null) //if there a selected node, move it
							curNode2.setCenter(new Point(x,y));
						repaint();
					} catch (Exception e) {}
			}
		});
		
		this.addMouseListener(new MouseListener() {
			public void mouseReleased(MouseEvent e) {
				// Releasing any button ends the drag. The popup check is repeated here because,
				// depending on the platform, Swing reports the popup trigger on either press or
				// release.
				moviendo = false;
				if(e.isPopupTrigger()){
					curNode=testPoint();
					repaint();
					if(curNode!=null)
						mostrarPopup();
				}
			}
			
			public void mousePressed(MouseEvent e) {
				//if left button, select the selected node for move it
				if(SwingUtilities.isLeftMouseButton(e)){
					// The press point is kept in pos_x and pos_y so mouseExited can snap the
					// dragged node back to it.
					curNode2=testPoint(); 
					moviendo = true;
					pos_x = e.getX();
					pos_y = e.getY();
				}
				
				//if popup trigger, show the options of the selected node
				if(e.isPopupTrigger()){
					curNode=testPoint();
					repaint();	
					if(curNode!=null)
						mostrarPopup();
				}
				
			}
			
			//if exit the area, return the node to the last position
			public void mouseExited(MouseEvent e) {
				// Leaving the panel mid-drag puts the node's center on the original press point.
				// For example, pressed at (120,90) and dragged out, the center becomes (120,90).
				if (moviendo){ 
					if(curNode2!=null)
						curNode2.setCenter(new Point(pos_x,pos_y));
					repaint();
				}
			}
			public void mouseEntered(MouseEvent e) {}
			public void mouseClicked(MouseEvent e) {
				// A click fires after press and release, so the selection and mode handling in
				// mouseClick runs after any drag has ended.
				mouseClick();
			}
		} );
	}
	
	/*
	 * use to select an option or cancel it
	 */
	public boolean showConfirm(String msg){
		// Only the Yes button gives true. No, or closing the dialog (CLOSED_OPTION), gives false.
		if(JOptionPane.showConfirmDialog(getRootPane(), msg, "Question",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}
	
	/*use to show an error
	 * 
	 */
	public void showError(String msg){
		JOptionPane.showMessageDialog(getRootPane(), msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	/*
	 * change the cursor image
	 */
	public void setCursor(int cursorType){
		// Overload that takes a Cursor type constant such as Cursor.CROSSHAIR_CURSOR and wraps it
		// in a Cursor.
		this.setCursor(new Cursor(cursorType));
	}
	
	/*check the current mode if it is connection mode, select a source element
	 * 
	 */
	public void mouseClick() {
		// The three mode checks are separate ifs, but each click runs at most one branch: the
		// branches that change curMode set it to SELECTNODE, which has already been tested.
		if (curMode == SELECTNODE) {
			curNode = testPoint();
			
			repaint();	
		}
		// In MOVEMODE, the click drops curNode at the pointer and returns to select mode with the
		// default cursor.
		if (curMode == MOVEMODE){
			int x=(int)getMousePosition().getX();
			int y=(int)getMousePosition().getY();		
			curNode.setCenter(new Point(x,y));
			curMode=SELECTNODE;
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			repaint();
		}
		
		// curNode is the node that will receive the input, set when Add Connection was chosen. The
		// node clicked now becomes its source.
		if (curMode==ADDSOURCEMODE){ //connection between two nodes
			SimpleNode fuente=testPoint();
			if(fuente!=null){
				// The target node decides whether the clicked node is an acceptable source.
				// Connecting only happens when it agrees.
				if(curNode.canConnect(fuente)){
					curNode.connect(fuente);
					repaint();					
				}else{
					JOptionPane.showMessageDialog(this, "The selected node is not a valid source", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}else
				JOptionPane.showMessageDialog(this, "Please, select a source node", "Error", JOptionPane.ERROR_MESSAGE);
			// Whatever the outcome (connected, invalid source or empty click), the editor leaves
			// connection mode and restores the default cursor.
			curMode=SELECTNODE;
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}	
	}
	
	/*use to check if a specific point is contained in a node
	 * 
	 */
	public SimpleNode testPoint() {
		// Scans every node without stopping at the first hit, so when icons overlap the last match
		// wins. That is the node painted on top.
		SimpleNode res = null;
		int x=(int)getMousePosition().getX();
		int y=(int)getMousePosition().getY();
		for (int i=0;i<getNodos().size();i++){
			SimpleNode n = getNodos().get(i);
			if (n.testPoint(new Point(x,y)))
				res = n;
		}
		return res;
	}	
	
	/*contains actions of popup menu
	 * 
	 */
	public void mostrarPopup() {
		// The menu is rebuilt on each trigger, so its items always reflect the current
		// capabilities and inputs of curNode.
		JPopupMenu jp = new JPopupMenu();
		JMenuItem jm = new JMenuItem("Delete");
		//action of delete
		jm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The saved flag changes only when the user confirms. Cancelling just repaints.
				if (showConfirm("Are you sure to delete this node?")){
					setSaved(false);
					// Every node first drops curNode as an input, so no remaining node keeps a
					// reference to it and paint draws no line to a removed node.
					for (int i=0;i<getNodos().size();i++){
						SimpleNode n = getNodos().get(i);
						n.disconnect(curNode);
					}
					getNodos().remove(curNode);
				}
				repaint();
			}
			
		});
		jp.add(jm);
		// Connection items appear only for nodes that accept at least one input class. Nodes that
		// accept none get neither item.
		if(curNode.getValidInputClasses().length>0){ //if there is a possible relation with other node
			jp.add(new JSeparator());
			// Add Connection is enabled only while the node has no inputs, and Remove Connection
			// only when it has some. Through this menu a node therefore gains at most one input.
			if(curNode.getInputNodes().size()==0){ //if it is a new element (no relation)
				jm = new JMenuItem("Add Connection");
				jm.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setSaved(false);
						// The next click is handled by the ADDSOURCEMODE branch of mouseClick,
						// which picks the source node.
						curMode=ADDSOURCEMODE;
						setCursor(Cursor.CROSSHAIR_CURSOR);
					}
				});
				
				jp.add(jm);
				jm = new JMenuItem("Remove Connection");
				jm.setEnabled(false);
				jp.add(jm);
			}else{
				jm = new JMenuItem("Add Connection");
				jm.setEnabled(false);
				jp.add(jm);
				jm = new JMenuItem("Remove Connection");
				jm.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						setSaved(false);
						// Removes the first input, which through this menu is the node's only
						// input.
						curNode.disconnect(curNode.getInputNodes().get(0));
						repaint();
					}});
				jp.add(jm);
			}
			
		}
		// Adds a separator only when at least one of the Settings or Run items follows.
		if(curNode.canConfigure()||curNode.canExecute()) jp.add(new JSeparator());
		if(curNode.canConfigure()){ //if the node has a configuration, 
			jm = new JMenuItem("Settings");
			jm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSaved(false);
					curNode.configure();
				}});
			jp.add(jm);
		}
		if(curNode.canExecute()){//run the node
			jm = new JMenuItem("Run");
			jm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSaved(false);
					// Database credentials are handed to the node just before execute, so a node
					// always runs with the panel's current userbd and userbdpassword.
					curNode.setLogin(userbd);
					curNode.setPWLogin(userbdpassword);
					curNode.execute();
					// The node's message is kept in statusMsg, printed to the console and shown in
					// the status label.
					statusMsg = curNode.getMsg();
					System.out.println("msj: "+curNode.getMsg());
					lbl_state.setText(curNode.getMsg());
					}});
			jp.add(jm);
		}
		
		// Viewing does not change the saved flag, unlike Settings and Run.
		if(curNode.canView()){ //view the result of node
			jm = new JMenuItem("View");
			jm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					curNode.view();
					}});
			jp.add(jm);
		}
		
		if(curNode.canView()||curNode.canGetHelp())jp.add(new JSeparator());
		
		if(curNode.canGetHelp()){ //get the help of node function
			jm = new JMenuItem("Help");
			jm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					curNode.help();
					}});
			jp.add(jm);
		}
		// The menu opens at the current pointer position inside this panel.
		jp.show(this, (int)getMousePosition().getX(),(int)getMousePosition().getY());
	}
	
	/*add a node to the list
	 * 
	 */
	public void addNodo(SimpleNode n){
		// Appends the node, so it is painted above existing nodes. It also gives the node this
		// panel as parent and marks the workspace unsaved.
		getNodos().add(n);
		n.setParent(this);
		setSaved(false);
	}
	
	/**
	 * Press point of the current drag, used to restore the node if the pointer leaves the panel.
	 */
	private int pos_x = 0;
	private int pos_y = 0;
	/**
	 * Last pointer position from mouseMoved, the free end of the rubber-band line.
	 */
	private int pos_mouse_x = 0;
	private int pos_mouse_y = 0;
	/**
	 * True while a left-button drag is in progress. It starts true, and mouseReleased sets it
	 * false.
	 */
	private boolean moviendo = true;
	
	/**
	 * Paints everything itself: a grey background, white lines for each input edge, the
	 * rubber-band line in connection mode, then the node icons. Icons are drawn last so they cover
	 * the line ends.
	 */
	public void paint(Graphics g ){
		
		Image btnNorm = null;
		Graphics2D g2 = (Graphics2D) g;
		
		
		g.setColor(new Color(150,150,150));
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(new Color(255,255,255));
		
		// For each node, one line joins its center to the center of each of its input nodes.
		for (int i=0;i<getNodos().size();i++){
			SimpleNode n = (SimpleNode) getNodos().get(i);
			ArrayList<SimpleNode> nodosI = n.getInputNodes();
			for (int j=0;j<nodosI.size();j++){
				SimpleNode in =(SimpleNode) nodosI.get(j);
				g.drawLine((int)n.getCenter().getX(), (int)n.getCenter().getY(), (int)in.getCenter().getX(), (int)in.getCenter().getY());
			}
		}
		//		draw node's icon
		if (curMode==ADDSOURCEMODE)
			g.drawLine((int)curNode.getCenter().getX(), (int)curNode.getCenter().getY(), pos_mouse_x, pos_mouse_y);
		// Picks each node's icon from the green component of its border colour and from its label
		// text.
		for (int i=0;i<getNodos().size();i++){			
			SimpleNode n = (SimpleNode) getNodos().get(i);
			// Nodes with no border colour get (0x26,0x40,0x66), whose green component is 64, so
			// they use the base icons.
			if (n.getBorderColor()!=null)
				g.setColor(n.getBorderColor());
			else
				g.setColor(new Color(0x26,0x40,0x66));
			
			// Green 255 selects the icon variants whose file names end in 1.
			if (g.getColor().getGreen()==255){
				if(n.getString().compareTo("Web Server")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/webserver1.png")).getImage();
				if(n.getString().compareTo("Inter.Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1a1.png")).getImage();
				if(n.getString().compareTo("GAP Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1gapa1.png")).getImage();
				if(n.getString().compareTo("Discretize")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/filter1.png")).getImage();
				if(n.getString().compareTo("Apriori")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocapriori1.png")).getImage();
				if(n.getString().compareTo("FpTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocafptri1.png")).getImage();
				if(n.getString().compareTo("EquipAsso")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocequipasso1.png")).getImage();		
				if(n.getString().compareTo("C 4.5")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/c451.png")).getImage();
				if(n.getString().compareTo("MateTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/matetree1.png")).getImage();
				if(n.getString().compareTo("HPG")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpg1.png")).getImage();				
				if(n.getString().compareTo("Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/table1.png")).getImage();
				if(n.getString().compareTo("Stat")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/stat1.png")).getImage();
				if(n.getString().compareTo("Rules")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/rules1.png")).getImage();
				if(n.getString().compareTo("JTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/jtree1.png")).getImage();
				if(n.getString().compareTo("Tree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/treeview1.png")).getImage();
				if(n.getString().compareTo("HPG Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpgtable1.png")).getImage();
				if(n.getString().compareTo("Grammar")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/grammar1.png")).getImage();
				if(n.getString().compareTo("BraleRen")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/bfs1.png")).getImage();
				
			}
			// Green 64, the default border, selects the base icon files.
			if (g.getColor().getGreen()==64){
				if(n.getString().compareTo("Web Server")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/webserver.png")).getImage();
				if(n.getString().compareTo("Inter.Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1a.png")).getImage();
				if(n.getString().compareTo("GAP Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1gapa.png")).getImage();
				if(n.getString().compareTo("Discretize")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/filter.png")).getImage();
				if(n.getString().compareTo("Apriori")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocapriori.png")).getImage();
				if(n.getString().compareTo("FpTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocafptri.png")).getImage();
				if(n.getString().compareTo("EquipAsso")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocequipasso.png")).getImage();		
				if(n.getString().compareTo("C 4.5")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/c45.png")).getImage();
				if(n.getString().compareTo("MateTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/matetree.png")).getImage();
				if(n.getString().compareTo("HPG")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpg.png")).getImage();				
				if(n.getString().compareTo("Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/table.png")).getImage();
				if(n.getString().compareTo("Stat")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/stat.png")).getImage();
				if(n.getString().compareTo("Rules")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/rules.png")).getImage();
				if(n.getString().compareTo("JTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/jtree.png")).getImage();
				if(n.getString().compareTo("Tree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/treeview.png")).getImage();
				if(n.getString().compareTo("HPG Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpgtable.png")).getImage();
				if(n.getString().compareTo("Grammar")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/grammar.png")).getImage();
				if(n.getString().compareTo("BraleRen")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/bfs.png")).getImage();
				
			}
			// Green 0 selects the variants ending in 2. This is the case for the blue border
			// (0,0,255) that loadFromFile gives to configured nodes.
			if (g.getColor().getGreen()==0){
				if(n.getString().compareTo("Web Server")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/webserver2.png")).getImage();
				if(n.getString().compareTo("Inter.Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1a2.png")).getImage();
				if(n.getString().compareTo("GAP Session")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/prepro1gapa2.png")).getImage();
				if(n.getString().compareTo("Discretize")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/filter2.png")).getImage();
				if(n.getString().compareTo("Apriori")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocapriori2.png")).getImage();
				if(n.getString().compareTo("FpTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocafptri2.png")).getImage();
				if(n.getString().compareTo("EquipAsso")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/asocequipasso2.png")).getImage();		
				if(n.getString().compareTo("C 4.5")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/c452.png")).getImage();
				if(n.getString().compareTo("MateTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/matetree2.png")).getImage();
				if(n.getString().compareTo("HPG")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpg2.png")).getImage();				
				if(n.getString().compareTo("Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/table2.png")).getImage();
				if(n.getString().compareTo("Stat")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/stat2.png")).getImage();
				if(n.getString().compareTo("Rules")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/rules2.png")).getImage();
				if(n.getString().compareTo("JTree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/jtree2.png")).getImage();
				if(n.getString().compareTo("Tree")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/treeview2.png")).getImage();
				if(n.getString().compareTo("HPG Table")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/hpgtable2.png")).getImage();
				if(n.getString().compareTo("Grammar")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/grammar2.png")).getImage();
				if(n.getString().compareTo("BraleRen")==0)btnNorm=new ImageIcon(Area.class.getResource("/media/bfs2.png")).getImage();
				
			}
			// The icon is drawn 45 px left of and 33 px above the node center. For example, center
			// (100,80) draws the icon at (55,47).
			g.drawImage(btnNorm, (int)(n.getCenter().getX() - 45),(int)(n.getCenter().getY() - 33),null);
		}
	}
	
	public List<SimpleNode> getNodos() {
		return nodos;
	}

	/**
	 * Replaces the list as is. It does not set node parents or change the saved flag.
	 */
	public void setNodos(List<SimpleNode> nodos) {
		this.nodos = nodos;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}
	
	
	/*
	 * load the nodes from the XML file
	 */
	public void loadFromFile() {
		// Builds a new node list from the XML at getPath, then reconnects nodes from the relations
		// section. The path is expected to be set beforehand.
		String path=getPath();
		List<SimpleNode> nodos= new ArrayList<SimpleNode>();
		SAXBuilder builder = new SAXBuilder();
		//do not resolve external entities of the project file
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			// If build throws an IOException or JDOMException, control jumps to the catches, and
			// the current nodes stay untouched because setNodos runs only after every node has
			// been read.
			Document doc=builder.build(new File(path));
			Element root = doc.getRootElement();
			Element nodes = root.getChild("nodes");						
			for (int i=0;i<nodes.getChildren().size();i++) {
				Element nodo= (Element) nodes.getChildren().get(i);
	            // The class attribute holds a canonical class name written by saveToFile. Each if
	            // below compares it to one node type, and a name that matches none adds no node.
	            String className=nodo.getAttribute("class").getValue();
	            Element point = nodo.getChild("point");
	            int x=Integer.parseInt(point.getAttribute("x").getValue());
	            int y=Integer.parseInt(point.getAttribute("y").getValue());
	            // The code is the node's index at save time. The relation entries refer to nodes
	            // by this value.
	            int code=Integer.valueOf(nodo.getAttribute("code").getValue());
	            
	            //selectSourceNode: load nodes which have the source path
			if(className.equals(SelectSourceNode.class.getCanonicalName())){
				SelectSourceNode node = new SelectSourceNode(new Point(x,y));
				node.setCode(code);	     								
				node.setParent(this);
				
				// Boolean.valueOf is true only for the text "true", ignoring case. Any other text
				// leaves the node unconfigured.
				node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
				if (node.isConfigured()) {
					// A configured node is given a blue border, so paint draws its icon variant
					// ending in 2.
					node.setBorderColor(new Color(0,0,255));
				}
				node.setPath(nodo.getChild("path").getValue());
				Element exts = nodo.getChild("extensions");
				// The extension count and the list of extension texts are both restored from the
				// children of extensions, one Extension element per entry.
				node.setTam(exts.getChildren().size());
				Vector vct=new Vector();
				for(int j=0;j<exts.getChildren().size();j++){
					vct.add(((Element)exts.getChildren().get(j)).getText());
				}
				node.setVectorExt(vct);
				node.getTam();
				nodos.add(node);
			}
			
			//intervalNode: load nodes which have the interval tab
		if(className.equals(IntervalNode.class.getCanonicalName())){
			IntervalNode node = new IntervalNode(new Point(x,y));
			node.setCode(code);	
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setTsesion(nodo.getChild("session").getValue());
			node.setMfr(Boolean.valueOf(nodo.getChild("mfr").getValue()));
			nodos.add(node);						
		}
		
		//UmbralNode: load nodes which have the GAP or Timeout session
		if(className.equals(UmbralNode.class.getCanonicalName())){
			UmbralNode node = new UmbralNode(new Point(x,y));
			node.setCode(code);	
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setTsesion(nodo.getChild("session").getValue());
			node.setMfr(Boolean.valueOf(nodo.getChild("mfr").getValue()));
			nodos.add(node);						
		}
		//FilterNode: load nodes which have the discretize tab
		if(className.equals(FilterNode.class.getCanonicalName())){
			FilterNode node = new FilterNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			Element cant=nodo.getChild("cantidades");
			Element dura=nodo.getChild("duracion");
			Element tama=nodo.getChild("tamano");
			// A list is replaced only when its element exists and has children. Otherwise the
			// field keeps whatever the constructor left.
			if(cant!=null){
				if(cant.getChildren().size()>0){
					node.inCantidad = new ArrayList();
					for(int j=0;j<cant.getChildren().size();j++){
						Element interval = (Element)cant.getChildren().get(j);
						// Each interval child carries Description, Name, Max and Min attributes.
						// Max and Min are parsed as long.
						String des=interval.getAttribute("Description").getValue();
						String nam=interval.getAttribute("Name").getValue();
						long max=Long.valueOf(interval.getAttribute("Max").getValue());
						long min=Long.valueOf(interval.getAttribute("Min").getValue());
						intervalos inte=new intervalos(nam,min,max);
						inte.setDescripcion(des);
						node.inCantidad.add(inte);				
					}
				}					
			}
			if(dura!=null){
				if(dura.getChildren().size()>0){
					node.inDuracion = new ArrayList();
					for(int j=0;j<dura.getChildren().size();j++){
						Element interval = (Element)dura.getChildren().get(j);
						String des=interval.getAttribute("Description").getValue();
						String nam=interval.getAttribute("Name").getValue();
						long max=Long.valueOf(interval.getAttribute("Max").getValue());
						long min=Long.valueOf(interval.getAttribute("Min").getValue());
						intervalos inte=new intervalos(nam,min,max);
						inte.setDescripcion(des);
						node.inDuracion.add(inte);
					}
				}
			}
			if(tama!=null){
				if(tama.getChildren().size()>0){
					node.inTamano = new ArrayList();
					for(int j=0;j<tama.getChildren().size();j++){
						Element interval = (Element)tama.getChildren().get(j);
						String des=interval.getAttribute("Description").getValue();
						String nam=interval.getAttribute("Name").getValue();
						long max=Long.valueOf(interval.getAttribute("Max").getValue());
						long min=Long.valueOf(interval.getAttribute("Min").getValue());
						intervalos inte=new intervalos(nam,min,max);
						inte.setDescripcion(des);
						node.inTamano.add(inte);
					}
				}
			}
			nodos.add(node);
			
		}
		
		//AprioriNode: load apriori nodes
		if(className.equals(AprioriNode.class.getCanonicalName())){
			AprioriNode node = new AprioriNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setSupport(Double.valueOf(nodo.getChild("support").getValue()));
			node.setConfidence(Double.valueOf(nodo.getChild("confidence").getValue()));
			node.setLift(Boolean.valueOf(nodo.getChild("lift").getValue()));
			nodos.add(node);
		}
		
		//EquipAssoNode: load equiassonodes
		if(className.equals(EquipAssoNode.class.getCanonicalName())){
			EquipAssoNode node = new EquipAssoNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setSupport(Double.valueOf(nodo.getChild("support").getValue()));
			node.setConfidence(Double.valueOf(nodo.getChild("confidence").getValue()));
			node.setLift(Boolean.valueOf(nodo.getChild("lift").getValue()));
			nodos.add(node);
		}
		
		//FpTreeNode: load fptreeNodes
		if(className.equals(FpTreeNode.class.getCanonicalName())){
			FpTreeNode node = new FpTreeNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setSupport(Double.valueOf(nodo.getChild("support").getValue()));
			node.setConfidence(Double.valueOf(nodo.getChild("confidence").getValue()));
			node.setLift(Boolean.valueOf(nodo.getChild("lift").getValue()));
			nodos.add(node);
			}
		
		//C45Node: load nodes which have the c45 tab
		if(className.equals(C45Node.class.getCanonicalName())){
			C45Node node = new C45Node(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setTarget(nodo.getChild("target").getValue());
			nodos.add(node);
		}
		
		//CBANode: load parallel cba nodes
		if(className.equals(CBANode.class.getCanonicalName())){
			CBANode node = new CBANode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setTarget(nodo.getChild("target").getValue());
			nodos.add(node);
		}
		
		//MateTreeNode: load Tree Multiway nodes
		if(className.equals(MateTreeNode.class.getCanonicalName())){
			MateTreeNode node = new MateTreeNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setTarget(nodo.getChild("target").getValue());
			nodos.add(node);
		}
		
		//Clustering Node: load cluster nodes
		if(className.equals(ClusteringNode.class.getCanonicalName())){
			ClusteringNode node = new ClusteringNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//HPGNode: load HPG nodes
		if(className.equals(HPGNode.class.getCanonicalName())){
			// HPG nodes restore alfa as a double and n as an integer.
			HPGNode node = new HPGNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			node.setConfigured(Boolean.valueOf(nodo.getChild("configure").getValue()));
			if (node.isConfigured()) {
				node.setBorderColor(new Color(0,0,255));
			}
			node.setAlfa(Double.valueOf(nodo.getChild("alfa").getValue()));
			node.setN(Integer.valueOf(nodo.getChild("n").getValue()));
			nodos.add(node);
		}	
		
		//GrammarNode: load grammar node
		if(className.equals(GrammarViewNode.class.getCanonicalName())){
			GrammarViewNode node = new GrammarViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}	
		
		//StatNode: load stat node
		if(className.equals(StatViewNode.class.getCanonicalName())){
			StatViewNode node = new StatViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//TableViewNode: load table node
		if(className.equals(TableViewNode.class.getCanonicalName())){
			TableViewNode node = new TableViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}	
		
		//TreeViewNode: load treeview node
		if(className.equals(TreeViewNode.class.getCanonicalName())){
			TreeViewNode node = new TreeViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//WekaViewNode: load weka node
		if(className.equals(WekaViewNode.class.getCanonicalName())){
			WekaViewNode node = new WekaViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//JTreeViewNode: load tree node
		if(className.equals(JTreeViewNode.class.getCanonicalName())){
			JTreeViewNode node = new JTreeViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//RulesViewNode: load rules node
		if(className.equals(RulesViewNode.class.getCanonicalName())){
			RulesViewNode node = new RulesViewNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
	
		//HPGTableNode: load HPG table node
		if(className.equals(HPGTableNode.class.getCanonicalName())){
			HPGTableNode node = new HPGTableNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
		
		//BraleRenNode: load tree node
		if(className.equals(BraleRenNode.class.getCanonicalName())){
			BraleRenNode node = new BraleRenNode(new Point(x,y));
			node.setCode(code);
			node.setParent(this);
			nodos.add(node);
		}
			}
		
			// The node list is installed before relations are read, because getElementById
			// searches the newly built list.
			setNodos(nodos);
			//read relations node
			Element rels = root.getChild("relations");
			// Each relation element holds a from code and a to code. These are matched against the
			// codes restored above.
			List rel = rels.getChildren();
			for(int i=0;i<rel.size();i++){
				int from=Integer.parseInt(((Element)rel.get(i)).getAttributeValue("from"));
				int to=Integer.parseInt(((Element)rel.get(i)).getAttributeValue("to"));
				SimpleNode fromNode=getElementById(nodos, from);
				SimpleNode toNode=getElementById(nodos, to);
				// from gains to as its input. This mirrors saveToFile, which writes the node as
				// from and its input as to.
				fromNode.connect(toNode);
			}
			repaint();			
		}catch (IOException ex) {
			ex.printStackTrace();
		} catch (JDOMException ex) {
			ex.printStackTrace();
		}
		
	}
	
	public void saveToFile(){
		Area area=this;
		//Load nodes
		List<SimpleNode> nodos=area.getNodos();
		Document doc=new Document();		
		// Builds the tree: a workspace root with a fixed name attribute and two children, nodes
		// and relations. These are filled after they have been attached.
		Element workspace = new Element("workspace");
		workspace.getAttributes().add(new Attribute("name", "project x"));		
		Element nodes=new Element("nodes");
		Element relations = new Element ("relations");
		// getChildren returns the element's live content list, so adding to it attaches the child
		// just as addContent does.
		workspace.getChildren().add(nodes);
		workspace.getChildren().add(relations);
		
		doc.addContent(workspace);
			
		// Every node is renumbered to its list index before anything is written, so the code
		// attributes and the relation codes agree. Any codes from an earlier load are overwritten.
		for(int i=0;i<nodos.size();i++) {
			nodos.get(i).setCode(i);
		}
			
		for(int i=0;i<nodos.size();i++){
			Element node =new Element("node");
			Element punto =new Element("point");
			String className= nodos.get(i).getClass().getCanonicalName();
			try{
				node.setAttribute("code", String.valueOf(nodos.get(i).getCode()));
			}finally{
			}
			// The canonical class name is the key loadFromFile uses to choose which node type to
			// create.
			node.setAttribute("class", className);
			// Center coordinates are cast to int, so fractional positions are truncated.
			punto.setAttribute("x", String.valueOf((int)nodos.get(i).getCenter().getX()));
			punto.setAttribute("y", String.valueOf((int)nodos.get(i).getCenter().getY()));
			node.addContent(punto);
			
			//selectSourceNode: save nodes which have the source path
			if(className.equals(SelectSourceNode.class.getCanonicalName())){
				SelectSourceNode ssn =(SelectSourceNode) nodos.get(i);
				Element path =new Element("path");
				path.setText(ssn.getPath());
				node.addContent(path);
				Element vec =new Element("extensions");
				// Each extension is written as its own Extension element, using the entry's
				// toString text and echoed to the console.
				for(int j=0;j<ssn.getVectorExt().size();j++){
					Element ext =new Element("Extension");
					ext.setText(ssn.getVectorExt().elementAt(j).toString());
					vec.getChildren().add(ext);
					System.out.println(ssn.getVectorExt().elementAt(j).toString());
				}
				node.getChildren().add(vec);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(ssn.isConfigured()));
				node.addContent(conf);
			}
			
			//intervalNode: save nodes which have the interval tab
			if(className.equals(IntervalNode.class.getCanonicalName())) {
				IntervalNode ivn = (IntervalNode) nodos.get(i);
				Element el = new Element ("session");
				el.setText(ivn.getTsesion());
				node.addContent(el);
				Element elMfr = new Element ("mfr");
				elMfr.setText(String.valueOf(ivn.isMfr()));
				node.addContent(elMfr);
				
				Element conf = new Element("configure");
				conf.setText(String.valueOf(ivn.isConfigured()));
				node.addContent(conf);
				
			}
			
			//umbralNode: save nodes which have the GAP or Timeout session
			if(className.equals(UmbralNode.class.getCanonicalName())) {
				UmbralNode un = (UmbralNode) nodos.get(i);
				Element el = new Element ("session");
				el.setText(un.getTsesion());
				node.addContent(el);
				el = new Element ("mfr");
				el.setText(String.valueOf(un.isMfr()));
				node.addContent(el);
				
				Element conf = new Element("configure");
				conf.setText(String.valueOf(un.isConfigured()));
				node.addContent(conf);
				
			}
			//FilterNode: save nodes which have the discretize tab
			if(className.equals(FilterNode.class.getCanonicalName())){
				// The three interval containers are always written, even when a list is null, in
				// which case the container is left empty. A null list is reported on the console.
				FilterNode fn=(FilterNode) nodos.get(i);
				Element cant =new Element("cantidades");
				Element conf;
				node.getChildren().add(cant);
				Element dura =new Element("duracion");
				node.getChildren().add(dura);
				Element tama =new Element("tamano");
				node.getChildren().add(tama);
				if(fn.getIcantidad()!=null){
					for(int j=0;j<fn.getIcantidad().size();j++){
						intervalos in=(intervalos)fn.getIcantidad().get(j);
						// One intervalos element per interval, with Description, Max, Min and Name
						// attributes, as loadFromFile reads them back.
						Element interval =new Element("intervalos");
						cant.getChildren().add(interval);
						interval.setAttribute("Description",in.getDescripcion());
						interval.setAttribute("Max",String.valueOf(in.getMax()));
						interval.setAttribute("Min",String.valueOf(in.getMin()));
						interval.setAttribute("Name",in.getNom());
					}
				}else{
					System.out.println("getIcant null");
				}
				
				if(fn.getIduracion()!=null){
					for(int j=0;j<fn.getIduracion().size();j++){
						intervalos in=(intervalos)fn.getIduracion().get(j);
						Element interval =new Element("intervalos");
						dura.getChildren().add(interval);
						interval.setAttribute("Description",in.getDescripcion());
						interval.setAttribute("Max",String.valueOf(in.getMax()));
						interval.setAttribute("Min",String.valueOf(in.getMin()));
						interval.setAttribute("Name",in.getNom());
					}
				}else{
					System.out.println("getIdur null");
				}
				if(fn.getItamano()!=null){
					for(int j=0;j<fn.getItamano().size();j++){
						intervalos in=(intervalos)fn.getItamano().get(j);
						Element interval =new Element("intervalos");
						tama.getChildren().add(interval);
						interval.setAttribute("Description",in.getDescripcion());
						interval.setAttribute("Max",String.valueOf(in.getMax()));
						interval.setAttribute("Min",String.valueOf(in.getMin()));
						interval.setAttribute("Name",in.getNom());
					}
				}else{
					System.out.println("getItam null");
				}
				// FilterNode stores its executed state under execute rather than a configure flag.
				conf = new Element("execute");
				conf.setText(String.valueOf(fn.isExecuted()));
				node.getChildren().add(conf);
			}
			
			//AprioriNode: save Apriori node
			if(className.equals(AprioriNode.class.getCanonicalName())){
				AprioriNode an=(AprioriNode) nodos.get(i);
				Element el=new Element("support");
				el.setText(String.valueOf(an.getSupport()));
				node.addContent(el);
				el=new Element("confidence");
				el.setText(String.valueOf(an.getConfidence()));
				node.addContent(el);
				el=new Element("lift");
				el.setText(String.valueOf(an.isLift()));
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(an.isConfigured()));
				node.addContent(conf);
			}
			
			//EquipAssoNode: save equipasso node
			if(className.equals(EquipAssoNode.class.getCanonicalName())){
				EquipAssoNode en=(EquipAssoNode) nodos.get(i);
				Element el=new Element("support");
				el.setText(String.valueOf(en.getSupport()));
				node.addContent(el);
				el=new Element("confidence");
				el.setText(String.valueOf(en.getConfidence()));
				node.addContent(el);
				el=new Element("lift");
				el.setText(String.valueOf(en.isLift()));
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(en.isConfigured()));
				node.addContent(conf);
			}
			
			//FpTreeNode: save fptree node
			if(className.equals(FpTreeNode.class.getCanonicalName())){
				FpTreeNode fn=(FpTreeNode) nodos.get(i);
				Element el=new Element("support");
				el.setText(String.valueOf(fn.getSupport()));
				node.addContent(el);
				el=new Element("confidence");
				el.setText(String.valueOf(fn.getConfidence()));
				node.addContent(el);
				el=new Element("lift");
				el.setText(String.valueOf(fn.isLift()));
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(fn.isConfigured()));
				node.addContent(conf);
			}
			
			//C45Node: save nodes which have the c45 tab
			if(className.equals(C45Node.class.getCanonicalName())){
				C45Node cn=(C45Node) nodos.get(i);
				Element el=new Element("target");
				el.setText(cn.getTarget());
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(cn.isConfigured()));
				node.addContent(conf);
			}
			
			//CBANode: save parallel cba node
			if(className.equals(CBANode.class.getCanonicalName())){
				CBANode cn=(CBANode) nodos.get(i);
				Element el=new Element("target");
				el.setText(cn.getTarget());
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(cn.isConfigured()));
				node.addContent(conf);
			}
			
			//MateTreeNode: save Tree Multiway node
			if(className.equals(MateTreeNode.class.getCanonicalName())){
				MateTreeNode mn=(MateTreeNode) nodos.get(i);
				Element el=new Element("target");
				el.setText(String.valueOf(mn.getTarget()));
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(mn.isConfigured()));
				node.addContent(conf);
			}
			
			//HPGNode: save HPG node
			if(className.equals(HPGNode.class.getCanonicalName())){
				HPGNode hn=(HPGNode) nodos.get(i);
				Element el=new Element("alfa");
				el.setText(String.valueOf(hn.getAlfa()));
				node.addContent(el);
				el=new Element("n");
				el.setText(String.valueOf(hn.getN()));
				node.addContent(el);
				Element conf = new Element("configure");
				conf.setText(String.valueOf(hn.isConfigured()));
				node.addContent(conf);
			}
			
			//TableViewNode: save Table view node
			if(className.equals(TableViewNode.class.getCanonicalName())){
				TableViewNode tv=(TableViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(tv.isExecuted()));
				node.addContent(conf);
			}
			
			//TreeViewNode: save Tree view node
			if(className.equals(TreeViewNode.class.getCanonicalName())){
				TreeViewNode trv=(TreeViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(trv.isExecuted()));
				node.addContent(conf);
			}
			
			
			//StatViewNode: save Stat view node
			if(className.equals(StatViewNode.class.getCanonicalName())){
				StatViewNode sv=(StatViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(sv.isExecuted()));
				node.addContent(conf);
			}
			
			//GrammarViewNode: save Grammar view node
			if(className.equals(GrammarViewNode.class.getCanonicalName())){
				GrammarViewNode gv=(GrammarViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(gv.isExecuted()));
				node.addContent(conf);
			}
			
			//JTreeViewNode: save tree view node
			if(className.equals(JTreeViewNode.class.getCanonicalName())){
				JTreeViewNode jv=(JTreeViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(jv.isExecuted()));
				node.addContent(conf);
			}
			
			//RulesViewNode: save rules view node
			if(className.equals(RulesViewNode.class.getCanonicalName())){
				RulesViewNode rv=(RulesViewNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(rv.isExecuted()));
				node.addContent(conf);
			}
			
			//HPGTableNode: save HPG table view node
			if(className.equals(HPGTableNode.class.getCanonicalName())){
				HPGTableNode hv=(HPGTableNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(hv.isExecuted()));
				node.addContent(conf);
			}
			
			//BraleRenNode: save tree view node
			if(className.equals(BraleRenNode.class.getCanonicalName())){
				BraleRenNode bv=(BraleRenNode) nodos.get(i);
				Element conf = new Element("execute");
				conf.setText(String.valueOf(bv.isExecuted()));
				node.addContent(conf);
			}
			
			nodes.addContent(node);
		}
		
		//save arrows of nodes
		for(int i=0;i<nodos.size();i++) {
			if (nodos.get(i).getInputNodes().size()==1){
				Element rel =new Element("relation");
				rel.setAttribute("from",String.valueOf(nodos.get(i).getCode()));
				SimpleNode to=(SimpleNode)nodos.get(i).getInputNodes().get(0);
				rel.setAttribute("to",String.valueOf(to.getCode()));
				relations.addContent(rel);
			}
		}
		XMLOutputter outp = new XMLOutputter();
		// Pretty format writes indented XML with line breaks.
		outp.setFormat(Format.getPrettyFormat());
		File f=new File(getPath());
		try {
			// Opening the stream replaces any existing file at the path.
			FileOutputStream fos = new FileOutputStream(f);
			outp.output(doc, fos);
			fos.close();
			// The workspace is marked saved only after the document has been written and the
			// stream closed. On an exception the flag keeps its previous value.
			setSaved(true);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}		
		
	}
	/*
	 * find the node with the given code
	 */
	private SimpleNode getElementById(List<SimpleNode> nodos, int id) {
		// Linear search that prints each code it checks to the console. It stops at the first node
		// whose code equals id and returns null when none matches.
		System.out.println("Looking for "+id);
		SimpleNode res=null;
		for(int i=0;i<nodos.size()&&res==null;i++){
			System.out.println("code "+nodos.get(i).getCode());
			if(nodos.get(i).getCode()==id){
				res=nodos.get(i);
			}
		}
		return res;
	}
	
	//get the value to do not move the node
	public boolean isBanArrastre() {
		return banArrastre;
	}
	
	//set the value to do not move the node
	public void setBanArrastre(boolean banArrastre) {
		this.banArrastre = banArrastre;
	}

	
	/**
	 * Message of the most recently run node. It is set by the Run action and through setStatusMsg.
	 */
	public String statusMsg;
	
	/**
	 * Credentials passed to every node right before it executes through the Run menu item.
	 */
	public String userbd="polaris";
	public String userbdpassword=Utils.conexion.clave();
	
	public String getStatusMsg() {
		return statusMsg;
	}
	/**
	 * Binds the status label that the Run action updates.
	 */
	public void setBarra(JLabel lbl_stat) {
		lbl_state = lbl_stat;
	}
	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
}
