/*
 * Fresco fetch producer that reads encoded images from the app's assets. The asset path is the
 * request URI's path without its leading slash. The length passed on comes from an asset file
 * descriptor, or -1 when no descriptor can be opened.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class LocalAssetFetchProducer extends LocalFetchProducer {

    public LocalAssetFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory, AssetManager assetManager) {
        super(executor, pooledByteBufferFactory);
        this.assetManager = assetManager;
    }

    @Override
    public String getProducerName() {
        return "LocalAssetFetchProducer";
    }

    @Override
    public EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        // substring(1) drops the leading slash, so the path "/img/a.png" opens the asset
        // "img/a.png".
        InputStream is = assetManager.open(imageRequest.getSourceUri().getPath().substring(1), AssetManager.ACCESS_STREAMING);

        AssetFileDescriptor fd = null;
        int length;
        try {
            fd = assetManager.openFd(imageRequest.getSourceUri().getPath().substring(1));
            length = (int) fd.getLength();
        } catch (IOException e){
            // An unknown length is passed on as -1, and the stream opened above is still used.
            length = -1;
        } finally {
            if (fd != null) {
                try {
                    // The descriptor is needed only for its length. It is closed here, and a
                    // failure to close it is ignored.
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }

        return getEncodedImage(is, length);
    }

    public final AssetManager assetManager;
}
