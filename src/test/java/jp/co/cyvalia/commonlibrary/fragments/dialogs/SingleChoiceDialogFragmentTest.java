/*
 * Shows SingleChoiceDialogFragment on a bare Activity with two items and the first one checked,
 * then taps the second row and expects the listener to get that row's index.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking an item of the chooser reaches the caller as that item's index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleChoiceDialogFragmentTest {

    @Test
    public void theTappedItemsIndexReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance(
                "公開方法", new String[]{"今すぐ公開", "予約公開"}, 0);
        // A one-element array, because the lambda may only change the contents of an effectively
        // final local; -1 means no choice has arrived yet.
        int[] chosen = {-1};
        dialog.setOnSingleChoiceClickListener((d, which) -> chosen[0] = which);
        dialog.show(activity.getFragmentManager(), "PublicationSettingsActivity");
        // show only queues the fragment transaction, so running it and idling the main looper is
        // what creates the dialog that getDialog returns below.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        // The last newInstance argument, 0, comes out as the checked row.
        assertEquals(0, list.getCheckedItemPosition());
        // Clicking position 1 (id 1) must reach the listener as which = 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, chosen[0]);
    }
}
