/*
 * On a click, takes the first visible position from calendar.i(), adds one, and passes
 * monthAdapter.b of that position to calendar.k.
 */
package unnamed;

import android.view.View;

public class NextMonthClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.a calendar;
    public final com.google.android.material.datepicker.e monthAdapter;

    public NextMonthClickListener(com.google.android.material.datepicker.a calendar, com.google.android.material.datepicker.e monthAdapter) {
        this.calendar = calendar;
        this.monthAdapter = monthAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = calendar.i().findFirstVisibleItemPosition() + 1;
        // The bound check stops at the last item: with 12 items and the first visible at 11,
        // position 12 fails and nothing happens.
        if (position < calendar.m.getAdapter().getItemCount()) calendar.k(monthAdapter.b(position));
    }
}
