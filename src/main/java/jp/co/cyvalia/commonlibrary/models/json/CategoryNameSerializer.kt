/*
 * Gson serializer that flattens a CategoryName to the value returned by its print() call. A null
 * source becomes JSON null instead of an object.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryName

class CategoryNameSerializer : JsonSerializer<CategoryName> {
    override fun serialize(
        src: CategoryName?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(
        src?.print()
    )
}
