package unnamed;

/**
 * The state of the player that PlaybackCallback reports with the progress.
 */
public interface PlayerState {
}
