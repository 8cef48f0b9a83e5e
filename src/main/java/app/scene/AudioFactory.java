/*
 * Gives, through the shared INSTANCE, a Kotlin Function0 whose invoke builds a new Audio from the
 * same fixed arguments on each call.
 */
package app.scene;

import com.meta.spatial.toolkit.Audio;

import kotlin.jvm.functions.Function0;

public final class AudioFactory extends LambdaBase implements Function0 {

    public static final AudioFactory INSTANCE = new AudioFactory();

    public AudioFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Audio("", 1.0F);
    }
}
