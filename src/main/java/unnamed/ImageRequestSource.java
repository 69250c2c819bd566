package unnamed;

/**
 * Produces the results of one request and hands them to the consumer.
 */
public interface ImageRequestSource<T> {
    void produceResults(ResultConsumer<T> consumer, ProducerContext2 context);
}
