package app.scene;

/** An int attribute holding bit flags, such as button states. */
public final class ButtonMask extends IntAttribute {
    public ButtonMask(EcsComponent component, String name, int key, int value) {
        super(component, name, key, value);
    }

    /** The mask, after the recycle and staleness checks. */
    public static int getValue(ButtonMask mask) {
        return readInt(mask);
    }
}
