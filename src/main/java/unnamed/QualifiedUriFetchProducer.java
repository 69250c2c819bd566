/*
 * A LocalFetchProducer that reads an image's bytes through a ContentResolver: it opens the
 * request's source URI as a stream and lets the base class turn that stream into an EncodedImage.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Fetches images from qualified URIs, as per {@link android.content.ContentResolver#openInputStream}
 */
public class QualifiedUriFetchProducer extends LocalFetchProducer {
    public final ContentResolver contentResolver;

    public QualifiedUriFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory, ContentResolver contentResolver) {
        super(executor, pooledByteBufferFactory);
        this.contentResolver = contentResolver;
    }

    @Override
    public EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        Uri uri = imageRequest.getSourceUri();
        InputStream inputStream = contentResolver.openInputStream(uri);
        // ContentResolver.openInputStream can return null, for instance when the provider has
        // crashed, so that case is checked here with this message before the stream is used.
        GeneralUtils.checkNotNull(inputStream, "ContentResolver returned null InputStream");
        // The length is passed as -1 because none is known here; how the stream is then read is up
        // to LocalFetchProducer.
        return getEncodedImage(inputStream, /* length= */ -1);
    }

    @Override
    public String getProducerName() {
        // The name this producer reports under; it is a fixed string that does not follow the
        // class name.
        return "QualifiedResourceFetchProducer";
    }
}
