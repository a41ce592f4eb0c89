/*
 * Runs the C4.5 classifier as a workspace node with exactly one FilterNode input. The canvas adds
 * and removes inputs through connect and disconnect, and configure opens a FrmClassification
 * dialog for this node. execute checks the input and this node's configured state. It then builds
 * a c45 from the filter's classification instances and the node's target, passes it the filter's
 * flow lists and starts it. Border colours show the outcome, and getArbol and the getI* getters
 * expose the tree and the cached flow lists.
 */
package workspace.Classification.algorithms;

import algorithm.classification.c45_1.c45;
import algorithm.classification.elemento;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import workspace.Classification.settings.FrmClassification;
import workspace.Classification.settings.SimpleClassificationNode;
import workspace.Main_Set.SimpleNode;
import workspace.Prepro.FilterNode;

public class C45Node extends SimpleClassificationNode{
	/**
	 * Returned by getValidInputClasses; holds only FilterNode.
	 */
	private Class<?>[] clases;
	private ArrayList<SimpleNode> nodos;
	/**
	 * Backs isConfigured and setConfigured; execute will not start the algorithm while this is
	 * false.
	 */
	public boolean configured=false;
	public boolean executed=false;
	/**
	 * Assigned only when execute starts the algorithm, so it stays null until the first successful
	 * run.
	 */
	c45 algorithmC45;
	
	//atributos in, necesarios para los algoritmos de predicción 
	ArrayList inDuracion;//flujos
	/**
	 * Flow lists taken from the input filter on each execute and returned by the getI* getters for
	 * prediction.
	 */
	ArrayList inTamano;//flujos
	ArrayList inCantidad;
	
	/**
	 * Fixes the node size at 80x60 and allows only FilterNode inputs; the input list starts empty.
	 */
	public C45Node(Point center) {
		setCenter(center);
		setDimension(new Dimension(80, 60));
		clases = new Class[1];
		clases[0] = FilterNode.class;
		nodos = new ArrayList<SimpleNode>();
	}
	
	@Override
	public Class<?>[] getValidInputClasses() {
		return clases;
	}
	
	@Override
	public ArrayList<SimpleNode> getInputNodes() {
		return nodos;
	}

	@Override
	public Image getImage() {
		return (new ImageIcon(C45Node.class
				.getResource("/media/c45.png"))).getImage();
	}

	@Override
	public String getString() {
		return "C 4.5";		
	}

	@Override
	public void connect(SimpleNode n) {
		// Inputs that canConnect rejects are silently ignored.
		if (canConnect(n))
			nodos.add(n);
	}

	@Override
	public void disconnect(SimpleNode n) {
		// Clearing the border drops whatever status colour execute last set.
		nodos.remove(n);
		setBorderColor(null);
	}

	@Override
	public boolean canConfigure() {
		return true;
	}

	@Override
	public void configure() {
		FrmClassification cn = new FrmClassification(null,(C45Node) getSelf());
        cn.setLocationRelativeTo(cn.getParent()); //para que se muestre en el centro
        cn.setVisible(true);
		getParent().repaint();
	}

	@Override
	public boolean canExecute() {
		return true;
	}

	@Override
	public void execute() {
		
		// Zero or several inputs both fall through to the error branch at the end.
		if (getInputNodes().size() == 1) {
			String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
			// The exact class name must match, so a FilterNode subclass is not accepted and any
			// other input makes execute do nothing.
			if (sourceClassName.equals(FilterNode.class.getCanonicalName())) {
				FilterNode fn = (FilterNode) getInputNodes().get(0);
				setPathLogServer(fn.getPathLogServer());
				// The flow lists are read before the filter's executed state is checked, so they
				// are refreshed even when this run fails.
				inCantidad=fn.getIcantidad();//se obtienen los flujos
				inDuracion=fn.getIduracion();
				inTamano=fn.getItamano();
				System.out.println(" From filter: "+getPathLogServer());
				if (!fn.isExecuted()){//el filtro debe ejecutarse antes
					this.getParent().showError("The filter Session must be executed first");
					setExecuted(false);
					// The border shows the configured state: none when unconfigured, blue when
					// configured.
					if (!this.isConfigured()) {//si no estubo configurado
						setConfigured(false);
						setBorderColor(null);
					} else {
						setConfigured(true);
						setBorderColor(new Color(0, 0, 255));
					}
				} else {//Si el nodo anterior fue ejecutado
					// The filter is ready, but an unconfigured node gets a black border and must
					// be configured again before it can run.
					if (!this.isConfigured()) {//verifica que se configuro y ahora se ejecuto
						this.getParent().showError("First configure after execute");
						setExecuted(false);//si se desea ejecutar se lo tiene que volver a configurar
						this.setConfigured(false);
						this.setBorderColor(new Color(0, 0, 0));
						this.getParent().repaint();
					}else{//Procedemos a ejecutar
						ArrayList filtroCla=fn.getTransCla();//retorna las instancias para clasificar
						// The name is fixed, so the check below only rejects a null instance list
						// from the filter.
						String algoCla="C4.5";//FIJO! CAMBIAR
						String claseTarget=getTarget();
						String algorithmName=algoCla;
						
						if (algorithmName.equals("C4.5")&&filtroCla!=null ) {
							String msj="C4.5 NODE EXECUTED: Runing Algorithm...";
							setMsg(msj);
							
							// The flow lists are handed to the algorithm before start; executed
							// and the green border are set as soon as start returns.
							algorithmC45 = new c45(filtroCla,claseTarget);
							algorithmC45.colocarValores(fn.getIduracion(),fn.getIcantidad(),fn.getItamano());
							algorithmC45.start();
							setExecuted(true);
							setBorderColor(new Color(0, 255, 0));
						}else{
							String msj="C4.5 NODE EXECUTED: Error: It's posible than Discretize Node faild.";
							setMsg(msj);
							setExecuted(false);
							setBorderColor(new Color(0, 0, 255));
						}		
						getParent().repaint();	
					}			
				}
			}
		} else {
			// Same colour rule as for an unexecuted filter: blue if configured, none otherwise.
			this.getParent().showError("First add a connection");
			setExecuted(false);
			if (!this.isConfigured()) {
				setConfigured(false);
				setBorderColor(null);
			} else {
				setConfigured(true);
				setBorderColor(new Color(0, 0, 255));
			}
			getParent().repaint();
		}
	}

	/**
	 * Obtener el arbol de decisión 
	 */
	public elemento getArbol(){
		// Only valid after execute has created algorithmC45.
		return algorithmC45.getArbolDecision();
	}
	
	@Override
	public boolean isConfigured() {
		return configured;
	}

	@Override
	public void setConfigured(boolean configured) {
		this.configured = configured;
	}
	
	public ArrayList getIduracion() {
		return inDuracion;
	}

	public ArrayList getItamano() {
		return inTamano;
	}

	public ArrayList getIcantidad() {
		return inCantidad;
	}
}
