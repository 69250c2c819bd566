/*
 * Exception carrying an integer error code alongside its message; the list constructor joins its
 * messages with newlines, so listOf("a", "b") gives the message "a\nb". isAuthError compares the
 * code with ApiErrorCodes.UNAUTHORIZE.
 */
package jp.co.cyvalia.commonlibrary.network.api

import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes

class ApiError : Exception {
    constructor(errorCode: Int, message: String) : super(message) {
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, message: String, error: Throwable) : super(message, error) {
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, messages: List<String>) : super(messages.joinToString("\n")) {
        this.errorCode = errorCode
    }

    val errorCode: Int
    val errorMessage: String
        get() {
            return message!!
        }

    val isAuthError: Boolean
        get() = errorCode == ApiErrorCodes.UNAUTHORIZE.code
}
