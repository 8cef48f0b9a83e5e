/*
 * One-argument function that ignores its argument and returns the view it was built with.
 */
package app.scene;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ViewSupplier extends LambdaBase implements Function1 {
    public final View view;

    public ViewSupplier(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.view;
    }
}
