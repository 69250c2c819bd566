package unnamed;

import java.util.List;

/**
 * Returns the components this provider contributes.
 */
public interface ComponentProvider {
    List<RegisteredComponent<?>> getComponents();
}
