/*
 * Builds the body of a contact mail from the current login and device details, and opens a mail
 * app to send a message.
 */
package jp.co.cyvalia.commonlibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.models.LoginModel

/**
 * メール送信処理をまとめたクラス
 */
object MailUtils {
    /**
     * お問い合わせBodyテンプレートを作成する
     * @param context Context
     * @return お問い合わせBodyテンプレート
     */
    fun createInfoMailTemplate(context: Context): String {
        val loginEntity = LoginModel.getLoginEntity(context)
        val loginInfoBean = LoginModel.getLoginInfoBean(context)
        // The argument order is display name, login email, the fixed string "NovelManage", app
        // version name, OS release and build product. It must match the placeholders in
        // R.string.contact_body. The array is spread into format's vararg.
        return String.format(
            context.getString(R.string.contact_body), *arrayOf<Any>(
                loginEntity.body.p_name, loginInfoBean.email, "NovelManage",
                AppInfoUtils.getVersionName(context), Build.VERSION.RELEASE, Build.PRODUCT
            )
        )
    }

    /**
     * メーラーActivity起動
     * @param activity 呼び出し元Activity
     * @param to TOアドレス
     * @param body 本文
     * @param subject タイトル
     */
    fun startMailerActivity(activity: Activity, to: String, body: String, subject: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto. The
        // chooser asks the user to pick one each time.
        val uri = Uri.parse("mailto:$to")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, "アプリを選択"))
    }
}
