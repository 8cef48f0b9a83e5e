/*
 * Delegates context and component lookups to a swappable static provider, which starts as a
 * FrescoRuntime. Each call reads provider under the class lock and fails with an illegal-state
 * error if it is null, then calls the delegate outside that lock.
 */
package app.scene;

public final class DefaultContextProvider implements FrescoContextProvider {
    /**
     * Public and non-final, so it can be replaced; setting it to null makes both getters throw.
     */
    public static FrescoContextProvider provider = new FrescoRuntime();
    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider(0);

    public DefaultContextProvider() {
    }

    @Override
    public final synchronized FrescoContext getContext() {
        FrescoContextProvider frescoContextProvider;
        synchronized (DefaultContextProvider.class) {
            frescoContextProvider = provider;
            if (frescoContextProvider == null) {
                throw ObjectFactory.illegalState("Fresco context provider must be set");
            }
        }
        return frescoContextProvider.getContext();
    }

    @Override
    public final synchronized FrescoComponents getComponents() {
        FrescoContextProvider frescoContextProvider;
        synchronized (DefaultContextProvider.class) {
            frescoContextProvider = provider;
            if (frescoContextProvider == null) {
                throw ObjectFactory.illegalState("Fresco context provider must be set");
            }
        }
        return frescoContextProvider.getComponents();
    }

    public DefaultContextProvider(int i) {
    }
}
