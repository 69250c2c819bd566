/*
 * When its bottom sheet dialog is shown, finds the dialog's design_bottom_sheet frame and turns
 * off dragging on that frame's BottomSheetBehavior. The lookup runs on show, once per show,
 * against the dialog passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        AppCompatDialog dialog = this.dialog;
        // Only reads the host class's static value; the result is not used.
        int flag = ViewerSettingDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the dialog has no view with that id, this throws a NullPointerException before
        // BottomSheetBehavior.from is reached.
        Intrinsics.checkNotNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> bsb = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkNotNullExpressionValue(bsb, "from(bottomSheet!!)");
        // The sheet stays where it is placed and cannot be dragged closed or resized.
        bsb.setDraggable(false);
    }
}
