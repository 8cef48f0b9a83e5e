package app.scene;

/** The area a log line comes from; its name is written into the line and names its property. */
public enum LogCategory {
    LIFECYCLE,
    ECS,
    PANEL,
    MESH,
    INPUT,
    SYSTEM
}
