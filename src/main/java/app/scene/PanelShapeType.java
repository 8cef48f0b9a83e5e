package app.scene;

/**
 * A panel's shape. The ordinal picks the mesh creator and the compositor layer, so the order is
 * fixed: quad, cylinder, equirect over a full turn, equirect over a half turn.
 */
public enum PanelShapeType {
    QUAD,
    CYLINDER,
    EQUIRECT,
    EQUIRECT180
}
