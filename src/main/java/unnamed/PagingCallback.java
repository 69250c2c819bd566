/*
 * Lets a paging client hear when a DataSource starts, loads, fails or completes; each callback
 * receives the source concerned.
 */
package unnamed;

public interface PagingCallback<T> {

    void onLoaded(DataSource<T> source);

    void onError(DataSource<T> source);

    void onStart(DataSource<T> source);

    void onComplete(DataSource<T> source);

}
