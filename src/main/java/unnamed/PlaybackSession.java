package unnamed;

/**
 * A playback session as ReadinessCheck sees it: whether it is active, its pending and queued work,
 * and an optional child session that may be ready.
 */
public interface PlaybackSession {

    boolean isActive();

    int getPendingCount();

    int getQueuedCount();

    boolean hasChild();

    PlaybackSession getChild();

    boolean isReady();
}
