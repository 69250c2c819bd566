/*
 * Extends AppInfoModel so that, after an update attempt, the saved app info entity is cleared only
 * on success; the constructor passes everything straight to the parent.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.models.AppInfoModel;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;

public class AppInfoUpdateModel extends AppInfoModel {
    public AppInfoUpdateModel(Context context, RequestQueue requestQueue, String childTag) {
        super(context, requestQueue, childTag);
    }

    @Override
    public void updateSavedAppInfo(boolean success) {
        // On failure the saved entity is left as it was.
        if (success) {
            AppInfoEntity.clearAppInfoEntity();
        }
    }
}
