/*
 * Reports ready only while the session is active and has pending or queued items, or has a child
 * session that is itself ready.
 */
package unnamed;

public final class ReadinessCheck extends ReadinessCondition {
    public final PlaybackSession player;

    public ReadinessCheck(PlaybackSession session) {
        this.player = session;
    }

    @Override
    public boolean isSatisfied() {
        return this.player.isActive() && (this.player.getPendingCount() > 0 || this.player.getQueuedCount() > 0 || (this.player.hasChild() && this.player.getChild().isReady()));
    }
}
