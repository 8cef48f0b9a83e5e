/*
 * Sends events to an entity through the data model and checks how its listener list is walked: a
 * handled event stops the later listeners, and the list stays in place afterwards. It then checks
 * attribute listeners keyed by attribute id and that destroying an entity removes its event
 * listeners. All listeners are put straight into the model's maps.
 */
package com.meta.spatial.core;

import static org.junit.Assert.assertEquals;

import app.scene.DataModelEvent;
import app.scene.EventHandler;
import app.scene.EventListeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityEventTest {

    @Test
    public void listenersOfAnEntityRunOnItsEventsAndStayRegistered() {
        EcsTestSupport ecs = new EcsTestSupport();
        Entity panel = Entity$Companion.createWithComponents(new ArrayList<>());
        List<String> calls = new ArrayList<>();
        EventHandler first = (entity, event) -> {
            calls.add("first " + ((Entity) entity).id);
            DataModelEvent dataModelEvent = (DataModelEvent) event;
            // handled is set only when calls has one entry. Trace: the first send makes calls 1,
            // so it is handled and second is skipped; the next send makes calls 2, not handled, so
            // second runs.
            dataModelEvent.handled = dataModelEvent.eventName.equals("buttonrelease") && calls.size() == 1;
            return Unit.INSTANCE;
        };
        EventHandler second = (entity, event) -> {
            calls.add("second");
            return Unit.INSTANCE;
        };
        // Registered the way SetupDialogMgr registers its "buttonrelease" listener.
        EventListeners listeners = new EventListeners();
        ecs.dataModel.getEventListeners_$xplat_aether_libs_aether_CoreAndRuntime().put(panel.id, listeners);
        // List order is call order, and the second element of each pair is null.
        listeners.listeners_.put("buttonrelease", new ArrayList<>(Arrays.asList(new Pair<>(first, null), new Pair<>(second, null))));

        // The first listener handles the first release, so the second one runs only on the next.
        ecs.dataModel.sendEvent(panel, "buttonrelease", new DataModelEvent(ecs.dataModel, "buttonrelease"));
        ecs.dataModel.sendEvent(panel, "buttonrelease", new DataModelEvent(ecs.dataModel, "buttonrelease"));
        assertEquals(List.of("first " + panel.id, "first " + panel.id, "second"), calls);

        // A throttle skips both listeners for a minute without dropping them.
        DataModelEvent throttling = new DataModelEvent(ecs.dataModel, "buttonrelease");
        throttling.throttleTime = 60_000L;
        ecs.dataModel.sendEvent(panel, "buttonrelease", throttling);
        ecs.dataModel.sendEvent(panel, "buttonrelease", new DataModelEvent(ecs.dataModel, "buttonrelease"));
        assertEquals(5, calls.size());
        assertEquals(2, listeners.listeners_.get("buttonrelease").size());

        // Attribute listeners run once for each entity whose attribute changed.
        List<Long> changed = new ArrayList<>();
        ecs.dataModel.getAttributeListeners_$xplat_aether_libs_aether_CoreAndRuntime().put(AllTypesComponent.nameId,
                (entity, dataModel, attributeId, unused) -> changed.add(entity.id));
        // Creating the entity writes its name attribute, which counts as a change.
        Entity named = Entity$Companion.createWithComponents(Arrays.asList(new AllTypesComponent()));
        ecs.dataModel.processListeners();
        // The second pass adds nothing, so a change is reported once and then cleared.
        ecs.dataModel.processListeners();
        assertEquals(List.of(named.id), changed);

        // Deleting the entity drops its listeners.
        panel.destroy();
        // A lookup by the destroyed entity's id returns null.
        assertEquals(null, ecs.dataModel.getEventListeners_$xplat_aether_libs_aether_CoreAndRuntime().get(panel.id));
    }
}
