/*
 * On click, sets u's enabled state from j.x(), calls toggle on s, passes s to q and then calls k
 * on the same picker, in that order.
 */
package unnamed;

import android.view.View;

public class DatePickerToggleClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.b picker;

    public DatePickerToggleClickListener(com.google.android.material.datepicker.b picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // u is updated before s is toggled, so it uses j.x() as read at click time.
        this.picker.u.setEnabled(this.picker.j.x());
        this.picker.s.toggle();
        com.google.android.material.datepicker.b datePicker = this.picker;
        datePicker.q(datePicker.s);
        this.picker.k();
    }
}
