/*
 * Provider key wrapping a view-making function; two providers are equal when their functions are
 * equal, and the hash and text both come from the function.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ViewProvider implements ProviderKey {
    public final Function1 makeView;

    public ViewProvider(Function1 callback1) {
        this.makeView = callback1;
    }

    public final boolean equals(Object obj) {
        Function1 callback1 = this.makeView;
        // Any argument that is not a ViewProvider, null included, gives false.
        return (obj instanceof ViewProvider) && Preconditions.areEqual(callback1, ((ViewProvider) obj).makeView);
    }

    public final int hashCode() {
        return this.makeView.hashCode();
    }

    public final String toString() {
        return StringUtils.appendClosing(this.makeView, ListUtils.newStringBuilder().append("View(makeView="));
    }
}
