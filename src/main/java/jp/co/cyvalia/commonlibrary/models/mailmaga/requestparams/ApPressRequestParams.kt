package jp.co.cyvalia.commonlibrary.models.mailmaga.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams

/**
 * Ap_press関連のApiに渡すリクエストパラメータ
 */
class ApPressRequestParams(context: Context) : BaseRequestParams(context) {
    /**
     * メールマガジンの登録状態を変更するフラグ
     * @param subscribe 変更後の登録状況
     * @return boolean trueなら購読に、falseなら購読をやめる
     */
    var subscribe: Boolean = false
}
