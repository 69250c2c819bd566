/*
 * Lets a caller supply the ItemsPage session, receive position and state updates, and be told when
 * playback finishes.
 */
package unnamed;

public interface PlaybackCallback {

    ItemsPage getSession();

    void onProgress(long pos, PlayerState state, String end);

    void onFinished();

}
