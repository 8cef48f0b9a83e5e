/*
 * Groups in one object of final fields what node parsing works from: the JSON node array with its
 * source URI and assets, the root entity, three lookup maps, and a one-argument entity-creation
 * function. The constructor runs the Preconditions checks on every argument and then stores the
 * references as given, without copying the list or the maps. equals, hashCode and toString all
 * cover the same eight fields in the same order.
 */
package app.scene;

import android.net.Uri;

import com.meta.spatial.core.Entity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import kotlin.jvm.functions.Function1;

public final class NodeParsingContext {
    public final JSONArray jsonArray;
    public final List assets;
    public final Map entityIdToEntityMap;
    public final Map nodeMap;
    public final Map nodesByName;
    /**
     * This class only stores, compares and prints this function and never calls it.
     */
    public final Function1 overrideCreateEntity;
    public final Entity rootEntity;
    public final Uri uri;

    public NodeParsingContext(Uri uri, Entity rootEntity, List assets, Map nodeMap, Map nodesByName, Map entityIdToEntityMap, Function1 overrideCreateEntity, JSONArray jsonArray) {
        Preconditions.checkNotNull3(jsonArray, uri, assets);
        Preconditions.checkParametersFrom(rootEntity, nodeMap, nodesByName, 3);
        Preconditions.checkBothNotNull(entityIdToEntityMap, overrideCreateEntity);
        this.jsonArray = jsonArray;
        this.uri = uri;
        this.assets = assets;
        this.rootEntity = rootEntity;
        this.nodeMap = nodeMap;
        this.nodesByName = nodesByName;
        this.entityIdToEntityMap = entityIdToEntityMap;
        this.overrideCreateEntity = overrideCreateEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeParsingContext) {
                NodeParsingContext nodeParsingContext = (NodeParsingContext) obj;
                // Two contexts are equal only when all eight fields match. The comparison follows
                // the constructor's field order and stops at the first field that differs.
                if (Preconditions.areEqual(this.jsonArray, nodeParsingContext.jsonArray) && Preconditions.areEqual(this.uri, nodeParsingContext.uri) && Preconditions.areEqual(this.assets, nodeParsingContext.assets) && Preconditions.areEqual(this.rootEntity, nodeParsingContext.rootEntity) && Preconditions.areEqual(this.nodeMap, nodeParsingContext.nodeMap) && Preconditions.areEqual(this.nodesByName, nodeParsingContext.nodesByName) && Preconditions.areEqual(this.entityIdToEntityMap, nodeParsingContext.entityIdToEntityMap) && Preconditions.areEqual(this.overrideCreateEntity, nodeParsingContext.overrideCreateEntity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from jsonArray and folds in each later field through combineHash, in the
        // order equals uses. This keeps equal contexts hashing alike as long as both methods list
        // the same fields.
        int hash = ObjectFactory.hashOf(this.jsonArray);
        int combineHash = StringUtils.combineHash(this.uri, hash);
        int combineHash2 = StringUtils.combineHash(this.assets, combineHash);
        int combineHash3 = StringUtils.combineHash(this.rootEntity, combineHash2);
        int combineHash4 = StringUtils.combineHash(this.nodeMap, combineHash3);
        int combineHash5 = StringUtils.combineHash(this.nodesByName, combineHash4);
        int combineHash6 = StringUtils.combineHash(this.entityIdToEntityMap, combineHash5);
        return StringUtils.combineHash(this.overrideCreateEntity, combineHash6);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectFactory.newStringBuilder().append("NodeParsingContext(jsonArray=").append(this.jsonArray).append(", uri=").append(this.uri).append(", assets=").append(this.assets).append(", rootEntity=").append(this.rootEntity).append(", nodeMap=").append(this.nodeMap).append(", nodesByName=").append(this.nodesByName).append(", entityIdToEntityMap=").append(this.entityIdToEntityMap).append(", overrideCreateEntity=");
        // The final field, overrideCreateEntity, is appended by StringUtils.appendClosing instead
        // of inline like the others.
        return StringUtils.appendClosing(this.overrideCreateEntity, builder);
    }
}
