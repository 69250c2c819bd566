/*
 * Records which interstitial announcement ads have been shown and checks whether a layout
 * currently shows an open one. The shown IDs are kept as a JSON list of integers under a single
 * key in a private SharedPreferences file. saveDisplayedId reads that list through
 * getSavedDisplayedIds, appends to it and writes it back, so both methods share the same file and
 * key.
 */
package jp.co.cyvalia.commonlibrary.models.ad

import android.content.Context
import android.content.SharedPreferences
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys
import jp.co.cyvalia.commonlibrary.views.InterstitialView

object InterstitialAdModel {
    val TAG = InterstitialAdModel::class.java.simpleName

    private val ANNOUNCEMENT_APP_ID = SharedPrefsKeys.InterstitialAd.DISPLAYED_AD_ID.code

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("interstitialAdInfo", Context.MODE_PRIVATE)
    }

    /**
     * すでに表示済みのお知らせ広告のID一覧を取得する
     * @return すでに表示済みのお知らせ広告一覧
     */
    fun getSavedDisplayedIds(context: Context): List<Int> {
        val prefs = getPrefs(context)
        val string = prefs.getString(ANNOUNCEMENT_APP_ID, "")

        val gson = Gson()
        val type = object : TypeToken<List<Int>>() {}.type
        val list: List<Int>? = gson.fromJson(string, type)

        // If nothing is stored yet, or the JSON parses to null, the elvis falls back to an empty
        // list, so callers never get null.
        return list ?: ArrayList()
    }

    /**
     * すでに表示済みのお知らせIDを保存する
     * @param newId 新しく表示する広告のID
     */
    fun saveDisplayedId(context: Context, newId: Int) {
        val currentList = getSavedDisplayedIds(context)
        val newList = currentList.toMutableList()
        // Duplicates are skipped, so each ID is stored once: saved [3, 5] with newId 5 stays [3,
        // 5], while newId 7 gives [3, 5, 7].
        if (!newList.contains(newId)) newList.add(newId)

        val prefs = getPrefs(context)
        val editor = prefs.edit()
        val gson = Gson()
        editor.putString(ANNOUNCEMENT_APP_ID, gson.toJson(newList))
        editor.apply()
    }

    fun isDisplayedAnnouncement(view: FrameLayout): Boolean {
        if (view.childCount <= 0) return false
        if (view.getChildAt(0) !is InterstitialView) return false

        val adView = view.getChildAt(0) as InterstitialView
        return adView.isOpen
    }
}
