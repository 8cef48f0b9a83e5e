/*
 * Abstract descriptor kind that the ListKind and MapKind singletons extend.
 */
package app.scene;

public abstract class StructureKind extends DescriptorKind {
}
