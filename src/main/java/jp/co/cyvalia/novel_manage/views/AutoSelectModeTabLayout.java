/*
 * Extends TabLayout so that, after the next layout pass, it compares its width to a target view;
 * if it is narrower, it switches to fixed, filling tabs at parent width. The listener then removes
 * itself, so the check runs once per call.
 */
package jp.co.cyvalia.novel_manage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.material.tabs.TabLayout;

public class AutoSelectModeTabLayout extends TabLayout {
    public AutoSelectModeTabLayout(Context context) {
        super(context);
    }
    public AutoSelectModeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSelectModeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // After the first layout, switches to fixed full-width tabs if this layout is narrower than the target view.
    public void setAutoTabMode(View target) {
        // Captured because, inside the anonymous listener, this refers to the listener rather than
        // the tab layout.
        final AutoSelectModeTabLayout tabLayout = this;
        getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // For example, tabs 300 wide against a 1080 wide target switch to fixed mode,
                // while equal or wider tabs keep their mode.
                if(tabLayout.getWidth() < target.getWidth()) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setTabGravity(GRAVITY_FILL);
                    ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    tabLayout.setLayoutParams(layoutParams);
                }
                // Runs in both branches, so later layout passes never repeat the check.
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } );
    }
}
