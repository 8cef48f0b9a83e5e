/*
 * Walks a ViewGroup's children by position, rereading getChildCount on each hasNext, so views
 * added or removed during iteration change where it stops.
 */
package app.scene;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The direct children of a ViewGroup, in order; removing through the iterator removes the view. */
public final class ViewGroupChildren implements Iterable<View> {
    public final ViewGroup group;

    public ViewGroupChildren(ViewGroup group) {
        this.group = group;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                View child = group.getChildAt(index++);
                if (child == null) {
                    throw new NoSuchElementException();
                }
                return child;
            }

            @Override
            public void remove() {
                // index already points past the last returned child, so decrementing first removes
                // that child; after next returns child 2, index 3 drops to 2, where the following
                // view now sits.
                group.removeViewAt(--index);
            }
        };
    }
}
