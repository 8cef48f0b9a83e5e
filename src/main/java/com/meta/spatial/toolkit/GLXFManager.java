/*
 * Loads glXF scene files into entities and keeps lookup tables for the results. The constructor
 * creates four maps and hands three of them, by reference, to a GLXFEntityManager, so that
 * component and this class see the same map instances. A node factory is built over the entity
 * manager, and a reload manager is built from the entity manager, file loader and node factory
 * plus callbacks that point back to this manager. createGLXF is a resumable suspend method: its
 * CreateGLXFFrame label picks between the first call and the resume.
 */
package com.meta.spatial.toolkit;

import app.scene.CreateGLXFFrame;
import app.scene.Dispatch;
import app.scene.GLXFInfo;
import scene.DefaultCreateEntity;
import scene.EntityManagerCallback;
import scene.GLXFManagerCompanion;
import app.scene.ObjectFactory;
import app.scene.ResultChecks;
import scene.ReloadCompleteCallback;
import scene.ReloadType;

import android.content.Context;
import android.net.Uri;

import com.meta.spatial.core.Entity;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class GLXFManager {
    public static final GLXFManagerCompanion Companion = new GLXFManagerCompanion(0);
    public final Context context;
    /**
     * Filled by createGLXF for loads given a key name, and shared with entityManager.
     */
    public final HashMap<String, GLXFInfo> glxfInfoMap;
    public final HashMap<Entity, GLXFInfo> rootEntityToGLXFInfoMap;
    public final HashMap<Uri, List<GLXFInfo>> uriToGLXFInfosMap;
    /**
     * Created here but not passed to any collaborator in the constructor.
     */
    public final HashMap<Uri, Uri> reloadedGLXFUrisMap;
    /**
     * Starts as DELETE_AND_RECREATE_ENTITIES and can be reassigned.
     */
    public ReloadType reloadType;
    /**
     * createGLXF reads this at call time when no createEntity is given, so replacing it affects
     * only later loads.
     */
    public Function1 defaultCreateEntity;
    public final GLXFFileLoader fileLoader;
    public final GLXFEntityManager entityManager;
    public final GLXFNodeFactory nodeFactory;
    public final GLXFReloadManager reloadManager;

    public GLXFManager(Context context) {
        this.context = context;
        this.glxfInfoMap = ObjectFactory.newHashMap();
        this.rootEntityToGLXFInfoMap = ObjectFactory.newHashMap();
        this.uriToGLXFInfosMap = ObjectFactory.newHashMap();
        this.reloadedGLXFUrisMap = ObjectFactory.newHashMap();
        this.reloadType = ReloadType.DELETE_AND_RECREATE_ENTITIES;
        this.defaultCreateEntity = DefaultCreateEntity.INSTANCE;
        this.fileLoader = new GLXFFileLoader(context);
        // The entity manager and the reload manager each get their own EntityManagerCallback, both
        // bound to this manager.
        EntityManagerCallback entityManagerCallback = new EntityManagerCallback(this);
        this.entityManager = new GLXFEntityManager(context, this.glxfInfoMap, this.rootEntityToGLXFInfoMap, this.uriToGLXFInfosMap, entityManagerCallback);
        this.nodeFactory = new GLXFNodeFactory(this.entityManager);
        EntityManagerCallback reloadCallback = new EntityManagerCallback(this);
        ReloadCompleteCallback reloadCompleteCallback = new ReloadCompleteCallback(this);
        // entityManager, fileLoader and nodeFactory are built before this line because the reload
        // manager needs all three.
        this.reloadManager = new GLXFReloadManager(this.entityManager, this.fileLoader, this.nodeFactory, reloadCallback, reloadCompleteCallback);
    }

    /**
     * Loads the glXF file at uri (or, when json is given, those contents read earlier) under
     * rootEntity, and returns its GLXFInfo once every node is an entity. A null createEntity makes
     * the node entities with defaultCreateEntity; a key name also files the info in glxfInfoMap.
     */
    public final Object createGLXF(Uri uri, Entity rootEntity, String keyName, Continuation $completion, Function1 createEntity, JSONObject json) {
        CreateGLXFFrame frame;
        resolveState: {
            // A set top bit marks this method's own frame being resumed.
            if ($completion instanceof CreateGLXFFrame) {
                frame = (CreateGLXFFrame) $completion;
                if ((frame.label & Integer.MIN_VALUE) != 0) {
                    // Removes the resume flag so the switch sees the real label.
                    frame.label -= Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            // A first call wraps the caller's continuation in a new frame.
            frame = new CreateGLXFFrame(this, $completion);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
        case 0: {
            ResultChecks.check(result);
            // A null createEntity falls back to defaultCreateEntity.
            Function1 create = createEntity != null ? createEntity : this.defaultCreateEntity;
            // keyName is saved in the frame because the resume path restores it from L$0 in case
            // 1.
            frame.L$0 = keyName;
            // The label is set before launch, so a resume enters case 1.
            frame.label = 1;
            // A file is read on the io dispatcher; contents read earlier go straight to the main
            // one, where the entities are made.
            if (json == null) {
                result = Dispatch.launch(frame, Dispatchers.getIO(), new GLXFManager$createGLXFInfo$2(uri, rootEntity, this, keyName, null, create));
            } else {
                result = Dispatch.launch(frame, Dispatchers.getMain(), new GLXFManager$createGLXFInfoWithContents$2(uri, rootEntity, this, keyName, null, create, json));
            }
            // While launched work is pending, the suspended marker goes back to the caller. The
            // frame later re-enters with label 1.
            if (result == suspended) {
                return suspended;
            }
            break;
        }
        case 1: {
            ResultChecks.check(result);
            keyName = (String) frame.L$0;
            break;
        }
        default:
            // Any label other than 0 or 1 means the frame was resumed without a first invoke.
            throw ObjectFactory.illegalState("call to 'resume' before 'invoke' with coroutine");
        }
        // Whichever path ran, the result is the GLXFInfo produced by the launched lambda.
        GLXFInfo info = (GLXFInfo) result;
        // A null key skips the map. A repeated key replaces the earlier entry: two loads under
        // "room" leave only the second info.
        if (keyName != null) {
            this.glxfInfoMap.put(keyName, info);
        }
        return info;
    }
}
