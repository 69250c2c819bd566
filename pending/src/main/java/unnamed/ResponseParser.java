/*
 * Builds a ContentSource from a JSON object and its se0 source.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser
{
    ContentSource parse(se0 source, JSONObject jsonObject) throws JSONException;
}
