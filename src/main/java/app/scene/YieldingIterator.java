package app.scene;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The iterator of a sequence built by a suspend block, and that block's completion. The block
 * yields one value (state 3, nextValue) or all of an iterator (state 2, nextIterator) and suspends
 * with nextStep set; hasNext resumes it when the yielded values are used up. State 0 is not ready,
 * 1 is an iterator used up, 4 is done and 5 is a step that is running.
 */
public final class YieldingIterator implements Iterator<Object>, Continuation<Unit> {
    public int state;
    public Object nextValue;
    public Iterator nextIterator;
    public Continuation nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (this.state) {
                case 0:
                    break;
                case 1:
                    if (this.nextIterator.hasNext()) {
                        this.state = 2;
                        return true;
                    }
                    this.nextIterator = null;
                    break;
                case 2:
                case 3:
                    return true;
                case 4:
                    return false;
                default:
                    throw new IllegalStateException("Unexpected state of the iterator: " + this.state);
            }
            this.state = 5;
            Continuation step = this.nextStep;
            this.nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (this.state) {
            case 0:
            case 1:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return next();
            case 2:
                this.state = 1;
                return this.nextIterator.next();
            case 3:
                this.state = 0;
                Object value = this.nextValue;
                this.nextValue = null;
                return value;
            default:
                throw new NoSuchElementException();
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block has finished: a failure is thrown to the reader, otherwise the sequence ends. */
    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        this.state = 4;
    }
}
