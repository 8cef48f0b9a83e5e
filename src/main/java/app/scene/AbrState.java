package app.scene;

/** The ABR state of one loader. The argument is the Kotlin defaults mask. */
public final class AbrState {

    public AbrState(int defaults) {
    }
}
