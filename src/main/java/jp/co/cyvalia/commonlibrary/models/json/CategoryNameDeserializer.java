/*
 * Gson adapter that wraps a JSON value in CategoryName through getAsString. A number becomes its
 * text form, and an object makes getAsString throw.
 */
package jp.co.cyvalia.commonlibrary.models.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryName;

public class CategoryNameDeserializer implements JsonDeserializer<CategoryName> {
    @Override
    public CategoryName deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new CategoryName(json.getAsString());
    }
}
