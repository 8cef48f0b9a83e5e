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

/**
 * Runs once per frame. It keeps ISDK panel components in step with panel configs, counts hover,
 * select and scroll per pointer source, and forwards pointer and button input to listeners and the
 * scene.
 */
public final class PanelInputSystem extends SystemBase {
    public SceneObjectSystem sceneObjectSystem;
    public Long lastEventId;
    public long lastFrameTimeMillis;
    public final IsdkSystemNativeApi nativeApi;
    public float rayDistance;
    public boolean raycastEnabled;
    public final Map<Entity, ControllerUseInfo> hoverStates;
    public final Map<Entity, Integer> hitCounts;
    public final List<Function1> inputListeners;
    public final List locomotionSystems;
    public final Map<Long, List> observersById;
    public final AtomicLong eventCounter;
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
        // sceneObjectSystem doubles as the first-run flag. rayDistance and raycastEnabled reach
        // the native API only here, so changing them after the first frame has no effect in this
        // method.
        if (this.sceneObjectSystem == null) {
            // GrabManager and FollowableSystem are SpatialSystemsProvider's already; a second
            // instance of either would be a duplicate system.
            this.sceneObjectSystem = SystemBase.getSceneObjectSystem(this);
            IsdkSystemNativeApi isdkSystemNativeApi = this.nativeApi;
            isdkSystemNativeApi.A05(getScene().spatialInterface.appPtr_);
            isdkSystemNativeApi.A03();
            isdkSystemNativeApi.A06(this.raycastEnabled);
            isdkSystemNativeApi.A04(this.rayDistance);
        }
        List list = this.locomotionSystems;
        Iterator it = list.iterator();
        if (it.hasNext()) {
            it.next();
            throw ObjectFactory.uninitializedError("$locomotionSystem");
        }
        DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
        // With no data model the whole frame is skipped and lastFrameTimeMillis is not advanced.
        // The next delta then covers the skipped time.
        if (dataModel != null) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long j = this.lastFrameTimeMillis;
            // On the first frame, 1 ms is treated as elapsed. Otherwise the delta would be the
            // whole epoch time.
            if (j == 0L) {
                j = jCurrentTimeMillis - 1L;
                this.lastFrameTimeMillis = j;
            }
            // Absolute time and frame delta in seconds.
            double d = jCurrentTimeMillis * 0.001;
            // A frame 16 ms after the last one gives d2 = 0.016.
            double d2 = (jCurrentTimeMillis - j) * 0.001;
            this.lastFrameTimeMillis = jCurrentTimeMillis;
            EntityQueryCompanion queryCompanion = EntityQuery.Companion;

            // Keep the ISDK panel dimensions and arc angle in sync with each panel's shape config.
            Iterator panelIterator = SystemBase.queryEntities(queryCompanion, PanelQueryFilter.INSTANCE);
            while (panelIterator.hasNext()) {
                Entity next = SystemBase.nextEntity(panelIterator);
                SceneObjectSystem panelSceneObjectSystem = this.sceneObjectSystem;
                if (panelSceneObjectSystem == null) {
                    Preconditions.throwUninitializedProperty("sceneObjectSystem");
                    throw ErrorThrower.createAndThrow();
                }
                // getNow does not block. A panel whose scene object is missing or not yet created
                // is skipped this frame and retried on the next.
                CompletableFuture future = panelSceneObjectSystem.getOrCreateFuture(next);
                if (future == null) {
                    continue;
                }
                SceneObject next2 = (SceneObject) future.getNow(null);
                if (next2 == null) {
                    continue;
                }
                PanelSceneObject panelSceneObject = (PanelSceneObject) next2;
                boolean zShouldMarkDirty = Preconditions.shouldMarkDirty(panelSceneObject, next);
                Object dimensionsManager = ObjectFactory.currentComponentManager();
                if (dimensionsManager == null) {
                    throw ObjectFactory.newIllegalState("Required value was null.");
                }
                IsdkPanelDimensions isdkPanelDimensions = (IsdkPanelDimensions) ComponentManager.getComponent(
                        (ComponentManager) dimensionsManager, next, IsdkPanelDimensions.class);
                if (isdkPanelDimensions == null) {
                    continue;
                }
                Object curvedPanelManager = ObjectFactory.currentComponentManager();
                if (curvedPanelManager == null) {
                    throw ObjectFactory.newIllegalState("Required value was null.");
                }
                IsdkCurvedPanel isdkCurvedPanel = (IsdkCurvedPanel) ComponentManager.getComponent(
                        (ComponentManager) curvedPanelManager, next, IsdkCurvedPanel.class);
                // f is the width written back. It stays 0 for shapes that are neither quad nor
                // cylinder.
                float f = 0.0f;
                if (isdkCurvedPanel == null) {
                    // A missing curved-panel component is replaced by one with a 0 arc. It is
                    // attached only if the computed arc differs from that.
                    isdkCurvedPanel = new IsdkCurvedPanel(0.0f);
                }
                Vector2Attribute dimensionsAttribute = isdkPanelDimensions.dimensions;
                float x = Vector2Attribute.readVector2(dimensionsAttribute).x;
                float f2 = Vector2Attribute.readVector2(dimensionsAttribute).y;
                Vector2Attribute offsetAttribute = isdkPanelDimensions.localOffset;
                Vector2 vector2 = Vector2Attribute.readVector2(offsetAttribute);
                FloatAttribute arcAngle = isdkCurvedPanel.fieldOfView;
                arcAngle.checkNotRecycled();
                arcAngle.warnIfStale();
                PanelConfig panelConfig = panelSceneObject.panelShape_.config;
                PanelShapeType panelShapeType;
                // A null config or a null shape type is treated as QUAD.
                if (panelConfig == null || (panelShapeType = ((PanelConfigOptions) panelConfig).panelShapeType) == null) {
                    panelShapeType = PanelShapeType.QUAD;
                }
                PanelShapeType panelShapeType2 = PanelShapeType.QUAD;
                float fFmv;
                if (panelShapeType == panelShapeType2) {
                    if (panelConfig != null) {
                        PanelConfigOptions panelConfigOptions = (PanelConfigOptions) panelConfig;
                        x = panelConfigOptions.width;
                        f2 = panelConfigOptions.height;
                        // The offset is measured from the panel centre, so a pivot of 0.5 gives 0.
                        // Example: width 2 with pivotOffsetWidth 1.0 gives an x offset of 1.0.
                        vector2 = new Vector2((panelConfigOptions.pivotOffsetWidth - 0.5f) * x, (panelConfigOptions.pivotOffsetHeight - 0.5f) * f2);
                    } else {
                        // With no config, the width, height and offset already stored on the
                        // component are kept.
                        Log.w("ISDK", StringUtils.buildLogMessage(next, "Panel has no shape config despite type set to QUAD, skipping dimension update for entity ", ObjectFactory.newStringBuilder()));
                    }
                    f = x;
                    fFmv = 0.0f;
                } else {
                    PanelShapeType panelShapeType3;
                    if (panelConfig == null || (panelShapeType3 = ((PanelConfigOptions) panelConfig).panelShapeType) == null) {
                        panelShapeType3 = panelShapeType2;
                    }
                    if (panelShapeType3 == PanelShapeType.CYLINDER) {
                        float radius;
                        if (panelConfig != null) {
                            PanelConfigOptions panelConfigOptions = (PanelConfigOptions) panelConfig;
                            x = panelConfigOptions.width;
                            // A non-positive width or height skips the entity entirely for this
                            // frame, leaving both dimensions and arc untouched.
                            if (x <= 0.0f || (f2 = panelConfigOptions.height) <= 0.0f) {
                                Log.w("ISDK", ObjectFactory.newStringBuilder().append("invalid cylinder height and width; both must be greater than zero: width=").append(x).append(" height=").append(panelConfigOptions.height).toString());
                                continue;
                            }
                            radius = panelConfigOptions.radiusForCylinderOrSphere;
                        } else {
                            Log.w("ISDK", StringUtils.buildLogMessage(next, "Panel has no shape config despite type set to CYLINDER, skipping dimension update for entity ", ObjectFactory.newStringBuilder()));
                            radius = 0.0f;
                        }
                        // Arc degrees = 360 × width / (2π × radius), clamped to 0..360. Width 2
                        // and radius 2 give about 57.3°. The defaults, width 1 and radius 100,
                        // give about 0.57°.
                        fFmv = 360.0f * Math.min(Math.max(0.5f * x / (3.1415927f * radius), 0.0f), 1.0f);
                        f = x;
                    } else {
                        fFmv = 0.0f;
                        // Other shapes get zero width, height and arc. The offset keeps the
                        // component's current value.
                        f2 = 0.0f;
                    }
                }
                // Components are written only on change, so unchanged panels are not re-set every
                // frame.
                if (f != Vector2Attribute.readVector2(dimensionsAttribute).x || f2 != Vector2Attribute.readVector2(dimensionsAttribute).y
                        || vector2.x != Vector2Attribute.readVector2(offsetAttribute).x || vector2.y != Vector2Attribute.readVector2(offsetAttribute).y) {
                    Vector2 newDimensions = new Vector2(f, f2);
                    if (!Preconditions.areEqual(dimensionsAttribute.value, newDimensions)) {
                        dimensionsAttribute.value = new ValueWrapper(newDimensions, dimensionsAttribute);
                        dimensionsAttribute.component.isDirty = zShouldMarkDirty;
                    }
                    if (!Preconditions.areEqual(offsetAttribute.value, vector2)) {
                        offsetAttribute.value = new ValueWrapper(vector2, offsetAttribute);
                        offsetAttribute.component.isDirty = zShouldMarkDirty;
                    }
                    next.setComponent(isdkPanelDimensions);
                }
                float currentArcAngle = FloatAttribute.readFloat(arcAngle);
                if (fFmv != currentArcAngle) {
                    if (currentArcAngle != fFmv) {
                        arcAngle.value = fFmv;
                        arcAngle.component.isDirty = zShouldMarkDirty;
                    }
                    next.setComponent(isdkCurvedPanel);
                }
            }

            IsdkSystemNativeApi isdkSystemNativeApi2 = this.nativeApi;
            // Delta seconds come before absolute seconds. A null result means no events this
            // frame.
            PointerEvent[] pointerEvents = isdkSystemNativeApi2.A07(dataModel.dataModel_, d2, d);
            if (pointerEvents != null) {
                Iterator pointerEventIterator = java.util.Arrays.asList(pointerEvents).iterator();
                while (pointerEventIterator.hasNext()) {
                    PointerEvent pointerEvent = (PointerEvent) pointerEventIterator.next();
                    Map<Entity, ControllerUseInfo> map = this.hoverStates;
                    ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                    defaultUseInfo.hoverCount = 0;
                    defaultUseInfo.selectCount = 0;
                    defaultUseInfo.scrollCount = 0;
                    // A source seen for the first time starts at zero counts. The put below stores
                    // it.
                    ControllerUseInfo controllerUseInfo = map.getOrDefault(pointerEvent.source, defaultUseInfo);
                    // i is the select count before this event. It is compared with the updated
                    // count later to tell press, hold and release apart.
                    int i = controllerUseInfo.selectCount;
                    int i2 = pointerEvent.type;
                    // Type 0 and 1 adjust the hover count. Type 2 and 3 adjust the select count,
                    // or the scroll count when semanticType is 3.
                    if (i2 == 0) {
                        controllerUseInfo.hoverCount = controllerUseInfo.hoverCount + 1;
                    } else if (i2 == 1) {
                        controllerUseInfo.hoverCount = controllerUseInfo.hoverCount - 1;
                    } else if (i2 == 2) {
                        if (pointerEvent.semanticType != 3) {
                            controllerUseInfo.selectCount = i + 1;
                        } else {
                            controllerUseInfo.scrollCount = controllerUseInfo.scrollCount + 1;
                        }
                    } else if (i2 == 3) {
                        if (pointerEvent.semanticType != 3) {
                            controllerUseInfo.selectCount = i - 1;
                        } else {
                            controllerUseInfo.scrollCount = controllerUseInfo.scrollCount - 1;
                        }
                    }
                    map.put(pointerEvent.source, controllerUseInfo);
                    // Only semanticType 2 changes per-entity hit counts. Entries matched by
                    // ZeroCountFilter are removed after each such event.
                    if (pointerEvent.semanticType == 2) {
                        int i3 = pointerEvent.type;
                        if (i3 == 2) {
                            Entity entity2 = pointerEvent.hitInfo.entity;
                            if (entity2 != null) {
                                Map<Entity, Integer> map2 = this.hitCounts;
                                map2.put(entity2, ObjectFactory.toInt(map2.getOrDefault(entity2, 0)) + 1);
                            }
                        } else if (i3 == 3) {
                            Entity entity3 = pointerEvent.hitInfo.entity;
                            if (entity3 != null) {
                                Map<Entity, Integer> map3 = this.hitCounts;
                                map3.put(entity3, ObjectFactory.toInt(map3.getOrDefault(entity3, 0)) - 1);
                            }
                        }
                        this.hitCounts.entrySet().removeIf(new PredicateAdapter(ZeroCountFilter.INSTANCE));
                    }
                    // Events without a hit entity only update the counters above. No listener or
                    // scene input is dispatched for them.
                    if (pointerEvent.hitInfo.entity != null) {
                        int selectCount = controllerUseInfo.selectCount;
                        // Global listeners get every hit event, before the duplicate check below
                        // can skip it.
                        for (Function1 panelInputListener : this.inputListeners) {
                            panelInputListener.invoke(pointerEvent);
                        }
                        Entity entity4 = pointerEvent.hitInfo.entity;
                        if (entity4 != null) {
                            List observers = this.observersById.get(entity4.id);
                            if (observers != null) {
                                Iterator observerIterator = observers.iterator();
                                if (observerIterator.hasNext()) {
                                    observerIterator.next();
                                    throw ObjectFactory.uninitializedError("observer");
                                }
                            }
                        }
                        SceneObjectSystem sceneObjectSystem = this.sceneObjectSystem;
                        if (sceneObjectSystem == null) {
                            Preconditions.throwUninitializedProperty("sceneObjectSystem");
                            throw ErrorThrower.createAndThrow();
                        }
                        Entity entity5 = pointerEvent.hitInfo.entity;
                        Preconditions.checkNotNull(entity5);
                        // A hit entity whose scene object is not ready gets no per-object dispatch
                        // or scene input. Global listeners have already run for it.
                        CompletableFuture hitFuture = sceneObjectSystem.getOrCreateFuture(entity5);
                        if (hitFuture == null) {
                            continue;
                        }
                        SceneObject now = (SceneObject) hitFuture.getNow(null);
                        if (now == null) {
                            continue;
                        }
                        Entity hitEntity = pointerEvent.hitInfo.entity;
                        if (hitEntity != null) {
                            // Events already known to the native side are tracked per (hit entity, source) pair and not dispatched twice.
                            Pair pairOf = ObjectFactory.pairOf(hitEntity.id, pointerEvent.source.id);
                            // The native id is fetched once and cached. While it is null, the
                            // fetch is retried on each event and knownEvent stays false.
                            Long lI = this.lastEventId;
                            if (lI == null) {
                                lI = isdkSystemNativeApi2.A00();
                                this.lastEventId = lI;
                            }
                            boolean knownEvent = false;
                            if (lI != null) {
                                if (isdkSystemNativeApi2.A01(pointerEvent.eventId, lI.longValue()) != null) {
                                    knownEvent = true;
                                }
                            }
                            int eventType = pointerEvent.type;
                            // A known type-0 event records the pair and is not dispatched. A
                            // type-1 event is skipped when its pair was recorded. Any other type
                            // is skipped when known or while its pair is recorded.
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
                        int i4 = pointerEvent.type;
                        Entity entity6 = pointerEvent.source;
                        int i5 = pointerEvent.semanticType;
                        Iterator it3 = StringUtils.entryIterator(now.inputListeners);
                        while (it3.hasNext()) {
                            StringUtils.nextEntry(it3).getValue();
                        }
                        // Hover start and exit are dispatched only for semanticType 1 or 2. onHit
                        // fires only for type 3 with semanticType 1.
                        if (i4 == 0) {
                            if (i5 == 1 || i5 == 2) {
                                now.onHoverStart(entity6);
                            }
                        } else if (i4 == 1) {
                            if (i5 == 1 || i5 == 2) {
                                Iterator it4 = StringUtils.entryIterator(now.inputListeners);
                                while (it4.hasNext()) {
                                    ((PanelInputListener3) StringUtils.nextEntry(it4).getValue()).onHoverExit();
                                }
                            }
                        } else if (i4 == 2) {
                            if (i5 == 1) {
                                Iterator it5 = StringUtils.entryIterator(now.inputListeners);
                                while (it5.hasNext()) {
                                    StringUtils.nextEntry(it5).getValue();
                                }
                            }
                        } else if (i4 == 3 && i5 == 1) {
                            Iterator it6 = StringUtils.entryIterator(now.inputListeners);
                            while (it6.hasNext()) {
                                ((PanelInputListener3) StringUtils.nextEntry(it6).getValue()).onHit(hitInfo);
                            }
                        }
                        Entity entity7 = pointerEvent.source;
                        Object controllerManager = ObjectFactory.currentComponentManager();
                        if (controllerManager == null) {
                            throw StringUtils.nullValueError();
                        }
                        Controller controller = (Controller) ComponentManager.getComponent((ComponentManager) controllerManager, entity7, Controller.class);
                        if (controller != null) {
                            int buttonState = ButtonMask.getValue(controller.buttonState$delegate);
                            int changedButtons = ButtonMask.getValue(controller.changedButtons$delegate);
                            Scene scene = getScene();
                            // Without physical button input, selection changes are reported as the trigger of the pointing hand.
                            if (buttonState == 0 && changedButtons == 0 && (i > 0 || selectCount > 0)) {
                                // Bit 1 means left and bit 2 means right. Left wins when both are
                                // set. With neither bit set, no trigger bit is reported.
                                int i8 = pointerEvent.pointerType;
                                HapticSide hapticSide = null;
                                if ((i8 & 1) == 1) {
                                    hapticSide = HapticSide.LEFT;
                                } else if ((i8 & 2) == 2) {
                                    hapticSide = HapticSide.RIGHT;
                                }
                                int i11 = 0;
                                if (hapticSide != null) {
                                    int sideOrdinal = hapticSide.ordinal();
                                    if (sideOrdinal == 0) {
                                        i11 = ControllerButtons.ButtonTriggerL;
                                    } else if (sideOrdinal == 1) {
                                        i11 = ControllerButtons.ButtonTriggerR;
                                    }
                                }
                                // Count goes from 0 to positive: a press, so the trigger is both
                                // held and changed. Positive to 0: a release, so it is changed
                                // only. Stays positive: held, so state only.
                                if (i == 0) {
                                    if (selectCount > 0) {
                                        buttonState = i11;
                                        changedButtons = i11;
                                    }
                                } else if (i > 0) {
                                    if (selectCount != 0) {
                                        if (selectCount > 0) {
                                            buttonState = i11;
                                        }
                                    } else {
                                        changedButtons = i11;
                                    }
                                }
                            }
                            scene.onInput(pointerEvent.hitInfo, pointerEvent.source, changedButtons, buttonState);
                            controller.recycleIfPooled();
                        }
                    }
                }
            }

            Map<Entity, ControllerUseInfo> map4 = this.hoverStates;
            for (Entity entity9 : map4.keySet()) {
                ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                defaultUseInfo.hoverCount = 0;
                defaultUseInfo.selectCount = 0;
                defaultUseInfo.scrollCount = 0;
                ControllerUseInfo orDefault2 = map4.getOrDefault(entity9, defaultUseInfo);
                if (orDefault2.selectCount <= 0 && orDefault2.scrollCount <= 0) {
                    continue;
                }
                Iterator it7 = list.iterator();
                if (it7.hasNext()) {
                    it7.next();
                    throw ObjectFactory.uninitializedError("$locomotionSystem");
                }
            }

            // Controllers that hover nothing still forward their button state to the scene.
            EntityQuery entityQueryCreateQuery2 = queryCompanion.createQuery(ControllerQueryFilter.INSTANCE);
            Function1 function12 = EmptyQueryInit.INSTANCE;
            EntityFilterBuilder entityFilterBuilder2 = new EntityFilterBuilder();
            function12.invoke(entityFilterBuilder2);
            entityQueryCreateQuery2.filterBuilder = entityFilterBuilder2;
            Iterator it8 = entityQueryCreateQuery2.getEntities().iterator();
            while (it8.hasNext()) {
                Entity next3 = SystemBase.nextEntity(it8);
                Object controllerManager = ObjectFactory.currentComponentManager();
                if (controllerManager == null) {
                    throw StringUtils.nullValueError();
                }
                Controller controller2 = (Controller) ComponentManager.getComponent((ComponentManager) controllerManager, next3, Controller.class);
                ControllerUseInfo defaultUseInfo = new ControllerUseInfo(0);
                defaultUseInfo.hoverCount = 0;
                defaultUseInfo.selectCount = 0;
                defaultUseInfo.scrollCount = 0;
                // A controller missing from hoverStates counts as hovering nothing, so its buttons
                // are still forwarded.
                int i12 = map4.getOrDefault(next3, defaultUseInfo).hoverCount;
                // Controllers that hover something deliver their buttons through onInput above
                // instead. This avoids reporting them twice.
                if (controller2 != null && i12 == 0) {
                    int buttonState = ButtonMask.getValue(controller2.buttonState$delegate);
                    int changedButtons = ButtonMask.getValue(controller2.changedButtons$delegate);
                    getScene().onNoIntersectionInput(next3, changedButtons, buttonState);
                    controller2.recycleIfPooled();
                }
            }
        }
    }
}
