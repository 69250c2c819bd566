/*
 * Serializable Gson model mapping the tag_id and tag_name JSON keys onto typed fields.
 */
package jp.co.cyvalia.commonlibrary.models.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TagInfo : Serializable {
    @SerializedName("tag_id")
    var tagId: Int = 0

    @SerializedName("tag_name")
    var tagName: String = ""
}
