/*
 * Notifications screen inside the side-menu layout, with tabs backed by a ViewPager and
 * TabPagerAdapter. Selecting the tab at position 1 clears the Topics new-item flag, refreshes the
 * new-topics marks and records that the tab was viewed. onPause asks each RefreshableFragment to
 * mark its topics read, skipping TopicsListFragment unless that tab was viewed. Both onPause and
 * onResume clear the TopicsManage flag, and a change in the topics list reloads the side menu.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;

import unnamed.DetailFragment;
import unnamed.NotificationsBinding;
import unnamed.RefreshableFragment;
import unnamed.TabPagerAdapter;
import unnamed.TopicsListFragment;
import jp.co.cyvalia.novel_manage.R;

public class NotificationsActivity extends AbstractSideMenuActivity
        implements DetailFragment.NotificationTabListener, TopicsListFragment.OnChangeTopicsListener {

    /**
     * Only ever set to true, so once the topics tab has been viewed it stays true for this
     * instance.
     */
    public boolean topicsTabSelected;
    public NotificationsBinding binding;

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
        return binding.listLayout.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.contentBinding.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate because the overridden getters above read this binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notifications, null, false);
        super.onCreate(savedInstanceState);

        binding.contentBinding.viewPager.setAdapter(new TabPagerAdapter(this,
                getSupportFragmentManager()));
        binding.contentBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // topics tab
                if (position == 1) {
                    // The Topics flag is cleared, unlike the TopicsManage flag cleared in onPause
                    // and onResume.
                    TopicsModel.dropExistNewTopicsFlg(NotificationsActivity.this,
                            SharedPrefsKeys.Topics.class);
                    refreshNewTopicsMarks();
                    topicsTabSelected = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.contentBinding.tabLayout.setupWithViewPager(binding.contentBinding.viewPager);
        binding.contentBinding.tabLayout.setAutoTabMode(binding.contentBinding.container);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notifications, menu);
        return true;
    }

    @Override
    public void onPause() {
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A TopicsListFragment is skipped until its tab has been selected, so topics the user
            // never opened are not marked read.
            if (fragment instanceof TopicsListFragment && !topicsTabSelected) {
                continue;
            }
            if (fragment instanceof RefreshableFragment) {
                ((RefreshableFragment) fragment).markTopicsRead();
            }
        }

        // Runs before super.onPause, after the fragments have marked their topics read.
        TopicsModel.dropExistNewTopicsFlg(this, SharedPrefsKeys.TopicsManage.class);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TopicsModel.dropExistNewTopicsFlg(this, SharedPrefsKeys.TopicsManage.class);
        // Refreshes the marks after the flag is cleared, so they reflect the cleared state.
        refreshNewTopicsMarks();
    }

    @Override
    public void onTopicsChanged() {
        reloadSideMenu();
    }

}
