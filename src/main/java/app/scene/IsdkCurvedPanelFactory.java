/*
 * Singleton factory returning a new IsdkCurvedPanel constructed with 90.0 on every invoke, so each
 * caller gets its own panel.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkCurvedPanel;

import kotlin.jvm.functions.Function0;

public final class IsdkCurvedPanelFactory extends LambdaBase implements Function0 {
    public static final IsdkCurvedPanelFactory INSTANCE = new IsdkCurvedPanelFactory();

    public IsdkCurvedPanelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkCurvedPanel(90.0F);
    }
}
