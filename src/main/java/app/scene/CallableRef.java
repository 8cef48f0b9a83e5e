package app.scene;

/** The receiver of a property reference that is not bound to an instance. */
public final class CallableRef {
    public static final Object NO_RECEIVER = new Object();

    private CallableRef() {
    }
}
