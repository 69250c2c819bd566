/*
 * Base response model whose nested header holds a boolean result flag, false by default.
 */
package jp.co.cyvalia.commonlibrary.models.entities

open class ApiResultEntity {
    @JvmField
    var header: Header = Header()

    class Header {
        @JvmField
        var result = false
    }
}
