/*
 * Gson adapter that turns a bare JSON number into an AppInfoVersion through getAsInt. A numeric
 * string also converts, while a non-numeric string or an object element throws.
 */
package jp.co.cyvalia.commonlibrary.models.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import jp.co.cyvalia.commonlibrary.models.data.meta.AppInfoVersion;

public class AppInfoVersionDeserializer implements JsonDeserializer<AppInfoVersion> {
    @Override
    public AppInfoVersion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new AppInfoVersion(json.getAsInt());
    }
}
