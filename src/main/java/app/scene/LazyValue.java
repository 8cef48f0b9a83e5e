package app.scene;

import kotlin.Lazy;

/** A value computed on first use: Kotlin's Lazy. */
public interface LazyValue<T> extends Lazy<T> {
}
