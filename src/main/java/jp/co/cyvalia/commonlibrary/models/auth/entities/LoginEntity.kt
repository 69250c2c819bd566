/*
 * Login API result extending ApiResultEntity. Gson maps the JSON field names onto these
 * properties, and temp uses its own property name.
 */
package jp.co.cyvalia.commonlibrary.models.auth.entities

import com.google.gson.annotations.SerializedName
import jp.co.cyvalia.commonlibrary.models.entities.ApiResultEntity
import java.io.Serializable

/**
 * ログインエンティティ
 */
class LoginEntity : ApiResultEntity(), Serializable {
    /** プロフィール画像URL  */

    @SerializedName("profile_img_url")
    var profileImgUrl: String? = null

    /** 作家名  */
    @SerializedName("p_name")
    var pName: String? = null

    /**
     * If the JSON lacks citi_id, this keeps its initial value of 0.
     */
    @SerializedName("citi_id")
    var citiId: Int = 0

    /** 仮登録判定 */
    var temp: Boolean = false

    companion object {
        val TAG = LoginEntity::class.java.simpleName
    }
}
