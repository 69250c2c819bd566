/*
 * Gson adapter that builds the popular tag list by unwrapping each array element's
 * popular_tag_info object into TagInfoEntity.PopularTagInfo, in array order.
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

import jp.co.cyvalia.commonlibrary.models.entities.TagInfoEntity;

public class PopularTagListDeserializer implements JsonDeserializer<List<TagInfoEntity.PopularTagInfo>> {
    @Override
    public List<TagInfoEntity.PopularTagInfo> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();

        List<TagInfoEntity.PopularTagInfo> arrayList = new ArrayList<>();

        for(JsonElement element : jsonArray) {
            // Only Java nulls are skipped here. A JSON null entry is a JsonNull, which fails the
            // JsonObject cast. A wrapper without popular_tag_info gives the context null, which
            // adds a null entry.
            if(element != null) {
                arrayList.add(context.deserialize(((JsonObject)element).getAsJsonObject("popular_tag_info"), TagInfoEntity.PopularTagInfo.class));
            }
        }
        return arrayList;
    }
}
