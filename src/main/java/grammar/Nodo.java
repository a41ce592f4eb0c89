package grammar;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodo de la gramatica HPG: una pagina (o START -1, FINALE -2) con sus hijos,
 * la probabilidad de cada produccion y si el hijo fue creado por ese arco (adela).
 */
public class Nodo {
	private int id;
	private int x, y;
	private List<Nodo> hijos = new ArrayList<Nodo>();
	private List<Double> probs = new ArrayList<Double>();
	private List<Boolean> adela = new ArrayList<Boolean>();

	public Nodo(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Agregar un hijo con la probabilidad de la produccion
	 * @param hijo
	 * @param prob
	 * @param adela true si el hijo se creo con este arco (el arbol se recorre solo por ellos)
	 */
	public void addHijo(Nodo hijo, double prob, boolean adela) {
		hijos.add(hijo);
		probs.add(prob);
		this.adela.add(adela);
	}

	public List<Nodo> getHijos() {
		return hijos;
	}

	public List<Double> getProbs() {
		return probs;
	}

	public List<Boolean> getAdela() {
		return adela;
	}

	/**
	 * @return Numero de hijos creados por sus arcos
	 */
	public int getContHijosAdela() {
		int n = 0;
		for (int i = 0; i < adela.size(); i++)
			if (adela.get(i))
				n++;
		return n;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
