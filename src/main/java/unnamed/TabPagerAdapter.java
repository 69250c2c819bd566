/*
 * Supplies a pager with two tabs. Position 0 is a DetailFragment and position 1 is a
 * TopicsListFragment, and each gets arguments built by FragmentArguments.of from that fragment's
 * TAG. Tab titles come from matching string resources, resolved through the stored context.
 * getCount fixes the page count at 2, which limits the positions the pager asks for in getItem and
 * getPageTitle to 0 and 1.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept only so getPageTitle can resolve string resources.
     */
    public Context context;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param fm      フラグメントマネージャ
     */
    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * アイテムを返す
     *
     * @param position ポジション
     * @return フラグメントのアイテム
     */
    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1. Because getCount returns 2, the pager
        // never requests such a position.
        Fragment fragment = null;
        Bundle bundle;
        switch (position) {
            case 0:
                bundle = FragmentArguments.of(DetailFragment.TAG);
                fragment = new DetailFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                bundle = FragmentArguments.of(TopicsListFragment.TAG);
                fragment = new TopicsListFragment();
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * タイトルを返す
     *
     * @param position ポジション
     * @return タイトル
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Stays 0 for positions outside 0 and 1, which getCount keeps the pager from requesting.
        int resourceId = 0;

        switch (position) {
            case 0:
                resourceId = R.string.detailfragment_tab;
                break;
            case 1:
                resourceId = R.string.topicsfragment_tab;
            default:
                break;
        }

        // The title is resolved through the stored context, so it follows that context's resources
        // and locale.
        return context.getString(resourceId);
    }

    @Override
    public int getCount() {
        // This count must match the cases in getItem and getPageTitle. Adding a tab means updating
        // all three.
        return 2;
    }
}
