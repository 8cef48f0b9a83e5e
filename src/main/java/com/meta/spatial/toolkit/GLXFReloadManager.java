/*
 * Holds five collaborators as final references set once in the constructor: the file loader, the
 * entity manager, the node factory and two GLXF info creation functions.
 */
package com.meta.spatial.toolkit;

import app.scene.CreateGLXFInfoFunction;
import scene.CreateGLXFInfoWithContentsFunction;

public final class GLXFReloadManager {

    public final GLXFFileLoader fileLoader;
    public final GLXFEntityManager entityManager;
    public final GLXFNodeFactory nodeFactory;
    public final CreateGLXFInfoFunction createGLXFInfoCall;
    public final CreateGLXFInfoWithContentsFunction createGLXFInfoWithContentsCall;

    /**
     * The parameter order (entity manager, then loader, then factory) differs from the field
     * order, so callers must follow this signature and not the field list.
     */
    public GLXFReloadManager(GLXFEntityManager entityManager,
                             GLXFFileLoader gltfFileLoader,
                             GLXFNodeFactory gltfNodeFactory,
                             CreateGLXFInfoFunction createGltxInstanceParsingFunction,
                             CreateGLXFInfoWithContentsFunction createGltxInstanceWithContentsParsingFunction) {
        this.fileLoader = gltfFileLoader;
        this.entityManager = entityManager;
        this.nodeFactory = gltfNodeFactory;
        this.createGLXFInfoCall = createGltxInstanceParsingFunction;
        this.createGLXFInfoWithContentsCall = createGltxInstanceWithContentsParsingFunction;
    }
}
