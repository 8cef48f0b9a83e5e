// Stand-in for the maker's mobile-config library (com.facebook.mobileconfig.factory): where a config
// value came from.
package com.facebook.mobileconfig.factory;

public enum MobileConfigValueSource {
    UNKNOWN,
    DEFAULT,
    SERVER
}
