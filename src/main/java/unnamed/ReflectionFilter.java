/*
 * Predicate matching by name. Mode 0 compares name with the key of a Pair item, and any other mode
 * compares it with a Method item's name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.function.Predicate;
import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.reflect.MethodUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public final class ReflectionFilter implements Predicate {
  public final int mode;
  public final String name;
  public ReflectionFilter(String name, final int mode) {
    this.mode = mode;
    this.name = name;
  }

  @Override
  public final boolean test(Object item) {
    switch (this.mode) {
      case 0:
        // StringUtils.equals is null-safe, so a null name matches a null key.
        return StringUtils.equals(name, (CharSequence) ((Pair) item).getKey());
      default:
        // A null name gives false, since String.equals(null) is false.
        return ((Method) item).getName().equals(name);
    }
  }
}
