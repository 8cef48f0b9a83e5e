package com.lorletix.guardiansetup

import app.scene.ComponentPool
import app.scene.EcsComponent
import com.meta.spatial.core.Entity

/** The entity's component of type T, read from its data model. */
inline fun <reified T : EcsComponent> Entity.getComponent(): T =
    ComponentPool.getPooledComponent(dataModel, this, T::class.java) as T
