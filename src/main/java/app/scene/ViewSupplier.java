package app.scene;

import android.view.View;

public final class ViewSupplier extends LambdaBase implements Callback1 {
    public final View view;

    public ViewSupplier(View view) {
        super(1);
        this.view = view;
    }

    /**
     * Returns the same view whatever argument is passed.
     */
    @Override
    public final Object invoke(Object obj) {
        return this.view;
    }
}
