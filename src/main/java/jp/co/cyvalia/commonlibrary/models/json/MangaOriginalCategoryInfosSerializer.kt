/*
 * Gson serializer that maps each element of MangaOriginalCategoryInfos.list to an object with a
 * single category_info key and emits the results as a JSON array. A null source or list becomes
 * JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaOriginalCategoryInfos

class MangaOriginalCategoryInfosSerializer : JsonSerializer<MangaOriginalCategoryInfos> {
    override fun serialize(
        src: MangaOriginalCategoryInfos?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(
        src?.list?.map { mapOf("category_info" to it) }
    )
}
