package app.scene;

/** Who a request is made for. */
public interface Requester {
}
