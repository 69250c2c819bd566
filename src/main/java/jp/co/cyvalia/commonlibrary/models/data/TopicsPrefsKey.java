package jp.co.cyvalia.commonlibrary.models.data;

import android.content.Context;

public interface TopicsPrefsKey {
    String getCode(Context context);
}
