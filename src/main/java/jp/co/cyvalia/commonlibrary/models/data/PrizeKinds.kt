/*
 * Prize states with string codes: in session, result and scheduled.
 */
package jp.co.cyvalia.commonlibrary.models.data

enum class PrizeKinds(val code: String) {
    IN_SESSION("1"),
    RESULT("2"),
    SCHEDULED("3")
}
