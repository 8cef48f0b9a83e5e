package app.scene;

/** One way to read a flag: plain, device, on the fly or latest. */
public interface FlagSource {
}
