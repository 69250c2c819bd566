/*
 * Immutable value holding a name, a ThreadPriority and optional extra bytes, built through an
 * AutoValue builder.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportContext {

  public abstract String b();

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract ThreadPriority d();

  @Nullable
  public abstract byte[] c();

  /**
   * New builders start at ThreadPriority.DEFAULT, so only the name must be set before calling a().
   */
  public static Builder a() {
    EventContextBuilder.Builder builder = new EventContextBuilder.Builder();
    builder.c(ThreadPriority.DEFAULT);
    return builder;
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder b(String name);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract Builder c(ThreadPriority priority);

    public abstract TransportContext a();
  }

  @Override
  public final String toString() {
    // Extra bytes print as Base64 with no line breaks, or as empty text when they are null.
    return String.format(
        "TransportContext(%s, %s, %s)",
        b(),
        d(),
        c() == null ? "" : Base64.encodeToString(c(), Base64.NO_WRAP));
  }
}
