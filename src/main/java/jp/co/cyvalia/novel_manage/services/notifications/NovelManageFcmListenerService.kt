/*
 * Registers the device's Firebase push token with the server and keeps the local copy of the token
 * and notification flags in step. A new token leads onPublishedNewToken to send requests through a
 * lazily built PushTokenManageModel. The outcome comes back over EventBus: a success event stores
 * the flags that were sent, and a failure event resends the last request after a pause. The
 * service registers for events in onCreate and stops listening after a success or after repeated
 * failures.
 */
package jp.co.cyvalia.novel_manage.services.notifications

import android.content.Context

import de.greenrobot.event.EventBus

import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.services.notifications.APFirebaseMessagingService
import jp.co.cyvalia.novel_manage.R
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys
import jp.co.cyvalia.novel_manage.models.requestParams.PushTokenManageRequestParams

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PushTokenApiModel
import unnamed.PushTokenManageModel

class NovelManageFcmListenerService : APFirebaseMessagingService() {

    /**
     * Built on first use of executor, so the request queue is fetched only when a token request is
     * actually made; the tag passed is this class's simple name.
     */
    private val lazyExecutor = lazy {
        val context = this@NovelManageFcmListenerService.applicationContext
        val requestQueue = RequestQueueManager.getInstance().getRequestQueue(context)
        PushTokenManageModel(context, requestQueue, NovelManageFcmListenerService::class.java.simpleName)
    }

    val executor: PushTokenManageModel
        get() = lazyExecutor.value

    private var retryCount = 0
    private lateinit var token: String

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    @Suppress("UNUSED")
    fun onEvent(event: PushTokenManageModel.PushTokenEvent) {
        val params = executor.requestParams
        val commentAdd = params.comment_add
        val incentiveScoreGet = params.incentive_score_get
        val favoriteAdd = params.favorite_add
        val contPrizeEntry = params.cont_prize_entry
        val diaryComment = params.diary_comment
        PushTokenApiModel.markTokenSentToServer(applicationContext)
        //save push notifications value
        applicationContext.getSharedPreferences("pushNotification", Context.MODE_PRIVATE).edit()
                .putInt(SharedPrefsKeys.PushNotification.COMMENT_FLG.code, commentAdd)
                .putInt(SharedPrefsKeys.PushNotification.FAVORITE_FLG.code, favoriteAdd)
                .putInt(SharedPrefsKeys.PushNotification.INCENTIVE_SCORE_FLG.code, incentiveScoreGet)
                .putInt(SharedPrefsKeys.PushNotification.CONTENTS_PRIZE_FLG.code, contPrizeEntry)
                .putInt(SharedPrefsKeys.PushNotification.ADDED_DIARY_ARTICLE_COMMENT.code, diaryComment)
                .apply()
        EventBus.getDefault().unregister(this)
    }

    override fun onPublishedNewToken(token: String) {
        this.token = token
        val context = this@NovelManageFcmListenerService.applicationContext
        val urlString = PushTokenApiModel.TOKEN_MANAGE_URL
        val pref = context.getSharedPreferences("pushNotification", Context.MODE_PRIVATE)
        val sentTokenToServer = pref.getBoolean(SharedPrefsKeys.PushNotification.SENT_TOKEN_TO_SERVER.code, false)
        val curToken = PushTokenApiModel.getCurrentToken(applicationContext)
        // Nothing is sent when the token equals the stored one and was already sent. Both branches
        // can run: a device that never sent a token and whose token also changed first posts a
        // registration with every flag set to 1, then a change request carrying old_token and the
        // saved settings.
        if (this.token != curToken || !sentTokenToServer) {
            if (!sentTokenToServer) {
                val params = PushTokenManageRequestParams(applicationContext)
                params.registeredFirstTime = true
                params.token = this.token
                params.comment_add = 1
                params.favorite_add = 1
                params.incentive_score_get = 1
                params.cont_prize_entry = 1
                params.diary_comment = 1
                executor.execute(params)
            }
            if (curToken != this.token) {
                val params = PushTokenManageRequestParams(applicationContext)
                params.token = this.token
                params.old_token = curToken
                val pushSettings = PushTokenApiModel.loadPushSettings(applicationContext)
                params.comment_add = pushSettings.first
                params.favorite_add = pushSettings.second
                params.incentive_score_get = pushSettings.third
                params.cont_prize_entry = pushSettings.fourth
                params.diary_comment = pushSettings.fifth
                executor.execute(params)
            }
            // The token is stored here rather than in the success handler, so the next call
            // compares against it.
            PushTokenApiModel.saveToken(applicationContext, this.token)
        }
    }

    @Suppress("UNUSED")
    fun onEvent(event: PushTokenManageModel.PushTokenErrorEvent) {
        // retryCount rises only inside the coroutine, after the 5-second delay. While the count is
        // 0 through 5, a resend of executor.requestParams is scheduled; once it passes 5, the
        // service unregisters from EventBus.
        if (retryCount > 5) {
            EventBus.getDefault().unregister(this)
        } else {
            // Retry token sending after a delay using coroutine.
            GlobalScope.launch {
                delay(5000)
                val params = executor.requestParams
                executor.execute(params)
                retryCount++
            }
        }
    }

    /**
     * These two overrides supply the launcher icon and app name resources to the base service.
     */
    override fun setLauncherRes(): Int {
        return R.mipmap.ic_launcher
    }

    override fun setAppNameRes(): Int {
        return R.string.app_name
    }

}
