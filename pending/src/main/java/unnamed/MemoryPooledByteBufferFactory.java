package unnamed;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds pooled buffers by writing through a MemoryPooledByteBufferOutputStream over the shared
 * pool.
 */
public class MemoryPooledByteBufferFactory implements PooledByteBufferFactory {

    public final com.facebook.imagepipeline.memory.b pool;

    public final StreamCopier streamCopier;

    public MemoryPooledByteBufferFactory(com.facebook.imagepipeline.memory.b pool, StreamCopier streamCopier) {
        this.pool = pool;
        this.streamCopier = streamCopier;
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledOutputStream getPool() {
        com.facebook.imagepipeline.memory.b bufferPool = this.pool;
        return new MemoryPooledByteBufferOutputStream(bufferPool, bufferPool.k[0]);
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer readStream(InputStream inputStream) throws IOException {
        com.facebook.imagepipeline.memory.b bufferPool = this.pool;
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(bufferPool, bufferPool.k[0]);
        try {
            // The result is taken before the finally block, and the stream is closed on every
            // path, including a failed copy.
            this.streamCopier.copy(inputStream, memoryPooledByteBufferOutputStream);
            return memoryPooledByteBufferOutputStream.f();
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledOutputStream getPoolForSize(int i) {
        return new MemoryPooledByteBufferOutputStream(this.pool, i);
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer readStreamSized(InputStream inputStream, int i) throws IOException {
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(this.pool, i);
        try {
            this.streamCopier.copy(inputStream, memoryPooledByteBufferOutputStream);
            return memoryPooledByteBufferOutputStream.f();
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer wrapBytes(byte[] bArr) {
        // The stream is sized to the exact array length.
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(this.pool, bArr.length);
        try {
            memoryPooledByteBufferOutputStream.write(bArr, 0, bArr.length);
            return memoryPooledByteBufferOutputStream.f();
        } catch (IOException e) {
            // An IOException is rethrown unchecked; the explicit throw ends this path so no return
            // value is needed.
            GeneralUtils.propagate(e);
            throw new RuntimeException(e);
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }
}
