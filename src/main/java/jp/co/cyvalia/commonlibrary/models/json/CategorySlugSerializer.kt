/*
 * Gson serializer that writes a CategorySlug as the value returned by print(), not as an object. A
 * null source is emitted as JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategorySlug

class CategorySlugSerializer : JsonSerializer<CategorySlug> {
    override fun serialize(
        src: CategorySlug?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(src?.print())
}
