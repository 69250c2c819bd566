/*
 * Keeps agreement-dialog state in the private "AgreementDialog" preferences file: the pending
 * dialog info as Gson JSON, the agreed dialog ids as a JSON int array, and a first-boot time
 * stored as an Int. agreeToDialog ties the first two together by recording an id and clearing the
 * pending info. Every write uses apply, so the in-memory values change at once and the disk write
 * happens in the background.
 */
package jp.co.cyvalia.commonlibrary.models

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity.DialogInfoContents
import jp.co.cyvalia.commonlibrary.utils.DateUtils
import java.util.ArrayList
import java.util.Date

class AgreementDialogModel(val context: Context) {

    fun getDialogInfo(): DialogInfoContents {
        val json = prefs.getString(SharedPrefsKeys.AgreementDialog.DIALOG_INFO.code, "")
        return Gson().fromJson(json, DialogInfoContents::class.java)
    }

    fun saveDialogInfo(dialogInfo: DialogInfoContents) {
        prefs.edit().apply {
            putString(SharedPrefsKeys.AgreementDialog.DIALOG_INFO.code, Gson().toJson(dialogInfo))
            apply()
        }
    }

    fun removeDialogInfo() {
        prefs.edit().apply {
            remove(SharedPrefsKeys.AgreementDialog.DIALOG_INFO.code)
            apply()
        }
    }

    /**
     * A missing key reads back as "", so both absent and empty count as not set.
     */
    fun isSetDialogInfo(): Boolean {
        val json = prefs.getString(SharedPrefsKeys.AgreementDialog.DIALOG_INFO.code, "")
        return !json.isNullOrEmpty()
    }


    fun agreeToDialog(dialogId: Int) {
        saveDialogId(dialogId)
        removeDialogInfo()
    }


    /**
     * Each call parses a new mutable list. The TypeToken keeps the elements as Int rather than
     * Gson's default Double.
     */
    fun getDialogIdList(): ArrayList<Int> {
        val json = prefs.getString(SharedPrefsKeys.AgreementDialog.DIALOG_ID_LIST.code, "")

        if (json.isNullOrEmpty()) {
            return ArrayList<Int>()
        }

        return Gson().fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type)
    }

    fun saveDialogId(dialogId: Int) {
        val dialogIdList = getDialogIdList()

        // Duplicates are skipped. With [3, 5] stored, saving 5 returns without writing, while
        // saving 7 stores [3, 5, 7].
        if (dialogIdList.contains(dialogId)) {
            return
        }

        dialogIdList.add(dialogId)

        prefs.edit().apply {
            val json = Gson().toJson(dialogIdList)
            putString(SharedPrefsKeys.AgreementDialog.DIALOG_ID_LIST.code, json)
            apply()
        }
    }


    /**
     * If no first-boot time was saved, the stored value defaults to -1. Then any non-negative
     * compTime, such as 100, gives 100 < -1, which is false.
     */
    fun isBeforeFirstBooted(compTime: Int): Boolean {
        return compTime < getFirstBootedDate()
    }

    fun getFirstBootedDate(): Int {
        return prefs.getInt(SharedPrefsKeys.AgreementDialog.FIRST_BOOTED_DATE.code, -1)
    }

    fun saveFirstBootedDate() {
        prefs.edit().apply {
            // The value from DateUtils.convertUnixTimeStamp is narrowed with toInt to fit putInt.
            putInt(SharedPrefsKeys.AgreementDialog.FIRST_BOOTED_DATE.code, DateUtils.convertUnixTimeStamp(Date()).toInt())
            apply()
        }
    }


    /**
     * Each access calls getSharedPreferences with the same file name, so every method shares one
     * store.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("AgreementDialog", Context.MODE_PRIVATE)
}
