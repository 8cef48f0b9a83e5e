package app.scene;

/** Runs a data source's tasks; the sources only hold it. */
public interface TaskRunner {
}
