/*
 * Single-method callback: implementers receive one ItemHolder through onResult.
 */
package unnamed;

public interface ItemCallback {

    public abstract void onResult(ItemHolder item);

}
