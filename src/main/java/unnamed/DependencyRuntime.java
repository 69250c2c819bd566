package unnamed;

/**
 * A component container that gives its single instance of a type.
 */
public interface DependencyRuntime {
    Object getSingle(Class<?> type);
}
