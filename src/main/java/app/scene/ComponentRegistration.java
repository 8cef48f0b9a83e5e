/*
 * Immutable record pairing a component class with its companion descriptor and send rate. Only the
 * descriptor goes through Preconditions.checkParameterIsNotNull before all three are stored.
 */
package app.scene;

public final class ComponentRegistration {
    public final SystemClass clazz;
    public final ComponentDescriptor companionObjectInstance;
    public final SendRate sendRate;
    public static final CompanionHolder Companion = new CompanionHolder(0);

    public ComponentRegistration(ComponentDescriptor companionObjectInstance, SendRate sendRate, SystemClass clazz) {
        Preconditions.checkParameterIsNotNull(companionObjectInstance, 1);
        this.clazz = clazz;
        this.companionObjectInstance = companionObjectInstance;
        this.sendRate = sendRate;
    }
}
