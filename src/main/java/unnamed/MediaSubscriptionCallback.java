/*
 * Forwards MediaBrowser subscription results to the wrapped callback: loaded children go to its c
 * method with the parent id, and errors go to its d method.
 */
package unnamed;

import android.media.browse.MediaBrowser;

import androidx.annotation.NonNull;

import java.util.List;

public class MediaSubscriptionCallback<T extends fc0> extends MediaBrowser.SubscriptionCallback {
	public final T callback;

	public MediaSubscriptionCallback(T callback) {
		this.callback = callback;
	}
	@Override public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children) {
		callback.c(parentId, children);
	}

	@Override public void onError(@NonNull String parentId) {
		callback.d(parentId);
	}
}
