/*
 * Wraps a view in a new FrameLayout together with an 8 dp shadow strip and puts the frame where
 * the view was in its parent. The class cannot be instantiated and holds one static helper.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.DimensUtils;

public class ShadowViewCreator {

    private ShadowViewCreator() {
    }

    /**
     * ViewGroupの下方向にシャドウをつけたViewの生成
     *
     * @param context コンテキスト
     * @param shadowView ViewGroup
     */
    public static void layerShadow(final Context context, final ViewGroup shadowView) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        // shadowView must already be attached to a ViewGroup parent. Its index is read before
        // removal so the frame can take the same slot.
        ViewGroup parent = (ViewGroup) shadowView.getParent();
        int index = parent.indexOfChild(shadowView);
        // Removal comes first because a view can belong to only one parent.
        parent.removeView(shadowView);
        frameLayout.addView(shadowView);
        View shadow = new View(context);
        shadow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensUtils.transformDPtoPX(context, 8)));
        shadow.setBackgroundResource(R.drawable.toolbar_dropshadow);
        // Added after shadowView, so the strip draws over it.
        frameLayout.addView(shadow);
        // The frame is inserted at shadowView's former position in the parent.
        parent.addView(frameLayout, index);
    }

}
