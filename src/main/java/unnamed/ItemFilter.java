/*
 * Adds to ImageRequestSource a test that says whether a given ResizeOptions is accepted.
 */
package unnamed;

import com.facebook.imagepipeline.common.ResizeOptions;

public interface ItemFilter<T> extends ImageRequestSource<T> {

    boolean accept(ResizeOptions item);
}
