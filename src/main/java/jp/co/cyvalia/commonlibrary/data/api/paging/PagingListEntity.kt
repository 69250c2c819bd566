package jp.co.cyvalia.commonlibrary.data.api.paging

/**
 * サーバーからページング対応で帰ってくるデータのリスト用interface
 * 次のページがあるのかどうかのstatusとリストを提供する
 */
interface PagingListEntity<out T> {
    /**
     * 次のページがあるのかどうかの判定をAPIの結果から取得するのかの忠実用のfunction
     */
    fun existsNextPage(): Boolean

    /**
     * サーバーから返ってきたデータのリスト
     */
    fun getList(): List<T>?
}
