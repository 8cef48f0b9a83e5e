/*
 * Immutable description of one needle check: the Resolver to run, the flag it reads, the value
 * recorded for that flag, a method name label, and an MDCGetPolicy that NeedleCheck's lists set
 * only for server reads.
 */
package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class NeedleCheckSpec {

        public NeedleCheckSpec(
                final MDCGetPolicy policy,
                final Resolver fetcher,
                final Object defaultValue,
                final String methodName,
                final String flagName) {
            this.methodName = methodName;
            this.flagName = flagName;
            this.policy = policy;
            this.defaultValue = defaultValue;
            this.fetcher = fetcher;
        }

        public final String methodName;
        public final String flagName;
        public final MDCGetPolicy policy;
        public final Resolver fetcher;
        public final Object defaultValue;
    }
