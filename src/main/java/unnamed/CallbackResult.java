package unnamed;

/**
 * What a Callback receives as its result.
 */
public interface CallbackResult {
}
