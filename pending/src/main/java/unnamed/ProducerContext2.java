package unnamed;

import java.util.Map;

public interface ProducerContext2 {
    void addCallbacks(StateCallback callbacks);

    <E> E getExtra(String key);

    Map<String, Object> getExtras();

    String getCallerName();

    Object getCallerContext();

    com.facebook.imagepipeline.request.a getImageRequest();

    String getId();

    ImagePipelineConfig getImagePipelineConfig();

    ProducerListener getProducerListener();

    com.facebook.imagepipeline.request.a.b getLowestPermittedRequestLevel();

    public boolean isPrefetch();

    public boolean isIntermediateAllowed();

    public com.facebook.imagepipeline.common.a getImageDecodeOptions();

    public void setImage(com.facebook.imagepipeline.image.a image);

    public void setCallerName(String callerName);

    public void setExtras(Map<String, ?> extras);

    public <E> void setExtra(String key, E value);

    public void putOriginExtra(String origin, String subcategory);
}
