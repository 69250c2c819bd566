package unnamed;

import java.io.Serializable;

/**
 * The episode a preview shows: its block id (0 for one not saved yet), title and HTML body.
 */
public class NovelsViewerPreviewBodyBean implements Serializable {
    public int contentBlockId;
    public String title;
    public String body;
}
