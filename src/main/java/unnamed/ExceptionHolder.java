/*
 * Holds a Throwable and, on each get(), returns the result of FailedTasks.failed applied to it.
 */
package unnamed;

public final class ExceptionHolder implements ValueProvider2{
    public final Throwable exception;

    public ExceptionHolder(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public Object get() {
        return FailedTasks.failed(exception);
    }
}
