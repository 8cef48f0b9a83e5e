package app.scene;

/** A request's source, result code and message. */
public abstract class BaseRequest {

    public final Object source;

    public final Integer code;

    public final String message;

    protected BaseRequest(Object source, Integer code, String message) {
        this.source = source;
        this.code = code;
        this.message = message;
    }
}
