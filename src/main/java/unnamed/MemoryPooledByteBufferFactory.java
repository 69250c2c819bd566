/*
 * Builds pooled byte buffers backed by chunks from a MemoryChunkPool. It either opens a
 * pool-backed output stream for the caller to fill, or fills one itself from an InputStream or a
 * byte array. Each fill method writes into a new MemoryPooledByteBufferOutputStream, converts it
 * to a PooledByteBuffer and closes the stream in a finally block, so the stream is closed whether
 * the copy succeeds or throws.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class MemoryPooledByteBufferFactory implements PooledByteBufferFactory {

    public final MemoryChunkPool pool;

    public final StreamCopier streamCopier;

    public MemoryPooledByteBufferFactory(MemoryChunkPool pool, StreamCopier streamCopier) {
        this.pool = pool;
        this.streamCopier = streamCopier;
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBufferOutputStream b() {
        MemoryChunkPool bufferPool = this.pool;
        return new MemoryPooledByteBufferOutputStream(bufferPool);
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer d(InputStream inputStream) throws IOException {
        MemoryChunkPool bufferPool = this.pool;
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(bufferPool);
        try {
            // The whole input is copied into the pooled stream. Exceptions from the copy propagate
            // once the stream has been closed.
            this.streamCopier.copy(inputStream, memoryPooledByteBufferOutputStream);
            return memoryPooledByteBufferOutputStream.toByteBuffer();
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBufferOutputStream e(int i) {
        // i goes to the stream constructor together with the pool.
        return new MemoryPooledByteBufferOutputStream(this.pool, i);
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer a(InputStream inputStream, int i) throws IOException {
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(this.pool, i);
        try {
            this.streamCopier.copy(inputStream, memoryPooledByteBufferOutputStream);
            return memoryPooledByteBufferOutputStream.toByteBuffer();
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }

    @Override // unnamed.PooledByteBufferFactory
    public PooledByteBuffer c(byte[] bArr) {
        // Sized from the array length, so the whole array goes in with a single write.
        MemoryPooledByteBufferOutputStream memoryPooledByteBufferOutputStream = new MemoryPooledByteBufferOutputStream(this.pool, bArr.length);
        try {
            memoryPooledByteBufferOutputStream.write(bArr, 0, bArr.length);
            return memoryPooledByteBufferOutputStream.toByteBuffer();
        } catch (IOException e) {
            // The IOException is turned into an unchecked exception, so this method declares none.
            GeneralUtils.propagate(e);
            throw new RuntimeException(e);
        } finally {
            memoryPooledByteBufferOutputStream.close();
        }
    }
}
