package algorithm.association.FPGrowth;

/**
 * @comment Class that contains and storage the node's image. The elements
 * 			 are added in last-in-first-out order
 *
 */
class StackNode {
	FPGrowthNode FPNode;
	StackNode sigp;
	
	/**
	 * Constructor that create a new stack node with the fp node include
	 * @param node 
	 */
	StackNode(FPGrowthNode node) {
		FPNode = node;
		sigp = null;
	}
}
