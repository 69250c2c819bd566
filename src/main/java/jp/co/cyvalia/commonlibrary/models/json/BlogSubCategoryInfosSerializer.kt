/*
 * Gson serializer that emits BlogSubCategoryInfos as an array of one-key objects, each list
 * element nested under category_info.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogSubCategoryInfos

class BlogSubCategoryInfosSerializer : JsonSerializer<BlogSubCategoryInfos> {
    override fun serialize(
        src: BlogSubCategoryInfos?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source or list serializes as JSON null, not as an empty array.
        return context!!.serialize(
            src?.list?.map { mapOf("category_info" to it) }
        )
    }
}
