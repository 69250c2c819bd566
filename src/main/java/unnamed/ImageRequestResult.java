/*
 * Keeps the payload and source of an image request and nothing else.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestResult {

    public final Object data;
    public final RequestSource source;

    /**
     * Only data and source are stored; every other argument, including the requests, timings,
     * codes, error and listener, is accepted and discarded.
     */
    public ImageRequestResult(final String firstId, final String secondId, final ImageRequest request, final Object data, final RequestSource source, final ImageRequest secondRequest, final ImageRequest thirdRequest, final ImageRequest[] requests, final long firstTime, final long secondTime, final long thirdTime, final long fourthTime, final long fifthTime, final long sixthTime, final long seventhTime, final int firstCode, final String thirdId, final boolean flag, final int secondCode, final int thirdCode, final Throwable error, final int fourthCode, final long eighthTime, final long ninthTime, final String fourthId, final long tenthTime, final ImageEvents.ImageListener listener) {
        this.data = data;
        this.source = source;
    }
}
