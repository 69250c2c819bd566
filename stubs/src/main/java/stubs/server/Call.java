// Stand-in for the site's server: one request as the handlers see it, and its failure answer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The request fields, the session token and the base URL the client used. */
final class Call {

    final JsonObject params;
    final String token;
    final String base;
    /** Set-Cookie value to send back, if the call changes the session. */
    String setCookie;

    Call(JsonObject params, String token, String base) {
        this.params = params;
        this.token = token;
        this.base = base;
    }

    JsonElement get(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    String s(String key) {
        JsonElement e = get(key);
        return e == null ? "" : e.getAsString();
    }

    int i(String key) {
        JsonElement e = get(key);
        return e == null || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    boolean b(String key) {
        JsonElement e = get(key);
        if (e == null) {
            return false;
        }
        String v = e.getAsString();
        return v.equals("true") || v.equals("1");
    }

    Integer boxed(String key) {
        return get(key) == null ? null : i(key);
    }

    JsonObject o(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    JsonArray a(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** A failure answer: header.result false, body.error_code and body.error_message_list. */
    static final class ApiError extends RuntimeException {
        final int code;
        final String[] messages;
        /** Extra body.error_info, e.g. {novel_content_info} for blockEdit. */
        JsonObject errorInfo;

        ApiError(int code, String... messages) {
            super(String.join(" ", messages));
            this.code = code;
            this.messages = messages;
        }

        ApiError with(JsonObject info) {
            errorInfo = info;
            return this;
        }
    }
}
