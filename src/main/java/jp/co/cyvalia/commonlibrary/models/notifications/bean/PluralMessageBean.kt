/*
 * Holds a notification group's summary text and its messages, each with a thumbnail, large icon
 * and URL scheme.
 */
package jp.co.cyvalia.commonlibrary.models.notifications.bean

class PluralMessageBean(
    val group: String,
    val summaryText: String,
    val messages: List<Message>
) {

    data class Message(
        val message: String,
        val thumbnail: String,
        val largeIcon: String,
        val urlScheme: String
    )
}
