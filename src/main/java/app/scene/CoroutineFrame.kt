// DebugMetadata is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scene

import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.`ViewKt$allViews$1`
import com.meta.spatial.core.Pose
import com.meta.spatial.runtime.SceneMesh
import com.meta.spatial.toolkit.`GLXFFileLoader$loadFile$2`
import com.meta.spatial.toolkit.`GLXFFileLoader$loadFileFromAssets$2`
import com.meta.spatial.toolkit.`GLXFFileLoader$loadFileFromDevice$2`
import com.meta.spatial.toolkit.GLXFManager
import com.meta.spatial.toolkit.`GLXFManager$createGLXFInfo$2`
import com.meta.spatial.toolkit.`GLXFManager$createGLXFInfoWithContents$2`
import com.meta.spatial.toolkit.GLXFNodeFactory
import com.meta.spatial.toolkit.Mesh
import com.meta.spatial.toolkit.`MeshManager$loadFile$1`
import com.meta.spatial.toolkit.`MeshManager$loadFile$1$1`
import com.meta.spatial.toolkit.`MeshManager$loadFile$1$1$1`
import com.meta.spatial.toolkit.`MeshManager$loadGfx$1$1`
import com.meta.spatial.toolkit.`MeshManager$loadGfx$2$1`
import com.meta.spatial.toolkit.`MeshManager$setMeshForEntity$3$1`
import com.meta.spatial.toolkit.Transform
import com.lorletix.video.controller.`LightLiveData$Storage$tryNotify$1`
import java.io.Serializable
import java.nio.charset.Charset
import java.nio.file.Paths
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

/**
 * Base for the continuation frames in this file. Each frame keeps the continuation that receives
 * its result in completion. The subclasses do not override invokeSuspend; instead it switches on
 * the runtime type of this. resumeWith drives a chain of frames, passing each frame's result on to
 * the next one through completion.
 */
abstract class CoroutineFrame(
    @JvmField val completion: Continuation<Any?>?
) : CoroutineStackFrame, Continuation<Any?>, Serializable {

    /**
     * Runs one step of this frame. result is the previous step's value, or a ResultFailure that
     * resumeWith built from an exception. The step returns the frame's value, returns
     * COROUTINE_SUSPENDED when it is waiting, or throws. A frame of a type not matched below
     * reaches the else branch, which treats it as ViewKt$allViews$1.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (this) {
            is PassThroughFrame -> {
                // The value passes through unchanged once ResultChecks.check has seen it.
                ResultChecks.check(result)
                return result
            }
            is BlockCoroutine -> {
                // There are three states. At state 0 the block runs with receiver and this frame.
                // At state 1 the block had suspended, so the value it resumed with is returned.
                // Any later resume throws. For example, a block that suspends moves the state from
                // 0 to 1, and its resume moves it to 2.
                if (state == 0) {
                    state = 1
                    ResultChecks.check(result)
                    return block.invoke(receiver, this)
                }
                if (state != 1) throw IllegalStateException("This coroutine had already completed")
                state = 2
                ResultChecks.check(result)
                return result
            }
            is SetMeshForEntityFrame -> {
                // The frame stores the incoming result and sets the top bit of label while keeping
                // the lower bits. It then re-enters the owner's method with this frame as the
                // continuation and null for the other arguments, so that method has only this
                // frame's fields to continue from. The same pattern repeats for the frame types
                // below that end in an owner call.
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                return this.owner.setMeshForEntity(null, null, null, null, null, null, this, null, null)
            }
            is GLXFNodeFactoryContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The call re-enters registerNode on the owner, with this frame in the
                // continuation position.
                return this.owner.registerNode(null, null, this, 0)
            }
            is InflateNodeContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // Here owner is passed as an argument to the static inflateNode rather than used
                // as the receiver.
                return GLXFNodeFactory.inflateNode(null, null, this.owner, null, this, 0)
            }
            is FactoryContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The owner is held in this$0 here, and that field is passed as the third
                // argument.
                return GLXFNodeFactory.inflateNodeWithChildren(null, null, this.`this$0`, null, this, null, 0)
            }
            is InflateChildrenContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The owner goes in the third argument of the static inflateChildren.
                return GLXFNodeFactory.inflateChildren(null, null, this.owner, null, null, this, null)
            }
            is InflateContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The call re-enters inflate on the owner, with this frame as its seventh
                // argument.
                return this.owner.inflate(null, null, null, null, null, null, this, null, null)
            }
            is LoadFileContinuation -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The call re-enters loadFile on the owner, with this frame as the continuation.
                return this.owner.loadFile(null, this)
            }
            is `LightLiveData$Storage$tryNotify$1` -> {
                // The step notifies every observer whose count is positive and resets that count
                // to 0. The work is done while holding the lock on notifyPending, and the pending
                // flag is cleared at the end. Once the lock is released, another notify pass is
                // scheduled if any count became positive again during the pass. For example, with
                // {A:2, B:0}, A is notified and set to 0. If A is back at 1 afterwards, a new pass
                // is scheduled.
                ResultChecks.check(result)
                val storage = this.storage
                val pending = storage.notifyPending
                val observers = synchronized(pending) {
                    val all = storage.observers
                    // The selected observers are copied first so that the live map can be written,
                    // with the put of 0 below and anything notifyObserver does, while only the
                    // copy is being iterated.
                    val active = LinkedHashMap<LiveDataObserver, Int>()
                    for (entry in all.entries) {
                        if (entry.value > 0) {
                            active.put(entry.key, entry.value)
                        }
                    }
                    for (entry in active.entries) {
                        all.put(entry.key, 0)
                        storage.notifyObserver(entry.key)
                    }
                    // The flag is cleared only after every selected observer has been notified,
                    // and still under the lock.
                    pending.set(false)
                    all
                }
                // This scan runs on the map returned from the lock. It picks up counts that were
                // raised while the observers were being notified.
                val remaining = LinkedHashMap<LiveDataObserver, Int>()
                for (entry in observers.entries) {
                    if (entry.value > 0) {
                        remaining.put(entry.key, entry.value)
                    }
                }
                if (remaining.size > 0) {
                    LiveDataStorage.scheduleNotify(storage)
                }
                return Unit
            }
            is `MeshManager$setMeshForEntity$3$1` -> {
                // The frame only has a start state, so any resume with a nonzero label throws.
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                // Without a current component manager, the error from StringUtils.createNullError
                // is thrown.
                val store = ObjectFactory.getCurrentComponentManager() ?: throw StringUtils.createNullError()
                // An entity without a Mesh component yields null, which is treated as a current
                // URI of null.
                val mesh = ComponentManager.getComponent(store as ComponentManager, `$entity`, Mesh::class.java) as Mesh?
                val currentUri: Uri?
                if (mesh != null) {
                    // The delegate's value is read only after checkNotRecycled and warnIfStale, as
                    // at the other Mesh delegate reads below.
                    val meshField = mesh.`mesh$delegate`
                    meshField.checkNotRecycled()
                    meshField.warnIfStale()
                    currentUri = meshField.value
                } else {
                    currentUri = null
                }
                // The loaded mesh is attached only if the entity still points at the URI this load
                // was started for. A mesh whose URI changed in the meantime is left alone.
                if (currentUri == `$meshSimpleUri`) {
                    MeshManager.attach(`$entity`, `$loadedMesh`!!, `this$0`, `$sceneObjectFuture`)
                }
                return Unit
            }
            is `MeshManager$loadGfx$2$1` -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                // Unlike setMeshForEntity$3$1, this attaches the mesh without comparing URIs. A
                // null $mesh throws at the !!.
                MeshManager.attach(`$entity`, `$mesh`!!, `this$0`, `$sceneObjectFuture`)
                return Unit
            }
            is `MeshManager$loadGfx$1$1` -> {
                // Label 0 is the first start, and label 1 is a resume after the one-second wait.
                // Both states run the same polling loop from the top.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.check(result)
                // The loop polls until $meshFuture is done, whether that is by this loop or by
                // anything else that completes or cancels it.
                loop@ while (!`$meshFuture`.isDone) {
                    val loadedMesh = `this$0`.scene.loadRenderModelMesh(`$modelPath`)
                    if (loadedMesh != null) {
                        // After complete, the continue re-tests isDone, and that test ends the
                        // loop.
                        `$meshFuture`.complete(loadedMesh)
                        continue
                    }
                    // The label is set before the wait so that the resume passes the state check
                    // above and re-enters the loop.
                    label = 1
                    // Waits one second on kotlinx's cancellable delay before polling again. The
                    // frame resumes through its dispatcher, or with the cancellation when its job
                    // ends first.
                    val wait: suspend () -> Unit = { delay(1000L) }
                    // This frame is the completion of the wait, so the wait's end arrives through
                    // resumeWith and comes back into this branch. If the wait returns without
                    // suspending, the loop simply goes round again in the same call.
                    if (wait.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            is `MeshManager$loadFile$1` -> {
                // A null $filename stops the load with NotImplementedError before any component
                // lookup.
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                val unwrap = `$filename`
                    ?: throw NotImplementedError("An operation is not implemented: handle malformed URL")
                val store = ObjectFactory.getCurrentComponentManager() ?: throw StringUtils.createNullError()
                val mesh = ComponentManager.getComponent(store as ComponentManager, `$entity`, Mesh::class.java) as Mesh?
                val currentUri: Uri?
                if (mesh != null) {
                    val meshField = mesh.`mesh$delegate`
                    meshField.checkNotRecycled()
                    meshField.warnIfStale()
                    currentUri = meshField.value
                } else {
                    currentUri = null
                }
                // The load continues only if the entity's mesh is still $loadingMeshUri. The
                // shader and scene overrides are read from that same Mesh here, before the work
                // leaves this thread.
                if (currentUri == `$loadingMeshUri`) {
                    val shaderField = mesh!!.`defaultShaderOverride$delegate`
                    shaderField.checkNotRecycled()
                    shaderField.warnIfStale()
                    val override = shaderField.value
                    val sceneObject = IntAttribute.readInt(mesh.`defaultSceneOverride$delegate`)
                    val owner = `this$0`
                    // The mesh is built in MeshManager$loadFile$1$1 on Dispatchers.Default in the
                    // owner's scope. That frame then hands off to Dispatchers.Main for the final
                    // check.
                    Dispatch.launchInScope(
                        Dispatchers.Default,
                        `MeshManager$loadFile$1$1`(
                            `$loadingMeshUri`, `$entity`, owner, unwrap, override, `$meshFuture`, null, sceneObject
                        ),
                        owner.scope
                    )
                }
                return Unit
            }
            is `MeshManager$loadFile$1$1` -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                // The SceneMesh is constructed here, on whatever dispatcher launched this frame.
                // In the chain above, that is Dispatchers.Default.
                val mesh = SceneMesh(
                    `$localFilename`,
                    `$defaultShaderOverride`,
                    `$defaultSceneOverride`
                )
                // The result is returned to Dispatchers.Main. There the entity's URI is checked
                // again before the future is completed.
                Dispatch.launchInScope(
                    Dispatchers.Main,
                    `MeshManager$loadFile$1$1$1`(`$loadingMeshUri`, `$entity`, mesh, `$meshFuture`, null),
                    `this$0`.scope
                )
                return Unit
            }
            is `MeshManager$loadFile$1$1$1` -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                val store = ObjectFactory.getCurrentComponentManager() ?: throw StringUtils.createNullError()
                val mesh = ComponentManager.getComponent(store as ComponentManager, `$entity`, Mesh::class.java) as Mesh?
                if (mesh != null) {
                    val meshField = mesh.`mesh$delegate`
                    meshField.checkNotRecycled()
                    meshField.warnIfStale()
                    if (meshField.value == `$loadingMeshUri`) {
                        `$meshFuture`.complete(`$mesh`)
                    } else {
                        `$meshFuture`.cancel(false)
                    }
                } else {
                    `$meshFuture`.cancel(false)
                }
                return Unit
            }
            is `GLXFManager$createGLXFInfoWithContents$2` -> {
                // This step has two states. At label 0, it parses the assets, prepares the root
                // and maps, and starts nodeFactory.inflate. At label 1, it resumes after inflate.
                // Both paths end by building a GLXFInfo from the created nodes.
                var outcome: Any? = result
                val assetRefs: List<AssetRef>
                val resources: MutableMap<Any?, Any?>
                val xNodes: MutableMap<Any?, Any?>
                val nodeMap: MutableMap<Any?, Any?>
                val manager: GLXFManager
                val version: String
                val experience: Boolean
                // A resume starts a fresh invokeSuspend with empty locals. The values saved before
                // the inflate call are therefore restored here from L$0..L$5 and Z$0.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    experience = `Z$0`
                    assetRefs = `L$5` as List<AssetRef>
                    version = `L$4` as String
                    manager = `L$3` as GLXFManager
                    nodeMap = `L$2` as MutableMap<Any?, Any?>
                    xNodes = `L$1` as MutableMap<Any?, Any?>
                    resources = `L$0` as MutableMap<Any?, Any?>
                    ResultChecks.check(result)
                } else {
                    ResultChecks.check(result)
                    val asset = `$json`.getJSONObject("asset")
                    // A glXF without an "assets" array produces an empty list of AssetRef.
                    val assets = `$json`.optJSONArray("assets") ?: JSONArray()

                    val uri = `$uri`

                    val length = assets.length()
                    val refs = ArrayList<AssetRef>(length)
                    assetRefs = refs
                    for (i in 0 until length) {
                        val json = assets.getJSONObject(i)
                        val name = json.optString("name", null)

                        // Every asset must have a "uri", and getString throws JSONException when
                        // it is missing. "name" and "scene" fall back to null.
                        val durl = json.getString("uri")
                        var base = uri.scheme?.let { "$it://" } ?: ""
                        val assetUri = if (!durl.startsWith("/")) {
                            if (durl.startsWith("mesh://")) {
                                Uri.parse(durl)
                            } else {
                                // Relative paths resolve against the folder of the glXF file. An apk: or file:
                                // base gets an empty host's third slash, for the leading slash dropped below.
                                if (base == "apk://" || base == "file://") {
                                    base = "$base/"
                                }
                                var folderPath = ""
                                val filePath = uri.path
                                if (filePath != null) {
                                    val lastSlash = filePath.lastIndexOf("/", filePath.length - 1)
                                    if (lastSlash != -1) {
                                        folderPath = filePath.substring(0, lastSlash)
                                    }
                                }
                                // When the glXF path has no slash, or only a leading one as in
                                // "/main.glxf", the folder is empty. The asset path is then
                                // appended to base unresolved.
                                if (folderPath.isNotEmpty()) {
                                    var resolved = Paths.get(folderPath).resolve(Paths.get(durl)).normalize().toString()
                                    if (resolved.startsWith("/")) {
                                        resolved = resolved.substring(1)
                                    }
                                    Uri.parse(base + resolved)
                                } else {
                                    Uri.parse(base + durl)
                                }
                            }
                        } else {
                            Uri.parse(base + durl)
                        }

                        val scene = json.optString("scene", null)
                        val nodes = json.optJSONArray("nodes")
                            ?.let { ArrayList<String>(it.length()).apply { for (i in 0 until it.length()) add(it.getString(i)) } }
                        // The transform defaults to GLOBAL when the asset has an "assetNodes" key,
                        // and to UNDEFINED otherwise. The text is upper-cased, and any value that
                        // is not a GLXFTransform name makes valueOf throw
                        // IllegalArgumentException.
                        val transform = json.optString(
                            "transform",
                            if (json.has("assetNodes")) "GLOBAL" else "UNDEFINED"
                        ).uppercase().let { GLXFTransform.valueOf(it) }
                        // i records the asset's position in the "assets" array.
                        val assetRef = AssetRef(assetUri, transform, name, scene, nodes, i)
                        // An asset may name a scene or a node list, but not both. A violation
                        // throws IllegalArgumentException.
                        require(assetRef.scene == null || assetRef.assetNodes == null) { "An asset in the \"assets\" list of a glXF cannot have both \"scene\" and \"nodes\" properties defined" }
                        require(assetRef.transform == GLXFTransform.UNDEFINED || assetRef.assetNodes != null) { "A \"transform\" property value can only be defined in an asset that has a \"nodes\" property defined" }
                        refs.add(assetRef)
                    }

                    val store = ObjectFactory.getCurrentComponentManager() ?: throw StringUtils.createNullError()
                    // A root entity without a Transform receives one built from a default Pose.
                    if (!ComponentManager.hasComponent(store as ComponentManager, `$rootEntity`, Transform::class.java)) {
                        `$rootEntity`.setComponent(Transform(Pose()))
                    }
                    resources = LinkedHashMap()
                    xNodes = LinkedHashMap()
                    val nodes =
                        `$json`.optJSONArray("nodes") ?: JSONArray() // An empty glXF is valid.
                    nodeMap = LinkedHashMap()
                    manager = `this$0`
                    // "version" is required in "asset", and getString throws JSONException when it
                    // is missing. "experience" defaults to false.
                    version = asset.getString("version")
                    experience = asset.optBoolean("experience", false)
                    val nodeFactory = `this$0`.nodeFactory
                    // The locals needed after inflate are saved into fields, and label is set,
                    // before the call. A suspended inflate then resumes this frame at label 1 with
                    // everything in place.
                    `L$0` = resources
                    `L$1` = xNodes
                    `L$2` = nodeMap
                    `L$3` = manager
                    `L$4` = version
                    `L$5` = assetRefs
                    `Z$0` = experience
                    label = 1
                    outcome = nodeFactory.inflate(
                        `$uri`,
                        `$rootEntity`,
                        assetRefs,
                        resources,
                        xNodes,
                        nodeMap,
                        this,
                        `$overrideCreateEntity`,
                        nodes
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // outcome holds either inflate's direct return or the value this frame was resumed
                // with.
                val createdNodes = outcome as List<Any?>
                val glxfInfo = GLXFInfo(
                    `this$0`.context,
                    `$uri`,
                    `$rootEntity`,
                    manager,
                    version,
                    `$keyName`,
                    assetRefs,
                    createdNodes,
                    resources,
                    xNodes,
                    nodeMap,
                    `$overrideCreateEntity`,
                    experience
                )
                // The root entity maps to one GLXFInfo, so a later load for the same root replaces
                // the entry. A URI maps to a list, and every load is appended to that list.
                `this$0`.rootEntityToGLXFInfoMap.set(`$rootEntity`, glxfInfo)
                `this$0`.uriToGLXFInfosMap.getOrPut(`$uri`) { mutableListOf() }.add(glxfInfo)
                return glxfInfo
            }
            is `GLXFManager$createGLXFInfo$2` -> {
                // Label 0 resolves the URI and starts the file load. Label 1 resumes with the
                // loaded JSON. Label 2 resumes with the GLXFInfo that MeshManager-free
                // GLXFManager$createGLXFInfoWithContents$2 produced and simply returns it.
                var outcome: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultChecks.check(result)
                        return outcome
                    }
                    ResultChecks.check(result)
                } else {
                    ResultChecks.check(result)
                    // A reload entry is looked up first by the URI itself, then by "/" plus its
                    // path. For example, a scheme-less "scenes/a.glxf" is tried again as
                    // "/scenes/a.glxf". With no entry, the original URI is loaded.
                    var uri = `this$0`.reloadedGLXFUrisMap[`$uri`] as Uri?
                    if (uri == null) {
                        val path = `$uri`.path
                        uri = `this$0`.reloadedGLXFUrisMap[Uri.parse(if (path != null) "/" + path else "")] as Uri?
                        if (uri == null) {
                            uri = `$uri`
                        }
                    }
                    val fileLoader = `this$0`.fileLoader
                    // The label is set before the call, so a suspended load resumes at label 1 and
                    // skips straight to the JSON.
                    label = 1
                    outcome = fileLoader.loadFile(uri, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val json = outcome as JSONObject
                label = 2
                // The JSON is handed to GLXFManager$createGLXFInfoWithContents$2 on
                // Dispatchers.Main, with this frame waiting for its result. Label 2 makes that
                // result return unchanged.
                outcome = Dispatch.launch(
                    this,
                    Dispatchers.Main,
                    `GLXFManager$createGLXFInfoWithContents$2`(
                        `$uri`, `$rootEntity`, `this$0`, `$keyName`, null, `$overrideCreateEntity`, json
                    )
                )
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return outcome
            }
            is `GLXFFileLoader$loadFileFromDevice$2` -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                // The file is read through the content resolver. A null stream throws inside the
                // try, so every failure, that one included, is printed and rethrown as a plain
                // Exception naming the URI.
                return try {
                    val stream = `this$0`.context.contentResolver.openInputStream(`$uri`)
                        ?: throw IllegalArgumentException("Error loading glXF. Invalid file name: " + `$uri`)
                    // use closes the stream whether or not readBytes succeeds.
                    val buffer = stream.use { it.readBytes() }

                    val charset = Charset.forName("UTF-8")
                    String(buffer, charset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw Exception("Failed to load asset file: " + `$uri`)
                }
            }
            is `GLXFFileLoader$loadFileFromAssets$2` -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultChecks.check(result)
                // An empty name fails with IllegalArgumentException outside the try, so it is not
                // rewrapped. A single leading slash is stripped, turning "/scenes/a.glxf" into
                // "scenes/a.glxf".
                val v = if (!`$fileName`.isEmpty()) {
                    // Remove leading slash if present.
                    if (`$fileName`.startsWith("/")) `$fileName`.substring(1) else `$fileName`
                } else {
                    throw IllegalArgumentException("Empty file name")
                }
                try {
                    val stream = `this$0`.context.assets.open(v)
                    // The buffer is sized by stream.available() and filled by one read call. The
                    // bytes are then decoded as UTF-8.
                    val buffer = ByteArray(stream.available())
                    stream.use { it.read(buffer) }

                    val charset = Charset.forName("UTF-8")
                    return String(buffer, charset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw Exception("Failed to load asset file: " + v)
                }
            }
            is `GLXFFileLoader$loadFile$2` -> {
                // Labels 1, 2 and 3 only record which branch launched the read. Any resume returns
                // the read's result as it is.
                if (label != 0) {
                    if (label != 1 && label != 2 && label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.check(result)
                    return result
                }
                ResultChecks.check(result)
                val scheme = `$uri`.scheme
                val dispatcher: CoroutineDispatcher
                val block: Function2<*, *, *>
                // The scheme picks the reader. "file" reads through the content resolver. "apk"
                // reads the asset at the URI's path. A URI with no scheme reads the asset named by
                // the whole URI string, so "scenes/a.glxf" is used as written. Every other scheme
                // throws IllegalArgumentException. All reads run on Dispatchers.IO.
                when (scheme) {
                    "file" -> {
                        label = 1
                        dispatcher = Dispatchers.IO
                        block = `GLXFFileLoader$loadFileFromDevice$2`(`$uri`, `this$0`, null)
                    }
                    "apk" -> {
                        // An apk URI without a path fails with the same message as an unsupported
                        // scheme.
                        if (`$uri`.path == null) {
                            throw IllegalArgumentException("Unsupported scheme: " + scheme + " when loading " + `$uri`)
                        }
                        val path = `$uri`.path!!
                        label = 2
                        dispatcher = Dispatchers.IO
                        block = `GLXFFileLoader$loadFileFromAssets$2`(`this$0`, path, null)
                    }
                    null -> {
                        val path = `$uri`.toString()
                        label = 3
                        dispatcher = Dispatchers.IO
                        block = `GLXFFileLoader$loadFileFromAssets$2`(`this$0`, path, null)
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported scheme: " + scheme + " when loading " + `$uri`)
                    }
                }
                // Both exits return the launch result as it is, whether that is the file text or
                // COROUTINE_SUSPENDED.
                val value = Dispatch.launch(this, dispatcher, block)
                if (value !== COROUTINE_SUSPENDED) return value
                return COROUTINE_SUSPENDED
            }
            is CreateGLXFFrame -> {
                this.result = result
                this.label = this.label or Int.MIN_VALUE

                // The call re-enters createGLXF on the owner, with this frame as its fourth
                // argument.
                return this.owner.createGLXF(null, null, null, this, null, null)
            }
            is RestrictedPassThroughFrame -> {
                // This behaves the same as PassThroughFrame: after the check, the value is
                // returned unchanged.
                ResultChecks.check(result)
                return result
            }
            is BlockContinuation -> {
                // These are the same three states as BlockCoroutine, written as a when: run the
                // block, then return the resumed value, then throw on any further resume.
                when (state) {
                    0 -> {
                        state = 1
                        ResultChecks.check(result)
                        return block.invoke(receiver, this)
                    }
                    1 -> {
                        state = 2
                        ResultChecks.check(result)
                        return result
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
            }
            else -> {
                // A00 is the state, A01 is the YieldingIterator, and A02 is the view. State 0
                // offers the view itself. State 1 offers the iterator of the view's
                // ViewGroupChildren when the view is a ViewGroup. Any other state finishes with
                // Unit.
                val frame = this as `ViewKt$allViews$1`
                val state = frame.A00
                if (state != 0) {
                    if (state != 1) {
                        ResultChecks.check(result)
                    } else {
                        val scope = frame.A01 as YieldingIterator
                        ResultChecks.check(result)
                        val view = frame.A02
                        if (view is ViewGroup) {
                            val children = ViewGroupChildren(view)
                            // A01 is cleared and the state moved to 2 before the children are
                            // handed off. When this frame is resumed after them, it only finishes.
                            frame.A01 = null
                            frame.A00 = 2
                            val iterator = children.iterator()
                            val step: Any?
                            if (!iterator.hasNext()) {
                                step = Unit
                            } else {
                                scope.nextIterator = iterator
                                scope.state = 2
                                scope.nextStep = frame
                                step = COROUTINE_SUSPENDED
                            }
                            if (step === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    return Unit
                }
                ResultChecks.check(result)
                val scope = frame.A01 as YieldingIterator
                val view = frame.A02
                // The view is placed in nextValue with scope.state 3, and this frame is stored as
                // nextStep. The frame suspends until the iterator resumes it at state 1.
                frame.A01 = scope
                frame.A00 = 1
                scope.nextValue = view
                scope.state = 3
                scope.nextStep = frame
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * This builds a new frame of the same type, carrying the same captured values and the given
     * completion. Only ViewKt$allViews$1 uses value, storing it as A01. Types not listed throw
     * UnsupportedOperationException.
     */
    fun create2(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (this) {
            is `LightLiveData$Storage$tryNotify$1` ->
                `LightLiveData$Storage$tryNotify$1`(storage, completion)

            is `MeshManager$setMeshForEntity$3$1` ->
                `MeshManager$setMeshForEntity$3$1`(`$meshSimpleUri`, `$entity`, `$loadedMesh`, `this$0`, `$sceneObjectFuture`, completion)

            is `MeshManager$loadGfx$2$1` ->
                `MeshManager$loadGfx$2$1`(`$entity`, `$mesh`, `this$0`, `$sceneObjectFuture`, completion)

            is `MeshManager$loadGfx$1$1` ->
                `MeshManager$loadGfx$1$1`(`this$0`, `$modelPath`, `$meshFuture`, completion)

            is `MeshManager$loadFile$1` ->
                `MeshManager$loadFile$1`(`$loadingMeshUri`, `$entity`, `this$0`, `$filename`, `$meshFuture`, completion)

            is `MeshManager$loadFile$1$1` ->
                `MeshManager$loadFile$1$1`(
                    `$loadingMeshUri`, `$entity`, `this$0`, `$localFilename`, `$defaultShaderOverride`,
                    `$meshFuture`, completion, `$defaultSceneOverride`
                )

            is `MeshManager$loadFile$1$1$1` ->
                `MeshManager$loadFile$1$1$1`(`$loadingMeshUri`, `$entity`, `$mesh`, `$meshFuture`, completion)

            is `GLXFManager$createGLXFInfoWithContents$2` ->
                `GLXFManager$createGLXFInfoWithContents$2`(
                    `$uri`, `$rootEntity`, `this$0`, `$keyName`, completion, `$overrideCreateEntity`, `$json`
                )

            is `GLXFManager$createGLXFInfo$2` ->
                `GLXFManager$createGLXFInfo$2`(`$uri`, `$rootEntity`, `this$0`, `$keyName`, completion, `$overrideCreateEntity`)

            is `GLXFFileLoader$loadFileFromDevice$2` ->
                `GLXFFileLoader$loadFileFromDevice$2`(`$uri`, `this$0`, completion)

            is `GLXFFileLoader$loadFileFromAssets$2` ->
                `GLXFFileLoader$loadFileFromAssets$2`(`this$0`, `$fileName`, completion)

            is `GLXFFileLoader$loadFile$2` ->
                `GLXFFileLoader$loadFile$2`(`$uri`, `this$0`, completion)

            is `ViewKt$allViews$1` ->
                `ViewKt$allViews$1`(this.A02, completion).also { it.A01 = value }

            else -> throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
        }
    }

    /**
     * The caller frame is exposed only when the completion is itself a CoroutineStackFrame.
     * Otherwise it is null.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame

    /**
     * The loop walks the completion chain instead of recursing. Each frame's invokeSuspend
     * receives the previous frame's output. A suspension stops the walk at once, and a thrown
     * exception becomes a ResultFailure for the next frame. The first completion that is not a
     * CoroutineFrame receives the final Result.
     */
    override fun resumeWith(result: Result<Any?>) {
        var current: Continuation<Any?> = this
        // Between the frames a result is the value itself, or a ResultFailure.
        var param: Any? = result.getOrElse { ResultFailure(it) }
        do {
            val frame = current as CoroutineFrame
            // The !! runs before the try, so a frame without a completion throws out of resumeWith
            // rather than into the chain.
            current = frame.completion!!
            try {
                param = frame.invokeSuspend(param)
                if (param === COROUTINE_SUSPENDED) return
            } catch (exception: Throwable) {
                param = ResultFailure(exception)
            }
            // Once a ContinuationImpl's step has finished, its intercepted wrapper is returned to
            // the context's interceptor and replaced with CompletedMarker.INSTANCE. This happens
            // only when a wrapper other than the frame itself was created.
            if (frame is ContinuationImpl) {
                val intercepted = frame.intercepted
                if (intercepted != null && intercepted !== frame) {
                    val context = frame._context!!
                    context.get(ContinuationInterceptor)!!.releaseInterceptedContinuation(intercepted)
                }
                frame.intercepted = CompletedMarker.INSTANCE
            }
            // unrolling recursion via loop
        } while (current is CoroutineFrame)
        // A ResultFailure is turned back into Result.failure. Any other value becomes
        // Result.success.
        current.resumeWith(if (param is ResultFailure) Result.failure(param.exception) else Result.success(param))
    }

    /**
     * The text is "Continuation at " followed by a StackTraceElement built from the class's
     * DebugMetadata. Without that annotation, the class name is used instead.
     */
    override fun toString(): String {
        val builder = StringBuilder().append("Continuation at ")
        val cls = javaClass
        val annotation = cls.getAnnotation(DebugMetadata::class.java)
        val element: Any?
        if (annotation == null) {
            element = null
        } else {
            val version = annotation.version
            // Only metadata version 1 or lower is accepted. Anything higher throws
            // IllegalStateException.
            if (version > 1) {
                throw IllegalStateException(
                    "Debug metadata version mismatch. Expected: 1, got $version. Please update the Kotlin standard library."
                )
            }
            // The line index is label minus one, read by reflection. For example, label 2 selects
            // lineNumbers[1]. A missing or non-Int label counts as 0, and it gives index -1 and
            // line -1. So does a label with its top bit set, because that value is negative.
            var index = -1
            try {
                val field = cls.getDeclaredField("label")
                field.isAccessible = true
                val label = field.get(this)
                index = (if (label is Int) label else 0) - 1
            } catch (e: Exception) {
            }
            val lineNumber = if (index < 0) -1 else annotation.lineNumbers[index]
            // The Java module lookup methods are resolved once and cached in
            // ModuleNameRetriever.cache. If any of them cannot be found, the notOnJava9 sentinel
            // is cached, and the module prefix is skipped from then on.
            var cache = ModuleNameRetriever.cache
            if (cache == null) {
                cache = try {
                    val getModule = Class::class.java.getDeclaredMethod("getModule")
                    val getDescriptor = cls.classLoader.loadClass("java.lang.Module")
                        .getDeclaredMethod("getDescriptor")
                    val nameMethod = cls.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                        .getDeclaredMethod("name")
                    ModuleMethods(getModule, getDescriptor, nameMethod)
                } catch (e: Exception) {
                    ModuleNameRetriever.notOnJava9
                }
                ModuleNameRetriever.cache = cache
            }
            var moduleName: String? = null
            if (cache !== ModuleNameRetriever.notOnJava9) {
                val getModule = cache.getModuleMethod
                if (getModule != null) {
                    val module = getModule.invoke(cls)
                    if (module != null) {
                        val getDescriptor = cache.getDescriptorMethod
                        if (getDescriptor != null) {
                            val descriptor = getDescriptor.invoke(module)
                            if (descriptor != null) {
                                val nameMethod = cache.nameMethod
                                val name = if (nameMethod != null) nameMethod.invoke(descriptor) else null
                                if (name is String) {
                                    moduleName = name
                                }
                            }
                        }
                    }
                }
            }
            // When a module name is found, the class is shown as "module/ClassName".
            val className = if (moduleName == null) annotation.className else "$moduleName/${annotation.className}"
            element = StackTraceElement(className, annotation.methodName, annotation.sourceFile, lineNumber)
        }
        return builder.append(element ?: cls.name).toString()
    }

    companion object {
        /**
         * invokeCreated builds a fresh frame with create2 and runs its first step directly with
         * Unit, not through resumeWith. Its return, including COROUTINE_SUSPENDED, and any
         * exception it throws therefore go straight to the caller.
         */
        @JvmStatic
        fun invokeCreated(completion: Any?, value: Any?, frame: CoroutineFrame): Any? =
            (frame.create2(value, completion as Continuation<Any?>?) as CoroutineFrame).invokeSuspend(Unit)

        /**
         * contextOf returns null for a null continuation instead of throwing.
         */
        @JvmStatic
        fun contextOf(continuation: Continuation<Any?>?): CoroutineContext? = continuation?.context
    }
}
