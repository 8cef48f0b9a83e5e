/*
 * Describes a collection with exactly one element descriptor, which it returns for every
 * non-negative index, and it always reports the list kind; subclasses supply the serial name.
 * Equality and hashing combine the element descriptor with the serial name. As a result, two
 * subclasses with the same name and the same element compare equal.
 */
package app.scene;

public abstract class SingleElementDescriptor implements SerialDescriptor
{
    public final SerialDescriptor elementDescriptor;

    @Override
    public final SerialDescriptor getElementDescriptor(final int index)
    {
        // Any non-negative index gets the same descriptor, so 0 and 5 give the same result; a
        // negative index throws, with a message naming that index and the serial name.
        if (index >= 0)
        {
            return this.elementDescriptor;
        }
        final StringBuilder builder = CoreUtil.newStringBuilder();
        builder.append("Illegal index ");
        builder.append(index);
        CoreUtil.appendSeparator(builder);
        throw MiscUtil.newException(" expects only non-negative indices", builder.append(this.getSerialName()));
    }

    @Override
    public final int getElementsCount()
    {
        return 1;
    }

    @Override
    public final DescriptorKind getKind()
    {
        return ListKind.INSTANCE;
    }

    @Override
    public final boolean equals(final Object o)
    {
        return this == o || (o instanceof SingleElementDescriptor && Checks.areEqual((Object)this.elementDescriptor, (Object)((SingleElementDescriptor)o).elementDescriptor) && Checks.areEqual((Object)this.getSerialName(), (Object)((SingleElementDescriptor)o).getSerialName()));
    }

    @Override
    public final int hashCode()
    {
        // Adds the element hash to the name hash, which matches equals comparing those same two
        // parts.
        return CoreUtil.hashCodeOf(this.elementDescriptor) + this.getSerialName().hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = CoreUtil.newStringBuilder();
        sb.append(this.getSerialName());
        sb.append('(');
        return MiscUtil.appendAndClose(this.elementDescriptor, sb);
    }

    public SingleElementDescriptor(final SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }
}
