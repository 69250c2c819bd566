/*
 * Base class for use cases that only holds the given Context.
 */
package jp.co.cyvalia.commonlibrary.models.app.usecase

import android.content.Context

open class AppUseCase(val context: Context) {
}
