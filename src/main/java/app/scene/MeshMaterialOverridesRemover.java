/*
 * Singleton one-argument function that turns its argument into a component builder via
 * LambdaBase.asComponentBuilder, removes the MeshMaterialOverrides component id from that builder
 * and returns Unit.
 */
package app.scene;

import com.meta.spatial.toolkit.MeshMaterialOverrides;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeshMaterialOverridesRemover extends LambdaBase implements Function1 {
  public static final MeshMaterialOverridesRemover INSTANCE = new MeshMaterialOverridesRemover();

  public MeshMaterialOverridesRemover() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    LambdaBase.asComponentBuilder(arg).remove(MeshMaterialOverrides.id);
    return Unit.INSTANCE;
  }
}
