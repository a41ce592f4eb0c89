package algorithm.association.FPGrowth;

/**
 * @comment This class stand for the FP-Tree node
 *
 */
public class FPGrowthNode {
    private short item;
    private int support;
    FPGrowthNode fat;
    FPGrowthNode son;
    FPGrowthNode bro;
    FPGrowthNode next;

    /**
     * Constructor that create a FPGrowthNode with selected item and support
     * @param item represents the leaf id of the node
     * @param support represents the count value of the item in the transaction data
     */
    public FPGrowthNode(short item, int support) {
        this.item = item;
        this.support = support;
        son = null;
        bro = null;
        fat = null;
        next = null;
    }

    /**
     * Constructor that create a FPGrowthNode with item and support in 0 (default values)
     */
    public FPGrowthNode() {
        item = 0;
        support = 0;
        son = null;
        bro = null;
        fat = null;
        next = null;
    }

    /**
     * @return the leaf id of the node
     */
    public short getItem() {
        return item;
    }

    /**
     * @return the count value of the item in the transaction data
     */
    public int getSupport() {
        return support;
    }

    /**
     * @notice method that increment in one unit the support value of the node
     */
    public void increaseSupport() {
        support++;
    }
}
