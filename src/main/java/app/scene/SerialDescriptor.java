/*
 * Describes a serializable shape through its serial name, its kind and a descriptor for each
 * element index.
 */
package app.scene;

public interface SerialDescriptor
{
    SerialDescriptor getElementDescriptor(int p0);

    int getElementsCount();

    DescriptorKind getKind();

    String getSerialName();
}
