/*
 * Gson adapter that reads an array of wrapper objects. It unwraps each element's category_info
 * field, maps it to CategoryInfo through the context, and returns the list as
 * MangaOriginalCategoryInfos, keeping array order.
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
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.mangas.MangaOriginalCategoryInfos;

public class MangaOriginalCategoryInfosDeserializer implements JsonDeserializer<MangaOriginalCategoryInfos> {
    @Override
    public MangaOriginalCategoryInfos deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();

        List<CategoryInfo> mangaOriginalCategoryInfoList = new ArrayList<>();

        for (JsonElement element : jsonArray) {
            // Every element must be a JSON object; a primitive or JSON null element fails this
            // cast with ClassCastException.
            JsonObject object = (JsonObject) element;
            JsonElement categoryInfo = object.get("category_info");
            // A missing key rejects the entire array instead of skipping one entry. An explicit
            // null value still passes, since get returns JsonNull for it.
            if (categoryInfo == null) {
                throw new IllegalArgumentException("category_infoがレスポンスに存在しません。");
            }
            mangaOriginalCategoryInfoList.add(context.deserialize(categoryInfo, CategoryInfo.class));
        }
        return new MangaOriginalCategoryInfos(mangaOriginalCategoryInfoList);
    }
}
