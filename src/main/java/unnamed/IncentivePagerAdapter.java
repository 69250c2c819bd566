package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The incentive tabs: the score charts, the summary, the history (tab 2, which the deep link opens)
 * and the payee page.
 */
public class IncentivePagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.incentive_tab_prospective, R.string.incentive_tab_summary,
            R.string.incentive_tab_history, R.string.incentive_tab_payee};

    public Context context;
    /**
     * The tab shown now; back on the payee tab steps through its pages.
     */
    public Fragment currentFragment;

    public IncentivePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new IncentiveProspectiveFragment();
            case 1:
                return new IncentiveSummaryFragment();
            case 2:
                return new IncentiveHistoryFragment();
            default:
                return new IncentiveWebFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    /**
     * The first tab to be shown also shows the screen's tutorial, once.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (currentFragment == null && context instanceof IncentiveTutorialHost.TutorialListener) {
            ((IncentiveTutorialHost.TutorialListener) context).showTutorial();
        }
        currentFragment = (Fragment) object;
    }
}
