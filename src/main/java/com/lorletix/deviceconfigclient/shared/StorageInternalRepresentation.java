package com.lorletix.deviceconfigclient.shared;

import java.util.ArrayList;
import java.util.List;

/** What storage holds: the params map's version and every param. */
public final class StorageInternalRepresentation {
    public String ParamsMapVersion;
    public final List Params = new ArrayList();
}
