package unnamed

import java.io.IOException

/**
 * Every callback is a no-op by default, so subclasses override only the events they need.
 */
public abstract class CallEventListener {
    public open fun onResponse(call: HttpCall, response: CallResponse?) {
    }

    public open fun onFailure(call: HttpCall, exception: IOException?) {
    }

    public open fun onConnectFailed(call: HttpCall, exception: IOException?) {
    }

    public fun interface Factory {
        public fun create(call: HttpCall): CallEventListener
    }

    public companion object {
        public val NONE: CallEventListener

        init {
            // NONE ignores every event.
            NONE = object : CallEventListener() {
            }
        }
    }

}
