package app.scene;

import kotlin.Unit;

/** Kotlin's Unit, the value a function that returns nothing gives back. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
