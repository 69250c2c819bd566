/*
 * Builds a 22-character Base64 ID from a random UUID whose first byte has its high nibble forced
 * to 0111, so every ID starts with c, d, e or f.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class UniqueIdGenerator {

    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public String generateId() {
        final UUID uuid = UUID.randomUUID();
        final ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuidBytes = byteBuffer.array();
        // Byte 0 is copied to the spare 17th byte before its high nibble is replaced. Its original
        // four high bits therefore fall within the 132 bits kept by the 22 characters, and all 128
        // UUID bits survive.
        uuidBytes[16] = uuidBytes[0];
        uuidBytes[0] = (byte) ((uuidBytes[0] & LOW_NIBBLE_MASK) | VERSION_BITS);
        final String uuidString = new String(Base64.encode(uuidBytes, 11), Charset.defaultCharset());
        return uuidString.substring(0, 22);
    }
}
