/*
 * Once per frame, keeps each panel's ISDK dimension and curved-panel components in step with its
 * PanelConfig. It then turns the pointer events returned by the native ISDK API into counter
 * updates, listener calls, scene-object callbacks and scene input. The first tick takes the scene
 * object system and passes the app pointer, raycastEnabled and rayDistance to nativeApi.
 * hoverStates carries per-source hover, select and scroll counts across ticks; these counts drive
 * the synthetic trigger state and decide which controllers get no-intersection input. activePairs
 * and lastEventId carry the duplicate-event check between events and ticks.
 */
package app.scene;

import android.util.Log;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.isdk.IsdkCurvedPanel;
import com.meta.spatial.isdk.IsdkPanelDimensions;
import com.meta.spatial.isdk.IsdkSystemNativeApi;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.PointerEvent;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Controller;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PanelInputSystem extends SystemBase {
    /**
     * Stays null until the first tick, and that null is what makes the one-time setup run exactly
     * once.
     */
    public SceneObjectSystem sceneObjectSystem;
    /**
     * Fetched lazily from nativeApi at the first hit event and then reused for every later event's
     * lookup; a null result is fetched again on the next event.
     */
    public Long lastEventId;
    /**
     * Zero means no frame has been timed yet.
     */
    public long lastFrameTimeMillis;
    public final IsdkSystemNativeApi nativeApi;
    /**
     * Read only during the first tick's setup, so later changes to this or raycastEnabled are not
     * passed on by tick.
     */
    public float rayDistance;
    public boolean raycastEnabled;
    /**
     * Keyed by pointer source entity; each entry's counts are changed in place by every event from
     * that source and kept across ticks.
     */
    public final Map<Entity, ControllerUseInfo> hoverStates;
    /**
     * Per hit entity, the net count of type 2 minus type 3 events with semanticType 2; the filter
     * is applied after each change.
     */
    public final Map<Entity, Integer> hitCounts;
    public final List<Function1> inputListeners;
    public final List locomotionSystems;
    public final Map<Long, List> observersById;
    public final AtomicLong eventCounter;
    /**
     * Holds (hit entity id, source id) pairs whose type 0 event was already known to the native
     * side. It is used to suppress the later events of the same pair.
     */
    public final Set<Pair<Long, Long>> activePairs;

    public PanelInputSystem() {
        super();
        this.nativeApi = new IsdkSystemNativeApi(0);
        this.rayDistance = 5.0f;
        this.raycastEnabled = true;
        this.hoverStates = ObjectFactory.newHashMap();
        this.hitCounts = ObjectFactory.newHashMap();
        this.inputListeners = ObjectFactory.newArrayList();
        this.locomotionSystems = ObjectFactory.newArrayList();
        this.observersById = ObjectFactory.newHashMap();
        this.eventCounter = new AtomicLong(0L);
        this.activePairs = new LinkedHashSet<>();
    }

    @Override
    public final void tick() {
        if (this.sceneObjectSystem == null) {
            // GrabManager and FollowableSystem are SpatialSystemsProvider's already; a second
            // instance of either would be a duplicate system.
            this.sceneObjectSystem = SystemBase.getSceneObjectSystem(this);
            // One-time native setup, done before any per-frame call below uses nativeApi.
            this.nativeApi.A05(getScene().spatialInterface.appPtr_);
            this.nativeApi.A03();
            this.nativeApi.A06(this.raycastEnabled);
            this.nativeApi.A04(this.rayDistance);
        }
        Iterator locomotionIterator = this.locomotionSystems.iterator();
        if (locomotionIterator.hasNext()) {
            locomotionIterator.next();
            throw ObjectFactory.uninitializedError("$locomotionSystem");
        }
        // With no data model, the rest of the tick is skipped, including the frame-time update.
        DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
        if (dataModel != null) {
            long nowMillis = System.currentTimeMillis();
            long previousFrameMillis = this.lastFrameTimeMillis;
            // The first timed frame is seeded one millisecond back, so its deltaSeconds is 0.001
            // rather than zero or the whole epoch.
            if (previousFrameMillis == 0L) {
                previousFrameMillis = nowMillis - 1L;
                this.lastFrameTimeMillis = previousFrameMillis;
            }
            // Absolute time and frame delta in seconds.
            double timeSeconds = nowMillis * 0.001;
            // A frame 16 ms after the last one gives deltaSeconds = 0.016.
            double deltaSeconds = (nowMillis - previousFrameMillis) * 0.001;
            this.lastFrameTimeMillis = nowMillis;
            EntityQueryCompanion queryCompanion = EntityQuery.Companion;

            // Keep the ISDK panel dimensions and arc angle in sync with each panel's shape config.
            Iterator panelIterator = SystemBase.queryEntities(queryCompanion, PanelQueryFilter.INSTANCE);
            while (panelIterator.hasNext()) {
                Entity panelEntity = SystemBase.nextEntity(panelIterator);
                if (this.sceneObjectSystem == null) {
                    Preconditions.throwUninitializedProperty("sceneObjectSystem");
                    throw ErrorThrower.createAndThrow();
                }
                // getNow(null) does not block, so a panel whose scene object is still being
                // created is skipped this frame and retried on the next tick.
                CompletableFuture future = this.sceneObjectSystem.getOrCreateFuture(panelEntity);
                if (future == null) {
                    continue;
                }
                SceneObject sceneObject = (SceneObject) future.getNow(null);
                if (sceneObject == null) {
                    continue;
                }
                PanelSceneObject panelSceneObject = (PanelSceneObject) sceneObject;
                // Computed once per panel and used as the dirty flag for every attribute written
                // below.
                boolean shouldMarkDirty = Preconditions.shouldMarkDirty(panelSceneObject, panelEntity);
                ComponentManager dimensionsManager = ObjectFactory.currentComponentManager();
                if (dimensionsManager == null) {
                    throw ObjectFactory.newIllegalState("Required value was null.");
                }
                IsdkPanelDimensions isdkPanelDimensions = (IsdkPanelDimensions) ComponentManager.getComponent(
                        dimensionsManager, panelEntity, IsdkPanelDimensions.class);
                // Panels without IsdkPanelDimensions are skipped; a missing IsdkCurvedPanel is
                // replaced by a fresh one, which is attached only if the arc angle changes.
                if (isdkPanelDimensions == null) {
                    continue;
                }
                ComponentManager curvedPanelManager = ObjectFactory.currentComponentManager();
                if (curvedPanelManager == null) {
                    throw ObjectFactory.newIllegalState("Required value was null.");
                }
                IsdkCurvedPanel isdkCurvedPanel = (IsdkCurvedPanel) ComponentManager.getComponent(
                        curvedPanelManager, panelEntity, IsdkCurvedPanel.class);
                // newWidth is the width written back. It stays 0 for shapes that are neither quad
                // nor cylinder.
                float newWidth = 0.0f;
                if (isdkCurvedPanel == null) {
                    isdkCurvedPanel = new IsdkCurvedPanel(0.0f);
                }
                Vector2Attribute dimensionsAttribute = isdkPanelDimensions.dimensions;
                // Starting from the stored values means a shape without usable config writes back
                // what is already there.
                float width = Vector2Attribute.readVector2(dimensionsAttribute).x;
                float height = Vector2Attribute.readVector2(dimensionsAttribute).y;
                Vector2Attribute offsetAttribute = isdkPanelDimensions.localOffset;
                Vector2 offset = Vector2Attribute.readVector2(offsetAttribute);
                FloatAttribute arcAngle = isdkCurvedPanel.fieldOfView;
                arcAngle.checkNotRecycled();
                arcAngle.warnIfStale();
                PanelConfig panelConfig = panelSceneObject.panelShape_.config;
                PanelShapeType panelShapeType;
                // A missing config or shape type is handled as QUAD.
                if (panelConfig == null || (panelShapeType = ((PanelConfigOptions) panelConfig).panelShapeType) == null) {
                    panelShapeType = PanelShapeType.QUAD;
                }
                float newArcAngle;
                if (panelShapeType == PanelShapeType.QUAD) {
                    if (panelConfig != null) {
                        PanelConfigOptions panelConfigOptions = (PanelConfigOptions) panelConfig;
                        width = panelConfigOptions.width;
                        height = panelConfigOptions.height;
                        // The offset moves the pivot away from the centre. For example,
                        // pivotOffsetWidth 1.0 with width 2 gives x = (1.0 - 0.5) * 2 = 1.0, and
                        // the default 0.5 gives 0.
                        offset = new Vector2((panelConfigOptions.pivotOffsetWidth - 0.5f) * width, (panelConfigOptions.pivotOffsetHeight - 0.5f) * height);
                    } else {
                        Log.w("ISDK", StringUtils.buildLogMessage(panelEntity, "Panel has no shape config despite type set to QUAD, skipping dimension update for entity ", ObjectFactory.newStringBuilder()));
                    }
                    newWidth = width;
                    newArcAngle = 0.0f;
                } else {
                    PanelShapeType panelShapeType3;
                    if (panelConfig == null || (panelShapeType3 = ((PanelConfigOptions) panelConfig).panelShapeType) == null) {
                        panelShapeType3 = PanelShapeType.QUAD;
                    }
                    if (panelShapeType3 == PanelShapeType.CYLINDER) {
                        float radius;
                        if (panelConfig != null) {
                            PanelConfigOptions panelConfigOptions = (PanelConfigOptions) panelConfig;
                            width = panelConfigOptions.width;
                            // A non-positive cylinder width or height skips this panel entirely,
                            // so neither component is touched this frame.
                            if (width <= 0.0f || (height = panelConfigOptions.height) <= 0.0f) {
                                Log.w("ISDK", ObjectFactory.newStringBuilder().append("invalid cylinder height and width; both must be greater than zero: width=").append(width).append(" height=").append(panelConfigOptions.height).toString());
                                continue;
                            }
                            radius = panelConfigOptions.radiusForCylinderOrSphere;
                        } else {
                            Log.w("ISDK", StringUtils.buildLogMessage(panelEntity, "Panel has no shape config despite type set to CYLINDER, skipping dimension update for entity ", ObjectFactory.newStringBuilder()));
                            // With no config, width and height keep their stored values and the
                            // radius is 0, so any positive width clamps to a full 360 degree arc.
                            radius = 0.0f;
                        }
                        // The arc is the fraction of the circumference, width / (2 * PI * radius),
                        // clamped to [0, 1] and scaled to degrees. For example, width 1 and the
                        // default radius 100 give about 0.57 degrees, and width 2 * PI * radius
                        // gives 360.
                        newArcAngle = 360.0f * Math.min(Math.max(0.5f * width / ((float) Math.PI * radius), 0.0f), 1.0f);
                        newWidth = width;
                    } else {
                        // Other shapes write width 0, height 0 and arc 0, but keep the stored
                        // offset.
                        newArcAngle = 0.0f;
                        height = 0.0f;
                    }
                }
                // Components are re-set only when a value differs, so unchanged panels are not
                // re-applied every frame.
                if (newWidth != Vector2Attribute.readVector2(dimensionsAttribute).x || height != Vector2Attribute.readVector2(dimensionsAttribute).y
                        || offset.x != Vector2Attribute.readVector2(offsetAttribute).x || offset.y != Vector2Attribute.readVector2(offsetAttribute).y) {
                    Vector2 newDimensions = new Vector2(newWidth, height);
                    // Each attribute is replaced and flagged separately, so only the one that
                    // actually changed gets the dirty flag.
                    if (!Preconditions.areEqual(dimensionsAttribute.value, newDimensions)) {
                        dimensionsAttribute.value = new ValueWrapper(newDimensions, dimensionsAttribute);
                        dimensionsAttribute.component.isDirty = shouldMarkDirty;
                    }
                    if (!Preconditions.areEqual(offsetAttribute.value, offset)) {
                        offsetAttribute.value = new ValueWrapper(offset, offsetAttribute);
                        offsetAttribute.component.isDirty = shouldMarkDirty;
                    }
                    panelEntity.setComponent(isdkPanelDimensions);
                }
                float currentArcAngle = FloatAttribute.readFloat(arcAngle);
                if (newArcAngle != currentArcAngle) {
                    if (currentArcAngle != newArcAngle) {
                        arcAngle.value = newArcAngle;
                        arcAngle.component.isDirty = shouldMarkDirty;
                    }
                    panelEntity.setComponent(isdkCurvedPanel);
                }
            }

            // A null result means no pointer events are handled this frame; the counter and
            // controller passes below still run.
            PointerEvent[] pointerEvents = this.nativeApi.A07(dataModel.dataModel_, deltaSeconds, timeSeconds);
            if (pointerEvents != null) {
                Iterator pointerEventIterator = java.util.Arrays.asList(pointerEvents).iterator();
                while (pointerEventIterator.hasNext()) {
                    PointerEvent pointerEvent = (PointerEvent) pointerEventIterator.next();
                    // The default is stored by the put below, so a source's first event creates
                    // its lasting entry.
                    ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                    defaultUseInfo.hoverCount = 0;
                    defaultUseInfo.selectCount = 0;
                    defaultUseInfo.scrollCount = 0;
                    ControllerUseInfo controllerUseInfo = this.hoverStates.getOrDefault(pointerEvent.source, defaultUseInfo);
                    // previousSelectCount is the select count before this event. It is compared
                    // with the updated count later to tell press, hold and release apart.
                    int previousSelectCount = controllerUseInfo.selectCount;
                    // Counts are not clamped: type 0 and 1 raise and lower hover, types 2 and 3
                    // raise and lower select, or scroll when semanticType is 3. An unmatched type
                    // 1 therefore leaves hover at -1.
                    int eventType = pointerEvent.type;
                    if (eventType == 0) {
                        controllerUseInfo.hoverCount = controllerUseInfo.hoverCount + 1;
                    } else if (eventType == 1) {
                        controllerUseInfo.hoverCount = controllerUseInfo.hoverCount - 1;
                    } else if (eventType == 2) {
                        if (pointerEvent.semanticType != 3) {
                            controllerUseInfo.selectCount = previousSelectCount + 1;
                        } else {
                            controllerUseInfo.scrollCount = controllerUseInfo.scrollCount + 1;
                        }
                    } else if (eventType == 3) {
                        if (pointerEvent.semanticType != 3) {
                            controllerUseInfo.selectCount = previousSelectCount - 1;
                        } else {
                            controllerUseInfo.scrollCount = controllerUseInfo.scrollCount - 1;
                        }
                    }
                    this.hoverStates.put(pointerEvent.source, controllerUseInfo);
                    // Only semanticType 2 events change hitCounts, and only when the event has a
                    // hit entity.
                    if (pointerEvent.semanticType == 2) {
                        if (eventType == 2) {
                            Entity hitEntity = pointerEvent.hitInfo.entity;
                            if (hitEntity != null) {
                                this.hitCounts.put(hitEntity, ObjectFactory.toInt(this.hitCounts.getOrDefault(hitEntity, 0)) + 1);
                            }
                        } else if (eventType == 3) {
                            Entity hitEntity = pointerEvent.hitInfo.entity;
                            if (hitEntity != null) {
                                this.hitCounts.put(hitEntity, ObjectFactory.toInt(this.hitCounts.getOrDefault(hitEntity, 0)) - 1);
                            }
                        }
                        this.hitCounts.entrySet().removeIf(new PredicateAdapter(ZeroCountFilter.INSTANCE));
                    }
                    // Events without a hit entity still update the counters, but reach no
                    // listener, scene object or scene input.
                    if (pointerEvent.hitInfo.entity != null) {
                        // This is the updated count; a type 2 select on a source at 0 gives
                        // previousSelectCount 0 and selectCount 1.
                        int selectCount = controllerUseInfo.selectCount;
                        // Global listeners get every hit event, before the duplicate check below,
                        // so they also see events that are skipped later.
                        for (Function1 panelInputListener : this.inputListeners) {
                            panelInputListener.invoke(pointerEvent);
                        }
                        Entity observedEntity = pointerEvent.hitInfo.entity;
                        if (observedEntity != null) {
                            List observers = this.observersById.get(observedEntity.id);
                            if (observers != null) {
                                Iterator observerIterator = observers.iterator();
                                if (observerIterator.hasNext()) {
                                    observerIterator.next();
                                    throw ObjectFactory.uninitializedError("observer");
                                }
                            }
                        }
                        if (this.sceneObjectSystem == null) {
                            Preconditions.throwUninitializedProperty("sceneObjectSystem");
                            throw ErrorThrower.createAndThrow();
                        }
                        Entity targetEntity = pointerEvent.hitInfo.entity;
                        Preconditions.checkNotNull(targetEntity);
                        // Hits on entities whose scene object is not ready stop here, after the
                        // global listeners have run.
                        CompletableFuture hitFuture = this.sceneObjectSystem.getOrCreateFuture(targetEntity);
                        if (hitFuture == null) {
                            continue;
                        }
                        SceneObject hitObject = (SceneObject) hitFuture.getNow(null);
                        if (hitObject == null) {
                            continue;
                        }
                        Entity hitEntity = pointerEvent.hitInfo.entity;
                        if (hitEntity != null) {
                            // Events already known to the native side are tracked per (hit entity, source) pair and not dispatched twice.
                            Pair pairOf = ObjectFactory.pairOf(hitEntity.id, pointerEvent.source.id);
                            Long handledEventId = this.lastEventId;
                            if (handledEventId == null) {
                                handledEventId = this.nativeApi.A00();
                                this.lastEventId = handledEventId;
                            }
                            boolean knownEvent = false;
                            if (handledEventId != null) {
                                if (this.nativeApi.A01(pointerEvent.eventId, handledEventId.longValue()) != null) {
                                    knownEvent = true;
                                }
                            }
                            // Type 0 events known to the native side record the pair and are
                            // skipped. A type 1 event is skipped exactly when it removes a
                            // recorded pair. Types 2 and 3 are skipped when known or while their
                            // pair is recorded.
                            if (eventType == 0) {
                                if (knownEvent) {
                                    this.activePairs.add(pairOf);
                                    continue;
                                }
                            } else {
                                boolean skip;
                                if (eventType == 1) {
                                    skip = this.activePairs.remove(pairOf);
                                } else {
                                    if (knownEvent) {
                                        continue;
                                    }
                                    skip = this.activePairs.contains(pairOf);
                                }
                                if (skip) {
                                    continue;
                                }
                            }
                        }
                        HitInfo hitInfo = pointerEvent.hitInfo;
                        int semanticType = pointerEvent.semanticType;
                        Iterator listenerIterator = StringUtils.entryIterator(hitObject.inputListeners);
                        while (listenerIterator.hasNext()) {
                            StringUtils.nextEntry(listenerIterator).getValue();
                        }
                        // Hover callbacks fire only for semanticType 1 or 2, and onHit fires only
                        // for a type 3 event with semanticType 1.
                        if (eventType == 0) {
                            if (semanticType == 1 || semanticType == 2) {
                                hitObject.onHoverStart(pointerEvent.source);
                            }
                        } else if (eventType == 1) {
                            if (semanticType == 1 || semanticType == 2) {
                                Iterator hoverExitIterator = StringUtils.entryIterator(hitObject.inputListeners);
                                while (hoverExitIterator.hasNext()) {
                                    ((InputListener) StringUtils.nextEntry(hoverExitIterator).getValue()).onHoverExit();
                                }
                            }
                        } else if (eventType == 2) {
                            if (semanticType == 1) {
                                Iterator selectIterator = StringUtils.entryIterator(hitObject.inputListeners);
                                while (selectIterator.hasNext()) {
                                    StringUtils.nextEntry(selectIterator).getValue();
                                }
                            }
                        } else if (eventType == 3 && semanticType == 1) {
                            Iterator hitIterator = StringUtils.entryIterator(hitObject.inputListeners);
                            while (hitIterator.hasNext()) {
                                ((InputListener) StringUtils.nextEntry(hitIterator).getValue()).onHit(hitInfo);
                            }
                        }
                        ComponentManager controllerManager = ObjectFactory.currentComponentManager();
                        if (controllerManager == null) {
                            throw StringUtils.nullValueError();
                        }
                        // A source without a Controller component gets no scene.onInput call for
                        // this event.
                        Controller controller = (Controller) ComponentManager.getComponent(controllerManager, pointerEvent.source, Controller.class);
                        if (controller != null) {
                            int buttonState = ButtonMask.getValue(controller.buttonState$delegate);
                            int changedButtons = ButtonMask.getValue(controller.changedButtons$delegate);
                            Scene scene = getScene();
                            // Without physical button input, selection changes are reported as the trigger of the pointing hand.
                            if (buttonState == 0 && changedButtons == 0 && (previousSelectCount > 0 || selectCount > 0)) {
                                int pointerType = pointerEvent.pointerType;
                                HapticSide hapticSide = null;
                                // The left bit is tested first, so a pointerType with both bits
                                // set maps to the left trigger. With neither bit set, triggerBit
                                // stays 0.
                                if ((pointerType & 1) == 1) {
                                    hapticSide = HapticSide.LEFT;
                                } else if ((pointerType & 2) == 2) {
                                    hapticSide = HapticSide.RIGHT;
                                }
                                int triggerBit = 0;
                                if (hapticSide != null) {
                                    int sideOrdinal = hapticSide.ordinal();
                                    if (sideOrdinal == 0) {
                                        triggerBit = ControllerButtons.ButtonTriggerL;
                                    } else if (sideOrdinal == 1) {
                                        triggerBit = ControllerButtons.ButtonTriggerR;
                                    }
                                }
                                // Going from 0 to a positive count sets both masks to the trigger.
                                // Staying positive sets only the state mask. Going from positive
                                // to 0 sets only the changed mask, while the state mask stays 0.
                                if (previousSelectCount == 0) {
                                    if (selectCount > 0) {
                                        buttonState = triggerBit;
                                        changedButtons = triggerBit;
                                    }
                                } else if (previousSelectCount > 0) {
                                    if (selectCount != 0) {
                                        if (selectCount > 0) {
                                            buttonState = triggerBit;
                                        }
                                    } else {
                                        changedButtons = triggerBit;
                                    }
                                }
                            }
                            // Called for every dispatched event that has a controller, even when
                            // both masks are 0.
                            scene.onInput(pointerEvent.hitInfo, pointerEvent.source, changedButtons, buttonState);
                            // The controller is not used after this point, so recycling it here is
                            // the last access.
                            controller.recycleIfPooled();
                        }
                    }
                }
            }

            for (Entity source : this.hoverStates.keySet()) {
                ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                defaultUseInfo.hoverCount = 0;
                defaultUseInfo.selectCount = 0;
                defaultUseInfo.scrollCount = 0;
                ControllerUseInfo useInfo = this.hoverStates.getOrDefault(source, defaultUseInfo);
                if (useInfo.selectCount <= 0 && useInfo.scrollCount <= 0) {
                    continue;
                }
                Iterator activeLocomotionIterator = this.locomotionSystems.iterator();
                if (activeLocomotionIterator.hasNext()) {
                    activeLocomotionIterator.next();
                    throw ObjectFactory.uninitializedError("$locomotionSystem");
                }
            }

            // Controllers that hover nothing still forward their button state to the scene.
            EntityQuery controllerQuery = queryCompanion.createQuery(ControllerQueryFilter.INSTANCE);
            Function1 queryInit = EmptyQueryInit.INSTANCE;
            EntityFilterBuilder filterBuilder = new EntityFilterBuilder();
            // An empty initializer is run on a fresh builder, so the controller query gets no
            // extra filtering.
            queryInit.invoke(filterBuilder);
            controllerQuery.filterBuilder = filterBuilder;
            Iterator controllerIterator = controllerQuery.getEntities().iterator();
            while (controllerIterator.hasNext()) {
                Entity controllerEntity = SystemBase.nextEntity(controllerIterator);
                ComponentManager controllerManager = ObjectFactory.currentComponentManager();
                if (controllerManager == null) {
                    throw StringUtils.nullValueError();
                }
                Controller controller = (Controller) ComponentManager.getComponent(controllerManager, controllerEntity, Controller.class);
                ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                defaultUseInfo.hoverCount = 0;
                defaultUseInfo.selectCount = 0;
                defaultUseInfo.scrollCount = 0;
                int hoverCount = this.hoverStates.getOrDefault(controllerEntity, defaultUseInfo).hoverCount;
                // A controller with a negative hover count is skipped in the same way as one with
                // a positive count.
                if (controller != null && hoverCount == 0) {
                    int buttonState = ButtonMask.getValue(controller.buttonState$delegate);
                    int changedButtons = ButtonMask.getValue(controller.changedButtons$delegate);
                    getScene().onNoIntersectionInput(controllerEntity, changedButtons, buttonState);
                    controller.recycleIfPooled();
                }
            }
        }
    }
}
