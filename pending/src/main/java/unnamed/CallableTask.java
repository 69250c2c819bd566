/*
 * Runs one of two jobs, chosen by the taskType that each constructor fixes. Type 0 writes a
 * ConfigData's string form as UTF-8 into the SafeFile held by a CacheClient. Type 1 passes the
 * held Memoizer and argument to the static Memoizer.a and returns what it returns.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.concurrent.Memoizer;

public final class CallableTask implements Callable {
    @Override
    public final Object call() throws IOException, InterruptedException {
        switch (this.taskType) {
            case 0:
                CacheClient configCacheClient = (CacheClient) this.target;
                ConfigData configData = (ConfigData) this.argument;
                SafeFile localCache = configCacheClient.storage;
                /* Save config records */
                synchronized (localCache) {
                    // Locking the shared SafeFile makes this write wait for any other code that
                    // locks the same object, so two writes cannot mix their bytes. Mode 0 is
                    // Context.MODE_PRIVATE, which replaces the file's contents rather than
                    // appending to them.
                    FileOutputStream stream =
                            localCache.context.openFileOutput(localCache.fileName, 0);
                    try {
                        stream.write(configData.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when write throws, and the IOException still
                        // reaches the caller.
                        stream.close();
                    }
                }
                return null;
            default:
                // Any taskType other than 0 lands here, which in practice is the 1 set by the
                // Memoizer constructor.
                return Memoizer.a(((Memoizer) this.target), this.argument);
        }
    }

    public final int taskType;
    public final Object target;
    public final Object argument;

    public CallableTask(Memoizer memoizer, Object obj) {
        this.taskType = 1;
        this.target = memoizer;
        this.argument = obj;
    }

    public CallableTask(CacheClient configCacheClient, ConfigData configData) {
        this.taskType = 0;
        this.target = configCacheClient;
        this.argument = configData;
    }
}
