package jp.co.cyvalia.novel_manage.initializers

import android.content.Context
import androidx.startup.Initializer
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import java.lang.reflect.InvocationTargetException
import jp.co.cyvalia.commonlibrary.network.api.OkHttpClientFactory
import unnamed.DraweeControllerFactory
import unnamed.FrescoSetup
import unnamed.GeneralUtils
import unnamed.ImagePipelineHolder
import unnamed.ImagePipelineSettings
import unnamed.ImageRequestListener
import unnamed.ImageRequestLogger
import unnamed.Logger2
import unnamed.OkHttpImageFetcher
import unnamed.RuntimeFlags
import unnamed.SystemLoaderDelegate
import unnamed.Tracer

/**
 * Builds an OkHttp-backed image pipeline with request logging and installs the shared controller
 * factory.
 */
class FrescoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val okHttpClient = OkHttpClientFactory.newInstance()
        val listeners = mutableSetOf<ImageRequestListener>(ImageRequestLogger())
        val config = ImagePipelineSettings.Builder(context, null)
        config.networkFetcher = OkHttpImageFetcher(okHttpClient)
        config.requestListeners = listeners
        val settings = ImagePipelineSettings(config, null)
        Tracer.isTracing()
        // A repeat call only logs a warning and then carries on to rebuild the pipeline and
        // factory.
        if (FrescoSetup.initialized) {
            Logger2.warn(
                FrescoSetup::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        } else {
            FrescoSetup.initialized = true
        }
        RuntimeFlags.nativeCodeEnabled = true
        // Native code is set up only if the loader is not ready yet.
        if (!GeneralUtils.isNativeLoaderReady()) {
            Tracer.isTracing()
            // ネイティブコードの初期化に失敗した場合はシステムのローダーを使う
            try {
                // The init method is called through reflection, with a null receiver because it is
                // static. Any of the four reflection failures below falls back to
                // SystemLoaderDelegate. Other exceptions are not caught and propagate.
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, context)
            } catch (e: ClassNotFoundException) {
                GeneralUtils.initNativeLoader(SystemLoaderDelegate(4))
            } catch (e: IllegalAccessException) {
                GeneralUtils.initNativeLoader(SystemLoaderDelegate(4))
            } catch (e: InvocationTargetException) {
                GeneralUtils.initNativeLoader(SystemLoaderDelegate(4))
            } catch (e: NoSuchMethodException) {
                GeneralUtils.initNativeLoader(SystemLoaderDelegate(4))
            } finally {
                Tracer.isTracing()
            }
        }
        // The factory is kept in FrescoSetup and on SimpleDraweeView, so it outlives this call.
        // For that reason it is built from the application context, not the caller's context.
        val applicationContext = context.applicationContext
        ImagePipelineHolder.initialize(settings)
        Tracer.isTracing()
        val controllerFactory = DraweeControllerFactory(applicationContext)
        FrescoSetup.controllerFactory = controllerFactory
        SimpleDraweeView.l = controllerFactory
        Tracer.isTracing()
        Tracer.isTracing()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
