/*
 * Creates Handlers for a given Looper, preferring asynchronous ones, whose messages are not held
 * back by synchronization barriers. The API level picks which reflective route is tried.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching { createMainHandler(Looper.getMainLooper(), async = true) }
            .mapCatching { it.asCoroutineDispatcher(null) }
            .getOrNull()
    }

    @JvmStatic
    @VisibleForTesting
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        // On API 28 and above, the static createAsync factory is found reflectively and invoked
        // with a null receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val asyncFactory = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return asyncFactory.invoke(null, looper) as Handler
        }

        // On older releases, the hidden constructor is called with async set to true; only a
        // missing constructor falls back to a plain Handler, and other reflection errors
        // propagate.
        return try {
            val asyncConstructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            asyncConstructor.newInstance(looper, null, true)
        } catch (err: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
