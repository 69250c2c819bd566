package jp.co.cyvalia.commonlibrary.result

import androidx.lifecycle.Observer

/**
 * 未処理のEvent<T>コンテンツのみを処理する Event<T>用のオブザーバー。
 *
 * @param onEventUnhandledContent 未処理のコンテンツに対して呼び出される処理。
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * The callback runs only when getContentIfNotHandled returns non-null content.
     */
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
