package app.scene;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Matches a hit-count entry that has dropped to zero. */
public final class ZeroCountFilter extends LambdaBase implements Function1 {
    public static final ZeroCountFilter INSTANCE = new ZeroCountFilter();

    public ZeroCountFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object entry) {
        return ((Integer) ((Map.Entry) entry).getValue()) == 0;
    }
}
