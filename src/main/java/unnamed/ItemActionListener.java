/*
 * Callback for clicks and long clicks on an item, with its result and position.
 */
package unnamed;

public interface ItemActionListener {

    void onItemClicked(ImageRequestResult imageRequestResult, int position);

    void onItemLongClicked(ImageRequestResult imageRequestResult, int position);
}
