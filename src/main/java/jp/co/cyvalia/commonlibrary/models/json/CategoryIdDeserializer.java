/*
 * Gson adapter that reads a JSON number into CategoryId through getAsInt. A numeric string also
 * converts, while a non-numeric string or an object throws.
 */
package jp.co.cyvalia.commonlibrary.models.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryId;

public class CategoryIdDeserializer implements JsonDeserializer<CategoryId> {
    @Override
    public CategoryId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new CategoryId(json.getAsInt());
    }
}
