/*
 * Fetches the app's meta info and maps the "body" inside "result" into a MetaInfoEntity, delivered
 * in a SuccessEvent or FailureEvent. Static helpers keep the latest version and the store URL in a
 * private "appInfo" preferences file. savePreferences stores them from a fetched entity.
 * availableNewVersion compares the stored version with the installed one through
 * compareVersionName, and goToAppStore opens the stored URL. A has-shown-dialog flag in the same
 * file records whether the update prompt was shown; availableNewVersion resets it whenever it
 * offers no update, except when no version is stored at all.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.entities.MetaInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;
import jp.co.cyvalia.commonlibrary.utils.ArraysUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaInfoModel extends AbstractVolleyAccessModel {
    /**
     * ログを書き出すときに使用するタグ。
     */
    private static final String TAG = "MetaInfoModel";

    /**
     * メタ情報APIのURL。
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/meta/metaInfo.json");

    /**
     * このAPIアクセスが成功したことを通知するイベント。
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {

        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * このAPIアクセスが失敗したことを通知するイベント。
     */
    public static class FailureEvent extends VolleyApiAccessErrorEvent {

        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public MetaInfoModel(Context context, RequestQueue queue, String childTag) {
        super(context, queue, childTag);
    }

    /**
     * APIアクセス後にレスポンスをパースして、最終呼び出し元に返すエンティティに変換します。
     * このメソッドは画面のUIスレッド上では実行されないので、UIスレッドを阻害するような時間がかかる処理を
     * ここで行っても問題ありません。
     *
     * @param json APIからの応答JSON。
     * @return レスポンスをパースして変換した各APIのエンティティオブジェクトを返します。
     */
    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // A missing "result" or "body" makes getJSONObject throw JSONException.
        JSONObject resultJsonObj = json.getJSONObject("result");
        JSONObject bodyJson = resultJsonObj.getJSONObject("body");
        // resultObjectをJsonObjectのまま返す必要もないので各APIごとのEntityにパースして返す。
        Gson gson = new Gson();

        return gson.fromJson(bodyJson.toString(), MetaInfoEntity.class);
    }

    /**
     * APIアクセス後に失敗した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     *
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        FailureEvent event = new FailureEvent(entity);
        return event;
    }

    /**
     * APIアクセス後に成功した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     *
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        SuccessEvent event = new SuccessEvent(entity);
        return event;
    }

    /**
     * リクエスト先のAPIエンドポイント(URL)を設定して返します。
     *
     * @return リクエスト先のAPIエンドポイント(URL)。
     */
    @Override
    public String setApiUrl() {
        return API_URL;
    }

    /**
     * VolleyManagerのキャンセルなどに使うタグを設定して返します。 通常はフラグメントなどの呼び出し元を指定すればよいと思いますが、
     * 複数の呼び出し元で利用される場合や、アプリ共通の処理としてこのモデルを使う場合などの場合はタグを適宜カスタマイズしてください。
     *
     * @return リクエスト送信時に設定するタグ。
     */
    @Override
    public String setChildTag() {
        return TAG;
    }

    /**
     * バージョン名は3つの数値で構成されるものを想定します。
     * 各数値は.で区切ります。左から1.1.1に対応します。
     *
     * @param versionNamePrefer 1.1.1の形式
     * @param versionNameLatter 1.1.1の形式
     * @return 1: 引数2の方が新しい  0: 引数1と引数2が同じ場合  -1: 引数1の方が新しい
     */
    public static int compareVersionName(String versionNamePrefer, String versionNameLatter) {
        // The dot is escaped because split takes a regex, in which a bare "." matches any
        // character.
        int[] resultPrefer = ArraysUtils.convertStringsToInts(versionNamePrefer.split("\\."));
        int[] resultLatter = ArraysUtils.convertStringsToInts(versionNameLatter.split("\\."));

        if (resultPrefer.length != 3 || resultLatter.length != 3) {
            throw new IllegalArgumentException(String.format("不正なバージョン名 versionNamePrefer:%s versionNameLatter:%s", versionNamePrefer, versionNameLatter));
        }

        int prefer0 = resultPrefer[0];
        int prefer1 = resultPrefer[1];
        int prefer2 = resultPrefer[2];

        int latter0 = resultLatter[0];
        int latter1 = resultLatter[1];
        int latter2 = resultLatter[2];

        // Parts are compared as numbers, most significant first. For example, "1.2.3" against
        // "1.10.0": the majors are equal and 2 < 10, so the result is 1, where a string comparison
        // would put "1.2" after "1.10".
        if (prefer0 == latter0 && prefer1 == latter1 && prefer2 == latter2) {
            return 0;
        } else if (prefer0 < latter0) {
            return 1;
        } else if (prefer0 == latter0 && prefer1 < latter1) {
            return 1;
        } else if (prefer0 == latter0 && prefer1 == latter1 && prefer2 < latter2) {
            return 1;
        }

        // Every case where the first version is newer ends here. For example, "2.0.0" against
        // "1.9.9" fails every test above because 2 > 1, giving -1.
        return -1;
    }

    /**
     * バージョンチェック用の共通プリファレンスを取得します。
     *
     * @param context コンテキスト
     * @return バージョンチェック用の共通プリファレンス
     */
    private static SharedPreferences getPreferences(Context context) {
        // A separate file from the login preferences, holding only the version, the URL and the
        // dialog flag.
        return context.getSharedPreferences("appInfo", Context.MODE_PRIVATE);
    }

    /**
     * アプリを最新バージョンに更新できるかを判別します。
     *
     * @param context コンテキスト
     * @return Boolean true:更新可能, false:更新不可能
     */
    public static boolean availableNewVersion(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // 最新versionが保存されていない場合は、更新不可能
        String latestVersion = preferences.getString(SharedPrefsKeys.AppInfo.VERSION.getCode(), "");
        // Returns early without touching the dialog flag.
        if (latestVersion.isEmpty()) {
            return false;
        }

        // URLが保存されていない場合は、更新不可
        String url = preferences.getString(SharedPrefsKeys.AppInfo.URL.getCode(), "");
        if (!url.isEmpty()) {
            String registeredVersion = AppInfoUtils.getVersionName(context);

            // 最新バージョン番号の方が現在登録済みのバージョン番号より新しい場合は、更新可能
            if (compareVersionName(registeredVersion, latestVersion) > 0) {
                return true;
            }
        }

        // 次回のために、ダイアログ表示済みパラメータをリセットする
        registerHasShownDialog(context, false);
        return false;
    }

    /**
     * ダイアログを表示したかを設定します。
     *
     * @param context コンテキスト
     * @param hasShown ダイアログを表示したか
     */
    public static void registerHasShownDialog(Context context, boolean hasShown) {

        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SharedPrefsKeys.AppInfo.HAS_SHOWN_DIALOG.getCode(), hasShown);
        editor.apply();
    }

    /**
     * ダイアログを表示したかを取得します。
     *
     * @param context コンテキスト
     * @return ダイアログを表示したか
     */
    public static boolean hasShownDialog(Context context) {
        // With nothing stored, the default of false means the dialog counts as not yet shown.
        return getPreferences(context).getBoolean(SharedPrefsKeys.AppInfo.HAS_SHOWN_DIALOG.getCode(), false);
    }

    /**
     * アプリストアへ遷移します。
     *
     * @param activity activity
     */
    public static void goToAppStore(Activity activity) {
        // With no URL stored this parses "". availableNewVersion returns true only when a URL
        // exists, so it can gate this call.
        String url = getPreferences(activity).getString(SharedPrefsKeys.AppInfo.URL.getCode(), "");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * 設定ファイルにバージョン情報を書き込みます。
     *
     * @param context コンテキスト
     * @param entity メタ情報
     */
    public static void savePreferences(Context context, MetaInfoEntity entity) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites the previous pair. The stored version needs three numeric parts for
        // availableNewVersion to compare it.
        editor.putString(SharedPrefsKeys.AppInfo.VERSION.getCode(), entity.meta_info.version);
        editor.putString(SharedPrefsKeys.AppInfo.URL.getCode(), entity.meta_info.url);
        editor.apply();
    }
}
