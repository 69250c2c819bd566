/*
 * Comment sort orders for diary articles, each pairing a numeric code with a string resource for
 * its display name.
 */
package jp.co.cyvalia.commonlibrary.models.data

import android.content.Context
import jp.co.cyvalia.commonlibrary.R

enum class DiaryArticleCommentSortKinds(val sortKindCode: Int, val sortKindName: Int) {
    ASC(0, R.string.diary_article_detail_sort_asc),
    DESC(1, R.string.diary_article_detail_sort_desc);

    companion object {
        fun getNames(context: Context): List<String> {
            // Names follow declaration order, so index 0 is ASC and index 1 is DESC, matching each
            // entry's sortKindCode.
            val names = ArrayList<String>(DiaryArticleCommentSortKinds.values().size)
            for (type in DiaryArticleCommentSortKinds.values()) {
                names.add(context.getString(type.sortKindName))
            }
            return names
        }
    }
}
