package app.scene;

/** Which server values a server read accepts when the service doesn't answer in time. */
public enum ServerValueMode {
    ANY_SERVER_VALUE_OK
}
