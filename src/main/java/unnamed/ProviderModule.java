package unnamed;

/**
 * Keeps the dependency and the service provider that ModuleProvider hands out.
 */
public class ProviderModule {

    public final Object dependency;
    public final Object serviceProvider;

    public ProviderModule(Object dependency, Object serviceProvider) {
        this.dependency = dependency;
        this.serviceProvider = serviceProvider;
    }
}
