package algorithm.association.FPGrowth;

import java.util.Vector;

/**
 * @comment An element of the conditional pattern base of an item: the path of
 *          items from a node's parent up to the root of the FP-Tree, and the
 *          node's count
 */
public class BaseConditional {
    private Vector path;
    private int count;

    /**
     * @param path the items (Short) of the prefix path, nearest to the node first
     * @param count the count of the node
     */
    public BaseConditional(Vector path, int count) {
        this.path = path;
        this.count = count;
    }

    /**
     * @return the items (Short) of the prefix path
     */
    public Vector getPath() {
        return path;
    }

    /**
     * @return the count of the path
     */
    public int getCount() {
        return count;
    }
}
