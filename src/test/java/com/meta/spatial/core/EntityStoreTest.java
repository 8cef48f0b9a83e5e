/*
 * Round-trips every attribute type through the component store: a test component filled with
 * non-default values, a Transform and a Mesh are attached to one entity and read back through
 * ComponentManager. It then checks that a nested change to the pose marks the component dirty and
 * is written by setComponent. It also checks how lookups behave for an entity without a component,
 * and that destroying the entity removes its components and lists it once in the deleted set.
 */
package com.meta.spatial.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import app.scene.ComponentManager;
import app.scene.ComponentPool;

import android.net.Uri;

import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityStoreTest {

    @Test
    public void componentsOfEveryTypeAreStoredReadBackAndDeleted() {
        EcsTestSupport ecs = new EcsTestSupport();
        // This empty entity serves both as the target of the entity attribute and as the entity
        // with no Mesh.
        Entity other = Entity$Companion.createWithComponents(new ArrayList<>());
        AllTypesComponent all = new AllTypesComponent();
        all.speed.value = 2.5f;
        // 1L << 40 needs more than 32 bits, so a value cut down to an int would fail the read-back
        // check.
        all.count.value = 1L << 40;
        all.enabled.value = true;
        all.level.value = 7;
        all.name.value = "panel";
        all.props.mapDelegate.setAttribute("color", "red");
        // The size is written through setValue with two leading null arguments instead of a field
        // write.
        all.size.setValue(null, null, new Vector2(1f, 2f));
        all.offset.value = new Vector3(3f, 4f, 5f);
        all.target.value = other;
        Pose pose = new Pose(new Vector3(1f, 2f, 3f), new Quaternion(0f, 1f, 0f, 0f));
        Entity entity = Entity$Companion.createWithComponents(Arrays.asList(
                all, new Transform(pose), new Mesh(Uri.parse("mesh://box"), MeshCollision.NoCollision, "", 0)));

        // The new entity's id is nonzero and differs from the other entity's id.
        assertTrue(entity.id != 0 && entity.id != other.id);
        AllTypesComponent read = (AllTypesComponent) ComponentManager.getComponent(ecs.components, entity, AllTypesComponent.class);
        assertEquals(2.5f, read.speed.value, 0f);
        assertEquals(1L << 40, read.count.value);
        assertTrue(read.enabled.value);
        assertEquals(7, read.level.value);
        assertEquals("panel", read.name.value);
        assertEquals("red", read.props.mapDelegate.getAttribute("color"));
        assertEquals(new Vector2(1f, 2f), read.size.value);
        assertEquals(new Vector3(3f, 4f, 5f), read.offset.value);
        assertEquals(other, read.target.value);
        Transform transform = (Transform) ComponentManager.getComponent(ecs.components, entity, Transform.class);
        // Transform and Mesh values are read through their delegate fields.
        assertEquals(pose, transform.transform$delegate.value);
        Mesh mesh = (Mesh) ComponentManager.getComponent(ecs.components, entity, Mesh.class);
        assertEquals(Uri.parse("mesh://box"), mesh.mesh$delegate.value);
        assertEquals(MeshCollision.NoCollision, mesh.hittable$delegate.value);

        // A change made through the pose's rotation marks the component for writing.
        transform.transform$delegate.value.q.setY(0.5f);
        // Setting one rotation value through the nested pose object sets isDirty on the Transform.
        assertTrue(transform.isDirty);
        // setComponent writes the change back, so a fresh read returns y = 0.5.
        entity.setComponent(transform);
        assertEquals(0.5f, ((Transform) ComponentManager.getComponent(ecs.components, entity, Transform.class)).transform$delegate.value.q.y, 0f);

        assertTrue(ComponentManager.hasComponent(ecs.components, entity, Mesh.class));
        assertFalse(ComponentManager.hasComponent(ecs.components, other, Mesh.class));
        // For a missing component, getComponent returns null, while the pooled lookup below throws
        // IllegalStateException.
        assertNull(ComponentManager.getComponent(ecs.components, other, Mesh.class));
        assertThrows(IllegalStateException.class, () -> ComponentPool.getPooledComponent(ecs.dataModel, other, Mesh.class));

        entity.destroy();
        assertFalse(ComponentManager.hasComponent(ecs.components, entity, Transform.class));
        List<Long> deleted = new ArrayList<>();
        // deleted() lists the destroyed entity once.
        ecs.dataModel.deleted().iterator().forEachRemaining(e -> deleted.add(e.id));
        assertEquals(List.of(entity.id), deleted);
        // A second deleted() call is empty, so reading the deleted set drains it.
        assertFalse(ecs.dataModel.deleted().iterator().hasNext());
    }
}
