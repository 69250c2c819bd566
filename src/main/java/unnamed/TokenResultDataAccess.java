package unnamed;

/**
 * Type of the unused last constructor argument of TokenResultData; callers pass null.
 */
public interface TokenResultDataAccess {
}
