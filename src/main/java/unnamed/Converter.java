package unnamed;

import com.google.firebase.components.ComponentContainer;

/**
 * Converts component container into a single object type
 */
public interface Converter<T> {
  /**
   * Called with the whole container; each implementation fixes its own result type.
   */
  public T convert(ComponentContainer container);
}
