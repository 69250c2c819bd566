/*
 * Registration status values for content, each with an Int code.
 */
package jp.co.cyvalia.commonlibrary.models.content.configs

enum class ContentRegiStatus(val code: Int) {
    CYVALIA(1),
    OUTSIDE(2)
}
