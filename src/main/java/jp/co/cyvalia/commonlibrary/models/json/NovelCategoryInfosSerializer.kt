/*
 * Gson serializer that outputs NovelCategoryInfos as an array of objects, each holding one list
 * element under category_info. A null source or list serializes as JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.novels.NovelCategoryInfos

class NovelCategoryInfosSerializer : JsonSerializer<NovelCategoryInfos> {
    override fun serialize(
        src: NovelCategoryInfos?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(
        src?.list?.map { mapOf("category_info" to it) }
    )
}
