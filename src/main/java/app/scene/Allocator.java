package app.scene;

/** Hands out the buffer memory of one player. */
public class Allocator {
}
