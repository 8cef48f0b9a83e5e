package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a suspend block on a dispatcher, for the hand-written frames. */
public final class Dispatch {
    private Dispatch() {
    }

    /** withContext: the block runs in context, and completion resumes with its result. */
    public static Object launch(Continuation completion, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, completion);
    }

    /** launch: the block runs in context as a child of scope, and nothing waits for it. */
    public static Job launchInScope(CoroutineContext context, Function2 block, CoroutineScope scope) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
