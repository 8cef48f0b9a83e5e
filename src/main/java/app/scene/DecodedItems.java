/*
 * Wraps one ImmutableList of items, set once in the constructor.
 */
package app.scene;

import com.google.common.collect.ImmutableList;

public final class DecodedItems {

    public final ImmutableList items;

    public DecodedItems(ImmutableList items) {
        this.items = items;
    }
}
