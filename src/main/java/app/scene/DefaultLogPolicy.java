/*
 * IntLookup fallback: lookupInt ignores its key and always returns
 * DeviceConfigConstants.DEFAULT_VALUE, and isReady always returns false.
 */
package app.scene;

public final class DefaultLogPolicy implements IntLookup {
        public final LogPolicyHost host;

        public DefaultLogPolicy(final LogPolicyHost host) {
            this.host = host;
        }

        @Override
        public final Integer lookupInt(final String s) {
            return DeviceConfigConstants.DEFAULT_VALUE;
        }

        @Override
        public final boolean isReady() {
            return false;
        }
    }
