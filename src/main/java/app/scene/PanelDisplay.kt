/*
 * Shows a panel's content on a PanelSurface in one of two ways, chosen in init: a View from
 * getView hosted in a Presentation on a private virtual display, or a copy of the Intent launched
 * into a TaskContainer drawing to the same surface. dispatchInput then routes each MotionEvent to
 * whichever target exists, and release tears the target down. Input tasks run on one single-thread
 * executor and container callbacks on another. Reflection done in init decides whether the
 * virtual-display path injects events or dispatches them straight to the root view.
 */
package app.scene

import android.app.Activity
import android.app.Presentation
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.os.RemoteException
import android.view.InputEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import app.scene.SpatialLoggerConfig.LogLevel

import com.meta.spatial.runtime.PanelSurface

import horizonos.app.container.TaskContainer
import horizonos.app.container.TaskContainerManager

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

import vros.os.VrosBuild

/**
 * A non-null getView selects the view path; otherwise intent must be non-null, because init
 * dereferences it with !!.
 */
abstract class PanelDisplay(
    private val ctx: Context,
    private val intent: Intent?,
    private var panelSurface: PanelSurface,
    private val getView: ((Context) -> View?)?,
    private var surfaceDPI: Int,
    private val themeResourceId: Int
) {
    /**
     * Passed to createTaskContainer as the executor for the container callback, and shut down in
     * release.
     */
    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Runs only one thread, so submitted input tasks run one at a time in the order dispatchInput
     * submitted them.
     */
    private val inputExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recently submitted input task; each new submission overwrites it.
     */
    @JvmField var latestInputFuture: Future<*>? = null

    /**
     * Copied from the surface at construction and read by init to size the display or container,
     * so later assignments do not resize what init already created.
     */
    var widthInPx: Int = panelSurface.widthInPx
        get() = field
        set(value) { field = value }

    var heightInPx: Int = panelSurface.heightInPx
        get() = field
        set(value) { field = value }

    val onAutoReleased: (() -> Unit)? = null


    /**
     * These three stay null if any reflective lookup in init fails; dispatchInput uses the null
     * checks to decide between injection and direct dispatch.
     */
    private var instanceInputManagerObject: Any? = null
    private var injectInputEventMethod: Method? = null
    private var setDisplayIdMethod: java.lang.reflect.Method? = null

    // Content tracking
    private var virtualDisplay: VirtualDisplay? = null
    private var rootView: View? = null
    private var presentation: Presentation? = null
    private var imm: InputMethodManager? = null

    private var taskContainer: TaskContainer? = null

    init {
        try {
            // Each failure is caught and logged, so construction continues; a failure on any step
            // leaves the fields after it null.
            val inputManagerClass = Class.forName("android.hardware.input.InputManager")
            val getInstanceMethod = inputManagerClass.getDeclaredMethod("getInstance")
            getInstanceMethod.isAccessible = true
            instanceInputManagerObject = getInstanceMethod.invoke(inputManagerClass)
            injectInputEventMethod = requireNotNull(instanceInputManagerObject).javaClass.getDeclaredMethod("injectInputEvent", InputEvent::class.java, Integer.TYPE)
            requireNotNull(injectInputEventMethod).isAccessible = true
            setDisplayIdMethod = MotionEvent::class.java.getDeclaredMethod("setDisplayId", Integer.TYPE)
        } catch (e: ClassNotFoundException) {
            SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "ClassNotFoundException", mapOf("exception" to e.toString()))
        } catch (e: NoSuchMethodException) {
            SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "NoSuchMethodException", mapOf("exception" to e.toString()))
        } catch (e: IllegalAccessException) {
            SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "IllegalAccessException", mapOf("exception" to e.toString()))
        } catch (e: InvocationTargetException) {
            SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "InvocationTargetException", mapOf("exception" to e.toString()))
        }

        // The view path builds everything synchronously, so the View is attached and showing when
        // the constructor returns.
        if (getView != null) {
            val virtualDisplayManager = ctx.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val viewDisplayName = "vr"
            // The virtual display renders straight into the panel's Surface at widthInPx x
            // heightInPx and surfaceDPI; a null surface throws IllegalArgumentException here.
            this.virtualDisplay = virtualDisplayManager.createVirtualDisplay(
                viewDisplayName,
                this.widthInPx,
                this.heightInPx,
                (this.surfaceDPI).toInt(),
                requireNotNull(this.panelSurface.surface) { "PanelSurface.surface must not be null" },
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION or DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
            )
            val display = requireNotNull(this.virtualDisplay).display
            val displayContext = ctx.createDisplayContext(display)
            val presentation = PanelPresentation(displayContext, display, this.themeResourceId)
            // The View is inflated with the Presentation's context, so it picks up the display
            // context and the theme passed to PanelPresentation. getView must return non-null, or
            // requireNotNull on the next line throws.
            val layout = getView.invoke(presentation.context)
            this.rootView = layout
            presentation.setContentView(requireNotNull(layout), ViewGroup.LayoutParams(this.widthInPx, this.heightInPx))
            presentation.show()
            this.presentation = presentation
            // imm is set only on the view path, so the keyboard check in dispatchInput can block
            // input only for view-backed panels.
            val systemService = ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
            this.imm = systemService as InputMethodManager
        } else {
            // Cloned so that adding the flags below does not change the caller's Intent.
            val launchIntent = intent!!.clone() as Intent
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            try {
                // One ContextWrapper layer is unwrapped, and the result must be an Activity: a
                // ClassCastException from the casts below is not caught.
                val baseContext = (ctx as? ContextWrapper)?.baseContext ?: ctx
                val container = try {
                    val containerManager = ctx.getSystemService(TaskContainerManager::class.java)
                    if (containerManager == null) {
                        SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "Unable to get TaskContainerManager")
                        null
                    } else if (VrosBuild.getSdkVersion() >= 76) {
                        containerManager.createTaskContainer(
                            baseContext as Activity,
                            this.widthInPx,
                            this.heightInPx,
                            this.surfaceDPI.toInt(),
                            this.panelSurface.isProtected,
                            requireNotNull(this.panelSurface.surface) { "PanelSurface.surface must not be null" },
                            mExecutor,
                            PanelTaskCallback(this)
                        )
                    } else {
                        containerManager.createTaskContainer(
                            baseContext as Activity,
                            this.widthInPx,
                            this.heightInPx,
                            this.surfaceDPI.toInt(),
                            requireNotNull(this.panelSurface.surface) { "PanelSurface.surface must not be null" },
                            mExecutor,
                            PanelTaskCallbackLegacy(this)
                        )
                    }
                } catch (e: NoClassDefFoundError) {
                    SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "NoClassDefFoundError", mapOf("exception" to e.toString()))
                    null
                } catch (e: NoSuchMethodError) {
                    SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "NoSuchMethodError", mapOf("exception" to e.toString()))
                    null
                } catch (e: ClassNotFoundException) {
                    SpatialLogger.log(logger.category, LogLevel.ERROR, logger.scopeName, "ClassNotFoundException", mapOf("exception" to e.toString()))
                    null
                }
                // With no container on the intent path, virtualDisplay and rootView are also null,
                // so dispatchInput later finds no target and drops every event.
                if (container != null) {
                    this.taskContainer = container
                    container.startActivity(launchIntent)
                }
            } catch (e: RemoteException) {
                // taskContainer may already be set when startActivity fails here.
                SpatialLogger.log(logger.category, LogLevel.INFO, logger.scopeName, "Unable to start the activity", Preconditions.exceptionMap(e))
            }
        }
    }

    /**
     * The presentation is dismissed before its virtual display is released. After the fields are
     * nulled, a later dispatchInput finds no container, display or root view and returns without
     * submitting to the shut-down executors.
     */
    fun release() {
        val currentPresentation = this.presentation
        if (currentPresentation != null && currentPresentation.isShowing()) {
            currentPresentation.dismiss()
        }
        this.presentation = null
        val container = this.taskContainer
        container?.close()
        this.taskContainer = null
        val currentVirtualDisplay = this.virtualDisplay
        currentVirtualDisplay?.release()
        this.virtualDisplay = null
        this.rootView = null
        // shutdown rejects new tasks but lets already-queued input tasks finish.
        inputExecutor.shutdown()
        mExecutor.shutdown()
    }

    /**
     * Priority order is task container, then injection through the virtual display, then direct
     * dispatch to rootView. Example: on the view path with all reflection found, the injection
     * branch is taken and generic is ignored; generic matters only on the rootView branch.
     */
    fun dispatchInput(input: MotionEvent, generic: Boolean) {
        val inputMethodManager = this.imm
        if (inputMethodManager == null || !inputMethodManager.isAcceptingText()) {
            val container = this.taskContainer
            val currentVirtualDisplay = this.virtualDisplay
            val currentSetDisplayIdMethod = this.setDisplayIdMethod
            val currentInjectInputEventMethod = this.injectInputEventMethod
            val currentInstanceInputManagerObject = this.instanceInputManagerObject
            if (container != null) {
                // obtain copies the event because the task runs later on another thread.
                this.latestInputFuture = inputExecutor.submit(InputDispatchTask(MotionEvent.obtain(input), container))
                return
            } else if (currentVirtualDisplay != null && currentSetDisplayIdMethod != null && currentInjectInputEventMethod != null) {
                this.latestInputFuture = inputExecutor.submit(InputInjectTask(currentVirtualDisplay, MotionEvent.obtain(input), currentInstanceInputManagerObject, currentSetDisplayIdMethod, currentInjectInputEventMethod))
                return
            } else {
                val currentRootView = this.rootView
                if (currentRootView != null) {
                    if (generic) {
                        currentRootView.dispatchGenericMotionEvent(input)
                        return
                    } else {
                        currentRootView.dispatchTouchEvent(input)
                        return
                    }
                }
                return
            }
        }
        // Reached only while the input method is accepting text; the event is dropped.
        SpatialLogger.log(logger.category, LogLevel.INFO, logger.scopeName, "Software Keyboard was shown")
    }
    companion object {
        /**
         * A single logger for all instances, supplying the category and scope name used by each
         * log call above.
         */
        @JvmField val logger = Logger(LogCategory.PANEL, "PanelDisplay")
    }
}
