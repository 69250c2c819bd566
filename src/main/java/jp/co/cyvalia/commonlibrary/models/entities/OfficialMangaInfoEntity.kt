/*
 * Gson model mapping the master_category_info JSON object to a nested class that holds the
 * category id, name and slug.
 */
package jp.co.cyvalia.commonlibrary.models.entities

import com.google.gson.annotations.SerializedName

class OfficialMangaInfoEntity {
    @SerializedName("master_category_info")
    lateinit var masterCategoryInfo: OfficialMangaMasterCategoryInfo

    class OfficialMangaMasterCategoryInfo {
        @SerializedName("category_id")
        var categoryId: Int = 0

        @SerializedName("category_name")
        var categoryName: String = ""

        /**
         * This field has no annotation, so Gson matches it to the JSON key slug by its field name.
         */
        var slug: String = ""
    }
}
