/*
 * Drawable listener that releases a ControllerDrawable when it turns invisible and runs its
 * pending bind when it turns visible; draws are ignored.
 */
package app.scene;

public final class DrawableCallbackAdapter implements DrawableListener {
    public final Drawable2 drawable;

    public DrawableCallbackAdapter(Drawable2 drawable) {
        this.drawable = drawable;
    }

    @Override // app.scene.DrawableListener
    public final void onDraw() {
    }

    @Override // app.scene.DrawableListener
    public final void onVisibilityChange(boolean visible) {
        if (!visible) {
            Drawable2 drawable = this.drawable;
            ContextProvider.getContext();
            // Other Drawable2 types are only logged as unsupported and left as they are.
            if (!(drawable instanceof ControllerDrawable)) {
                LogHolder.log("FrescoController2Impl", StringUtils.appendAndBuild(drawable, "Drawable not supported ", ListUtils.newStringBuilder()));
                return;
            } else {
                ((ControllerDrawable) drawable).release();
                return;
            }
        }
        // pendingBind is null when nothing has been bound yet; becoming visible then does nothing.
        Runnable runnable = ((ControllerDrawable) this.drawable).pendingBind;
        if (runnable != null) {
            runnable.run();
        }
    }
}
