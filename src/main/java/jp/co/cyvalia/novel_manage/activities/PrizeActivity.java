/*
 * Side-menu screen that shows prize tabs in a ViewPager, with a tab layout tied to the pager. It
 * opens on the tab index passed as the "tabPosition" extra. The side-menu getters hand the base
 * class views from the binding inflated in onCreate. Once a page reports it has loaded, a one-time
 * tutorial may be shown. While it is up, the drawer is locked closed and back presses are ignored;
 * dismissing it unlocks the drawer.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import unnamed.DrawerLayoutBinding;
import unnamed.PrizeTabAdapter;
import unnamed.SideMenuHost;
import unnamed.TutorialHelper;
import jp.co.cyvalia.novel_manage.R;

public class PrizeActivity extends AbstractSideMenuActivity implements SideMenuHost.SideMenuCallbacks, TutorialView.DismissListener {

    public DrawerLayoutBinding binding;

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
        return binding.navigationBinding.listView;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.contentBinding.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate because the getters above dereference binding and the
        // base setup may call them; reversing the order risks a null binding.
        binding = DrawerLayoutBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // Defaults to the first tab (0) when the caller supplies no position.
        int tabPosition = getIntent().getIntExtra("tabPosition", 0);
        final ViewPager viewPager = binding.contentBinding.viewPager;
        PrizeTabAdapter adapter = new PrizeTabAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(tabPosition);

        // Viewページャと連動
        AutoSelectModeTabLayout tabLayout = binding.contentBinding.tabLayout;
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setAutoTabMode(binding.contentBinding.container);
        tabLayout.setSelectedTabIndicatorColor(ResourcesUtils.getColor(getApplicationContext(), R.color.tab_indicator));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_prize, menu);
        return true;
    }

    @Override
    public void onPageLoaded() {
        // Locks the drawer only when the tutorial is actually shown this time; onDismiss undoes
        // the lock.
        if (TutorialHelper.showTutorialOnce(this, binding.contentFrame, TutorialType.WEB_CONTENTS_PRIZE)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void onDismiss() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the tutorial overlay is on screen, so the tutorial must be
        // dismissed first.
        if (TutorialHelper.isTutorialShowing(binding.contentFrame)) {
            return;
        }

        super.onBackPressed();
    }
}
