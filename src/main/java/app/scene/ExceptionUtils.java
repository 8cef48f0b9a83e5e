/*
 * Attaches a suppressed throwable to a failure through Throwable.addSuppressed.
 */
package app.scene;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void addSuppressed(Throwable failure, Throwable suppressed) {
        // The JDK rejects passing the failure itself or a null suppressed.
        failure.addSuppressed(suppressed);
    }
}
