/*
 * Click listener that holds a screen host and a dialog host; its onClick body is empty, so clicks
 * it receives trigger nothing.
 */
package app.scene;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final ScreenHost owner;
    public final DialogHost host;

    public EmptyClickListener(ScreenHost screenHost, DialogHost dialogHost) {
        this.owner = screenHost;
        this.host = dialogHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
