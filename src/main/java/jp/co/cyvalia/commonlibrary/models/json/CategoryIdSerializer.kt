/*
 * Gson serializer that writes a CategoryId as the result of its intValue() call, so it appears as
 * a bare value instead of an object. Null becomes JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId

class CategoryIdSerializer : JsonSerializer<CategoryId> {
    override fun serialize(
        src: CategoryId?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(src?.intValue())
}
