/*
 * Binds one year per RecyclerView row. Position maps to the year calendar.h.e.g plus position, and
 * the row count comes from calendar.h.i. Each row shows the year as text with an accessibility
 * description built from a format string. It is styled by whether it is the current year or holds
 * a selected value, and it gets a YearClickListener for that year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.ViewHolder> {

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView yearText;

    public ViewHolder(TextView v) {
      super(v);
      this.yearText = v;
    }
  }

  public final com.google.android.material.datepicker.a<?> calendar;

  public YearAdapter(com.google.android.material.datepicker.a<?> calendar) {
    this.calendar = calendar;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ViewHolder(
        (TextView)
            LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.mtrl_calendar_year, viewGroup, false));
  }

  /**
   * Inverse of the position-to-year mapping in onBindViewHolder: with calendar.h.e.g at 2000,
   * passing 2005 gives 5.
   */
  public int getPositionOffset(int position) {
    return position - calendar.h.e.g;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    int year = calendar.h.e.g + position;

    String yearDescription =
        holder.yearText
            .getContext()
            .getString(StringIds.mtrl_picker_navigate_to_year_description);
    holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
    holder.yearText.setContentDescription(String.format(yearDescription, year));

    CalendarStyle CalendarItemStyles = calendar.k;
    Calendar today = UtcDates.getTodayCalendar();
    // A year equal to today's starts with todayYear; the loop below can still replace it.
    CalendarItemStyle style =
        today.get(Calendar.YEAR) == year
            ? CalendarItemStyles.todayYear
            : CalendarItemStyles.year;

    // Each value from calendar.g.F() is read as epoch milliseconds into the reused today calendar.
    // Any one that falls in this year switches to selectedYear, which takes precedence over
    // todayYear.
    for (Long day : calendar.g.F()) {
      today.setTimeInMillis(day);
      if (today.get(Calendar.YEAR) == year) {
        style = CalendarItemStyles.selectedYear;
      }
    }
    style.apply(holder.yearText);
    holder.yearText.setOnClickListener(
        new YearClickListener(this, year));
  }

  @Override
  public int getItemCount() {
    return calendar.h.i;
  }
}
