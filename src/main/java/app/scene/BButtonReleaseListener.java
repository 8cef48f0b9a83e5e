/*
 * Runs the stored callback when a button release is for B; releases of any other button do
 * nothing.
 */
package app.scene;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BButtonReleaseListener extends LambdaBase implements EventHandler {
    public final Function0 onClick;

    public BButtonReleaseListener(Function0 function0) {
        super(2);
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is never read, and a second argument that is not a ButtonReleaseEvent
        // makes the cast throw.
        ButtonReleaseEvent buttonReleaseEvent = (ButtonReleaseEvent) obj2;
        Preconditions.checkParameterNotNull(buttonReleaseEvent, 1);
        if (buttonReleaseEvent.button == ButtonId.B) {
            this.onClick.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
