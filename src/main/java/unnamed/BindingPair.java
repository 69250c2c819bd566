/*
 * Holds a BindingSource builder and its BindingTarget as one pair in final fields; both arguments
 * are marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BindingPair {
  public final BindingSource.Builder builder;
  public final BindingTarget target;

  public BindingPair(@NonNull BindingSource.Builder builder, @NonNull BindingTarget target) {
    this.builder = builder;
    this.target = target;
  }
}
