/*
 * Declares a single method that returns a list of Firebase Component definitions.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.List;

public interface ComponentProvider {
    List<Component<?>> getComponents();
}
