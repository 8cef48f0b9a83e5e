package com.lorletix.deviceconfigclient;

import app.scene.ServerValueMode;

/** How a server read waits: which values it accepts and how long it waits for the service. */
public final class MDCGetPolicy {
    public final ServerValueMode mMode;
    public final Integer mTimeoutInMs;

    public MDCGetPolicy(ServerValueMode mode, Integer timeoutInMs) {
        this.mMode = mode;
        this.mTimeoutInMs = timeoutInMs;
    }
}
