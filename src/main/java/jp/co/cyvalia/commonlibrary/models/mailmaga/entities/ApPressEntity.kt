package jp.co.cyvalia.commonlibrary.models.mailmaga.entities

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity

/**
 * AP_PRESS関連のAPIで利用するエンティティ
 */
class ApPressEntity : VolleyResultEntity() {
    /**
     * 登録状態かを判定する
     * @return ユーザーが講読中ならtrue, 講読を止めているならfalse
     */
    var subscribe: Boolean = false
}
