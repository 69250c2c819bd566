/*
 * Gson adapter that turns an array of wrappers into a TagInfo list by unwrapping each element's
 * tag_info object, keeping array order.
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

import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;

public class CandidateTagInfoListDeserializer implements JsonDeserializer<List<TagInfo>> {
    @Override
    public List<TagInfo> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();

        List<TagInfo> arrayList = new ArrayList<>();

        for(JsonElement element : jsonArray) {
            // This filters only Java nulls. A JSON null entry is a JsonNull, which fails the
            // JsonObject cast. A wrapper without tag_info hands null to the context, which adds a
            // null entry.
            if(element != null) {
                arrayList.add(context.deserialize(((JsonObject)element).getAsJsonObject("tag_info"), TagInfo.class));
            }
        }
        return arrayList;
    }
}
