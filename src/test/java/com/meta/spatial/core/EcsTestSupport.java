/*
 * Builds one data model and one component manager and points the SpatialDefaults getters at them,
 * so code that looks these up statically sees this test's instances. Transform, Mesh and the test
 * component are registered, each under its class's canonical name.
 */
package com.meta.spatial.core;

import app.scene.ClassKey;
import app.scene.ComponentManager;
import app.scene.ComponentRegistration;
import app.scene.SendRate;
import app.scene.SpatialDefaults;

import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.Transform;

/** Sets up a data model and component manager the way the activity does. */
final class EcsTestSupport {
    final DataModel dataModel = DataModel.Companion.create();
    final ComponentManager components = new ComponentManager();

    EcsTestSupport() {
        // These are static assignments, so each new instance replaces the previous one's hooks.
        SpatialDefaults.getDataModel = () -> dataModel;
        SpatialDefaults.getComponentManager = () -> components;
        register(new ComponentRegistration(Transform.Companion, SendRate.DEFAULT, new ClassKey(Transform.class)));
        register(new ComponentRegistration(Mesh.Companion, SendRate.DEFAULT, new ClassKey(Mesh.class)));
        register(new ComponentRegistration(AllTypesComponent.DESCRIPTOR, SendRate.DEFAULT, new ClassKey(AllTypesComponent.class)));
    }

    private void register(ComponentRegistration registration) {
        // The cast assumes clazz is a ClassKey, which holds for all three registrations above.
        String name = ((ClassKey) registration.clazz).javaClass.getCanonicalName();
        components.registerComponent(registration.companionObjectInstance, registration.sendRate, name, registration.clazz);
    }
}
