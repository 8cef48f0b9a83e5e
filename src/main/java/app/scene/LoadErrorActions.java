/*
 * Holds one shared action that tells a loader not to retry, with no retry delay set
 * (C.TIME_UNSET).
 */
package app.scene;

import androidx.media3.common.C;

public final class LoadErrorActions {

    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(LoadErrorAction.DONT_RETRY, C.TIME_UNSET);

    private LoadErrorActions() {
    }
}
