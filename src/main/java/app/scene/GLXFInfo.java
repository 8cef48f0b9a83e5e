package app.scene;

import android.content.Context;
import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.GLXFManager;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * One loaded glXF: where it came from, the root entity its nodes hang under, and its nodes: in
 * file order (nodes), by entity (nodeMap), by name (nodesByName) and by the entity_id of their
 * extras (entityIdToEntityMap).
 */
public final class GLXFInfo {
    public final Context context;
    public final Uri uri;
    public final Entity rootEntity;
    public final GLXFManager manager;
    public final String version;
    public final String keyName;
    public final List<AssetRef> assets;
    public final List<SceneEntityBase> nodes;
    public final Map<Entity, SceneEntityBase> nodeMap;
    public final Map<String, SceneEntityBase> nodesByName;
    public final Map<String, Entity> entityIdToEntityMap;
    public final Function1 overrideCreateEntity;
    public final boolean experience;

    @SuppressWarnings("unchecked")
    public GLXFInfo(Context context, Uri uri, Entity rootEntity, GLXFManager manager, String version, String keyName,
                    List assets, List nodes, Map nodeMap, Map nodesByName, Map entityIdToEntityMap,
                    Function1 overrideCreateEntity, boolean experience) {
        this.context = context;
        this.uri = uri;
        this.rootEntity = rootEntity;
        this.manager = manager;
        this.version = version;
        this.keyName = keyName;
        this.assets = assets;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
        this.nodesByName = nodesByName;
        this.entityIdToEntityMap = entityIdToEntityMap;
        this.overrideCreateEntity = overrideCreateEntity;
        this.experience = experience;
    }
}
