/*
 * Lays out a node graph as a tree in a label, draws it once into a cached image, and shows that
 * image as the label's icon. setNodos must run first: it takes the first list element as root,
 * places nodes with openNode, finds the bounding box with getLimits, shifts everything with
 * translate, then draws arcs and nodes into backGround. getImage later overlays the selected node,
 * its children and its parents on a copy of that image, so changing the selection never redoes the
 * layout. Only children whose getAdela flag is true are laid out, measured or shifted.
 */
package grammar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class TreePanel extends JLabel {
	private List<Nodo> nodos;//lista de todos los nodos (arbol completo)
	/**
	 * Base spacing in pixels; setRadio1 only takes effect on the next setNodos call.
	 */
	private int radio1=50;//distancia base entre nodos
	/**
	 * Radius of each drawn node circle; it also pulls leaf children inward to radio1 - radio2 from
	 * their parent.
	 */
	int radio2 = 6;//mayor el numero aumentan el tamao de los nodos
	/**
	 * Thirty-six candidate directions, in degrees, 10 apart, tried by openNode when placing an
	 * inner node.
	 */
	double[] angs = new double[] { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190,
	                      	200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300, 310, 320, 330, 340, 350 };
	private Color gray = new Color(215, 215, 215);
	private Color darkgray = new Color(200,200,200);
	private Color black = new Color(20, 20, 20);
	private Color darkBlue = new Color(4, 103, 216);
	private Color ligthBlue = new Color(108, 204, 255);
	private Color darkRed = new Color(198, 4, 46);
	private Color yellow = new Color(255, 211, 14);
	/**
	 * min starts at Integer.MAX_VALUE and max at Integer.MIN_VALUE in setNodos, so the first node
	 * visited sets both.
	 */
	private Point min, max;// es para controlar el tamaño del panel y capturar dinamicamente los maximos en X y en y para recuperar el tamaño y dibujar en un image (dibuja todo el árbol)
	private BufferedImage backGround;// crear la imagen con todo el árbol 
	private Nodo selectedNodo;//nodo seleccionado

	public TreePanel() {
		initComponents();
		setBackground(new Color(255, 255, 255));
	}

	public void setNodos(List<Nodo> nodos) {
		this.nodos = nodos;
		min = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
		max = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
		List<Point> points = new ArrayList<Point>();
		// Layout, limits and translation must run in this order: getLimits needs the final layout,
		// and translate reads min.
		openNode(nodos.get(0), null, points);
		getLimits(nodos.get(0), min, max);
		translate(nodos.get(0));
		// The extra 60 gives a 30-pixel margin on each side, matching the +30 in translate.
		int ancho = (int) (max.getX() - min.getX() + 60);
		int alto = (int) (max.getY() - min.getY() + 60);
		Dimension dim = new Dimension(ancho, alto);
		setMaximumSize(dim);
		setMinimumSize(dim);
		setPreferredSize(dim);
		backGround = new BufferedImage(ancho, alto,BufferedImage.TYPE_INT_RGB);
		Graphics g = backGround.getGraphics();
		g.setColor(new Color(255, 255, 255));
		g.fillRect(0, 0, ancho, alto);
		g.setColor(darkgray);
		drawArcs(nodos.get(0), g);
		drawNodes(nodos.get(0), g);
		putImage();
		repaint();
		

	}

	public double distancia(int x1,int y1,int x2,int y2){
		return Math.sqrt(Math.pow(x1-x2,2)+ Math.pow(y1-y2,2));
	}
	
	/**
	 * For a non-root node, each direction is searched outward from its parent in 10-pixel steps
	 * until the spot is more than radio1*2.2 from every placed point. The direction needing the
	 * shortest step wins, and with <= a later angle wins ties. With radio1 = 50 the search starts
	 * at 110, and a spot counts as clear only above 110. Leaves are not added to points, so later
	 * inner nodes may land near them.
	 */
	public void openNode(Nodo n, Nodo from, List<Point> points) {
		if (from == null) {
			n.setX(0);
			n.setY(0);
		} else {
			int minDist = Integer.MAX_VALUE;
			for (int i = 0; i < angs.length; i++) {
				double ang = angs[i];				
				ang = (Math.PI / 180) * ang;
				double sin = Math.sin(ang);
				double cos = Math.cos(ang);
				int d = getRadio1()*2;
				int x = 0;
				int y = 0;
				boolean clear = false;
				do {
					d = d + 10;
					x = (int) (from.getX() + cos * d);
					y = (int) (from.getY() + sin * d);
					clear = true;
					for (int j = 0; j < points.size() && clear; j++) {
						double dst = distancia(x, y, (int)points.get(j).getX(),(int)points.get(j).getY());
						if (dst <= getRadio1()*2.2)
							clear = false;
					}									
				} while (!clear);
				
				if (d <= minDist) {
					minDist = d;
					n.setX(x);
					n.setY(y);
				}
			}
		}
		Point p = new Point(n.getX(), n.getY());
		points.add(p);

		List<Nodo> hijos = n.getHijos();
		List<Boolean> adela = n.getAdela();

		List<Nodo> hijosSol = new ArrayList<Nodo>();

		//Recorrer los hijos del nodo: abrir los que tienen hijos y agrupar las hojas
		for (int i = 0; i < hijos.size(); i++) {
			// Children that have flagged children of their own get a searched position; flagged
			// leaves are grouped and set on a ring below.
			if (adela.get(i)==true) {				
				if (hijos.get(i).getContHijosAdela()>0)					
					openNode(hijos.get(i), n, points);
				else
					hijosSol.add(hijos.get(i));				
			}
		}

		if (hijosSol.size() > 0) {			
			// Spreads leaves evenly: 4 leaves give 90 degrees, π/2 radians, between neighbours,
			// each at radius 44 with the defaults.
			double inc = (double) (360.0 / hijosSol.size());
			inc = (Math.PI / 180) * inc;
			double start = 20.0;
			for (int i = 0; i < hijosSol.size(); i++) {
				double ang = start + (inc * i);
				hijosSol.get(i).setX( (int) (n.getX()+(getRadio1()-radio2)*Math.cos(ang)) );
				hijosSol.get(i).setY( (int) (n.getY()+(getRadio1()-radio2)*Math.sin(ang)) );
			}			
		}	

		

	}

	/**
	 * Widens mins and maxs in place, visiting only flagged children, so it covers exactly the
	 * nodes that openNode placed.
	 */
	public void getLimits(Nodo n, Point mins, Point maxs) {
		if (n.getX() < mins.getX()) {
			mins.setLocation(n.getX(), mins.getY());
		}
		if (n.getY() < mins.getY()) {
			mins.setLocation(mins.getX(), n.getY());
		}
		if (n.getX() > maxs.getX())
			maxs.setLocation(n.getX(), maxs.getY());
		if (n.getY() > maxs.getY())
			maxs.setLocation(maxs.getX(), n.getY());

		for (int i = 0; i < n.getHijos().size(); i++) {
			if(n.getAdela().get(i)){
				getLimits(n.getHijos().get(i), mins, maxs);
			}			
		}

	}

	/**
	 * Shifts each node by -min plus 30, so the smallest x and y both become 30.
	 */
	public void translate(Nodo n) {

		int x1 = (int) (n.getX() - min.getX()) + 30;
		int y1 = (int) (n.getY() - min.getY()) + 30;
		n.setX(x1);
		n.setY(y1);

		for (int i = 0; i < n.getHijos().size(); i++) {
			if(n.getAdela().get(i)){
			translate(n.getHijos().get(i));
			}
		}
	}

	/**
	 * Draws a line to every child, but only recurses into flagged children that have children of
	 * their own.
	 */
	public void drawArcs(Nodo n, Graphics g) {
		g.setColor(gray);
		List<Nodo> hijos = n.getHijos();
		List<Boolean> adela = n.getAdela();
		for (int i = 0; i < hijos.size(); i++) {
			int x1 = n.getX();
			int y1 = n.getY();
			int x2 = n.getHijos().get(i).getX();
			int y2 = n.getHijos().get(i).getY();
			g.drawLine(x1, y1, x2, y2);
			if (hijos.get(i).getHijos().size() > 0) {
				if(adela.get(i))
				drawArcs(hijos.get(i), g);
			}
		}
	}


	public void drawNodes(Nodo n, Graphics g) {		
		g.setColor(gray);
		// A filled circle 12 pixels across with the defaults, with the id drawn 8 pixels right and
		// below its centre.
		g.fillOval(n.getX()-radio2, n.getY()-radio2, 2*radio2,2*radio2);
		g.setColor(darkgray);
		g.drawString(String.valueOf(n.getId()),n.getX()+8,n.getY()+8);		
		for(int i=0; i<n.getHijos().size();i++){
			if (n.getAdela().get(i)) {
				drawNodes(n.getHijos().get(i), g);
			}
		}
	}
	
	/**
	 * Collects every node that lists son as a direct child. The match is tested before the flag,
	 * so a parent reached through an unflagged link still counts, while the search goes on only
	 * through flagged links.
	 */
	public void getAncestors(Nodo root,Nodo son,List<Nodo> result){
		for (int i = 0; i < root.getHijos().size(); i++) {
			Nodo hijo=root.getHijos().get(i);
			if(hijo==son)
				result.add(root);
			if(root.getAdela().get(i)){
				getAncestors( hijo,son, result);
			}				
		}		
	}

	public void putImage(){
		setIcon(new ImageIcon(getImage()));		
	}
	
	/**
	 * Reads min and max, so it needs setNodos to have run first. Parents and children are drawn
	 * before the selected node, so its red circle stays on top.
	 */
	public Image getImage() {		
		int ancho = (int)max.x - (int)min.x + 60;
		int alto = (int)max.y - (int)min.y + 60;	
		BufferedImage img = new BufferedImage(ancho, alto,BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) img.getGraphics();
		g.setColor(new Color(255, 255, 255));
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(backGround, 0, 0, null);
		
		if (getSelectedNodo()!=null) {
			for(int i=0; i<selectedNodo.getHijos().size();i++){
				Nodo hijo=selectedNodo.getHijos().get(i);
				int x1=getSelectedNodo().getX();
				int y1=getSelectedNodo().getY();
				int x2=hijo.getX();
				int y2=hijo.getY();
				g.setColor(black);//pinta la flecha
				g.drawLine(x1,y1,x2,y2);
				//Pinta el nodo hijo
				g.setColor(ligthBlue);
				g.fillOval(x2-radio2, y2-radio2, radio2 * 2, radio2 * 2);			
				g.setColor(black);
				g.drawString(String.valueOf(hijo.getId()), hijo.getX() + 8, hijo.getY() + 8);					
			}
			
			ArrayList<Nodo> ancestors=new ArrayList<Nodo>();
			getAncestors(nodos.get(0), getSelectedNodo(), ancestors);
			
			
			for (int i = 0; i < ancestors.size(); i++) {
				Nodo ancestor = ancestors.get(i);
				g.setColor(black);
				g.drawLine(ancestor.getX(), ancestor.getY(), getSelectedNodo().getX(),getSelectedNodo().getY());
				g.setColor(yellow);

				g.fillOval((int) (ancestor.getX() - radio2), (int) (ancestor.getY() - radio2), radio2 * 2, radio2 * 2);		
				g.setColor(black);
				g.drawString((String.valueOf(ancestor.getId())), ancestor.getX() + 8, ancestor.getY() + 8);
				//El ancestro tiene la probabilidad del hijo
				List hijos=ancestor.getHijos();
				// Stays -1 when the parent's child list does not hold the selected node; if the
				// node appears more than once, the last match wins.
				double prob=-1;
				for (int j = 0; j < hijos.size(); j++) {
					if(hijos.get(j)==selectedNodo){
						prob=(Double)ancestor.getProbs().get(j);						
					}
				}
				//Escribir la probabilidad en un punto intermedio
				double percent=0.6;
				// Puts the label 60% of the way from the selected node toward the parent: selected
				// at (100,100) and parent at (200,100) give (160,100).
				int pmx=(int) (selectedNodo.getX()*(1-percent)+ancestor.getX()*(percent));
				int	pmy=(int) (selectedNodo.getY()*(1-percent)+ancestor.getY()*(percent));
				g.setColor(new Color(0, 0, 255));
				g.drawString(String.valueOf(prob), pmx, pmy);				
			}		
						
			//Dibujar nodo actual
			g.setColor(darkRed);
			g.fillOval(getSelectedNodo().getX()-radio2, getSelectedNodo().getY()-radio2, radio2 * 2, radio2 * 2);			
			g.setColor(black);
			g.drawString(String.valueOf(getSelectedNodo().getId()), getSelectedNodo().getX() + 8, getSelectedNodo().getY() + 8);			
			
		}		
		return img;
	}

	public Nodo getSelectedNodo() {
		return selectedNodo;
	}

	/**
	 * Rebuilds only the icon from the cached background; the layout is not recomputed.
	 */
	public void setSelectedNodo(Nodo selectedNodo) {
		this.selectedNodo = selectedNodo;
		putImage();
		repaint();
	}
	
	public int getRadio1() {
		return radio1;
	}

	public void setRadio1(int radio) {
		this.radio1 = radio;
	}
	
	
	public List<Nodo> getNodos() {
		return nodos;
	}

	/**
	 * Clears to white first, because the label draws only the icon image, which may be smaller
	 * than the component.
	 */
	public void paint(Graphics g) {
		g.setColor(new Color(255, 255, 255));
		g.fillRect(0, 0, getWidth(), getHeight());		
		super.paint(g);
	}
	
	private void initComponents() {
		setAutoscrolls(true);

		// The 400 by 300 gaps only set a starting size; setNodos later replaces it with the size
		// of the tree.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
	}

}
