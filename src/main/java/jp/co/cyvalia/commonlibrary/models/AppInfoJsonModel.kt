/*
 * Caches the app-info JSON string in the private "metaAppInfo" preferences. On the first read, or
 * after removeSavedJson, getSavedJson falls back to the bundled app_info.json asset and writes it
 * to preferences. updateJsonIfNeeded compares the app_info_version in a server response with the
 * version from AppInfoEntity.getSavedEntity. It replaces the cache only when the two differ.
 */
package jp.co.cyvalia.commonlibrary.models

import android.content.Context
import android.content.SharedPreferences
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity
import jp.co.cyvalia.commonlibrary.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AppInfoJsonModel {
    companion object {
        @JvmStatic
        fun getSavedJson(context: Context): String? {
            val json = getPreferences(context)
                .getString(SharedPrefsKeys.MetaAppInfo.APP_INFO.code, "")

            // When nothing is cached, the asset text is saved and returned, so later calls are
            // served from preferences. A read failure is logged and rethrown to the caller.
            if (json == null || json.isEmpty()) {
                try {
                    FileUtils.getAssetsFileString(context, "app_info.json").apply {
                        saveJson(context, this)
                        return this
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
            }

            return json
        }

        @JvmStatic
        fun removeSavedJson(context: Context) {
            getPreferences(context).edit().apply {
                remove(SharedPrefsKeys.MetaAppInfo.APP_INFO.code)
                apply()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun updateJsonIfNeeded(context: Context, json: JSONObject): Boolean {
            // Expects the response shape {"result":{"body":{"app_info_version":n,...}}}. Any
            // missing key makes getJSONObject or getInt throw JSONException.
            val metaAppInfo = json.getJSONObject("result").getJSONObject("body")

            // 取得したJSONのバージョンと現在のバージョンが異なる場合は更新処理を実行する
            if (AppInfoEntity.getSavedEntity(context).appInfoVersion.intValue == metaAppInfo.getInt("app_info_version")) {
                return false;
            }

            saveJson(context, metaAppInfo)
            return true;
        }

        @JvmStatic
        fun saveJson(context: Context, json: JSONObject) {
            saveJson(context, json.toString())
        }

        @JvmStatic
        fun saveJson(context: Context, json: String) {
            // apply updates the in-memory preferences right away, so a following getSavedJson
            // already sees the new string.
            getPreferences(context)
                .edit()
                .putString(SharedPrefsKeys.MetaAppInfo.APP_INFO.code, json)
                .apply()
        }

        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("metaAppInfo", Context.MODE_PRIVATE);
        }
    }
}
