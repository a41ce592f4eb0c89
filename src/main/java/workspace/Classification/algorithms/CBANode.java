/*
 * Represents a CBA classification step as a workspace node that accepts one FilterNode input. It
 * has the same connect, disconnect, configure and colour handling as the other classification
 * nodes. Its execute only checks that the filter has run, asks the filter for its classification
 * instances, and then marks itself executed with a green border. It requires no configuration
 * before running.
 */
package workspace.Classification.algorithms;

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

public class CBANode extends SimpleClassificationNode{
	/**
	 * Returned by getValidInputClasses; holds only FilterNode.
	 */
	private Class<?>[] clases;
	private ArrayList<SimpleNode> nodos;
	public boolean configured=false;
	public boolean executed=false;
	
	/**
	 * Fixes the size at 80x60 and allows only FilterNode inputs.
	 */
	public CBANode(Point center) {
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
		return (new ImageIcon(CBANode.class
				.getResource("/media/cba.png"))).getImage();
	}

	@Override
	public String getString() {
		return "CBA";		
	}

	@Override
	public void connect(SimpleNode n) {
		// Inputs that canConnect rejects are silently ignored.
		if (canConnect(n))
			nodos.add(n);
	}

	@Override
	public void disconnect(SimpleNode n) {
		// Removing an input also clears the status colour.
		nodos.remove(n);
		setBorderColor(null);
	}

	@Override
	public boolean canConfigure() {
		return true;
	}

	@Override
	public void configure() {
		FrmClassification cn = new FrmClassification(null,(CBANode) getSelf());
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
					// Unlike the C4.5 and MateTree nodes, the configured flag is not checked here,
					// so an executed filter is enough to turn the border green.
					fn.getTransCla();
					setExecuted(true);
					setBorderColor(new Color(0, 255, 0));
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

	@Override
	public boolean isConfigured() {
		return configured;
	}

	@Override
	public void setConfigured(boolean configured) {
		this.configured = configured;
	}
}
