/*
 * Abstract type with no members, so subclasses inherit no state or behavior.
 */
package app.scene;

public abstract class PanelConfigBase {
}
