/*
 * Implements InfoSupplier for any INFO type and declares no members itself.
 */
package unnamed;

public class MessageInfoHolder<INFO> implements InfoSupplier<INFO> {
}
