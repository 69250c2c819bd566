/*
 * One class plays three roles through two untyped fields: a cache wrapper that reports puts, hits
 * and misses to a listener, a holder of an exclusive file lock that is seen across processes, and
 * a handle to a marker file in a Crashlytics file store. Which methods work depends on the
 * constructor used. get, put and sizeOf need the cache form, release needs the acquireLock form,
 * and createMarker and getMarkerFile need the marker form; any other pairing fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

// The two fields hold either a cache and its event listener, a file channel and its lock,
// or a marker file name and its file store, depending on the constructor used.
public class CrossProcessLockedCache<K, V> implements Cache<K, V> {

    public final Object first;

    public final Object second;

    public CrossProcessLockedCache(Cache cache, CacheEventListener cacheEventListener) {
        this.first = cache;
        this.second = cacheEventListener;
    }

    /**
     * Opens or creates the named file in the app's files directory and waits until an exclusive
     * lock on it is held. On any failure it logs, closes what it opened and returns null, so
     * callers must check for null.
     */
    public static CrossProcessLockedCache acquireLock(Context context, String str) {
        FileLock fileLock;
        FileChannel fileChannel;
        Throwable e;
        try {
            File file = new File(context.getFilesDir(), str);
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            try {
                // lock() blocks until the lock is free. OverlappingFileLockException is thrown
                // when this JVM already holds an overlapping lock on the same file, for example
                // after a second call in one process.
                fileLock = fileChannel.lock();
                return new CrossProcessLockedCache(fileChannel, fileLock);
            } catch (IOException | Error | OverlappingFileLockException e2) {
                fileLock = null;
                e = e2;
            }
        } catch (IOException | Error | OverlappingFileLockException e3) {
            e = e3;
            fileLock = null;
            fileChannel = null;
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        // The channel is non-null only when opening succeeded and locking failed; it is closed so
        // the file handle is not left open.
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public CacheValue<V> put(K k, CacheValue<V> cacheValue) {
        ((CacheEventListener) this.second).onCachePut(k);
        return ((Cache<K, V>) this.first).put(k, cacheValue);
    }

    @Override
    public int sizeOf(CacheSpec<K> cacheSpec) {
        return ((Cache<K, V>) this.first).sizeOf(cacheSpec);
    }

    /**
     * createNewFile returns false when the marker already exists, so true means this call created
     * it. An IOException is logged and reported as false.
     */
    public boolean createMarker() {
        boolean created;
        try {
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.first, e);
            created = false;
        }
        return created;
    }

    public File getMarkerFile() {
        return ((FileStore) this.second).getCommonFile((String) this.first);
    }

    public void release() {
        // The lock is released before its channel is closed, and an IOException from either step
        // is logged rather than thrown.
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public CacheValue<V> get(K k) {
        CacheValue<V> value = ((Cache<K, V>) this.first).get(k);
        // A null value counts as a miss. The listener is told after the lookup, and the value is
        // returned in both cases.
        if (value == null) {
            ((CacheEventListener) this.second).onCacheMiss(k);
        } else {
            ((CacheEventListener) this.second).onCacheHit(k);
        }
        return value;
    }

    public CrossProcessLockedCache(FileChannel fileChannel, FileLock fileLock) {
        this.first = fileChannel;
        this.second = fileLock;
    }

    public CrossProcessLockedCache(String markerName, FileStore fileStore) {
        this.first = markerName;
        this.second = fileStore;
    }
}
