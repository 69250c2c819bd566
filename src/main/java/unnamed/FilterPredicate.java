/*
 * Adapts three filter types to java.util.function.Predicate. The constructor that is called fixes
 * kind (0 for PathFilter, 1 for IOFileFilter, 2 for FailablePredicate), and test casts both the
 * delegate and the item to match that kind.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;

public final class FilterPredicate implements Predicate {
  public final int kind;
  public final Object delegate;

  public FilterPredicate(PathFilter delegate) {
    this.kind = 0;
    this.delegate = delegate;
  }

  public FilterPredicate(IOFileFilter delegate) {
    this.kind = 1;
    this.delegate = delegate;
  }

  public FilterPredicate(FailablePredicate delegate) {
    this.kind = 2;
    this.delegate = delegate;
  }

  @Override
  public final boolean test(Object item) {
    switch (this.kind) {
      case 0:
        // PathUtils.filter returns the accepted paths, so a non-empty array means this single path
        // passed.
        return PathUtils.filter((PathFilter) this.delegate, (Path) item).length > 0;
      case 1:
        return ((IOFileFilter) this.delegate).accept((File) item);
      default:
        // Failable.test rethrows any checked exception from the delegate as an unchecked one.
        return Failable.test((FailablePredicate) this.delegate, item);
    }
  }
}
