/*
 * Sets up the Fresco image pipeline at startup without going through the usual Fresco entry point.
 * It builds a pipeline config that fetches over the app's shared OkHttp client and logs every
 * request, and marks FrescoSetup as initialized. It then makes sure the native loader is ready,
 * initializes the pipeline factory, and hands a Drawee controller supplier to SimpleDraweeView.
 * The config is built first, but ImagePipelineHolder.initialize runs only after the native loader
 * step.
 */
package jp.co.cyvalia.novel_manage.initializers

import android.content.Context
import androidx.startup.Initializer
import com.facebook.common.logging.FLog as Logger2
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier as DraweeControllerFactory
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher as OkHttpImageFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig as ImagePipelineSettings
import com.facebook.imagepipeline.core.ImagePipelineFactory as ImagePipelineHolder
import com.facebook.imagepipeline.core.NativeCodeSetup as RuntimeFlags
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestLoggingListener as ImageRequestLogger
import com.facebook.imagepipeline.systrace.FrescoSystrace as Tracer
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate as SystemLoaderDelegate
import java.lang.reflect.InvocationTargetException
import jp.co.cyvalia.commonlibrary.network.api.OkHttpClientFactory
import unnamed.FrescoSetup

class FrescoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val okHttpClient = OkHttpClientFactory.newInstance()
        // A mutable set holding one logging listener, through which every image request passes.
        val listeners = mutableSetOf<RequestListener>(ImageRequestLogger())
        val config = ImagePipelineSettings.newBuilder(context)
        config.setNetworkFetcher(OkHttpImageFetcher(okHttpClient))
        config.setRequestListeners(listeners)
        val settings = config.build()
        Tracer.isTracing()
        // A repeat call only logs a warning; the rest of the setup still runs again.
        if (FrescoSetup.initialized) {
            Logger2.w(
                FrescoSetup::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        } else {
            FrescoSetup.initialized = true
        }
        RuntimeFlags.setUseNativeCode(true)
        if (!NativeLoader.isInitialized()) {
            Tracer.isTracing()
            // ネイティブコードの初期化に失敗した場合はシステムのローダーを使う
            try {
                // Calls the static init(Context) by reflection, hence the null receiver. An
                // exception thrown inside init arrives as InvocationTargetException and also falls
                // back to the system loader. Only these four failures fall back; any other
                // throwable leaves create.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer").getMethod("init", Context::class.java).invoke(null, context)
            } catch (e: ClassNotFoundException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.init(SystemLoaderDelegate())
            } finally {
                Tracer.isTracing()
            }
        }
        // The supplier is built from the application context, so what is kept in FrescoSetup does
        // not hold on to the context passed in.
        val applicationContext = context.applicationContext
        ImagePipelineHolder.initialize(settings)
        Tracer.isTracing()
        val controllerFactory = DraweeControllerFactory(applicationContext)
        FrescoSetup.controllerFactory = controllerFactory
        SimpleDraweeView.initialize(controllerFactory)
        Tracer.isTracing()
        Tracer.isTracing()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
