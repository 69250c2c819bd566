/*
 * Holds a context and two Store instances as public final fields, all fixed once the constructor
 * has set them.
 */
package unnamed;

import android.content.Context;

public class ServiceBundle {
    public final Context context;
    public final Store primaryStore;
    public final Store secondaryStore;

    public ServiceBundle(Context context, Store primaryStore, Store secondaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}
