package unnamed;

/**
 * A callable as reflection sees it; without Kotlin reflection a reference stands for itself.
 */
public interface ReflectedCallable {
}
