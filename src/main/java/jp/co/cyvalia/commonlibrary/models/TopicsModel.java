package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.data.TopicsPrefsKey;
import jp.co.cyvalia.commonlibrary.models.entities.AbstractTopicsEntity;
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * トピックをAPIから取得し、最新のトピックを持っているか、まだ読んでいないトピックがどのくらいあるか、最新のトピック番号がどれなのかをprefsに保存します。
 */
public class TopicsModel extends AbstractVolleyAccessModel {

    public static final String TAG = TopicsModel.class.getSimpleName();
    private static final String API_URL = ApiUtils.getApiUrl("api/topix/topix.json");

    public TopicsModel (Context context, RequestQueue queue, String parentTag) {
        super(context, queue, parentTag);
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        JSONObject resultBody = jsonObject.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(resultBody.toString(), TopicsEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new SuccessEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new FailureEvent(entity);
    }

    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public static Set<String> getHasReadTopicsFromPrefs(Context context) {
        return getHasReadTopicsFromPrefs(SharedPrefsKeys.Topics.class, context);
    }

    public static Set<String> getHasReadTopicsFromPrefs(Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass, Context context) {
        // SharedPreferencesから読んだsetは変更不可なため、注意。
        Set<String> hasReadTopicsNos = context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE)
                .getStringSet(keyCode(context, topicsPrefsClass, "READ_TOPICS"), new LinkedHashSet<String>());
        return new LinkedHashSet<>(hasReadTopicsNos);
    }

    private static String keyCode(Context context, Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass, String keyName) {
        Object[] prefsKeys = topicsPrefsClass.getEnumConstants();
        for(Object prefsKey: prefsKeys) {
            if(((Enum<?>) prefsKey).name().equals(keyName)) return ((TopicsPrefsKey) prefsKey).getCode(context);
        }
        return null;
    }

    private static int calcNotYetReadTopicsNum(List<AbstractTopicsEntity.TopicsContentEntity> topicses, Set<String> hasReadTopicsNos) {
        int notYetReadTopixNum = topicses.size();
        if (hasReadTopicsNos != null) {
            for (AbstractTopicsEntity.TopicsContentEntity topics : topicses) {
                if(hasReadTopicsNos.contains(topics.getTopicsNoString())) notYetReadTopixNum = --notYetReadTopixNum;
            }
        }
        return notYetReadTopixNum;
    }

    public static void saveHasReadTopics(Context context, long hasReadTopicsNo) {
        saveHasReadTopics(SharedPrefsKeys.Topics.class, context, Long.toString(hasReadTopicsNo));
    }

    public static void saveHasReadTopics(Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass, Context context, final String... hasReadTopicsNos) {
        Set<String> hasReadTopicses = getHasReadTopicsFromPrefs(topicsPrefsClass, context);
        hasReadTopicses.addAll(Arrays.asList(hasReadTopicsNos));

        SharedPreferences.Editor prefs = context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE).edit();
        prefs.putStringSet(keyCode(context, topicsPrefsClass, "READ_TOPICS"), hasReadTopicses);
        prefs.apply();
    }

    public static boolean saveTopicsInfoToPrefs(Context context, TopicsEntity topicses) {
        return saveTopicsInfoToPrefs(SharedPrefsKeys.Topics.class, context, topicses);
    }

    public static boolean saveTopicsInfoToPrefs(Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass, Context context, final AbstractTopicsEntity topicses) {
        List<? extends AbstractTopicsEntity.TopicsContentEntity> topicsContents = topicses.getTopicsList();
        SharedPreferences prefs = context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE);
        if (topicsContents == null || (topicsContents.size() == 0)) {
            prefs.edit().clear().apply();
            return false;
        }

        Set<String> hasReadTopicsNos = getHasReadTopicsFromPrefs(topicsPrefsClass, context);
        deleteOldTopics((List) topicsContents, hasReadTopicsNos);

        int notYetReadTopixNum = calcNotYetReadTopicsNum((List) topicsContents, hasReadTopicsNos);

        String lastNo;
        try{
            lastNo = prefs.getString(keyCode(context, topicsPrefsClass, "LAST_NO"), "");
        }
        // LAST_NOがint型で保存されている場合に対応
        catch(ClassCastException e){
            lastNo = String.valueOf(prefs.getInt(keyCode(context, topicsPrefsClass, "LAST_NO"), Integer.MIN_VALUE));
        }
        boolean isNewTopicsAdded = false;

        SharedPreferences.Editor editor = prefs.edit();
        String newHasReadNo = topicsContents.get(0).getTopicsNoString();

        if(!lastNo.equals(newHasReadNo)) {
            // 先頭のトピック番号が前回と異なれば、新着フラグを立てる。
            editor.putBoolean(keyCode(context, topicsPrefsClass, "EXIST_NEW_TOPICS"), true);
            isNewTopicsAdded = true;
        }

        editor.putStringSet(keyCode(context, topicsPrefsClass, "READ_TOPICS"), hasReadTopicsNos);
        editor.putInt(keyCode(context, topicsPrefsClass, "NOT_YET_READ_TOPICS_NUM"), notYetReadTopixNum);
        editor.putString(keyCode(context, topicsPrefsClass, "LAST_NO"), newHasReadNo);

        editor.apply();

        return isNewTopicsAdded;
    }


    private static void deleteOldTopics(List<AbstractTopicsEntity.TopicsContentEntity> topicsContents, Set<String> hasReadTopicsNos) {
        if (hasReadTopicsNos != null) {
            Iterator<String> iterator = hasReadTopicsNos.iterator();
            while(iterator.hasNext()) {
                String topicsNo = iterator.next();
                boolean isExist = false;
                for (AbstractTopicsEntity.TopicsContentEntity topics : topicsContents) {
                    if (topicsNo.equals(topics.getTopicsNoString())) {
                        isExist = true;
                        break;
                    }
                }

                // トピックがなくなっていたら
                if (!isExist) {
                    iterator.remove();
                }
            }
        }
    }

    public static boolean isExistNewTopics(Context context, Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass) {
        return existNewTopics(context, SharedPrefsKeys.Topics.class) || existNewTopics(context, topicsPrefsClass);
    }

    public static boolean existNewTopics(Context context, Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass) {
        return context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE).getBoolean(keyCode(context, topicsPrefsClass, "EXIST_NEW_TOPICS"), false);
    }

    public static int getNotYetReadTopicsNum(Context context) {
        return getNotYetReadTopicsNum(SharedPrefsKeys.Topics.class, context);
    }

    public static int getNotYetReadTopicsNum(Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE);
        return prefs.getInt(keyCode(context, topicsPrefsClass, "NOT_YET_READ_TOPICS_NUM"), 0);
    }

    public static void dropExistNewTopicsFlg(Context context, Class<? extends Enum<? extends TopicsPrefsKey>> topicsPrefsClass) {
        SharedPreferences.Editor editor = context.getSharedPreferences(keyCode(context, topicsPrefsClass, "PREFS_NAME"), Context.MODE_PRIVATE).edit();
        editor.putBoolean(keyCode(context, topicsPrefsClass, "EXIST_NEW_TOPICS"), false);
        editor.apply();
    }

}
