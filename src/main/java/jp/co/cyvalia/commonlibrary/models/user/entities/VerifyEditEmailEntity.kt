package jp.co.cyvalia.commonlibrary.models.user.entities

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity

/**
 * Answer of the e-mail change confirmation: the address the account has from now on.
 */
class VerifyEditEmailEntity : VolleyResultEntity() {
    var email: String? = null
}
