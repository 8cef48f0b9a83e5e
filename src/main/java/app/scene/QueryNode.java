/*
 * Nodes of a small boolean query tree over component ids. Leaves carry their ids in args, while or
 * and and join two nodes under a new OR or AND node made through the shared QueryBuilder and wire
 * parent, left and right. encode walks the tree depth-first and flattens it into one int array of
 * operator codes, counts and ids. countNodes walks it the same way to count nodes.
 */
package app.scene;

import java.util.Arrays;

public final class QueryNode {
  public final QueryNodeType type;

  /**
   * Component ids of a leaf; null for AND and OR nodes, which keep their operands in left and
   * right.
   */
  public final Integer[] args;

  public final QueryBuilder queryBuilder;

  /**
   * Set by or and and; joining the same node twice overwrites it, so only the latest combinator is
   * recorded here.
   */
  public QueryNode parent;

  public QueryNode left;
  public QueryNode right;

  public QueryNode(QueryBuilder queryBuilder, QueryNodeType type, Integer[] args) {
    this.type = type;
    this.args = args;
    this.queryBuilder = queryBuilder;
  }

  /**
   * Counts this node plus both subtrees recursively: a leaf gives 1, and an OR of two leaves gives
   * 1 + 1 + 1 = 3.
   */
  public int countNodes() {
    int leftSize = 0;
    int rightSize = 0;
    if (left != null) {
      leftSize = left.countNodes();
    }
    if (right != null) {
      rightSize = right.countNodes();
    }
    return 1 + leftSize + rightSize;
  }

  /**
   * Returns the new OR node, with this on the left and other on the right, keeping call order.
   */
  public QueryNode or(QueryNode other) {
    QueryNode parent = QueryBuilder.createNode(queryBuilder, QueryNodeType.OR, null);
    this.parent = parent;
    other.parent = parent;
    parent.left = this;
    parent.right = other;
    return parent;
  }

  /**
   * Returns nothing, so the new AND node is reachable only through either operand's parent field
   * or the builder's lastCreated.
   */
  public void and(QueryNode other) {
    QueryNode parent = QueryBuilder.createNode(queryBuilder, QueryNodeType.AND, null);
    this.parent = parent;
    other.parent = parent;
    // the node whose type has the lower ordinal goes to the left
    if (other.type.ordinal() < this.type.ordinal()) {
      // Example: an operand of ordinal 1 joined to one of ordinal 5 lands on the left whichever
      // side called and; equal ordinals take the else branch and keep this on the left.
      parent.left = other;
      parent.right = this;
    } else {
      parent.left = this;
      parent.right = other;
    }
  }

  /**
   * Leaves encode as [operator, argument count, arguments...]; AND/OR nodes encode as
   * [operator, 2, left encoding..., right encoding...].
   */
  public int[] encode() {
    // Dispatch is by QueryNodeType ordinal, so reordering that enum changes which operator each
    // node encodes as. Ordinals 0, 1, 2, 3 and 5 are leaves emitting [operator, id count, ids...],
    // and 4 and 6 emit AND and OR.
    switch (type.ordinal()) {
      case 0:
        {
          Integer[] nodeArgs = this.args;
          if (nodeArgs == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] values = toIntArray(nodeArgs);
            int count = values.length;
            // Two header slots plus one per id: for args {7, 9} the result is [operator, 2, 7, 9],
            // length 4.
            int[] query = new int[count + 2];
            query[0] = QueryOperator.CHILDREN_OF.encoding;
            query[1] = count;
            System.arraycopy(values, 0, query, 2, count);
            return query;
          }
        }
      case 1:
        {
          Integer[] nodeArgs = this.args;
          if (nodeArgs == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] values = toIntArray(nodeArgs);
            int count = values.length;
            int[] query = new int[count + 2];
            query[0] = QueryOperator.CHANGED.encoding;
            query[1] = count;
            System.arraycopy(values, 0, query, 2, count);
            return query;
          }
        }
      case 2:
        {
          Integer[] nodeArgs = this.args;
          if (nodeArgs == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] values = toIntArray(nodeArgs);
            int count = values.length;
            int[] query = new int[count + 2];
            query[0] = QueryOperator.CHANGED_SINCE.encoding;
            query[1] = count;
            System.arraycopy(values, 0, query, 2, count);
            return query;
          }
        }
      case 3:
        {
          Integer[] nodeArgs = this.args;
          if (nodeArgs == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] values = toIntArray(nodeArgs);
            int count = values.length;
            int[] query = new int[count + 2];
            query[0] = QueryOperator.HAS_CHANGED_SINCE.encoding;
            query[1] = count;
            System.arraycopy(values, 0, query, 2, count);
            return query;
          }
        }
      case 4:
        {
          QueryNode child = left;
          if (child == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            // Both children must be present, or this throws; the header's 2 is the fixed child
            // count, not an id count.
            int[] leftEncoded = child.encode();
            child = right;
            if (child == null) {
              throw ObjectFactory.illegalState("Required value was null.");
            } else {
              int[] rightEncoded = child.encode();
              int leftLength = leftEncoded.length;
              int rightLength = rightEncoded.length;
              // Example: two single-id leaves encode to length 3 each, so this array is 3 + 2 + 3
              // = 8 long, with the left encoding at index 2 and the right at index 5.
              int[] query = new int[leftLength + 2 + rightLength];
              query[0] = QueryOperator.AND.encoding;
              query[1] = 2;
              int offset = 2;
              System.arraycopy(leftEncoded, 0, query, offset, leftLength);
              offset += leftLength;
              System.arraycopy(rightEncoded, 0, query, offset, rightLength);
              return query;
            }
          }
        }
      case 5:
        {
          Integer[] nodeArgs = this.args;
          if (nodeArgs == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] values = toIntArray(nodeArgs);
            int count = values.length;
            int[] query = new int[count + 2];
            query[0] = QueryOperator.HAS.encoding;
            query[1] = count;
            System.arraycopy(values, 0, query, 2, count);
            return query;
          }
        }
      case 6:
        {
          QueryNode child = left;
          if (child == null) {
            throw ObjectFactory.illegalState("Required value was null.");
          } else {
            int[] leftEncoded = child.encode();
            child = right;
            if (child == null) {
              throw ObjectFactory.illegalState("Required value was null.");
            } else {
              int[] rightEncoded = child.encode();
              int leftLength = leftEncoded.length;
              int rightLength = rightEncoded.length;
              int[] query = new int[leftLength + 2 + rightLength];
              query[0] = QueryOperator.OR.encoding;
              query[1] = 2;
              int offset = 2;
              System.arraycopy(leftEncoded, 0, query, offset, leftLength);
              offset += leftLength;
              System.arraycopy(rightEncoded, 0, query, offset, rightLength);
              return query;
            }
          }
        }
    }
    // Any ordinal without a case ends here.
    throw new InvalidFilterException(0);
  }

  /**
   * Unboxes the ids into a new int array; a null element throws NullPointerException at intValue,
   * and the input array is left unchanged.
   */
  public static int[] toIntArray(Integer[] values) {
    int[] dest = new int[values.length];
    int i = 0;
    for (int size = values.length; i < size; ++i) {
      Integer value = values[i];
      dest[i] = value.intValue();
    }
    int[] copy = Arrays.copyOf(dest, dest.length);
    return copy;
  }
}
