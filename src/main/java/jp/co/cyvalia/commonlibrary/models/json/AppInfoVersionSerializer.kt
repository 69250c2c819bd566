/*
 * Gson serializer that writes an AppInfoVersion as its intValue alone, so the JSON holds a single
 * value instead of an object. A null source serializes as JSON null.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.data.meta.AppInfoVersion

class AppInfoVersionSerializer : JsonSerializer<AppInfoVersion> {
    override fun serialize(
        src: AppInfoVersion?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = context!!.serialize(
        src?.intValue
    )
}
