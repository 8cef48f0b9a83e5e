package com.meta.spatial.toolkit

import app.scene.ClassKey
import app.scene.ComponentManager
import kotlin.reflect.KClass

/** The component manager of the running app, which the glXF loader reads and makes components with. */
internal object EntityContext {
  val current: ComponentManager?
    get() = ComponentManager.currentComponentManager()
}

/** A new component of a registered class, from its registration's default factory; null if unregistered. */
internal fun ComponentManager.createInstance(type: KClass<*>): Any? =
    components[ClassKey(type.java)]?.factory?.invoke()
