/*
 * Builds an id string from a 10-byte value and a device part. The 10 bytes hold the current
 * seconds, milliseconds, a per-process counter and the process id, each big-endian. Their hex is
 * joined with the first 12 characters of the SHA-1 of the app identifier and uppercased. The
 * result goes in a static field, so the last constructor call sets the value that every instance's
 * toString returns.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.IdManager;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdGenerator2 {
    public static String uniqueId;
    public static final AtomicLong counter = new AtomicLong(0);

    public UniqueIdGenerator2(IdManager device) {
        byte[] bytes = new byte[10];

        long now = new Date().getTime();
        long sec = now/1000L;
        long msec = now%1000L;

        ByteBuffer dateBuf = ByteBuffer.allocate(Integer.SIZE/Byte.SIZE);
        // A new ByteBuffer is already big-endian, so the later order call does not change the
        // bytes written. Seconds are truncated to int.
        dateBuf.putInt((int) sec);
        dateBuf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) dateBuf).position(0);
        byte[] dtBytes = dateBuf.array();
        bytes[0]=dtBytes[0];
        bytes[1]=dtBytes[1];
        bytes[2]=dtBytes[2];
        bytes[3]=dtBytes[3];

        byte[] msBytes = toShortBytes(msec);
        bytes[4]=msBytes[0];
        bytes[5]=msBytes[1];

        // Only the low 16 bits of the counter are kept, so the value repeats every 65536 ids.
        byte[] countBytes = toShortBytes(counter.incrementAndGet());
        bytes[6]=countBytes[0];
        bytes[7]=countBytes[1];

        int pid = android.os.Process.myPid();
        // The process id is cut to its low 16 bits.
        byte[] pidBytes = toShortBytes(Integer.valueOf(pid).shortValue());
        bytes[8]=pidBytes[0];
        bytes[9]=pidBytes[1];

        String id2 = CommonUtils.sha1(device.getAppIdentifier());
        String id = CommonUtils.hexify(bytes);
        // The three substrings rejoin the first 20 characters of id in order, followed by 12
        // characters from the hashed identifier.
        uniqueId = String.format(Locale.US, "%s%s%s%s",
                id.substring(0, 12),
                id.substring(12, 16),
                id.subSequence(16, 20),
                id2.substring(0, 12)).toUpperCase(Locale.US);
    }

    /**
     * Keeps the low 16 bits of val as two big-endian bytes. For example, 0x12345 gives 0x23, 0x45.
     */
    public static byte[] toShortBytes(long val) {
        ByteBuffer buf = ByteBuffer.allocate(Short.SIZE/Byte.SIZE);
        buf.putShort((short)val);
        buf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buf).position(0);

        return buf.array();
    }

    @Override
    public String toString() {
        return uniqueId;
    }
}
