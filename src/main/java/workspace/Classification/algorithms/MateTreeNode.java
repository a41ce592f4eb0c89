/*
 * Runs the Mate tree classifier as a workspace node fed by exactly one FilterNode. Inputs come
 * through connect and disconnect, and configure opens a FrmClassification dialog for the node.
 * execute walks three checks in order: the filter has executed, this node is configured, and the
 * filter yields classification instances. Only then does it build a mate with those instances and
 * the target, hand it the filter's flow lists and start it. getArbol returns the resulting tree,
 * and the getI* getters return the flow lists cached on the last execute.
 */
package workspace.Classification.algorithms;

import algorithm.classification.elemento;
import algorithm.classification.mate.mate;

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

public class MateTreeNode extends SimpleClassificationNode{
	/**
	 * Returned by getValidInputClasses; holds only FilterNode.
	 */
	private Class<?>[] clases;
	private ArrayList<SimpleNode> nodos;
	/**
	 * Backs isConfigured and setConfigured; execute only starts the algorithm when this is true.
	 */
	public boolean configured=false;
	public boolean executed=false;
	/**
	 * Assigned only when execute starts the algorithm; null until then.
	 */
	mate algorithmMate;
	
	//atributos in, necesarios para los algoritmos de predicción 
	ArrayList inDuracion;//flujos
	/**
	 * Flow lists taken from the filter on each execute, even one that fails later.
	 */
	ArrayList inTamano;//flujos
	ArrayList inCantidad;
	
	public MateTreeNode(Point center) {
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
		return (new ImageIcon(MateTreeNode.class
				.getResource("/media/matetree.png"))).getImage();
	}

	@Override
	public String getString() {
		return "MateTree";		
	}

	@Override
	public void connect(SimpleNode n) {
		// Inputs that canConnect rejects are silently ignored.
		if (canConnect(n))
			nodos.add(n);
	}

	@Override
	public void disconnect(SimpleNode n) {
		// Removing an input clears the border, hiding the last run state.
		nodos.remove(n);
		setBorderColor(null);
	}

	@Override
	public boolean canConfigure() {
		return true;
	}

	@Override
	public void configure() {		
		FrmClassification cn = new FrmClassification(null,(MateTreeNode) getSelf());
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
		
		// Zero or several inputs go to the error branch at the end.
		if (getInputNodes().size() == 1) {
			String sourceClassName = getInputNodes().get(0).getClass().getCanonicalName();
			// The exact class name must match; for any other input type execute does nothing.
			if (sourceClassName.equals(FilterNode.class.getCanonicalName())) {
				FilterNode fn = (FilterNode) getInputNodes().get(0);
				setPathLogServer(fn.getPathLogServer());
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
				} else if (!this.isConfigured()) {//verifica que se configuro y ahora se ejecuto
					this.getParent().showError("First configure after execute");
					setExecuted(false);
					this.setConfigured(false);
					this.setBorderColor(new Color(0, 0, 0));
					this.getParent().repaint();
				} else {//Si el nodo anterior fue ejecutado
					ArrayList filtroCla=fn.getTransCla();//retorna las instancias para clasificar
					// The name is fixed, so the condition below only rejects a null instance list.
					String algoCla="Mate";//FIJO! CAMBIAR
					String claseTarget=getTarget();
					String algorithmName=algoCla;
					
					if (algorithmName.equals("Mate")&&filtroCla!=null ) {
						String msj="MATE NODE EXECUTED: Runing Algorithm...";
						setMsg(msj);						
						// The flow lists are passed in before start; the node is marked executed
						// and green as soon as start returns.
						algorithmMate = new mate(filtroCla,claseTarget);
						algorithmMate.colocarValores(fn.getIduracion(),fn.getIcantidad(),fn.getItamano());
						algorithmMate.start();
						setExecuted(true);
						setBorderColor(new Color(0, 255, 0));
					}else{
						// A null instance list leaves the node configured (blue) but not executed.
						String msj="MATE NODE EXECUTED: Upps... Some thing Faild.";
						setMsg(msj);
						setExecuted(false);
						setBorderColor(new Color(0, 0, 255));
					}					
					getParent().repaint();	
				}			
			}
		} else {
			// Keeps the configured state and colours the border blue or clears it to match.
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
	public elemento getArbol(){
		// Requires a prior successful execute, since algorithmMate is null before one.
		return algorithmMate.getArbolDecision();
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
