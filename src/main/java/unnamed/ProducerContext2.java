/*
 * Declares the per-request context an image pipeline passes around. It covers the request's id,
 * caller name and caller context, the ImageRequest and pipeline config, and the producer listener.
 * It also covers request options: prefetch, intermediate results, lowest permitted request level
 * and decode options. Its remaining members are state callbacks, a string-keyed extras map, and
 * setters for the image origin and extras.
 */
package unnamed;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.EncodedImageOrigin;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

public interface ProducerContext2 {
    void addCallbacks(StateCallback callbacks);

    <E> E getExtra(String key);

    Map<String, Object> getExtras();

    String getCallerName();

    Object getCallerContext();

    ImageRequest getImageRequest();

    String getId();

    ImagePipelineConfig getImagePipelineConfig();

    ProducerListener getProducerListener();

    ImageRequest.RequestLevel getLowestPermittedRequestLevel();

    public boolean isPrefetch();

    public boolean isIntermediateAllowed();

    public ImageDecodeOptions getImageDecodeOptions();

    public void setImage(EncodedImageOrigin image);

    public void setCallerName(String callerName);

    public void setExtras(Map<String, ?> extras);

    public <E> void setExtra(String key, E value);

    public void putOriginExtra(String origin, String subcategory);
}
