/*
 * Google Analytics category and action strings for interstitial ads and related apps.
 */
package jp.co.cyvalia.commonlibrary.models.data

/**
 * サブAPP共通のGoogle Analytics用のイベントデータクラス
 */
class AnalyticsEventsCommon {
    /** お知らせ広告の定数  */
    enum class InterstitialAd(val event: String) {
        /**
         * CATEGORY holds the category, the others hold actions, and "tappedAd" appears in both
         * enums.
         */
        CATEGORY("InterstitialAd"),
        ACTION_TAPPED("tappedAd"),
        ACTION_DISPLAYED("displayedAd")
    }

    /** 関連アプリの定数  */
    enum class RelatedApps(val event: String) {
        CATEGORY("RelatedApp"),
        ACTION_TAPPED("tappedAd")
    }
}
