/*
 * Builds an image request from a URI, fetches the image into a closeable cached value and exposes
 * the outcome as a flow of loading states. loadBitmap emits Loading, then calls
 * loadCloseableImageResult and copies the static bitmap it returns into a new bitmap. It closes
 * the cached value and emits either Response or Error. loadCloseableImageResult subscribes to the
 * fetch's data source on a background dispatcher and waits on a one-count latch. It rethrows any
 * recorded failure, turns every exception into null and closes the data source on each path.
 */
package jp.co.cyvalia.commonlibrary.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.CountDownLatch
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.network.api.state.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.CacheValue
import unnamed.CloseableImage
import unnamed.CloseableStaticBitmap
import unnamed.DataSource
import unnamed.DirectExecutor
import unnamed.FailedTasks
import unnamed.LatchCallback
import unnamed.ProfileImageRefresher
import unnamed.ResourceUris

fun Uri.createImageRequest(priority: Priority): ImageRequest {
    val builder =
        if (scheme == "drawable") {
            ImageRequestBuilder.newBuilderWithSource(ResourceUris.forResourceId(host?.toInt() ?: 0))
        } else {
            ImageRequestBuilder.newBuilderWithSource(this)
        }
    return builder.apply {
        k = priority
        b_3 = ImageRequest.RequestLevel.FULL_FETCH
    }.build()
}

fun Uri.loadBitmap(context: Context): Flow<LoadingState<Bitmap>> =
    flow {
        emit(LoadingState.Loading)
        var result: CacheValue<CloseableImage>? = null
        var state: LoadingState<Bitmap>? = null
        try {
            result = loadCloseableImageResult(this@loadBitmap, context)
            // A null result, or any image that is not a CloseableStaticBitmap, leaves this null
            // and leads to the "Image null" error.
            val outputBitmap = (result?.get() as? CloseableStaticBitmap)?.bitmap
            if (outputBitmap != null) {
                // Copy the decoded image so it stays usable after the cached reference is closed
                val bitmap =
                    Bitmap.createBitmap(
                        outputBitmap.width,
                        outputBitmap.height,
                        Bitmap.Config.RGB_565,
                    )
                // The copy uses RGB_565, which has no alpha channel, so any transparency in the
                // source is not kept.
                val canvas = Canvas()
                canvas.setBitmap(bitmap)
                val paint = Paint()
                paint.setAlpha(255)
                canvas.drawBitmap(outputBitmap, 0f, 0f, paint)
                state = LoadingState.Response(bitmap)
            } else {
                state = LoadingState.Error(ApiError(-1, "Image null"))
            }
        } catch (e: Exception) {
            state = LoadingState.Error(ApiError(-1, "Bitmap Loading: exception", e))
        } finally {
            // Runs after the copy has been drawn, so the emitted bitmap stays valid once the
            // cached image is released.
            result?.close()
        }
        state?.let { emit(it) }
    }

suspend fun loadCloseableImageResult(
    uri: Uri,
    context: Context,
): CacheValue<CloseableImage>? {
    val request = uri.createImageRequest(Priority.HIGH)
    var ds: DataSource<CacheValue<CloseableImage>>? = null
    return try {
        val source =
            ProfileImageRefresher.getInstance().fetchImage(
                request,
                context,
                ImageRequest.RequestLevel.FULL_FETCH,
                null,
                null,
            )

        ds = source
        // latch.await blocks its thread, so the wait runs on the background dispatcher.
        withContext(AppDispatchers.background) {
            // Block until the data source delivers either a result or a failure
            val latch = CountDownLatch(1)
            val res = FailedTasks.Holder<CacheValue<CloseableImage>?>(null)
            val e = FailedTasks.Holder<Throwable?>(null)
            source.subscribe(
                LatchCallback(res, latch, e),
                DirectExecutor(),
            )
            latch.await()
            // A stored failure is rethrown here and caught below, so the caller gets null.
            e.value?.let { throw it }
            res.value
        }
    } catch (e: Exception) {
        // CancellationException is also an Exception, so cancellation returns null here instead of
        // propagating.
        null
    } finally {
        // ds is set only after fetchImage returns, so nothing is closed if fetchImage throws.
        ds?.close()
    }
}
