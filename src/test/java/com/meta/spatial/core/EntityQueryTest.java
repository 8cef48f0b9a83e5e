/*
 * Checks entity queries over three entities: a has both components, b only the test component and
 * c only Transform. Queries combine has clauses with and/or, narrow them with value filters on
 * attribute ids, and select by change since the data model's last reset. ids collects matches in
 * the order the query yields them, which the asserts expect to be creation order.
 */
package com.meta.spatial.core;

import static org.junit.Assert.assertEquals;

import app.scene.EntityQuery;

import com.meta.spatial.toolkit.Transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityQueryTest {

    private static List<Long> ids(EntityQuery query) {
        List<Long> ids = new ArrayList<>();
        query.entities().iterator().forEachRemaining(e -> ids.add(e.id));
        return ids;
    }

    private static AllTypesComponent named(String name, int level) {
        AllTypesComponent component = new AllTypesComponent();
        // Values are written straight to the attributes before the component is attached.
        component.name.value = name;
        component.level.value = level;
        return component;
    }

    @Test
    public void queriesSelectByComponentByValueAndByChangeSinceReset() {
        EcsTestSupport ecs = new EcsTestSupport();
        Entity a = Entity$Companion.createWithComponents(Arrays.asList(new Transform(), named("a", 1)));
        Entity b = Entity$Companion.createWithComponents(Arrays.asList(named("b", 2)));
        Entity c = Entity$Companion.createWithComponents(Arrays.asList(new Transform()));

        assertEquals(List.of(a.id, c.id), ids(EntityQuery.Companion.query(q -> q.has(Transform.id))));
        // This lambda returns null instead of the combined clause, and the query still yields only
        // a.
        assertEquals(List.of(a.id), ids(EntityQuery.Companion.query(q -> {
            q.has(Transform.id).and(q.has(AllTypesComponent.id));
            return null;
        })));
        // or gives the union: all three entities in creation order.
        assertEquals(List.of(a.id, b.id, c.id), ids(EntityQuery.Companion.query(q -> q.has(Transform.id).or(q.has(AllTypesComponent.id)))));

        assertEquals(List.of(b.id), ids(EntityQuery.Companion.query(q -> q.has(AllTypesComponent.id))
                .filter(f -> f.isEqualTo(AllTypesComponent.nameId, "b"))));
        // Level 1 matches a, and name x matches nobody, so the or keeps only a.
        assertEquals(List.of(a.id), ids(EntityQuery.Companion.query(q -> q.has(AllTypesComponent.id))
                .filter(f -> f.or(f.isEqualTo(AllTypesComponent.levelId, 1), f.isEqualTo(AllTypesComponent.nameId, "x")))));

        // After reset, no Transform counts as changed until one is written again.
        ecs.dataModel.reset();
        assertEquals(List.of(), ids(EntityQuery.Companion.query(q -> q.changed(Transform.id))));
        // Only c's Transform is replaced; a's Transform and both test components stay untouched.
        c.setComponent(new Transform(new Pose(new Vector3(0f, 1f, 0f), new Quaternion())));
        assertEquals(List.of(c.id), ids(EntityQuery.Companion.query(q -> q.changed(Transform.id))));
        // The change is tracked per component, so c's new Transform does not mark any test
        // component as changed.
        assertEquals(List.of(), ids(EntityQuery.Companion.query(q -> q.changed(AllTypesComponent.id))));
    }
}
