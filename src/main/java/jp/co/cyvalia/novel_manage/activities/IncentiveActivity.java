/*
 * Tabbed incentive screen inside the side-menu frame. onCreate sets up a ViewPager with
 * IncentivePagerAdapter and opens the tab given by the "tabPosition" extra, or tab 0 if it is
 * absent. Back is swallowed while the tutorial shows. On a web tab, back first rewinds the WebView
 * history. The tutorial is shown once on request and locks the drawer closed until onDismiss.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import unnamed.DrawerLayoutBinding3;
import unnamed.IncentivePagerAdapter;
import unnamed.IncentiveTutorialHost;
import unnamed.IncentiveWebFragment;
import unnamed.TutorialHelper;

public class IncentiveActivity extends AbstractSideMenuActivity implements IncentiveTutorialHost.TutorialListener, TutorialView.DismissListener {
    public static final int DEFAULT_CODE = 0;

    public DrawerLayoutBinding3 binding;

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public ListView getListView() {
        return binding.navHeader.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.appBar.toolbar;
    }

    @Override
    public void onBackPressed() {
        // While the tutorial covers the content, back does nothing at all.
        if(TutorialHelper.isTutorialShowing(binding.contentContainer)) {
            return;
        }
        IncentivePagerAdapter adapter = (IncentivePagerAdapter) binding.appBar.viewPager.getAdapter();
        Fragment currentFragment = adapter.currentFragment;
        if(currentFragment instanceof IncentiveWebFragment) {
            IncentiveWebFragment fragment = (IncentiveWebFragment) currentFragment;
            final boolean result;
            // WebViewの履歴を先頭まで戻す
            if(fragment.webView.canGoBack()) {
                // Rewinds the whole history in one press. For example, pages A, B, C return
                // straight to A. The next press finds canGoBack false and falls through to the
                // normal back behaviour.
                while(fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                }
                result = true;
            } else {
                result = false;
            }
            if(result) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate because the side-menu getters return views from this
        // binding.
        binding = DrawerLayoutBinding3.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        final int tabPosition = getIntent().getIntExtra("tabPosition", 0);
        binding.appBar.viewPager.setAdapter(new IncentivePagerAdapter(this, getSupportFragmentManager()));
        binding.appBar.viewPager.setCurrentItem(tabPosition);
        // The tabs are linked after the adapter and current item are set, so they show the pager's
        // pages and the selected tab.
        binding.appBar.tabLayout.setupWithViewPager(binding.appBar.viewPager);
        binding.appBar.tabLayout.setAutoTabMode(binding.appBar.container);
    }

    @Override
    public void showTutorial() {
        if(TutorialHelper.showTutorialOnce(this, binding.contentContainer, TutorialType.INCENTIVE)) {
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void onDismiss() {
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
