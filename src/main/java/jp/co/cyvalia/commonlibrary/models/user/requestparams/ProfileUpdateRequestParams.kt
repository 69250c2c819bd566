package jp.co.cyvalia.commonlibrary.models.user.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.models.user.entities.UserHeaderInfo

/**
 * Request parameters for a profile update.
 */
class ProfileUpdateRequestParams(context: Context) : BaseRequestParams(context) {
    /**
     * Profile name.
     */
    var p_name: String? = null

    /**
     * Comment.
     */
    var comment: String? = null

    /**
     * Profile image.
     */
    var prof_image: String? = null

    /**
     * Web site URL.
     */
    var web_site_url: String? = null

    /**
     * Twitter URL.
     */
    var twitter_url: String? = null

    /**
     * PIXIV URL.
     */
    var pixiv_url: String? = null

    /**
     * Facebook URL.
     */
    var facebook_url: String? = null

    /**
     * User header info.
     */
    var user_header_info: UserHeaderInfo? = null
}
