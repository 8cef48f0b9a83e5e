/*
 * Immutable holder for a single View reference.
 */
package app.scene;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
