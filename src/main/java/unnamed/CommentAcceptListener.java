/*
 * Saves a switch's checked state as the IS_ACCEPT_COMMENT preference through the fragment's
 * novelsInformationModel, then sets MessageDialogFragment.sDialogShown to true.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAcceptListener implements CompoundButton.OnCheckedChangeListener {
    public final NovelInformationFragment fragment;

    public CommentAcceptListener(NovelInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        NovelInformationFragment target = fragment;
        NovelInformationFragment.Companion companion = NovelInformationFragment.Companion;
        Intrinsics.checkNotNullParameter(target, "this$0");
        NovelsInformationModel model = target.novelsInformationModel;
        // Throws if the fragment's model has not been set yet, and nothing is written in that
        // case.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("novelsInformationModel");
            throw null;
        }

        SharedPreferences.Editor editor = model.getPreferences().edit();
        editor.putBoolean(SharedPrefsKeys.NovelsInformation.IS_ACCEPT_COMMENT.code, isChecked);
        // apply writes to disk asynchronously, but the new value is in the in-memory preferences
        // as soon as it returns.
        editor.apply();
        MessageDialogFragment.sDialogShown = true;
    }
}
