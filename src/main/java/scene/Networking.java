package scene;

/**
 * The session's networking, held by SpatialInterface; this app runs a single local session.
 */
public final class Networking {
}
