/*
 * A stateless one-argument query filter, shared through INSTANCE. It narrows a component builder
 * to entities that have the Audio component and returns Unit, because only the builder's side
 * effect matters.
 */
package app.scene;

import com.meta.spatial.toolkit.Audio;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Every entity with an Audio component. */
public final class AudioFilter extends LambdaBase implements Function1 {
    public static final AudioFilter INSTANCE = new AudioFilter();

    public AudioFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).has(Audio.id);
        return Unit.INSTANCE;
    }
}
