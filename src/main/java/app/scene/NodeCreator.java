/*
 * Supplies, as the shared INSTANCE, a Kotlin Function1 that takes an EntityFilterBuilder and
 * creates a filter leaf node on it.
 */
package app.scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeCreator extends LambdaBase implements Function1 {

    public static final NodeCreator INSTANCE = new NodeCreator();

    public NodeCreator() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-null argument of any other type makes this cast throw ClassCastException.
        EntityFilterBuilder builder = (EntityFilterBuilder) argument;
        Preconditions.checkIndex(builder, 0);
        FilterLeafNode node = new FilterLeafNode(builder, new AttributeSlot(100, 0), FilterType.FILTER);
        // Afterwards nodeCount is one higher and lastCreated is this node; the returned Unit
        // carries nothing back.
        ++builder.nodeCount;
        builder.lastCreated = node;
        return Unit.INSTANCE;
    }
}
