/*
 * Base class for per-call OkHttp callbacks. Every event method does nothing by default, Factory
 * builds a listener for each Call, and NONE is one shared instance that ignores every event.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

public abstract class CallEventListener {
    public open fun onResponse(call: Call, response: Response?) {
    }

    public open fun onFailure(call: Call, exception: IOException?) {
    }

    public open fun onConnectFailed(call: Call, exception: IOException?) {
    }

    public fun interface Factory {
        public fun create(call: Call): CallEventListener
    }

    public companion object {
        public val NONE: CallEventListener

        init {
            NONE = object : CallEventListener() {
            }
        }
    }

}
