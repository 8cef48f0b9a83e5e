package app.scene;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

/** What the source providers share: the setting, the kernel, the cache and the meters. */
public class SourceConfig {

    public HeroPlayerSetting setting;

    public Reference kernelConfigRef = new Reference();

    public PlayerConfig playerConfig;

    public Cache cache;

    public LoadControlFactory loadControlFactory;

    public Reference bandwidthMeter = new Reference();

    public ListenerRegistry listenerRegistry;

    public TrackSelectorFactory trackSelectorFactory;
}
