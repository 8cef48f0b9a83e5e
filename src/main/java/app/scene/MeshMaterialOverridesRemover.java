package app.scene;

import com.meta.spatial.toolkit.MeshMaterialOverrides;

public final class MeshMaterialOverridesRemover extends LambdaBase implements OneArgFunction {
  public static final MeshMaterialOverridesRemover INSTANCE = new MeshMaterialOverridesRemover();

  public MeshMaterialOverridesRemover() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Removes only the MeshMaterialOverrides component; the unit return carries no data.
    LambdaBase.asComponentBuilder(arg).remove(MeshMaterialOverrides.id);
    return UnitValue.INSTANCE;
  }
}
