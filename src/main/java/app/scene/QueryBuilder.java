/*
 * Creates query tree leaves and records every node made through createNode in nodeCount and
 * lastCreated, including the AND and OR nodes that QueryNode builds through it.
 */
package app.scene;

public final class QueryBuilder {
  public int nodeCount = 0;
  public QueryNode lastCreated = null;

  public QueryBuilder() {}

  public static QueryNode createNode(QueryBuilder queryBuilder, QueryNodeType nodeType, Integer[] args) {
    QueryNode node = new QueryNode(queryBuilder, nodeType, args);
    queryBuilder.nodeCount++;
    queryBuilder.lastCreated = node;
    return node;
  }

  /**
   * Boxes each id into an Integer array for the node; an empty call still creates and counts a HAS
   * leaf, with zero ids.
   */
  public QueryNode has(int... componentId) {
    int length = componentId.length;
    Integer[] boxedIds = new Integer[length];
    for (int i = 0; i < length; i++) {
      boxedIds[i] = componentId[i];
    }
    return createNode(QueryBuilder.this, QueryNodeType.HAS, boxedIds);
  }

  public QueryNode changed(int... componentId) {
    int length = componentId.length;
    Integer[] boxedIds = new Integer[length];
    for (int i = 0; i < length; i++) {
      boxedIds[i] = componentId[i];
    }
    return createNode(QueryBuilder.this, QueryNodeType.CHANGED, boxedIds);
  }

  public QueryBuilder(int i) {}

  /** The where-lambdas' name for changed. */
  public QueryNode remove(int... componentId) {
    return changed(componentId);
  }
}
