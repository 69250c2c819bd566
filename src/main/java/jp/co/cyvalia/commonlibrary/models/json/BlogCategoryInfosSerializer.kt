/*
 * Gson serializer that turns BlogCategoryInfos into a JSON array in which each list element is
 * wrapped in an object under the key category_info. A null source or list yields JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogCategoryInfos

class BlogCategoryInfosSerializer : JsonSerializer<BlogCategoryInfos> {
    override fun serialize(
        src: BlogCategoryInfos?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(
        src?.list?.map { mapOf("category_info" to it) }
    )
}
