package unnamed;

/**
 * Type of the unused last constructor argument of BinaryImageEntry; callers pass null.
 */
public interface BinaryImageEntryAccess {
}
