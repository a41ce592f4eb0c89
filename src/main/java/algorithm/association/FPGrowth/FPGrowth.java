package algorithm.association.FPGrowth;

import Utils.AvlTree;
import Utils.DataSet;
import Utils.ItemSet;
import Utils.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * @comment FP-Growth algorithm: the transactions are stored in a FP-Tree, and
 *          the frequent itemsets are mined from the conditional pattern base
 *          of each frequent item, without candidates
 */
public class FPGrowth {
    public static DataSet dataset;
    private short minSupport;
    private Vector frequents;
    private FPGrowthNode root;
    private Map<Short, FPGrowthNode> header;

    /**
     * @param dataset the transactions
     * @param minSupport the minimum count of a frequent itemset
     */
    public FPGrowth(DataSet dataset, short minSupport) {
        FPGrowth.dataset = dataset;
        this.minSupport = minSupport;
    }

    /**
     * @notice builds the FP-Tree and mines the frequent itemsets; it returns
     *         when the mining is done
     */
    public void start() {
        frequents = new Vector();
        AvlTree frequentsOne = new AvlTree();
        dataset.pruneCandidatesOne(minSupport, frequentsOne);
        if (frequentsOne.isEmpty()) {
            return;
        }
        frequents.add(frequentsOne);
        ArrayList<ItemSet> ones = frequentsOne.getItemSets();
        buildTree(ones.toArray(new ItemSet[ones.size()]));
        for (ItemSet one : ones) {
            Vector suffix = new Vector();
            suffix.add(Short.valueOf(one.getItems()[0]));
            mine(patternBase(one.getItems()[0]), suffix);
        }
    }

    /**
     * @notice inserts every transaction, ordered by descending support, in the FP-Tree
     */
    private void buildTree(ItemSet[] frequentsOne) {
        root = new FPGrowthNode();
        header = new HashMap<Short, FPGrowthNode>();
        Transaction t = new Transaction();
        dataset.setPointers();
        while (t.loadItemsets(frequentsOne) != 0) {
            t.sortBySupport();
            FPGrowthNode node = root;
            for (int i = 0; i < t.getSize(); i++) {
                short item = t.getItemset(i).getItems()[0];
                FPGrowthNode son = node.son;
                while (son != null && son.getItem() != item) {
                    son = son.bro;
                }
                if (son != null) {
                    son.increaseSupport();
                } else {
                    son = new FPGrowthNode(item, (short) 1);
                    son.fat = node;
                    son.bro = node.son;
                    node.son = son;
                    son.next = header.get(item);
                    header.put(item, son);
                }
                node = son;
            }
        }
    }

    /**
     * @return the conditional pattern base of an item: the prefix path of each
     *         of its nodes, with the node's count
     */
    private ArrayList<BaseConditional> patternBase(short item) {
        ArrayList<BaseConditional> base = new ArrayList<BaseConditional>();
        for (FPGrowthNode node = header.get(item); node != null; node = node.next) {
            Vector path = new Vector();
            for (FPGrowthNode f = node.fat; f != root; f = f.fat) {
                path.add(Short.valueOf(f.getItem()));
            }
            if (!path.isEmpty()) {
                base.add(new BaseConditional(path, node.getSupport()));
            }
        }
        Collections.sort(base, new compareBaseConditional());
        return base;
    }

    /**
     * @notice every item that is frequent in the pattern base of the suffix
     *         gives a frequent itemset, whose own pattern base is mined in turn
     */
    private void mine(ArrayList<BaseConditional> base, Vector suffix) {
        Map<Short, Integer> counts = new HashMap<Short, Integer>();
        for (BaseConditional b : base) {
            for (Object item : b.getPath()) {
                Integer c = counts.get(item);
                counts.put((Short) item, (c == null ? 0 : c) + b.getCount());
            }
        }
        for (Map.Entry<Short, Integer> e : counts.entrySet()) {
            if (e.getValue() >= minSupport) {
                Vector items = new Vector(suffix);
                items.add(e.getKey());
                ItemSet itemset = new ItemSet(items, e.getValue());
                itemset.sortItems();
                while (frequents.size() < items.size()) {
                    frequents.add(new AvlTree());
                }
                ((AvlTree) frequents.get(items.size() - 1)).insert(itemset);
                ArrayList<BaseConditional> conditional = new ArrayList<BaseConditional>();
                for (BaseConditional b : base) {
                    int pos = b.getPath().indexOf(e.getKey());
                    if (pos >= 0 && pos < b.getPath().size() - 1) {
                        conditional.add(new BaseConditional(new Vector(b.getPath().subList(pos + 1, b.getPath().size())), b.getCount()));
                    }
                }
                Collections.sort(conditional, new compareBaseConditional());
                mine(conditional, items);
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
