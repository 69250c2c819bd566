package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

/** Class used to extract the size of a {@link PooledByteBuffer}. */
public final class PooledByteBufferSizer implements IntValueMapper {
  @Override
  public int mapToInt(final Object value) {
    // Only PooledByteBuffer values may be passed. Anything else throws ClassCastException.
    return ((PooledByteBuffer)value).size();
  }
}
