/*
 * Holds one shared instance in INSTANCE; the private constructor stops other code from building
 * more.
 */
package app.scene;

public final class Scheduler {

    public static final Scheduler INSTANCE = new Scheduler();

    private Scheduler() {
    }
}
