package unnamed;

/**
 * A reading that a TimerOwner collects for a Timer.
 */
public interface TimerResult {
}
