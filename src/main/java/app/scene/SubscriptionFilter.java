/*
 * Predicate over ConfigEntryHolder values: an unrestricted holder always passes, and only
 * otherwise is matchesPath(spec, strict) consulted, so a restricted holder passes only on a path
 * match.
 */
package app.scene;

import java.util.function.Predicate;

public final class SubscriptionFilter implements Predicate {
    public final ConfigClient client;
    public final ConfigPath spec;
    public final boolean strict;

    public SubscriptionFilter(final ConfigClient client, final ConfigPath spec, final boolean strict) {
        this.client = client;
        this.spec = spec;
        this.strict = strict;
    }

    @Override
    public final boolean test(final Object o) {
        ConfigEntryHolder holder = (ConfigEntryHolder) o;
        return holder.isUnrestricted() ||
                holder.matchesPath(spec, strict);
    }
}
