package app.scene;

/** The companion of a class that has no companion members. */
public final class CompanionHolder {
    public CompanionHolder(int marker) {
    }
}
