/*
 * Tries a fixed list of ItemFilter producers in order to supply an encoded image for a request
 * that has resize options. Each producer that accepts those options gets a ChainConsumer that
 * remembers its position. If the producer fails, or its last result is null or rejected by
 * isBigEnoughImage, the chain resumes at the next accepting producer. When none remain, the
 * consumer gets a null result with status 1, or the failure itself if the final step failed.
 */
package unnamed;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.EncodedImage;

import java.util.Objects;

public class ProducerChain implements ImageRequestSource<EncodedImage> {
    public final ItemFilter[] producers;

    public ProducerChain(ItemFilter... producers) {
        this.producers = (ItemFilter[]) Objects.requireNonNull(producers);
        int length = producers.length;
        // At least one producer is required: an empty array throws IndexOutOfBoundsException
        // naming index 0 and size 0, and a null array throws NullPointerException.
        if (length > 0) {
            return;
        }
        if (length >= 0) {
            throw new IndexOutOfBoundsException(GeneralUtils.formatMessage("%s (%s) must be less than size (%s)", "index", 0, Integer.valueOf(length)));
        }
        throw new IllegalArgumentException(StringHelper.concat("negative size: ", length));
    }

    @Override
    public void produceResults(ResultConsumer<EncodedImage> consumer, ProducerContext2 context) {
        // Without resize options the chain is skipped, and a null result with status 1 is sent at
        // once.
        if (context.getImageRequest().getResizeOptions() == null) {
            consumer.onNewResult(null, 1);
        } else if (!tryProducer(0, consumer, context)) {
            consumer.onNewResult(null, 1);
        }
    }

    // Hands the request to the first producer from the given index that accepts it.
    public final boolean tryProducer(int startIndex, ResultConsumer<EncodedImage> consumer, ProducerContext2 context) {
        ResizeOptions imageInfo = context.getImageRequest().getResizeOptions();
        int index = startIndex;
        while (true) {
            if (index >= this.producers.length) {
                // -1 means no producer from startIndex onward accepts. For example, with three
                // producers and startIndex 2, only producers[2] is checked.
                index = -1;
                break;
            } else if (this.producers[index].accept(imageInfo)) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            // The consumer is wrapped with this producer's index so that a later retry starts
            // right after it.
            this.producers[index].produceResults(new ChainConsumer(consumer, context, index), context);
            return true;
        }
        return false;
    }

    public class ChainConsumer extends DelegatingConsumer {
        public final ProducerContext2 context;
        public final int index;
        public final ResizeOptions imageInfo;

        public ChainConsumer(ResultConsumer<EncodedImage> consumer, ProducerContext2 context, int index) {
            super(consumer);
            this.context = context;
            this.index = index;
            this.imageInfo = context.getImageRequest().getResizeOptions();
        }

        @Override
        public void onFailureImpl(Throwable throwable) {
            if (!ProducerChain.this.tryProducer(this.index + 1, this.consumer, this.context)) {
                this.consumer.onFailure(throwable);
            }
        }

        @Override
        public void onNewResultImpl(Object result, int status) {
            EncodedImage encodedImage = (EncodedImage) result;
            // A non-null image is forwarded while StatusFlags.isNotLast holds, and otherwise only
            // if isBigEnoughImage accepts it. A result that fails both tests is acted on only when
            // isLast holds, and is otherwise dropped.
            if (encodedImage != null && (StatusFlags.isNotLast(status) || GeneralUtils.isBigEnoughImage(encodedImage, this.imageInfo))) {
                this.consumer.onNewResult(encodedImage, status);
            } else if (StatusFlags.isLast(status)) {
                // The rejected image is closed here because no consumer will receive it.
                EncodedImage.closeSafely(encodedImage);
                if (!ProducerChain.this.tryProducer(this.index + 1, this.consumer, this.context)) {
                    this.consumer.onNewResult(null, 1);
                }
            }
        }
    }
}
