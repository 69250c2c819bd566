/*
 * Gson adapter that wraps a JSON value in CategoryThumbnail through getAsString. A number becomes
 * its text form, and an object element makes getAsString throw.
 */
package jp.co.cyvalia.commonlibrary.models.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;

public class CategoryThumbnailDeserializer implements JsonDeserializer<CategoryThumbnail> {
    @Override
    public CategoryThumbnail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new CategoryThumbnail(json.getAsString());
    }
}
