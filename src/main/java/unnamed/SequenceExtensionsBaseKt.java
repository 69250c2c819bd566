package unnamed;

/**
 * The base of SequenceExtensionsKt, which holds the sequence helpers.
 */
public class SequenceExtensionsBaseKt {
}
