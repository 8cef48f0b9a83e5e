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
      ConcurrentHashMap.KeySetView view = ConcurrentHashMap.newKeySet();
      this.registeredComponentTypes = view;
   }

   /**
    * Returns the entity's future. A new one is made only if the entity has a registered component
    * type; otherwise it returns null and stores nothing.
    */
   public final CompletableFuture getOrCreateFuture(Entity entity) {
      CompletableFuture oitem = (CompletableFuture) registeredSceneObjects.get(entity);
      if (oitem == null) {
         Iterator entity2 = registeredComponentTypes.iterator();
         int hash;
         // A future is only created once the entity has one of the registered component types.
         do {
            if (!entity2.hasNext()) {
               return null;
            }
            hash = ObjectFactory.toInt(entity2.next());
         } while (!entity.dataModel.hasKey(entity.id, hash));
         oitem = new CompletableFuture<>();
         // putIfAbsent makes concurrent callers share one future; a caller that loses the race
         // drops its own and returns the stored one.
         CompletableFuture priorValue = (CompletableFuture) registeredSceneObjects.putIfAbsent(entity, oitem);
         if (priorValue != null) {
            return priorValue;
         }
      }
      return oitem;
   }
}
