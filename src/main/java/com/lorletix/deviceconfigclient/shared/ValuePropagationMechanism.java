package com.lorletix.deviceconfigclient.shared;

/** How a value reached the client. */
public enum ValuePropagationMechanism {
    /** The whole params map, read when the service connects. */
    PARAMS_MAP,
    /** A fetch after a change on the param's settings uri. */
    CONTENT_OBSERVER,
    /** A fetch after a change the service told through AIDL. */
    AIDL,
    /** A server read. */
    SERVER_FETCH
}
