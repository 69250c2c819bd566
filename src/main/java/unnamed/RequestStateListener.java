/*
 * Adds request-level callbacks to ProducerListener, each given a non-null producer context:
 * submission, success, failure with its cause, and cancellation.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RequestStateListener extends ProducerListener {
    void onCancellation(@NonNull ProducerContext2 producerContext);
    
    void onSuccess(@NonNull ProducerContext2 producerContext);

    void onFailure(@NonNull ProducerContext2 producerContext, Throwable th);

    void onSubmit(@NonNull ProducerContext2 producerContext);
}
