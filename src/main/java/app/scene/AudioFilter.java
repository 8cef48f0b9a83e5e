package app.scene;

import com.meta.spatial.toolkit.Audio;

/** Every entity with an Audio component. */
public final class AudioFilter extends LambdaBase implements OneArgFunction {
    public static final AudioFilter INSTANCE = new AudioFilter();

    public AudioFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).has(Audio.id);
        return UnitValue.INSTANCE;
    }
}
