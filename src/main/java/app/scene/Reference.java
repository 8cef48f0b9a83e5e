package app.scene;

import java.util.concurrent.atomic.AtomicReference;

/** A value that is handed around before it is set, or set later. */
public class Reference extends AtomicReference<Object> {

    public Reference() {
    }

    public Reference(Object value) {
        super(value);
    }
}
