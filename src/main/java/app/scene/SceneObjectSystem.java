/*
 * Tracks one CompletableFuture of SceneObject per Entity, in concurrent collections.
 * getOrCreateFuture returns the stored future if there is one. Otherwise it walks the registered
 * component type ids and, at the first one the entity's data model has a key for, creates and
 * stores a new future. When the entity has none of these types, it returns null and stores
 * nothing.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

public final class SceneObjectSystem extends SystemBase {
   public final Map<Entity, CompletableFuture<SceneObject>> registeredSceneObjects = new ConcurrentHashMap<>();
   public final Set registeredComponentTypes;

   public SceneObjectSystem() {
      this.registeredComponentTypes = ConcurrentHashMap.newKeySet();
   }

   public final CompletableFuture getOrCreateFuture(Entity entity) {
      CompletableFuture future = registeredSceneObjects.get(entity);
      if (future == null) {
         Iterator typeIterator = registeredComponentTypes.iterator();
         int typeId;
         // A future is only created once the entity has one of the registered component types.
         do {
            if (!typeIterator.hasNext()) {
               return null;
            }
            typeId = ObjectFactory.toInt(typeIterator.next());
         } while (!entity.dataModel.hasKey(entity.id, typeId));
         future = new CompletableFuture<>();
         // putIfAbsent settles a race. If another thread stored a future after the get above, that
         // future is returned and this new one is dropped, so all callers share a single future
         // per entity.
         CompletableFuture priorValue = registeredSceneObjects.putIfAbsent(entity, future);
         if (priorValue != null) {
            return priorValue;
         }
      }
      return future;
   }
}
