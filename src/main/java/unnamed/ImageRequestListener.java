package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Callbacks for a single image pipeline request, matched across calls by requestId. Cancellation
 * receives only the id, so any per-request state needed there must be keyed by it.
 */
public interface ImageRequestListener extends AnalyticsLogger2 {

    /**
     * @param requestId     ID of the image pipeline request
     * @param isPrefetch    true if the request is a "prefetch" request
     */
    void onRequestStart(ImageRequest request, Object callerContext, String requestId,
            boolean isPrefetch);

    /**
     * @param request all of the parameters of the request
     * @param requestId ID of the image pipeline request
     * @param isPrefetch true if the request is a "prefetch" request
     */
    void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch);

    /**
     * @param requestId ID of the image pipeline request
     */
    void onRequestCancellation(String requestId);

    /**
     * @param requestId ID of the image pipeline request
     * @param isPrefetch true if the request is a "prefetch" request
     */
    void onRequestFailure(ImageRequest request, String requestId, Throwable throwable,
            boolean isPrefetch);
}
