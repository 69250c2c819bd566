/*
 * Fixes one index into a ResourceDrawableHelper and exposes it as a ThemedDrawableProvider,
 * passing that index on both drawable lookup and tinting.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class IndexedDrawableProvider implements ThemedDrawableProvider {
    public final ResourceDrawableHelper resources;
    public final int index;

    public IndexedDrawableProvider(ResourceDrawableHelper resources, int index) {
        this.resources = resources;
        this.index = index;
    }

    @Override
    public Drawable tintDrawable(Drawable drawable) {
        return resources.tintDrawable(index, drawable);
    }

    @Override
    public Drawable getDrawable() {
        return resources.getDrawable(index);
    }
}
