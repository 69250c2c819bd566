/*
 * Gson adapter that reads an array of wrapper objects. It unwraps each element's category_info
 * field and lets the context map it to BlogCategoryInfo. The results are wrapped in
 * BlogCategoryInfos in array order.
 */
package jp.co.cyvalia.commonlibrary.models.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogCategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogCategoryInfos;

public class BlogCategoryInfosDeserializer implements JsonDeserializer<BlogCategoryInfos> {
    @Override
    public BlogCategoryInfos deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();

        List<BlogCategoryInfo> blogCategoryInfoList = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            // The cast assumes every element is an object; a primitive or JSON null element fails
            // with ClassCastException.
            JsonObject object = (JsonObject) element;
            JsonElement categoryInfo = object.get("category_info");
            // A missing key aborts the whole array instead of skipping one entry. An explicit null
            // value passes this check, because get returns JsonNull for it.
            if (categoryInfo == null) {
                throw new IllegalArgumentException("category_infoがレスポンスに存在しません。");
            }
            blogCategoryInfoList.add(context.deserialize(categoryInfo, BlogCategoryInfo.class));
        }
        return new BlogCategoryInfos(blogCategoryInfoList);
    }
}
