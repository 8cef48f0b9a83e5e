package app.scene

import android.os.Build
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import app.scene.ControllerButtons as ButtonBits
import com.meta.spatial.core.Entity
import com.meta.spatial.core.SpatialInterface
import com.meta.spatial.runtime.HitInfo
import com.meta.spatial.runtime.Scene
import com.meta.spatial.runtime.SceneAudioAsset
import com.meta.spatial.runtime.SceneObject
import java.util.Collections
import java.util.Locale
import kotlin.math.abs

/**
 * Dispatches down / move / up input events to this entity's associated panel as raw motion events,
 * letting only one controller hover the panel at a time.
 */
internal class PanelInputListener(
    val ctx: AppContext,
    val scene: Scene,
    val clickButtons: Int,
) : InputListener {

  companion object {
    val logger = Logger(LogCategory.INPUT, "PanelInputListener")

    /** Configures and builds a MotionEvent for injecting into a panel. */
    fun buildMotionEvent(
        downTime: Long,
        eventTime: Long,
        action: Int,
        x: Float,
        y: Float,
        deviceId: Int,
    ): MotionEvent {
      // Only on devices whose name contains "spatialsim" is the event built with explicit pointer
      // properties, source and flags. Every other device takes the single-pointer obtain below.
      if (Build.DEVICE.lowercase(Locale.ROOT).contains("spatialsim")) {
        // Workaround spatialsim limitation with a shim
        val pointerProperties =
            MotionEvent.PointerProperties().apply {
              id = 0
            }
        val pointerCoords =
            MotionEvent.PointerCoords().apply {
              this.x = x // x coord is in pixels
              this.y = y // y coord is in pixels
              pressure = 1f
              size = 1f
            }
        val keyPressed =
            try {
              // SystemProperties is read through reflection. Any exception, including a missing
              // class or method, counts as the key not being pressed.
              Class.forName("android.os.SystemProperties")
                  .getMethod("get", String::class.java, String::class.java)
                  .invoke(null, "debug.meta.spatialsim.focus_key_pressed", "0") == "1"
            } catch (e: Exception) {
              false
            }
        // Flags are 0 only while the focus-key property reads "1". Otherwise the fixed flag value
        // is set on every shim event.
        val flags = if (keyPressed) 0 else 64
        return MotionEvent.obtain(
            downTime,
            eventTime,
            action,
            1,
            arrayOf(pointerProperties),
            arrayOf(pointerCoords),
            0, // metaState
            0, // buttonState
            1f, // xPrecision
            1f, // yPrecision
            deviceId,
            0, // edgeFlags
            InputDevice.SOURCE_CLASS_POINTER,
            flags,
        )
      } else {
        // This overload sets no source, so callers assign SOURCE_CLASS_POINTER after building.
        return MotionEvent.obtain(
            downTime,
            eventTime,
            action,
            x, // x coord is in pixels
            y, // y coord is in pixels
            1f, // pressure
            1f, // size
            0, // metaState
            1f, // xPrecision
            1f, // yPrecision
            deviceId,
            0, // edgeFlags
        )
      }
    }

    /** Log details identifying the given entity. */
    fun entityIdMap(entity: Entity): Map<String, Any> =
        Collections.singletonMap("entityId", entity.id)
  }

  /**
   * At most one entity owns hover and at most one holds the lock. The lock is only taken while
   * that entity also owns hover.
   */
  var hoveringEntity: Entity? = null
  var lockedInputEntity: Entity? = null
  /**
   * Holds the last pointer state per entity. An entry is removed only in onEntityChanged.
   */
  private val lastMotionInfo = HashMap<Entity, PointerState>()
  private val SCROLL_MULTIPLIER = 0.1f

  override fun onHoverEnter() = Unit

  override fun onHoverExit() = Unit

  override fun onHit(info: HitInfo) = Unit

  override fun onInput(
      entity: Entity,
      info: HitInfo,
      panelSceneObject: SceneObject,
      changedButtons: Int,
      buttonState: Int,
      downTime: Long,
  ): Boolean {
    // Only the clickButtons bits count as a press, so thumbstick directions scroll without
    // pressing.
    val clickChanged = (changedButtons and clickButtons) != 0
    val isPressed = (buttonState and clickButtons) != 0

    // Throws ClassCastException if the scene object is not a PanelSceneObject.
    val panelDisplay = (panelSceneObject as PanelSceneObject).panelDisplay

    // With no display, nothing is dispatched and no pointer state is recorded for this call.
    if (panelDisplay == null) {
      return false
    }

    val textureCoordinate = info.textureCoordinate

    // The hit's texture coordinate is scaled to panel pixels. For example, 0.25 on a 1024-px-wide
    // panel gives x = 256.
    val widthPx = textureCoordinate.x * panelDisplay.widthInPx
    val heightPx = textureCoordinate.y * panelDisplay.heightInPx

    val eventTime = SystemClock.uptimeMillis()

    val scrollUp = ((buttonState and (ButtonBits.ButtonThumbLU or ButtonBits.ButtonThumbRU)) != 0)
    val scrollDown = ((buttonState and (ButtonBits.ButtonThumbLD or ButtonBits.ButtonThumbRD)) != 0)
    val scrollLeft = ((buttonState and (ButtonBits.ButtonThumbLL or ButtonBits.ButtonThumbRL)) != 0)
    val scrollRight = ((buttonState and (ButtonBits.ButtonThumbLR or ButtonBits.ButtonThumbRR)) != 0)
    var scrollX = 0.0f
    var scrollY = 0.0f
    // Later checks overwrite earlier ones. With up and down both held scrollY is -1, and with left
    // and right both held scrollX is 1.
    if (scrollUp) {
      scrollY = 1.0f
    }
    if (scrollDown) {
      scrollY = -1.0f
    }
    if (scrollLeft) {
      scrollX = -1.0f
    }
    if (scrollRight) {
      scrollX = 1.0f
    }

    // Only a single ray is allowed to hover any panel at a time.
    // The arbitration happens here where all candidate hits are sent to this function.
    // A press captures hover ownership immediately.

    // Waiting for another controller to release the trigger
    val controllerLockActive = (lockedInputEntity != null && lockedInputEntity != entity)

    // A press takes hover from any current owner unless another entity holds the lock.
    if (isPressed && !controllerLockActive) {
      val previousHoveringEntity = hoveringEntity
      val alreadyHovering = previousHoveringEntity == entity
      // Evict current holder of hover
      if (previousHoveringEntity != null && previousHoveringEntity != entity) {
        // An evicted owner with no recorded state, or one still pressed, gets no hover-clearing
        // events.
        val hoverState = lastMotionInfo[previousHoveringEntity]
        if (hoverState != null && !hoverState.pressed) {
          // The pointer is first moved to (-1, -1), outside the panel's pixel range, and then
          // exited, so the panel's last hover position lies off its content.
          val hoverTime = SystemClock.uptimeMillis()
          // clear hover
          val motionEvent =
              buildMotionEvent(
                  hoverState.downTime,
                  hoverTime,
                  MotionEvent.ACTION_HOVER_MOVE,
                  -1f,
                  -1f,
                  previousHoveringEntity.id.toInt(),
              )
          motionEvent.source = InputDevice.SOURCE_CLASS_POINTER
          panelDisplay.dispatchInput(motionEvent, true)
          motionEvent.recycle()
          val exitMotionEvent =
              buildMotionEvent(
                  hoverState.downTime,
                  hoverTime,
                  MotionEvent.ACTION_HOVER_EXIT,
                  -1f,
                  -1f,
                  previousHoveringEntity.id.toInt(),
              )
          exitMotionEvent.source = InputDevice.SOURCE_CLASS_POINTER
          panelDisplay.dispatchInput(exitMotionEvent, true)
          exitMotionEvent.recycle()

          if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
            Logger.logTo(
                LogLevel.DEBUG,
                logger,
                SpatialLogger,
                "Sent HOVER_EXIT for evicted controller",
                entityIdMap(previousHoveringEntity),
            )
          }
        }
      }

      // Claim hover and send entry event if it is new
      hoveringEntity = entity
      // HOVER_ENTER is sent only when ownership changes hands. Repeated presses by the current
      // owner send none.
      if (!alreadyHovering) {
        val motionEvent =
            buildMotionEvent(
                downTime,
                eventTime,
                MotionEvent.ACTION_HOVER_ENTER,
                widthPx,
                heightPx,
                entity.id.toInt(),
            )
        motionEvent.source = InputDevice.SOURCE_CLASS_POINTER
        panelDisplay.dispatchInput(motionEvent, true)
        motionEvent.recycle()

        if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
          Logger.logTo(
              LogLevel.DEBUG,
              logger,
              SpatialLogger,
              "Sent HOVER_ENTER for new hover owner",
              entityIdMap(entity),
          )
        }
      }
    }
    // Hovering the panel with no contention
    else if (hoveringEntity == null) {
      // A ray that is not pressing can claim hover only when no one holds it. It never takes hover
      // from another entity.
      hoveringEntity = entity
      if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
        Logger.logTo(LogLevel.DEBUG, logger, SpatialLogger, "Claiming hover", entityIdMap(entity))
      }
    }

    // Only injects input if we reach this point as the final winner of contention.
    if (!controllerLockActive && (hoveringEntity == entity)) {

      // Handle scrolling events.
      val needToDoScrolling = (abs(scrollX) > 0f) || (abs(scrollY) > 0f)
      // The scroll event is sent in addition to the regular motion event below. Each call with a
      // direction held scrolls by 1.0 × 0.1 = 0.1 on that axis.
      if (needToDoScrolling) {
        val deviceId = entity.id.toInt()
        val pointerCoords =
            MotionEvent.PointerCoords().apply {
              x = widthPx
              y = heightPx
            }
        val pointerIndex = 0
        val metaState = 0
        val xPrecision = 1.0f
        val yPrecision = 1.0f
        val edgeFlags = 0
        val flags = 0
        val pointerCoordArray = arrayOf(pointerCoords)
        pointerCoords.setAxisValue(MotionEvent.AXIS_HSCROLL, scrollX * SCROLL_MULTIPLIER)
        pointerCoords.setAxisValue(MotionEvent.AXIS_VSCROLL, scrollY * SCROLL_MULTIPLIER)

        val pointerProperties =
            MotionEvent.PointerProperties().apply {
              id = pointerIndex
            }
        val pointerPropertiesArray = arrayOf(pointerProperties)
        val motionEvent =
            MotionEvent.obtain(
                eventTime,
                eventTime,
                MotionEvent.ACTION_SCROLL,
                1,
                pointerPropertiesArray,
                pointerCoordArray,
                metaState,
                0,
                xPrecision,
                yPrecision,
                deviceId,
                edgeFlags,
                InputDevice.SOURCE_CLASS_POINTER,
                flags,
            )
        panelDisplay.dispatchInput(motionEvent, true)
        motionEvent.recycle()
      }

      // Apply a lock if we are newly pressing and not locked already
      if (isPressed && lockedInputEntity == null) {
        if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
          Logger.logTo(LogLevel.DEBUG, logger, SpatialLogger, "Locking controller", entityIdMap(entity))
        }
        lockedInputEntity = entity
      }
      // Release our lock if we are releasing and are that lock
      else if (!isPressed && lockedInputEntity != null) {
        if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
          Logger.logTo(LogLevel.DEBUG, logger, SpatialLogger, "Unlocking controller", entityIdMap(entity))
        }
        lockedInputEntity = null
      }

      val action: Int
      if (!clickChanged) {
        // The click buttons did not change...
        action =
            if (isPressed) {
              // ...and are held - drag
              MotionEvent.ACTION_MOVE
            } else {
              // ...and are not held - track hover
              MotionEvent.ACTION_HOVER_MOVE
            }
      } else {
        // The click buttons changed...
        if (!isPressed) {
          // The sound and haptics fire only on the transition from pressed to released.
          scene.playSound(
              SceneAudioAsset(SceneAudioAsset.spatialInterface!!, "data/common/audio/ui_press_direct.ogg"),
              info.point,
              1.0f,
          )

          // ...and are not held now - release
          val isLeft = ((changedButtons and clickButtons and ButtonBits.LeftButtonMask) != 0)
          // Reads changedButtons because the click bits are already cleared in buttonState on
          // release. A click through the left mask gives LEFT haptics, and anything else gives
          // RIGHT.
          val hapticSide = if (isLeft) HapticSide.LEFT else HapticSide.RIGHT
          (ctx.getSystemService(SpatialInterface::class.java) as SpatialInterface)
              .applyHapticFeedback(
                  hapticSide,
                  0.3f,
                  30_000_000L,
                  128.0f,
              )
        }
        action =
            if (isPressed) {
              // ...and are held now - press
              MotionEvent.ACTION_DOWN
            } else {
              // ...and are not held now - release
              MotionEvent.ACTION_UP
            }
      }

      val motionEvent =
          buildMotionEvent(
              downTime,
              eventTime,
              action,
              widthPx,
              heightPx,
              entity.id.toInt(),
          )
      motionEvent.source = InputDevice.SOURCE_CLASS_POINTER

      // Only pure hover moves are dispatched with the blocking override. Presses, drags and
      // releases pass false.
      val overridePanelBlocking = (!isPressed && !clickChanged)
      panelDisplay.dispatchInput(motionEvent, overridePanelBlocking)
      motionEvent.recycle()
    }

    // State is recorded even for an entity that lost contention, so onEntityChanged always has the
    // last position and press flag to work with.
    lastMotionInfo[entity] = PointerState(widthPx, heightPx, downTime, isPressed)
    return true
  }

  /**
   * Plays a queued panel action (ACTION_DOWN or ACTION_UP) at the hover owner's last position, as
   * a trigger click is dispatched. Returns false, sending nothing, when no entity hovers this panel.
   */
  fun dispatchHovered(panelSceneObject: SceneObject, action: Int): Boolean {
    val owner = hoveringEntity ?: return false
    val state = lastMotionInfo[owner] ?: return false
    val motionEvent =
        buildMotionEvent(state.downTime, SystemClock.uptimeMillis(), action, state.lastX, state.lastY, owner.id.toInt())
    motionEvent.source = InputDevice.SOURCE_CLASS_POINTER
    (panelSceneObject as PanelSceneObject).panelDisplay?.dispatchInput(motionEvent, false)
    motionEvent.recycle()
    return true
  }

  override fun onEntityChanged(entity: Entity, panelSceneObject: SceneObject) {
    // Without recorded state nothing happens, and hover and lock ownership are left untouched.
    val state = lastMotionInfo[entity]

    if (state != null) {
      val conflictingEntity = (hoveringEntity != entity)
      val lockedOntoUs = (lockedInputEntity == entity)
      // Synthetic UP and HOVER_EXIT are sent only for the hover owner, and only while no other
      // entity holds the lock.
      val areRemovingHover = (lockedInputEntity == null || lockedOntoUs) && !conflictingEntity
      if (areRemovingHover) {
        val eventTime = SystemClock.uptimeMillis()

        // Send a release event if the pointer is still down.
        if (state.pressed) {
          // The release reuses the original downTime and the last recorded coordinates, so the
          // panel sees a consistent gesture end.
          val releaseEvent =
              buildMotionEvent(
                  state.downTime,
                  eventTime,
                  MotionEvent.ACTION_UP,
                  state.lastX,
                  state.lastY,
                  entity.id.toInt(),
              )

          releaseEvent.source = InputDevice.SOURCE_CLASS_POINTER
          (panelSceneObject as PanelSceneObject)
              .panelDisplay
              ?.dispatchInput(releaseEvent, false)
          releaseEvent.recycle()
        }

        val hoverExitEvent =
            buildMotionEvent(
                state.downTime,
                eventTime,
                MotionEvent.ACTION_HOVER_EXIT,
                state.lastX,
                state.lastY,
                entity.id.toInt(),
            )

        hoverExitEvent.source = InputDevice.SOURCE_CLASS_POINTER
        (panelSceneObject as PanelSceneObject)
            .panelDisplay
            ?.dispatchInput(hoverExitEvent, true)
        hoverExitEvent.recycle()
      }

      // Bookkeeping is cleared whether or not events were sent. With a null display, the events
      // are dropped but still recycled.
      lastMotionInfo.remove(entity)
      if (lockedInputEntity == entity) {
        if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
          Logger.logTo(LogLevel.DEBUG, logger, SpatialLogger, "Releasing controller", entityIdMap(entity))
        }
        lockedInputEntity = null
      }

      if (hoveringEntity == entity) {
        if (Logger.isLoggable(LogLevel.DEBUG, logger, SpatialLogger)) {
          Logger.logTo(LogLevel.DEBUG, logger, SpatialLogger, "Releasing hover", entityIdMap(entity))
        }
        hoveringEntity = null
      }
    }
  }
}
