/*
 * Carries the response of a profile update on top of VolleyResultEntity: flat name, comment and
 * image URL fields, plus nested user info and header info, all null until set.
 */
package jp.co.cyvalia.commonlibrary.models.user.entities

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity

class ProfileUpdateEntity: VolleyResultEntity() {
    var p_name: String? = null
    var comment: String? = null
    var profile_img_url: String? = null

    var user_info: UserInfo? = null
    var user_header_info: UserHeaderInfo? = null

    inner class UserInfo(
            val p_name: String,
            val prof_image_url: String,
            val comment: String,
            val web_site_url: String,
            val twitter_url: String,
            val facebook_url: String,
            val pixiv_url: String
    )
}
