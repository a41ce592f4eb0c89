package algorithm.association.FPGrowth;

import java.util.Comparator;

/**
 * @comment  This class compares base conditionals by the last element of their path
 *
 */
public class compareBaseConditional implements Comparator {

    /**
     * @note Method that compare two base conditional object
     */
    public int compare(Object o1, Object o2) {
        BaseConditional a = (BaseConditional) o1;
        BaseConditional b = (BaseConditional) o2;

        short l1 = (Short) a.getPath().lastElement();
        short l2 = (Short) b.getPath().lastElement();
        return l1 - l2;
    }
}
