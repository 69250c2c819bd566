package unnamed;

/**
 * Type of CustomAttributeValue's unused constructor tag; no instance is made, callers pass null.
 */
public final class CustomAttributeValue$AccessTag {
    private CustomAttributeValue$AccessTag() {
    }
}
