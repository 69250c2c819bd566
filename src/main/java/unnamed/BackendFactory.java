/*
 * Single-method factory that builds a BackendProcessor from a CreationContext.
 */
package unnamed;

public interface BackendFactory {
    BackendProcessor create(com.google.android.datatransport.runtime.backends.CreationContext priority);
}
