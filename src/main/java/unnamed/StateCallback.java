/*
 * Hooks for the start, success, error and finish of a load.
 */
package unnamed;

public interface StateCallback {
  void onLoadStart();
  void onLoadSuccess();
  void onLoadError();
  void onLoadFinish();
}
