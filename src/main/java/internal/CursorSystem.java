package internal;

import app.scene.SystemBase;

import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.TriangleMesh;

/**
 * The pointer cursor's render resources: its triangle mesh, its scene mesh and the scene object
 * drawn with them (null until shown). VrActivity destroys all three on teardown.
 */
public final class CursorSystem extends SystemBase {
  public final TriangleMesh triMesh;
  public SceneObject cursor;
  public final SceneMesh cursorMesh;

  public CursorSystem(TriangleMesh triMesh, SceneObject cursor, SceneMesh cursorMesh) {
    this.triMesh = triMesh;
    this.cursor = cursor;
    this.cursorMesh = cursorMesh;
  }
}
