/*
 * Builds a tree of scene nodes from a glXF JSON node array, with each step a suspendable function
 * written as a state machine driven by a label. inflate makes a NodeParsingContext and a list of
 * nulls, one per array index, then calls registerNode for each index. registerNode calls
 * inflateNode with the root entity as parent. inflateNode either reuses a node already in its
 * slot, builds a leaf SceneEntityNode, or passes a node that has "children" to
 * inflateNodeWithChildren, which loops back through inflateChildren into inflateNode. Built nodes
 * stay in the shared list at their index, and once every index is done, pending entity-id
 * attribute references are resolved and no slot may still be null.
 */
package com.meta.spatial.toolkit;

import app.scene.AssetRef;
import app.scene.ChildNode;
import app.scene.ComponentManager;
import app.scene.EntityAttributeReference;
import app.scene.FactoryContinuation;
import app.scene.GLXFNodeFactoryContinuation;
import app.scene.GLXFTransform;
import app.scene.GlxfNodeTransform;
import app.scene.IndexChecks;
import app.scene.InflateChildrenContinuation;
import app.scene.InflateContinuation;
import app.scene.InflateNodeContinuation;
import app.scene.NodeParsingContext;
import app.scene.NodeTransformParser;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.ResultChecks;
import app.scene.SceneEntityBase;
import scene.SceneEntityNode;
import app.scene.StringAttribute;
import app.scene.StringUtils;

import android.net.Uri;

import com.meta.spatial.core.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state of its own besides the entity manager; everything a traversal needs travels in
 * the parameters, the NodeParsingContext and each call's continuation object.
 */
public final class GLXFNodeFactory {

    /**
     * Creates the entity for each node JSON object, and collects the attribute references to other
     * entities by id that inflate resolves and clears at the end.
     */
    public final GLXFEntityManager entityManager;

    public GLXFNodeFactory(GLXFEntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Inflates each index listed in obj's "children" array under entity, in array order, and
     * returns the list of resulting nodes. Each ChildNode result gets isRoot cleared, and its
     * index is added to childrenIndices. If an index repeats, inflateNode returns the node already
     * in that slot, so the list holds it twice while the set keeps the index once.
     */
    public static final Object inflateChildren(Entity entity,
                                               NodeParsingContext nodeParsingContext,
                                               GLXFNodeFactory factory,
                                               List nodes,
                                               Set childrenIndices,
                                               Continuation continuation,
                                               JSONObject obj) throws JSONException {
        Set indices = childrenIndices;
        InflateChildrenContinuation state;
        resolveState: {
            // Reuse the given continuation when resuming, otherwise start a fresh one.
            if (continuation instanceof InflateChildrenContinuation) {
                state = (InflateChildrenContinuation) continuation;
                int label = state.label;
                // A set high bit on the label means this same state object is being resumed;
                // clearing the bit restores the real label. Without the bit, a new state object is
                // made even if the continuation has the same type.
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new InflateChildrenContinuation(factory, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        int index;
        int count;
        JSONArray childrenJsonArray;
        List nodeList;
        // Label 0 is the first entry and label 1 is a resume after one child's inflateNode
        // suspended; any other label is an invalid state.
        if (label != 0) {
            if (label != 1) {
                throw ObjectFactory.illegalStateException();
            }
            int childIndex = state.I$2;
            count = state.I$1;
            index = state.I$0;
            childrenJsonArray = (JSONArray) state.L$6;
            nodeList = (List) state.L$5;
            nodeParsingContext = (NodeParsingContext) state.L$4;
            indices = (Set) state.L$3;
            nodes = (List) state.L$2;
            entity = (Entity) state.L$1;
            factory = (GLXFNodeFactory) state.L$0;
            ResultChecks.check(result);
            // The awaited child is finished the same way as in the loop below, then index is
            // advanced here because the early return skipped the loop's own increment.
            SceneEntityBase child = (SceneEntityBase) result;
            if (child instanceof ChildNode) {
                ((ChildNode) child).isRoot = false;
            }
            nodeList.add(child);
            indices.add(new Integer(childIndex));
            index++;
        } else {
            ResultChecks.check(result);
            nodeList = ObjectFactory.newArrayList();
            // Callers only reach this point for objects that have "children"; org.json's
            // getJSONArray throws JSONException if the value is missing or is not an array.
            childrenJsonArray = obj.getJSONArray("children");
            count = childrenJsonArray.length();
            index = 0;
        }
        // Example: with "children": [3, 5], inflateNode runs for slot 3 and then slot 5, giving
        // the list [node3, node5] and adding indices 3 and 5 to the set.
        for (; index < count; index++) {
            int childIndex = childrenJsonArray.getInt(index);
            // Every live local is saved before the call so a suspension can restore it, and label
            // 1 tells the resume path to pick up after this child.
            state.L$0 = factory;
            state.L$1 = entity;
            state.L$2 = nodes;
            state.L$3 = indices;
            state.L$4 = nodeParsingContext;
            state.L$5 = nodeList;
            state.L$6 = childrenJsonArray;
            state.I$0 = index;
            state.I$1 = count;
            state.I$2 = childIndex;
            state.label = 1;
            Object childResult = inflateNode(entity, nodeParsingContext, factory, nodes, state, childIndex);
            if (childResult == suspended) {
                return suspended;
            }
            SceneEntityBase child = (SceneEntityBase) childResult;
            // inflateNodeWithChildren creates ChildNodes with isRoot true; being listed under a
            // parent is what clears it.
            if (child instanceof ChildNode) {
                ((ChildNode) child).isRoot = false;
            }
            nodeList.add(child);
            indices.add(new Integer(childIndex));
        }
        return nodeList;
    }

    /**
     * Returns the node for nodeIndex, building its entity under entity (the parent) on the first
     * visit. Labels 1 and 2 mark a resume after entity creation and after child inflation.
     */
    public static final Object inflateNode(Entity entity,
                                           NodeParsingContext nodeParsingContext,
                                           GLXFNodeFactory factory,
                                           List nodes,
                                           Continuation continuation,
                                           int nodeIndex) throws JSONException {
        GLXFNodeFactory currentFactory = factory;
        List currentNodes = nodes;
        NodeParsingContext context = nodeParsingContext;
        InflateNodeContinuation state;
        resolveState: {
            if (continuation instanceof InflateNodeContinuation) {
                state = (InflateNodeContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new InflateNodeContinuation(factory, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        JSONObject obj;
        // On label 2 the children step already produced the finished node, so it is returned
        // unchanged.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw ObjectFactory.illegalStateException();
                }
                ResultChecks.check(result);
                return result;
            }
            // Resuming after createEntityFromJson: the saved factory, list, context and JSON
            // object are restored, and result holds the new entity.
            nodeIndex = state.I$0;
            obj = (JSONObject) state.L$3;
            context = (NodeParsingContext) state.L$2;
            currentNodes = (List) state.L$1;
            currentFactory = (GLXFNodeFactory) state.L$0;
            ResultChecks.check(result);
        } else {
            ResultChecks.check(result);
            // A non-null slot means an earlier visit, through a parent's children or an earlier
            // top-level index, already built this node.
            SceneEntityBase existing = (SceneEntityBase) nodes.get(nodeIndex);
            result = existing;
            if (result != null) {
                // Already inflated: only attach it to a parent other than the root.
                if (!Preconditions.areEqual(entity, nodeParsingContext.rootEntity)) {
                    existing.entity.setComponent(new TransformParent(entity));
                    return result;
                }
                return result;
            }
            // The JSON object is read from the context's array at the same index as the list slot;
            // org.json throws if that element is not an object.
            obj = nodeParsingContext.jsonArray.getJSONObject(nodeIndex);
            Preconditions.checkNotNull(obj);
            Preconditions.checkParameterNotNull(obj, 0);
            // A node may give "matrix" or any of translation, rotation and scale, but not both
            // kinds; for example "matrix" together with "scale" is rejected before any entity is
            // made.
            if (obj.has("matrix") && (obj.has("translation") || obj.has("rotation") || obj.has("scale"))) {
                throw ObjectFactory.illegalArgument("A \"matrix\" property value cannot be defined with any other transformation properties (translation, rotation, or scale)");
            }
            GLXFEntityManager entityManager = factory.entityManager;
            List assets = nodeParsingContext.assets;
            Entity rootEntity = nodeParsingContext.rootEntity;
            Function1 overrideCreateEntity = nodeParsingContext.overrideCreateEntity;
            // Locals are saved before the entity-creation call, and label 1 marks the resume
            // point.
            state.L$0 = factory;
            state.L$1 = nodes;
            state.L$2 = nodeParsingContext;
            state.L$3 = obj;
            state.I$0 = nodeIndex;
            state.label = 1;
            // The entity manager gets the parent, the root, the asset list and the optional
            // entity-creation override, and may suspend.
            result = entityManager.createEntityFromJson(entity, rootEntity, assets, overrideCreateEntity, obj, state);
            if (result == suspended) {
                return suspended;
            }
        }
        Entity nodeEntity = (Entity) result;
        // An id at extras.meta_spatial.entity_id is mapped to the new entity so that inflate can
        // later resolve references by id; a missing or empty id is skipped.
        JSONObject extras = obj.optJSONObject("extras");
        if (extras != null) {
            JSONObject metaSpatial = extras.optJSONObject("meta_spatial");
            if (metaSpatial != null) {
                String entityId = metaSpatial.optString("entity_id");
                if (entityId != null && entityId.length() != 0) {
                    context.entityIdToEntityMap.put(entityId, nodeEntity);
                }
            }
        }
        // Leaf path: without "children" a plain SceneEntityNode is built and returned at once.
        if (!obj.has("children")) {
            List assets = context.assets;
            Integer assetIndex;
            // The "asset" value is optional; when present it is checked against assets.size() and
            // then used to pick the AssetRef.
            if (obj.has("asset")) {
                assetIndex = obj.getInt("asset");
            } else {
                assetIndex = null;
            }
            IndexChecks.checkIndex(assetIndex, assets.size());
            AssetRef ref;
            if (assetIndex != null) {
                ref = (AssetRef) assets.get(assetIndex.intValue());
            } else {
                // With no asset, a placeholder AssetRef is made with Uri.EMPTY,
                // GLXFTransform.UNDEFINED and -1.
                Uri uri = Uri.EMPTY;
                Preconditions.checkNotNullExpression(uri);
                GLXFTransform kind = GLXFTransform.UNDEFINED;
                ref = new AssetRef(uri, kind, null, null, null, -1);
            }
            GlxfNodeTransform transform = NodeTransformParser.parseTransform(obj);
            String name = obj.optString("name", null);
            Preconditions.checkBothNotNull(nodeEntity, transform);
            Preconditions.checkParameterNotNull(ref, 3);
            SceneEntityNode node = new SceneEntityNode(nodeEntity, ref, transform, name);
            // Storing the node in its slot lets any later visit to this index reuse it instead of
            // creating a second entity.
            currentNodes.set(nodeIndex, node);
            return node;
        }
        // After the children step the result is returned directly, so the saved locals are no
        // longer needed and are cleared before label 2 is set.
        state.L$0 = null;
        state.L$1 = null;
        state.L$2 = null;
        state.L$3 = null;
        state.label = 2;
        // The new entity, not the original parent, is passed on so that it becomes the parent of
        // every child.
        result = inflateNodeWithChildren(nodeEntity, context, currentFactory, currentNodes, state, obj, nodeIndex);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    /**
     * Builds the ChildNode for nodeData, inflates its children and returns it once its children
     * list is filled.
     */
    public static final Object inflateNodeWithChildren(Entity entity,
                                                       NodeParsingContext nodeParsingContext,
                                                       GLXFNodeFactory factory,
                                                       List nodes,
                                                       Continuation continuation,
                                                       JSONObject nodeData,
                                                       int nodeIndex) throws JSONException {
        FactoryContinuation state;
        resolveState: {
            if (continuation instanceof FactoryContinuation) {
                state = (FactoryContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new FactoryContinuation(factory, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        ChildNode node;
        Object inflated;
        if (label != 0) {
            if (label != 1) {
                throw ObjectFactory.illegalStateException();
            }
            // Both slots hold the same node: L$1 is the one whose children get set and L$0 is the
            // one returned.
            node = (ChildNode) state.L$1;
            inflated = state.L$0;
            ResultChecks.check(result);
        } else {
            ResultChecks.check(result);
            Integer assetIndex;
            if (nodeData.has("asset")) {
                int asset = nodeData.getInt("asset");
                assetIndex = new Integer(asset);
            } else {
                assetIndex = null;
            }
            IndexChecks.checkIndex(assetIndex, nodeParsingContext.assets.size());
            AssetRef ref;
            if (assetIndex != null) {
                ref = (AssetRef) nodeParsingContext.assets.get(assetIndex.intValue());
            } else {
                Uri uri = Uri.EMPTY;
                Preconditions.checkNotNullExpression(uri);
                GLXFTransform kind = GLXFTransform.UNDEFINED;
                ref = new AssetRef(uri, kind, null, null, null, -1);
            }
            GlxfNodeTransform transform = NodeTransformParser.parseTransform(nodeData);
            String name = nodeData.optString("name", null);
            ArrayList children = ObjectFactory.newArrayList();
            LinkedHashSet indices = new LinkedHashSet<>();
            Preconditions.checkBothNotNull(entity, transform);
            Preconditions.checkParameterNotNull(ref, 3);
            // isRoot starts as true and stays true only if no parent's inflateChildren later lists
            // this index.
            node = new ChildNode(entity, ref, transform, name);
            node.children = children;
            node.childrenIndices = indices;
            node.isRoot = true;
            // The node goes into its slot before its children are inflated, so a child list that
            // points back to this index gets this node from inflateNode instead of recursing
            // again.
            nodes.set(nodeIndex, node);
            // The index set is passed on by reference, so inflateChildren fills the node's own
            // childrenIndices in place.
            Set childrenIndices = node.childrenIndices;
            state.L$0 = node;
            state.L$1 = node;
            state.label = 1;
            result = inflateChildren(entity, nodeParsingContext, factory, nodes, childrenIndices, state, nodeData);
            if (result == suspended) {
                return suspended;
            }
            inflated = node;
        }
        List children = (List) result;
        Preconditions.checkParameterNotNull(children, 0);
        // The empty list set above is replaced by the list that inflateChildren returned.
        node.children = children;
        return inflated;
    }

    /**
     * Inflates every index of nodeArray as a top-level child of rootEntity, resolves entity-id
     * references, and returns all built nodes in index order. It throws if any slot is still null
     * after the loop.
     */
    public final Object inflate(Uri fileUri,
                                Entity rootEntity,
                                List assetList,
                                Map childEntityMap,
                                Map nodeMap,
                                Map entityIdToEntityMap,
                                Continuation continuation,
                                Function1 overrideCreateEntity,
                                JSONArray nodeArray) throws JSONException {
        GLXFNodeFactory factory = this;
        InflateContinuation state;
        resolveState: {
            if (continuation instanceof InflateContinuation) {
                state = (InflateContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new InflateContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        int count;
        int index;
        List nodeList;
        NodeParsingContext parsingContext;
        if (label != 0) {
            if (label != 1) {
                throw ObjectFactory.illegalStateException();
            }
            // Resuming after registerNode suspended, index is advanced because the early return
            // skipped the loop's increment.
            count = state.I$1;
            index = state.I$0;
            nodeList = (List) state.L$3;
            parsingContext = (NodeParsingContext) state.L$2;
            entityIdToEntityMap = (Map) state.L$1;
            factory = (GLXFNodeFactory) state.L$0;
            ResultChecks.check(result);
            index++;
        } else {
            ResultChecks.check(result);
            parsingContext = new NodeParsingContext(fileUri, rootEntity, assetList, childEntityMap, nodeMap, entityIdToEntityMap, overrideCreateEntity, nodeArray);
            int length = nodeArray.length();
            // The list is filled with nulls so that set(index) works in any order, since children
            // can be built before the loop reaches their index. Example: if index 0 has
            // "children": [2], slot 2 is filled while handling 0, and registerNode(2) later finds
            // it and, because the parent is the root, keeps the parent it already has.
            ArrayList initialNodes = ObjectFactory.newArrayList(length);
            nodeList = initialNodes;
            for (int i = 0; i < length; i++) {
                initialNodes.add(null);
            }
            count = nodeArray.length();
            index = 0;
        }
        // Every index goes through registerNode, including ones already built as children, so each
        // node is also put into nodeMap and nodesByName.
        for (; index < count; index++) {
            state.L$0 = factory;
            state.L$1 = entityIdToEntityMap;
            state.L$2 = parsingContext;
            state.L$3 = nodeList;
            state.I$0 = index;
            state.I$1 = count;
            state.label = 1;
            if (factory.registerNode(parsingContext, nodeList, state, index) == suspended) {
                return suspended;
            }
        }
        GLXFEntityManager entityManager = factory.entityManager;
        Preconditions.checkParameterNotNull(entityIdToEntityMap, 0);
        // Resolve entity references that could only be bound once all nodes exist.
        Iterator iterator = StringUtils.entryIterator(entityManager.entityToEntityAttributeRefListMap);
        while (iterator.hasNext()) {
            Map.Entry entry = ObjectFactory.nextEntry(iterator);
            Entity owner = (Entity) entry.getKey();
            for (EntityAttributeReference reference : (List<EntityAttributeReference>) entry.getValue()) {
                // A reference is bound only when its id was recorded during inflation; references
                // to unknown ids are left unset and are dropped by the clears below.
                Object referenced = entityIdToEntityMap.get(reference.referencedEntityId);
                if (referenced != null) {
                    // The attribute is written on the stored component, and the component is set
                    // on its owner again so the entity carries the updated value.
                    reference.component.setAttributeByKey(reference.attributeID, referenced);
                    owner.setComponent(reference.component);
                }
            }
        }
        // Both pending collections are emptied so the next inflate does not see stale references;
        // entityAttributeReferenceList is static and so shared by every factory.
        GLXFEntityManager.entityAttributeReferenceList.clear();
        entityManager.entityToEntityAttributeRefListMap.clear();
        Preconditions.checkParameterNotNull(nodeList, 0);
        // Any null left means some index never got a node; the error message gives the list size
        // and the count of non-null nodes.
        List nonNullNodes = CollectionsKt.filterNotNull(nodeList);
        if (nonNullNodes.size() != nodeList.size()) {
            int size = nodeList.size();
            int nonNullSize = nonNullNodes.size();
            throw ObjectFactory.illegalState(StringUtils.concat(nonNullSize, " does not match ", StringUtils.newBuilder("Inflation failed, node list size: ").append(size)));
        }
        return new ArrayList<>(nonNullNodes);
    }

    /**
     * Inflates one top-level index under the root. The node is then indexed by entity in nodeMap
     * and, when named, by name in nodesByName. Returns Unit.INSTANCE or COROUTINE_SUSPENDED.
     */
    public final Object registerNode(NodeParsingContext context,
                                     List nodes,
                                     Continuation continuation,
                                     int nodeIndex) throws JSONException {
        NodeParsingContext nodeParsingContext = context;
        GLXFNodeFactoryContinuation state;
        resolveState: {
            if (continuation instanceof GLXFNodeFactoryContinuation) {
                state = (GLXFNodeFactoryContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new GLXFNodeFactoryContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw ObjectFactory.illegalStateException();
            }
            nodeParsingContext = (NodeParsingContext) state.L$0;
            ResultChecks.check(result);
        } else {
            ResultChecks.check(result);
            Entity rootEntity = context.rootEntity;
            state.L$0 = context;
            state.label = 1;
            // Top-level nodes are inflated with the root entity as parent, so an already built
            // child is not reparented here.
            result = inflateNode(rootEntity, context, this, nodes, state, nodeIndex);
            if (result == suspended) {
                return suspended;
            }
        }
        SceneEntityBase node = (SceneEntityBase) result;
        // nodeMap is keyed by the node's entity; a repeat visit to the same node writes the same
        // entry again.
        nodeParsingContext.nodeMap.put(node.entity, node);
        Entity entity = node.entity;
        // The global component manager must exist, or an error is thrown before any name lookup.
        Object componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw StringUtils.createNullError();
        }
        Named named = (Named) ComponentManager.getComponent((ComponentManager) componentManager, entity, Named.class);
        if (named != null) {
            StringAttribute nameDelegate = named.name$delegate;
            nameDelegate.checkNotRecycled();
            nameDelegate.warnIfStale();
            String value = nameDelegate.value;
            // Only a non-null name is indexed; if two nodes share a name, the later index replaces
            // the earlier one in nodesByName.
            if (value != null) {
                nodeParsingContext.nodesByName.put(value, node);
                named.recycleIfPooled();
            }
        }
        return Unit.INSTANCE;
    }
}
