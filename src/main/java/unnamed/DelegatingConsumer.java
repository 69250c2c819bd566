package unnamed;

/**
 * Consumer that passes results on to another consumer after its own handling. Failures go on
 * unchanged unless onFailureImpl is overridden; cancellation always goes on.
 */
public abstract class DelegatingConsumer<I, O> implements ResultConsumer<I> {
    public final ResultConsumer<O> consumer;

    public DelegatingConsumer(ResultConsumer<O> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNewResult(I result, int status) {
        onNewResultImpl(result, status);
    }

    @Override
    public void onFailure(Throwable throwable) {
        onFailureImpl(throwable);
    }

    @Override
    public void onCancellation() {
        this.consumer.onCancellation();
    }

    public abstract void onNewResultImpl(I result, int status);

    public void onFailureImpl(Throwable throwable) {
        this.consumer.onFailure(throwable);
    }
}
