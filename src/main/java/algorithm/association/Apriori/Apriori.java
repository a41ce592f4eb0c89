package algorithm.association.Apriori;

import Utils.AvlTree;
import Utils.DataSet;
import Utils.ItemSet;
import Utils.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * @comment Apriori algorithm: level by level, the candidates of size k+1 are
 *          joined from the frequent itemsets of size k and counted in one scan
 *          of the data set
 */
public class Apriori {
    private DataSet dataset;
    private short minSupport;
    private Vector frequents;

    /**
     * @param dataset the transactions
     * @param minSupport the minimum count of a frequent itemset
     */
    public Apriori(DataSet dataset, short minSupport) {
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
        while (!level.isEmpty()) {
            frequents.add(level);
            AvlTree candidates = candidates(level);
            if (candidates.isEmpty()) {
                break;
            }
            count(candidates, frequentsOne);
            level = new AvlTree();
            candidates.prune(minSupport, level);
        }
    }

    /**
     * @return the candidates of size k+1: two itemsets that share their first
     *         k-1 items are joined, and kept if all their subsets of size k are frequent
     */
    private AvlTree candidates(AvlTree level) {
        AvlTree candidates = new AvlTree();
        ArrayList<ItemSet> list = level.getItemSets();
        for (int a = 0; a < list.size(); a++) {
            short[] first = list.get(a).getItems();
            int k = first.length;
            for (int b = a + 1; b < list.size(); b++) {
                short[] second = list.get(b).getItems();
                int p = 0;
                while (p < k - 1 && first[p] == second[p]) {
                    p++;
                }
                if (p < k - 1) {
                    break;
                }
                ItemSet c = new ItemSet(k + 1);
                for (int i = 0; i < k; i++) {
                    c.addItem(first[i]);
                }
                c.addItem(second[k - 1]);
                c.setSupport((short) 0);
                if (subsetsFrequent(c, level)) {
                    candidates.insert(c);
                }
            }
        }
        return candidates;
    }

    private boolean subsetsFrequent(ItemSet c, AvlTree level) {
        short[] items = c.getItems();
        for (int out = 0; out < items.length; out++) {
            ItemSet s = new ItemSet(items.length - 1);
            for (int i = 0; i < items.length; i++) {
                if (i != out) {
                    s.addItem(items[i]);
                }
            }
            if (level.findItemset(s) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * @notice one scan: every candidate contained in a transaction gets one more support
     */
    private void count(AvlTree candidates, AvlTree frequentsOne) {
        ArrayList<ItemSet> list = candidates.getItemSets();
        Transaction t = new Transaction();
        dataset.setPointers();
        while (t.loadItemsets(dataset, frequentsOne) != 0) {
            ArrayList articles = t.getArticles();
            Collections.sort(articles);
            for (ItemSet c : list) {
                boolean all = true;
                for (short item : c.getItems()) {
                    if (Collections.binarySearch(articles, Short.valueOf(item)) < 0) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    c.increaseSupport();
                }
            }
        }
    }

    /**
     * @return a Vector of AvlTree: index k holds the frequent itemsets of size k+1
     */
    public Vector getFrequents() {
        return frequents;
    }
}
