package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Readers of query results.
 */
public final class CursorReaders {
    /**
     * Joins the blobs of the first column of all rows, in row order, into one array.
     */
    public static final EventStore.Operation<Cursor, byte[]> JOIN_BYTES = new EventStore.Operation<Cursor, byte[]>() {
        @Override
        public byte[] apply(Cursor cursor) {
            List<byte[]> chunks = new ArrayList<>();
            int total = 0;
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                chunks.add(chunk);
                total += chunk.length;
            }
            byte[] joined = new byte[total];
            int offset = 0;
            for (byte[] chunk : chunks) {
                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                offset += chunk.length;
            }
            return joined;
        }
    };

    private CursorReaders() {}
}
