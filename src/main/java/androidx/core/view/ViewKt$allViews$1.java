package androidx.core.view;

import android.view.View;

import app.scene.CoroutineFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for the maker's build of AndroidX core-ktx's View.allViews step (Google's Maven only,
 * and built there as a plain Kotlin lambda): the sequence block that yields the view, then its
 * children. A00 is the step, A01 the YieldingIterator it yields to, A02 the view. CoroutineFrame runs
 * it; it lives beside the main code because it extends that.
 */
public final class ViewKt$allViews$1 extends CoroutineFrame {
    public int A00;
    public Object A01;
    public final View A02;

    public ViewKt$allViews$1(View view, Continuation completion) {
        super(completion);
        this.A02 = view;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
