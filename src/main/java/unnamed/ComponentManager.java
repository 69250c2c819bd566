package unnamed;

/**
 * Holds the application component once it is built. Hilt_BaseApplication builds it under lock,
 * checking component before and after taking the lock.
 */
public final class ComponentManager {
    public final Object lock = new Object();
    public volatile Object component;
    public final ApplicationModule componentCreator;

    public ComponentManager(ApplicationModule componentCreator) {
        this.componentCreator = componentCreator;
    }
}
