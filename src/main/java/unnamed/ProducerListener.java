package unnamed;

import java.util.Map;

/**
 * Hears of each producer's work for one producer context: its start, its end through success,
 * failure or cancellation, and whether it was the last producer to run.
 */
public interface ProducerListener {
    void onProducerStart(ProducerContext2 producerContext, String producerName);

    void onProducerFinishWithSuccess(ProducerContext2 producerContext, String producerName, Map<String, String> extraMap);

    void onProducerFinishWithFailure(ProducerContext2 producerContext, String producerName, Throwable t, Map<String, String> extraMap);

    void onProducerFinishWithCancellation(ProducerContext2 producerContext, String producerName, Map<String, String> extraMap);

    void onUltimateProducerReached(ProducerContext2 producerContext, String producerName, boolean successful);

    /**
     * Whether the listener wants the extra map of the producer's finish events.
     */
    boolean requiresExtraMap(ProducerContext2 producerContext, String producerName);
}
