package algorithm.association.EquipAsso;

import Utils.AvlTree;
import Utils.DataSet;
import Utils.ItemSet;
import Utils.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * @comment EquipAsso algorithm: for each size k, one scan of the data set
 *          associates every k-combination of the frequent items of each
 *          transaction (Associator) and keeps the combinations that reach the
 *          minimum support (EquiKeep), until a size has no frequent itemset
 */
public class EquipAsso {
    private DataSet dataset;
    private short minSupport;
    private Vector frequents;

    /**
     * @param dataset the transactions
     * @param minSupport the minimum count of a frequent itemset
     */
    public EquipAsso(DataSet dataset, short minSupport) {
        this.dataset = dataset;
        this.minSupport = minSupport;
    }

    /**
     * @notice mines the frequent itemsets; it returns when the mining is done
     */
    public void start() {
        frequents = new Vector();
        AvlTree frequentsOne = new AvlTree();
        dataset.pruneCandidatesOne(minSupport, frequentsOne);
        AvlTree level = frequentsOne;
        for (int k = 2; !level.isEmpty(); k++) {
            frequents.add(level);
            AvlTree candidates = new AvlTree();
            Transaction t = new Transaction();
            dataset.setPointers();
            while (t.loadItemsets(dataset, frequentsOne) != 0) {
                ArrayList articles = t.getArticles();
                Collections.sort(articles);
                associator(articles, k, 0, new short[k], 0, candidates);
            }
            level = new AvlTree();
            candidates.prune(minSupport, level);
        }
    }

    /**
     * @notice adds every k-combination of the articles (from position from on)
     *         to the candidates, one support per transaction
     */
    private void associator(ArrayList articles, int k, int from, short[] items, int n, AvlTree candidates) {
        if (n == k) {
            ItemSet c = new ItemSet(k);
            for (short item : items) {
                c.addItem(item);
            }
            candidates.addSupport(c);
            return;
        }
        for (int i = from; i <= articles.size() - (k - n); i++) {
            items[n] = (Short) articles.get(i);
            associator(articles, k, i + 1, items, n + 1, candidates);
        }
    }

    /**
     * @return a Vector of AvlTree: index k holds the frequent itemsets of size k+1
     */
    public Vector getFrequents() {
        return frequents;
    }
}
