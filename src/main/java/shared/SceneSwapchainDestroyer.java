package shared;

import app.scene.LambdaBase;
import app.scene.Preconditions;

import com.meta.spatial.runtime.SceneSwapchain;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared cleanup callback for swapchains; a null argument fails the check before destroy runs.
 */
public final class SceneSwapchainDestroyer extends LambdaBase implements Function1 {
    public static final SceneSwapchainDestroyer INSTANCE = new SceneSwapchainDestroyer();

    public SceneSwapchainDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SceneSwapchain swapchain = (SceneSwapchain) obj;
        Preconditions.checkNotNullParameter(swapchain, 0);
        swapchain.destroy();
        return Unit.INSTANCE;
    }
}
