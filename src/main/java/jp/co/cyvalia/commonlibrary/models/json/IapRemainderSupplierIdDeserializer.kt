/*
 * Gson deserializer that reads a JSON array and collects the object under each element's supplier
 * key into a list of Supplier. The context converts each element, and the result keeps the array's
 * order.
 */
package jp.co.cyvalia.commonlibrary.models.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import jp.co.cyvalia.commonlibrary.models.entities.IapRemainderEntity.Supplier

// 配列の各要素は"supplier"キーの下にSupplierを持つ
class IapRemainderSupplierIdDeserializer : JsonDeserializer<List<Supplier>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Supplier> {
        // asJsonArray throws IllegalStateException when the input is not an array.
        val jsonArray = json.asJsonArray
        val suppliers: MutableList<Supplier> = ArrayList()
        for (element in jsonArray) {
            val supplierNameObject = element?.let {
                // asJsonObject throws when an element is not an object. A missing supplier key
                // makes deserialize return null, and the cast to Supplier then throws.
                context.deserialize<Supplier?>(it.asJsonObject.get("supplier"), Supplier::class.java) as Supplier
            } ?: continue
            suppliers.add(supplierNameObject)
        }
        return suppliers
    }
}
