package app.scene;

/**
 * How an asset's nodes are placed, from a glXF asset's "transform" property: GLOBAL keeps their
 * transforms from the asset's root, LOCAL keeps only their own, NONE drops them. UNDEFINED is an
 * asset without the property, or a node without an asset.
 */
public enum GLXFTransform {
    UNDEFINED,
    GLOBAL,
    LOCAL,
    NONE
}
