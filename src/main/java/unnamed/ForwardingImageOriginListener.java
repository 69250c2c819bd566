/*
 * Fans each onImageLoaded call out to a list of image origin listeners, in the order given to the
 * constructor. The list is filled from the varargs array at construction, null entries are skipped
 * when forwarding, and because the method is synchronized, calls on one instance run one at a
 * time.
 */
package unnamed;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingImageOriginListener implements ImageOriginListener {

    public final List<ImageOriginListener> listeners;

    public ForwardingImageOriginListener(ImageOriginListener... listeners) {
        // Presized to the argument count, so filling it needs no resize.
        this.listeners = new ArrayList<>(listeners.length);
        Collections.addAll(this.listeners, listeners);
    }

    @Override
    public synchronized void onImageLoaded(String imageAttrs, int dataSource, boolean isSuccess,
                                           String attr) {
        for (int i = 0, z = listeners.size(); i < z; i++) {
            ImageOriginListener listener = listeners.get(i);
            if (listener != null) {
                // Clients can throw inside their implementations of onImageLoaded.
                // Catch and log so the remaining listeners are still called.
                try {
                    listener.onImageLoaded(imageAttrs, dataSource, isSuccess, attr);
                } catch (Exception exception) {
                    FLog.e("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", exception);
                }
            }
        }
    }
}
