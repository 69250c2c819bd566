/*
 * Factory that ignores the call and gives every call the same delegate listener.
 */
package unnamed

import okhttp3.Call

class ValueProvider(@JvmField val delegate: CallEventListener) : CallEventListener.Factory {
    override fun create(call: Call): CallEventListener {
        return delegate
    }
}
