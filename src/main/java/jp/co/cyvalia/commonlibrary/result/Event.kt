package jp.co.cyvalia.commonlibrary.result

/**
 * LiveDataで一度だけ処理させたいコンテンツを包むイベント。
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time only, and null after that.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
