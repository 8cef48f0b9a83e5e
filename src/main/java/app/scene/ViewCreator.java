package app.scene;

import android.content.Context;
import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;

/** Builds a panel's view by inflating a layout resource in the panel's context. */
public final class ViewCreator extends LambdaBase implements Function1 {
    public final int layoutResourceId;

    public ViewCreator(int layoutResourceId) {
        super(1);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public final Object invoke(Object context) {
        return LayoutInflater.from((Context) context).inflate(layoutResourceId, null);
    }
}
