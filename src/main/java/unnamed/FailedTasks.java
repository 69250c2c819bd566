/*
 * Builds a Task that is already completed with the given throwable, rejecting a null throwable
 * before complete is called.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class FailedTasks {

	public static <T> Task<T> failed(Throwable throwable) {
		TaskSource<T> source = new TaskSourceImpl<>();
		Objects.requireNonNull(throwable);
		source.complete(throwable, null);
		return source;
	}

	public static class Holder<T> {
		public T value = null;
	}
}
