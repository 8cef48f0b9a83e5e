/*
 * Collects the items a parser emits over a byte array range into an immutable list and wraps that
 * list as DecodedItems.
 */
package app.scene;

import com.google.common.collect.ImmutableList;

public abstract class ByteRangeDecoder
{
    public static DecodedItems decodeBytes(final ByteRangeParser parser, final byte[] array, final int n, final int n2) {
        final ImmutableList.Builder builder = ImmutableList.builder();
        // The builder's add method is the parser's sink, so items keep the order the parser emits
        // them; array, n and n2 pass through unchanged.
        parser.parse(builder::add, array, n, n2);
        final ImmutableList list = builder.build();
        return new DecodedItems(list);
    }
}
