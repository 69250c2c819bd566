/*
 * Declares a factory that returns Fresco PooledByteBuffer values from byte arrays or input streams
 * and opens PooledByteBufferOutputStream values. Some methods take an int size, and the
 * stream-reading ones may throw IOException.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

public interface PooledByteBufferFactory {
    PooledByteBuffer c(byte[] bytes);

    PooledByteBuffer d(InputStream inputStream) throws IOException;

    PooledByteBuffer a(InputStream inputStream, int size) throws IOException;

    PooledByteBufferOutputStream b();

    PooledByteBufferOutputStream e(int size);
}
