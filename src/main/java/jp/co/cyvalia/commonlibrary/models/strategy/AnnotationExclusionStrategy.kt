/*
 * Makes Gson skip every field that carries @Exclude, during serialization and deserialization,
 * while never skipping a whole class.
 */
package jp.co.cyvalia.commonlibrary.models.strategy

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

import jp.co.cyvalia.commonlibrary.annotation.Exclude

/**
 * @Exclude を付与したフィールドを除外扱いにするStrategy
 */
class AnnotationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(field: FieldAttributes?): Boolean {
        // A null field gives false through the safe call, so it is never skipped.
        return field?.getAnnotation(Exclude::class.java) != null
    }

    override fun shouldSkipClass(klass: Class<*>?): Boolean {
        return false
    }
}
