package app.scene;

/** Decides how much media a player buffers. */
public interface LoadControl {
}
