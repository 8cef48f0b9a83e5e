package app.scene;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import java.io.FileNotFoundException;

/**
 * Retries a failed load up to the given count, one more second apart each time (at most five).
 * Malformed and missing media aren't retried.
 */
public class RetryPolicy implements LoadErrorPolicy {

    public final int minRetryCount;

    public RetryPolicy(int minRetryCount) {
        this.minRetryCount = minRetryCount;
    }

    @Override
    public long getRetryDelay(LoadErrorInfo errorInfo) {
        if (errorInfo.error instanceof ParserException || errorInfo.error instanceof FileNotFoundException
                || errorInfo.errorCount > minRetryCount) {
            return C.TIME_UNSET;
        }
        return Math.min((errorInfo.errorCount - 1) * 1000L, 5000L);
    }
}
