/*
 * Base request body: subclasses such as LoginRequestParams inherit the app_name, platform, screen
 * and version fields, which Gson serializes with them.
 */
package jp.co.cyvalia.commonlibrary.data.api.params

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class RequestParams {
    @SerializedName("app_name")
    @JvmField
    var appName = "NovelManage"
    @JvmField
    var platform = "android"
    @JvmField
    var screen = ScreenInfo()
    @JvmField
    var version = "4.0.4"

    class ScreenInfo : Serializable {
        @JvmField
        var inch = 0.0
    }
}
