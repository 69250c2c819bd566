/*
 * Three tabs come from TITLES: getCount is its length, getPageTitle reads it, and getItem makes a
 * new fragment for each position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The contest tabs: entries (tab 0), the latest results and the past results (tab 2); the deep
 * links open tabs 0 and 2.
 */
public class PrizeTabAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.prize_tab_entry, R.string.prize_tab_results, R.string.prize_tab_history};

    public Context context;
    private boolean shown;

    public PrizeTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WebContPrizeEntryFragment();
            case 1:
                return new PrizeResultsFragment();
            // Position 2, and any other position, gives the past results tab.
            default:
                return new PrizeHistoryFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return context.getString(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    /**
     * Tells the screen once its first tab is up.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // shown is set before the call, so the callback fires once per adapter; with a context
        // that lacks the callbacks it is never set, and each later call checks again.
        if (!shown && context instanceof SideMenuHost.SideMenuCallbacks) {
            shown = true;
            ((SideMenuHost.SideMenuCallbacks) context).onPageLoaded();
        }
    }
}
