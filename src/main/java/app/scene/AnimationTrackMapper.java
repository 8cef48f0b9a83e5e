/*
 * Each invocation builds a new insertion-ordered map from the mesh's animation tracks, passing
 * every track's name and id with the map to OutlineUtils.putEntry in array order.
 */
package app.scene;

import com.meta.spatial.runtime.AnimationTrack;
import com.meta.spatial.runtime.SceneMesh;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class AnimationTrackMapper extends LambdaBase implements Function0 {
    public final SceneMesh mesh;
    public AnimationTrackMapper(SceneMesh mesh) {
        this.mesh = mesh;
        super(0);
    }

    @Override
    public final Object invoke() {
        AnimationTrack[] tracks = this.mesh.getAnimationTracks();
        int capacity = Capacity.capacityFor(tracks.length);
        // Capacity never drops below 16, so a mesh with few or no tracks still gets a 16-slot map.
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (AnimationTrack track : tracks) {
            OutlineUtils.putEntry(track.name, map, track.id);
        }
        return map;
    }
}
