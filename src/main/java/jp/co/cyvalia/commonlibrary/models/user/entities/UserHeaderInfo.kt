/*
 * Describes a profile header as an optional image with its origin and size, plus an optional
 * top-to-bottom gradient of two RGB colors, all Serializable.
 */
package jp.co.cyvalia.commonlibrary.models.user.entities

import java.io.Serializable

/**
 * Values for user profile header design.
 */
class UserHeaderInfo : Serializable {
    /**
     * Header image info.
     */
    var user_header_image_info: UserHeaderImageInfo? = null

    /**
     * Header gradient info.
     */
    var gradient_info: GradientInfo? = null

    /**
     * Being inner, each instance holds a reference to its enclosing UserHeaderInfo, so serializing
     * it writes that outer object too.
     */
    inner class UserHeaderImageInfo(
            val image_data: String,
            val origin_x: Double,
            val origin_y: Double,
            val width: Double,
            val height: Double
    ) : Serializable

    inner class GradientInfo(
            val top_color: GradientColor,
            val bottom_color: GradientColor
    ) : Serializable {
        /**
         * No range is enforced on the three channels.
         */
        inner class GradientColor(
                val red: Int,
                val green: Int,
                val blue: Int
        ) : Serializable
    }
}
