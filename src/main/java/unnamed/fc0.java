package unnamed;

import android.media.browse.MediaBrowser;

import java.util.List;

/**
 * Receives media subscription results (name kept as the code names it): c gets the loaded
 * children of a parent id, d the parent id whose subscription failed.
 */
public interface fc0 {

    void c(String parentId, List<MediaBrowser.MediaItem> children);

    void d(String parentId);
}
