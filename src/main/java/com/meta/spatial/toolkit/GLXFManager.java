package com.meta.spatial.toolkit;

import app.scene.Callback1;
import scene.DefaultCreateEntity;
import scene.EntityManagerCallback;
import scene.GLXFManagerCompanion;
import app.scene.ObjectFactory;
import scene.ReloadCallback;
import scene.ReloadCompleteCallback;
import scene.ReloadType;

import android.content.Context;

import java.util.Map;

/**
 * Owns the GLXF lookup maps and builds the loader, entity manager, node factory and reload manager
 * that work with them.
 */
public final class GLXFManager {
    public static final GLXFManagerCompanion Companion = new GLXFManagerCompanion(0);
    public final Context context;
    public final Map glxfInfoMap;
    public final Map rootEntityToGLXFInfoMap;
    public final Map uriToGLXFInfosMap;
    public final Map reloadedGLXFUrisMap;
    public ReloadType reloadType;
    public Callback1 defaultCreateEntity;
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
        // By default a reload deletes and recreates the entities.
        this.reloadType = ReloadType.DELETE_AND_RECREATE_ENTITIES;
        // Non-final, so the default create-entity callback can be swapped after construction.
        this.defaultCreateEntity = DefaultCreateEntity.INSTANCE;
        this.fileLoader = new GLXFFileLoader(context);
        EntityManagerCallback entityManagerCallback = new EntityManagerCallback(this);
        // The entity manager is built before the node factory and the reload manager because both
        // take it as an argument.
        this.entityManager = new GLXFEntityManager(context, this.glxfInfoMap, this.rootEntityToGLXFInfoMap, this.uriToGLXFInfosMap, entityManagerCallback);
        this.nodeFactory = new GLXFNodeFactory(this.entityManager);
        ReloadCallback reloadCallback = new ReloadCallback(this);
        ReloadCompleteCallback reloadCompleteCallback = new ReloadCompleteCallback(this);
        // Built last because it needs the entity manager, the file loader and the node factory.
        this.reloadManager = new GLXFReloadManager(this.entityManager, this.fileLoader, this.nodeFactory, reloadCallback, reloadCompleteCallback);
    }
}
