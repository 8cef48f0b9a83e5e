package app.scene

/**
 * One entity's event listeners by event name, each with the time (ms) before which it is skipped,
 * or null.
 */
open class EventListeners {
  @JvmField val listeners_: HashMap<String, MutableList<Pair<EventHandler, Long?>>> = HashMap()
}

typealias EntityEventListeners = EventListeners
