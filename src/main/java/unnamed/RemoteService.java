/*
 * Binder interface with a Stub base for the service side and a Proxy that wraps a remote IBinder
 * and returns it from asBinder; TRANSACTION_first is fixed at 0 in a static block.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {

    public static abstract class Stub extends Binder implements RemoteService {

        public static final int TRANSACTION_first;

        static {
            TRANSACTION_first = 0;
        }

        public static class Proxy implements RemoteService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
