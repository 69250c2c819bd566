/*
 * Manages session cookies for Volley requests in two separate ways. The pair getHeaders(url) and
 * parseNetworkResponse(response, url) passes Set-Cookie values to the shared WebView
 * CookieManager, keyed by the URL's scheme and host, and reads them back as a Cookie header. The
 * pair that takes a Context parses a Set-Cookie value into a CookieBean and stores a name-keyed
 * map as JSON in private SharedPreferences. It then rebuilds a Cookie header from that map and
 * drops expired entries. Within each pair, a response must be parsed before a later request can
 * send the cookie it set.
 */
package jp.co.cyvalia.commonlibrary.network.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;

import com.android.volley.NetworkResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jp.co.cyvalia.commonlibrary.beans.CookieBean;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;

import org.apache.commons.lang3.StringUtils;

public class HttpHeaderManager {

    private static final String TAG = HttpHeaderManager.class.getSimpleName();

    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared static instance is wrapped
     * in synchronized(df). The pattern expects English day and month names with dashes inside the
     * date.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.ENGLISH);

    private HttpHeaderManager() {

    }

    /**
     * Appends a fixed app name and version to the platform's default http.agent property.
     */
    public static String apUserAgent() {
        return System.getProperty("http.agent") + " Android CyvaLiaNovelManage/4.0.4";
    }

    /**
     * The map always has a Cookie key. When CookieManager holds nothing for the host, the value is
     * null, whereas the Context variant leaves the key out.
     */
    public static Map<String, String> getHeaders(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String rawCookie = cookieManager.getCookie(omitUrlPath(url));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", rawCookie);
        return headerMap;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("Http", Context.MODE_PRIVATE);
    }

    private static String omitUrlPath(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        URL urlObj = null;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            Log.e(TAG, "不正なURL：" + url);
            throw new RuntimeException(e);
        }
        return urlObj.getProtocol() + "://" + urlObj.getHost() + "/";
    }

    /**
     * The header name is matched case-insensitively. Volley's headers map holds one value per
     * name, and the method returns after the first match, so at most one cookie is stored per
     * response. flush writes the cookie to persistent storage at once.
     */
    public static void parseNetworkResponse(NetworkResponse response, String requestUrl) {
        Map<String, String> headerMap = response.headers;
        CookieManager cookieManager = CookieManager.getInstance();
        if (headerMap != null) {
            for (Map.Entry<String, String> header : headerMap.entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    cookieManager.setCookie(omitUrlPath(requestUrl), header.getValue());
                    cookieManager.flush();
                    return;
                }
            }
        }
    }

    /**
     * Splits on ";" and takes the name and value from the first part with a split limit of 2, so
     * "a=b=c" keeps "b=c" as the value. For example, "sid=abc; Path=/; Secure; Max-Age=60" gives
     * name sid, value abc, path "/", secure true and an expiry 60000 ms from now. A first part
     * with no "=" throws, and a bad date or number also throws to the caller.
     */
    private static CookieBean parseRawCookie(String rawCookie) throws Exception{
        String[] rawCookieParams = rawCookie.split(";");

        String[] rawCookieNameAndValue = rawCookieParams[0].split("=", 2);

        if (rawCookieNameAndValue.length != 2) {
            throw new Exception("Invalid cookie: missing name and value.");
        }

        String cookieName = rawCookieNameAndValue[0].trim();
        String cookieValue = rawCookieNameAndValue[1].trim();

        CookieBean cookie = new CookieBean(cookieName, cookieValue);
        for (int i = 1; i < rawCookieParams.length; i++) {
            String rawCookieParamNameAndValue[] = rawCookieParams[i].trim().split("=");
            String paramName = rawCookieParamNameAndValue[0].trim();
            if (paramName.equalsIgnoreCase("secure")) {
                cookie.secure = true;
            } else {
                // An attribute with no "=", or with more than one, splits into other than two
                // parts and is skipped.
                if (rawCookieParamNameAndValue.length != 2) {
                    //パラメータに値がない場合はスルー
                    continue;
                }
                String paramValue = rawCookieParamNameAndValue[1].trim();
                if (paramName.equalsIgnoreCase("expires")) {
                    synchronized (df) {
                        cookie.expires = df.parse(paramValue);
                    }
                } else if (paramName.equalsIgnoreCase("max-age")) {
                    long deltaSecs = Long.parseLong(paramValue);
                    long nowMillis = System.currentTimeMillis();
                    cookie.expires = new Date(nowMillis + deltaSecs * 1000L);
                } else if (paramName.equalsIgnoreCase("domain")) {
                    cookie.domain = paramValue;
                } else if (paramName.equalsIgnoreCase("path")) {
                    cookie.path=paramValue;
                } else if (paramName.equalsIgnoreCase("comment")) {
                    //コメントは保持しない
                    continue;
                } else {
                    //未対応の属性は無視
                    continue;
                }
            }
        }
        return cookie;
    }

    /**
     * Does a read-modify-write of the whole map. An empty or missing JSON string parses to null,
     * which gives a fresh map. Cookies are keyed by name alone, so a new cookie replaces any older
     * one with the same name whatever its domain or path. commit writes synchronously.
     */
    private static void saveCookieToPrefs(Context context, CookieBean cookie) {
        SharedPreferences prefs = getPrefs(context);
        String savedJson = prefs.getString(SharedPrefsKeys.Http.SAVED_COOKIE.getCode(), "");
        Gson gson = new Gson();
        Map<String, CookieBean> cookieMap = gson.fromJson(savedJson, new TypeToken<Map<String, CookieBean>>() {
        }.getType());
        if (cookieMap == null) {
            cookieMap = new HashMap<>();
        }
        cookieMap.put(cookie.getCookieName(), cookie);

        SharedPreferences.Editor editor = prefs.edit();
        String json = gson.toJson(cookieMap);
        editor.putString(SharedPrefsKeys.Http.SAVED_COOKIE.getCode(), json);

        Log.e(TAG, Boolean.toString(editor.commit()));
    }

    /**
     * Walks the stored map and removes expired cookies through the Iterator, which avoids
     * ConcurrentModificationException. The live cookies are joined as "a=1;b=2;" with a trailing
     * semicolon. The pruned map is written back asynchronously with apply, and the Cookie key is
     * added only when at least one cookie remains.
     */
    public static Map<String, String> getHeaders(Context context, String url) {
        SharedPreferences prefs = getPrefs(context);
        String savedJson = prefs.getString(SharedPrefsKeys.Http.SAVED_COOKIE.getCode(), "");

        Gson gson = new Gson();
        Map<String, CookieBean> cookieMap = gson.fromJson(savedJson, new TypeToken<Map<String, CookieBean>>() {
        }.getType());
        String cookieValue = "";
        if (cookieMap != null) {
            Iterator i = cookieMap.entrySet().iterator();
            while(i.hasNext()){
                Map.Entry<String, CookieBean> entry = (Map.Entry<String, CookieBean>) i.next();
                synchronized (df) {
                    df.setTimeZone(TimeZone.getTimeZone("GMT"));
                }
                // A cookie whose expiry is already past is removed here, so the save below also
                // deletes it from storage.
                if (entry.getValue().expires.before(new Date())) {
                    i.remove();
                    continue;
                }
                cookieValue = new StringBuilder(cookieValue)
                        .append(entry.getValue().getCookieName())
                        .append("=")
                        .append(entry.getValue().getCookieValue())
                        .append(";")
                        .toString();
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SharedPrefsKeys.Http.SAVED_COOKIE.getCode(), gson.toJson(cookieMap));
        editor.apply();

        Map<String, String> headerMap = new HashMap<>();
        if (!StringUtils.isEmpty(cookieValue)) {
            headerMap.put("Cookie", cookieValue);
        }
        return headerMap;
    }

    /**
     * Unlike the CookieManager variant, this matches "Set-Cookie" with exact case. Parse errors
     * are logged and swallowed so response handling continues. Only the first matching header is
     * stored.
     */
    public static void parseNetworkResponse(Context context, NetworkResponse response, String requestUrl) {
        Map<String, String> headerMap = response.headers;
        if (headerMap != null) {
            for (Map.Entry<String, String> header : headerMap.entrySet()) {
                if ("Set-Cookie".equals(header.getKey())) {
                    try {
                        CookieBean cookie = parseRawCookie(header.getValue());
                        saveCookieToPrefs(context, cookie);
                    } catch (Exception e) {
                        Log.e(TAG, "cookieのparse処理でエラーが発生", e);
                    }
                    return;
                }
            }
        }
    }
}
