/*
 * Turns Firebase data messages into system notifications and leaves the token hook, app name and
 * launcher icon to subclasses. onMessageReceived takes the data map and routes it: a pluralMessage
 * entry yields a group summary plus one child per message, otherwise a single notification is
 * built from message, url and thumbnail. Both paths share helpers that download a thumbnail, build
 * the tap PendingIntent, set icons and post through notify, which on Android O and later first
 * registers the one channel.
 */
package jp.co.cyvalia.commonlibrary.services.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.models.notifications.bean.PluralMessageBean
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils

abstract class APFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "APFirebaseMessagingService"
    }

    /**
     * The single channel id used by every notification built here and registered in notify.
     */
    class ChannelIds {
        companion object {
            const val channel1 = "notification_channel_1"
        }
    }

    /**
     * Keys read from the incoming data map; MESSAGE and URL are also written into the bundle
     * attached to the tap intent.
     */
    class RemoteMessageDataKeys {
        companion object {
            const val MESSAGE = "message"
            const val PLURAL_MESSAGE = "pluralMessage"
            const val URL = "url"
            const val THUMBNAIL = "thumbnail"
        }
    }

    /**
     * サービスの通知ノードトークンが更新されたときに呼び出されるメソッドです。
     */
    override fun onNewToken(s: String) {
        onPublishedNewToken(s)
    }

    /**
     * サービスの通知ノードトークンが更新されたときに呼び出されるメソッドです。
     */
    abstract fun onPublishedNewToken(token: String)

    /**
     * アプリ名の ResourceId を返します。
     */
    abstract fun setAppNameRes(): Int

    /**
     * ランチャーアイコンの ResourceId を返します。
     */
    abstract fun setLauncherRes(): Int

    /**
     * メッセージを受信した場合に呼び出されます。
     */
    override fun onMessageReceived(message: RemoteMessage) {
        var data: Map<String, String>? = message.data
        // Fallback that rebuilds the map from the message intent's extras, keeping String values
        // and dropping keys that start with google. or gcm. as well as from, message_type and
        // collapse_key.
        if (data == null) {
            val extras = message.toIntent().extras!!
            val map = ArrayMap<String, String>()
            for (key in extras.keySet()) {
                val value = extras.get(key)
                if (value is String) {
                    val StringValue = value as String
                    if (key.startsWith("google.") || key.startsWith("gcm.") ||
                        key == "from" || key == "message_type" || key == "collapse_key"
                    ) {
                        continue
                    }
                    map[key] = StringValue
                }
            }
            data = map
        }

        data?.let {
            // The presence of the pluralMessage key alone picks the grouped path; its value must
            // be JSON that Gson can map onto PluralMessageBean.
            if (it.containsKey(RemoteMessageDataKeys.PLURAL_MESSAGE)) {
                sendBundleNotification(it)
            } else {
                sendNotification(it)
            }
        }
    }

    private fun sendBundleNotification(map: Map<String, String>) {
        val pluralMessageJson = map[RemoteMessageDataKeys.PLURAL_MESSAGE]
        val message = Gson().fromJson(pluralMessageJson, PluralMessageBean::class.java)

        // Summary notification carrying the group and the InboxStyle summary text, with no content
        // intent of its own.
        val builder = NotificationCompat.Builder(this, ChannelIds.channel1)
            .setContentTitle(getString(setAppNameRes()))
            .setColor(ResourcesUtils.getColor(baseContext, R.color.notification_theme))
            .setGroup(message.group)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(NotificationCompat.InboxStyle().setSummaryText(message.summaryText))
        setSmallIcon(builder)
        notify(generateId(), builder)

        for ((i, oneMessage) in message.messages.withIndex()) {
            // Each child id is a fresh random Int plus its index, and Int addition wraps, so
            // Int.MAX_VALUE plus 1 becomes a negative id.
            val notificationId = generateId() + i
            val builder2 = NotificationCompat.Builder(this, ChannelIds.channel1)
                .setContentText(oneMessage.message)
                .setColor(ResourcesUtils.getColor(baseContext, R.color.notification_theme))
                .setTicker(oneMessage.message)
                .setGroup(message.group)
                .setAutoCancel(true)
                .setContentIntent(createPendingIntent(oneMessage.message, oneMessage.urlScheme))
                .setStyle(NotificationCompat.BigTextStyle().bigText(oneMessage.message))
            // A blank thumbnail makes URL throw MalformedURLException, an IOException, so
            // loadImageFrom returns null and setSmallIcon falls back to the launcher image.
            setSmallIcon(builder2, loadImageFrom(oneMessage.thumbnail))
            notify(notificationId, builder2)
        }
    }

    private fun sendNotification(map: Map<String, String>) {
        // message and url are required, and a missing key throws NullPointerException from !!,
        // while a missing thumbnail becomes blank and skips the download.
        val message = map[RemoteMessageDataKeys.MESSAGE]!!
        val url = map[RemoteMessageDataKeys.URL]!!
        val thumbnail = map[RemoteMessageDataKeys.THUMBNAIL] ?: ""

        val builder = NotificationCompat.Builder(this, ChannelIds.channel1)
            .setContentTitle(getString(setAppNameRes()))
            .setContentText(message)
            .setColor(ResourcesUtils.getColor(baseContext, R.color.notification_theme))
            .setTicker(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(createPendingIntent(message, url))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        setSmallIcon(builder, if (thumbnail.isBlank()) null else loadImageFrom(thumbnail))
        notify(generateId(), builder)
    }

    /**
     * Downloads and decodes the image on the calling thread; returns null on IOException or when
     * BitmapFactory cannot decode the stream.
     */
    private fun loadImageFrom(urlString: String): Bitmap? {
        var result: Bitmap? = null
        var httpConnection: HttpURLConnection? = null

        try {
            val url = URL(urlString)
            httpConnection = url.openConnection() as HttpURLConnection
            httpConnection.doInput = true
            httpConnection.connect()
            result = httpConnection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
        } finally {
            httpConnection?.disconnect()
        }

        return result
    }

    private fun createPendingIntent(message: String, url: String): PendingIntent {
        val data = Bundle()
        data.putString(RemoteMessageDataKeys.MESSAGE, message)
        data.putString(RemoteMessageDataKeys.URL, url)
        // Tapping opens whatever handles ACTION_VIEW for the url, with message and url also
        // attached under notification.data.
        val notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        notificationIntent.putExtra("notification.data", data)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code is 0 for every call and PendingIntent matching ignores extras, so
        // notifications with the same url resolve to one PendingIntent; FLAG_IMMUTABLE exists only
        // from M.
        return PendingIntent.getActivity(
            this, 0, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        )
    }

    private fun generateId(): Int {
        // A new Random per call; the result may be any Int, negative included, and repeats of
        // earlier ids are not excluded.
        val random = Random()
        return random.nextInt()
    }

    private fun setSmallIcon(builder: NotificationCompat.Builder, bitmap: Bitmap? = null) {
        // The downloaded bitmap, or else the launcher image, becomes the large icon; the
        // status-bar small icon is always the library drawable.
        val smallIcon = bitmap ?: BitmapFactory.decodeResource(resources, setLauncherRes())
        builder.setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(smallIcon)
    }

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        // Before O there are no channels, so the notification is posted directly and the group
        // alert setting is not applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val notifyMgr = NotificationManagerCompat.from(baseContext)
            notifyMgr.notify(id, builder.build())
            return
        }
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating the channel on every post is harmless because re-creating an existing id only
        // updates its name and description.
        val notificationChannel1 = NotificationChannel(
            ChannelIds.channel1, getString(R.string.notification_channel_1), importance
        )
        notificationChannel1.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel1.enableVibration(true)
        notificationChannel1.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            null
        )

        // Only the group summary alerts; children posted into the group stay silent.
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)

        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(notificationChannel1)
        notificationManager?.notify(id, builder.build())
    }
}
