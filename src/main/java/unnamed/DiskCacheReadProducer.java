/*
 * Continues a disk cache lookup once its task has finished and sends the outcome down the image
 * pipeline. On cancellation the request ends at the consumer. A failed read or a cache miss is
 * reported to the listener, and the same consumer and context then go to the producer's next
 * producer. A hit is reported with its size and delivered as the final result.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.CancellationException;

public class DiskCacheReadProducer implements Continuation {
    public final DiskCacheProducer producer;
    public final ProducerListener requestListener;
    public final ImageConsumer consumer;
    public final ProducerContext2 producerContext;

    public DiskCacheReadProducer(DiskCacheProducer producer, ProducerListener requestListener, ProducerContext2 producerContext, ImageConsumer consumer) {
        this.producer = producer;
        this.requestListener = requestListener;
        this.producerContext = producerContext;
        this.consumer = consumer;
    }

    @Override
    public Object then(Task task) {
        boolean cancelled;
        // The cancelled flag is read holding the task's monitor, as the result is below.
        synchronized (task) {
            cancelled = task.isCancelled();
        }
        // A fault whose error is a CancellationException counts as cancellation rather than
        // failure, so it is not passed on to the next producer.
        if (cancelled || (task.isFaulted() && (task.getError() instanceof CancellationException))) {
            this.requestListener.onProducerFinishWithCancellation(this.producerContext, "DiskCacheProducer", null);
            this.consumer.onCancellation();
        } else {
            if (task.isFaulted()) {
                this.requestListener.onProducerFinishWithFailure(this.producerContext, "DiskCacheProducer", task.getError(), null);
                this.producer.nextProducer.produceResults(this.consumer, this.producerContext);
            } else {
                Object taskResult;
                synchronized (task) {
                    taskResult = task.getResult();
                }
                EncodedImage encodedImage = (EncodedImage) taskResult;
                if (encodedImage != null) {
                    ProducerListener listener = this.requestListener;
                    ProducerContext2 context = this.producerContext;
                    // The extra map for a hit is built from true and the encoded size; a miss
                    // below uses false and 0.
                    listener.onProducerFinishWithSuccess(context, "DiskCacheProducer", DiskCacheProducer.getExtraMap(listener, context, true, encodedImage.getSize()));
                    this.requestListener.onUltimateProducerReached(this.producerContext, "DiskCacheProducer", true);
                    this.producerContext.putOriginExtra("disk", "default");
                    // Progress is set to 1.0 before the result because a hit ends the request
                    // here, without any later producer.
                    this.consumer.onProgressUpdate(1.0f);
                    this.consumer.onNewResult(encodedImage, 1);
                    // The image is closed right after delivery, so a consumer that keeps it past
                    // onNewResult needs its own reference taken inside that call.
                    encodedImage.close();
                } else {
                    ProducerListener listener = this.requestListener;
                    ProducerContext2 context = this.producerContext;
                    listener.onProducerFinishWithSuccess(context, "DiskCacheProducer", DiskCacheProducer.getExtraMap(listener, context, false, 0));
                    this.producer.nextProducer.produceResults(this.consumer, this.producerContext);
                }
            }
        }
        return null;
    }
}
