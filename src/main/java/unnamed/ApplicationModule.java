package unnamed;

/**
 * Supplier of the application component that ComponentManager is built with. Its one step, building
 * the component, runs inline in Hilt_BaseApplication.onCreate, so it declares no member.
 */
public interface ApplicationModule {
}
