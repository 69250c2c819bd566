/*
 * Shows an interstitial announcement inside a given FrameLayout and reports it to Google
 * Analytics. show replaces any existing child with a new InterstitialView and opens it. It then
 * records the ad's ID through InterstitialAdModel and sends a displayed event via
 * sendEventToAnalytics, which builds the event label from the entity's ID and download URL.
 */
package jp.co.cyvalia.commonlibrary.models.ad.usecase

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import jp.co.cyvalia.commonlibrary.models.ad.InterstitialAdModel
import jp.co.cyvalia.commonlibrary.models.app.usecase.AppUseCase
import jp.co.cyvalia.commonlibrary.models.data.AnalyticsEventsCommon
import jp.co.cyvalia.commonlibrary.models.entities.InterstitialInfoEntity
import jp.co.cyvalia.commonlibrary.views.InterstitialView

/**
 * サブAPPお知らせ広告Usecase
 */
class InterstitialAdUseCase(context: Context): AppUseCase(context) {
    /**
     * お知らせ広告を表示する
     * @param activity アクティビティ
     * @param view 広告表示用フレームレイアウト
     * @param entity 広告データ
     * @param tracker Googleアナリティクス
     */
    fun show(activity: Activity, view: FrameLayout, entity: InterstitialInfoEntity?, tracker: Tracker) {
        // A null entity returns before anything is shown, saved or sent.
        if (entity == null) return

        // 既にあるadViewを破棄する
        if (view.childCount > 0) view.removeAllViews()

        // お知らせ広告を表示する
        val adView = InterstitialView(activity, entity, tracker)
        view.addView(adView)
        adView.openAnnouncement()

        // 広告idを保存
        InterstitialAdModel.saveDisplayedId(activity, entity.app_id)

        // Googleアナリティクスのイベントを送る
        sendEventToAnalytics(tracker, AnalyticsEventsCommon.InterstitialAd.ACTION_DISPLAYED.event, entity)
    }

    /**
     * Google Analyticsにイベントを送信する
     * @param tracker : Google Analytics
     * @param action : イベントアクション
     * @param interstitialInfoEntity : お知らせ広告データ
     */
    fun sendEventToAnalytics(tracker: Tracker, action: String, interstitialInfoEntity: InterstitialInfoEntity) {
        // The positional arguments fill the ID first and the URL second, so app_id 12 and
        // download_url "u" give "ID：12, url：u".
        val eventLabel: String = String.format("ID：%1\$s, url：%2\$s", interstitialInfoEntity.app_id, interstitialInfoEntity.download_url)
        val eventCategory: String = AnalyticsEventsCommon.InterstitialAd.CATEGORY.event

        // The category is fixed for interstitial ads, while the action comes from the caller, so
        // other InterstitialAd actions can reuse this method.
        val event = HitBuilders.EventBuilder()
            .setCategory(eventCategory)
            .setAction(action)
            .setLabel(eventLabel)
            .build()

        tracker.send(event)
    }
}
