/*
 * Singleton one-argument Kotlin function that converts its argument with
 * LambdaBase.asComponentBuilder, removes the Audio component id from it and returns Unit.
 */
package app.scene;

import com.meta.spatial.toolkit.Audio;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioRemover extends LambdaBase implements Function1 {
    public static final AudioRemover INSTANCE = new AudioRemover();

    public AudioRemover() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        LambdaBase.asComponentBuilder(arg).remove(Audio.id);
        return Unit.INSTANCE;
    }
}
