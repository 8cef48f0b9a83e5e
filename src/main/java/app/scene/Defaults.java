package app.scene;

/** The player manager's default collaborators: there is one set, shared. */
public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
