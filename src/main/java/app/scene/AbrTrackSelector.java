/*
 * Pairs a context-aware ABR configuration with the player's config so that track selection can
 * consult both; the constructor only stores the two references.
 */
package app.scene;

import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration;

/** Picks tracks by the ABR configuration. */
public final class AbrTrackSelector extends TrackSelector {

    public final AbrContextAwareConfiguration configuration;

    public final PlayerConfig playerConfig;

    public AbrTrackSelector(AbrContextAwareConfiguration configuration, PlayerConfig playerConfig) {
        this.configuration = configuration;
        this.playerConfig = playerConfig;
    }
}
