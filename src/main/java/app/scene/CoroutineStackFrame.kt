package app.scene

/** A frame of the project's continuation chain, as Kotlin's coroutine debugging walks it. */
interface CoroutineStackFrame : kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?

    override fun getStackTraceElement(): StackTraceElement? = null
}
