package app.scene;

import com.facebook.mobileconfigservice.service.ParamsMapWrapper;

import java.nio.charset.StandardCharsets;

public final class ParamsMapWrapperHelper {
    private ParamsMapWrapperHelper() {
    }

    /** A wrapper read without its params map (A00) gets an empty one, so readers always find one. */
    public static void finish(ParamsMapWrapper wrapper) {
        if (wrapper != null && wrapper.A00 == null) {
            wrapper.A00 = "{}".getBytes(StandardCharsets.UTF_8);
        }
    }
}
