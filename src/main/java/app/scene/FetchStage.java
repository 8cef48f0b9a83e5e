/*
 * ON_INIT uses onInitChecks with delay 0; AFTER_FETCH uses afterFetchChecks with 10000 ms, that is
 * ten seconds.
 */
package app.scene;

import java.util.List;

public enum FetchStage {
    ON_INIT(NeedleCheck.onInitChecks, 0),
    AFTER_FETCH(NeedleCheck.afterFetchChecks, 10000);

    FetchStage(final List checks, final int delayMillis) {
        this.checks = checks;
        this.delayMillis = delayMillis;
    }

    public final List checks;
    public final int delayMillis;
}
