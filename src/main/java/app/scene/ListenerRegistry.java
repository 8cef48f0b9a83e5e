/*
 * Copy-on-write listener list; each iteration works on a snapshot that later adds and removes do
 * not change.
 */
package app.scene;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
