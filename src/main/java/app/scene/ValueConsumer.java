/*
 * Callback that receives one object per call; what accept does is up to each implementation.
 */
package app.scene;

public interface ValueConsumer {

    void accept(Object obj);
}
