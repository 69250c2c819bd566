/*
 * Gson adapter that reads an array of wrapper objects. It unwraps each element's category_info
 * field, maps it to CategoryInfo through the context, and returns the list as BlogSubCategoryInfos
 * in array order.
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

import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryInfo;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.blogs.BlogSubCategoryInfos;

public class SubCategoryInfosDeserializer implements JsonDeserializer<BlogSubCategoryInfos> {
    @Override
    public BlogSubCategoryInfos deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();

        List<CategoryInfo> blogSubCategoryInfoList = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            // Every element must be an object; a primitive or JSON null element fails this cast
            // with ClassCastException.
            JsonObject object = (JsonObject) element;
            JsonElement categoryInfo = object.get("category_info");
            // A missing key rejects the whole array instead of skipping the entry. An explicit
            // null value is not caught here, since get returns JsonNull for it.
            if (categoryInfo == null) {
                throw new IllegalArgumentException("category_infoがレスポンスに存在しません。");
            }
            blogSubCategoryInfoList.add(context.deserialize(categoryInfo, CategoryInfo.class));
        }
        return new BlogSubCategoryInfos(blogSubCategoryInfoList);
    }
}
