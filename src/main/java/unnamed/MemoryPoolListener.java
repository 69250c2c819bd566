/*
 * Callbacks for memory pool events: four take an int size, onRelease takes the BasePool, and two
 * take no arguments.
 */
package unnamed;

import com.facebook.imagepipeline.memory.BasePool;

public interface MemoryPoolListener {
	public void onAcquire(int size);

	public void onGetAvailable(int size);

	public void onEvict(int size);

	public void onCreate();

	public void onFree(int size);

	public void onRelease(BasePool pool);

	public void onPoolCreated();
}
