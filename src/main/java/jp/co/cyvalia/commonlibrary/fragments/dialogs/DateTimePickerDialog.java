/*
 * AlertDialog that holds a DatePicker and a TimePicker inflated through view binding, and reports
 * the chosen date and time to an OnDateTimeSetListener when OK is pressed. The constructor fills
 * both pickers from the given Date. onAttachedToWindow then reaches the TimePicker's internal
 * minute spinner by reflection and switches it to 10-minute indexes 0 to 5. mMinuteStep records
 * whether that switch happened, so onClick can turn the index back into minutes. Saved state holds
 * the raw spinner value, and restore converts it back to minutes for mInitialMinute and the title.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import jp.co.cyvalia.commonlibrary.databinding.DialogDateTimePickerBinding;
import jp.co.cyvalia.commonlibrary.utils.DateUtils;

public class DateTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private static final String HOUR_OF_DAY = "hourOfDay";
    private static final String MINUTE = "minute";

    /**
     * Ten-minute steps give six spinner entries, labelled 00 to 50.
     */
    private static final int TIME_PICKER_INTERVAL = 10;

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    private final OnDateTimeSetListener mDateTimeCallBack;

    private final DateFormat mTitleDateFormat;

    private final Calendar mCalendar;

    private DialogDateTimePickerBinding binding;

    /**
     * Initial minute in minutes (0 to 59). onAttachedToWindow uses it to place the spinner once it
     * is in step mode, and restore resets it from the saved index.
     */
    private int mInitialMinute;

    /**
     * Factor from the minute spinner value to minutes; stays 1 until the spinner uses steps.
     */
    private int mMinuteStep = 1;

    private final String mTitle;

    /**
     * @param context context
     * @param callBack  How the parent is notified that the date is set.
     * @param title The title of the dialog
     * @param date
     * @param is24HourView 24時間表記か
     */
    public DateTimePickerDialog(Context context,
                                OnDateTimeSetListener callBack, String title, Date date,
                                boolean is24HourView) {
        super(context);
        mDateTimeCallBack = callBack;
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        mInitialMinute = calendar.get(Calendar.MINUTE);


        // Medium date plus short time, in the default locale; updateTitle uses it.
        mTitleDateFormat = java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);
        // Shared by updateTitle, which sets only year through minute, so the seconds stay as they
        // were when the dialog was created.
        mCalendar = Calendar.getInstance();

        // This formatted-date title is overwritten by setTitle(title) a few lines below, so the
        // given title is the one shown.
        updateTitle(year, month, day, hourOfDay, mInitialMinute);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                this);
        // With a null listener, Cancel only dismisses the dialog, and onClick is reached only from
        // OK.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (OnClickListener) null);
        // set dialogTitle
        mTitle = title;
        setTitle(title);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DialogDateTimePickerBinding.inflate(inflater, null, false);
        setView(binding.getRoot());

        // init registers this dialog as the date listener, but onDateChanged does nothing, so
        // values are read only in onClick.
        binding.datePicker.init(year, month, day, this);
        binding.timePicker.setIs24HourView(is24HourView);
        binding.timePicker.setCurrentHour(hourOfDay);
        // At this point the spinner still holds plain minutes (0 to 59); onAttachedToWindow later
        // converts the value to a step index.
        binding.timePicker.setCurrentMinute(DateUtils.ceilMinute(mInitialMinute));
        binding.timePicker.setOnTimeChangedListener(this);
    }

    /*
     * setMinDate は DatePickerの持ち主に任せる
     */

    private void updateTitle(int year, int month, int day, int hourOfDay, int minute) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        setTitle(mTitleDateFormat.format(mCalendar.getTime()));
    }

    /**
     * binding is created in the constructor, so this can be called right after construction, as
     * DateTimePickerDialogFragment does.
     */
    public void setMinDate(long minDate) {
        binding.datePicker.setMinDate(minDate);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Any failure here, such as a missing field or a view of another type, is caught. The
            // spinner then keeps 0 to 59 and mMinuteStep stays 1, so onClick reports minutes
            // unchanged.
            Class<?> classForId = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForId.getField("minute");
            NumberPicker mMinuteSpinner = binding.timePicker.findViewById(timePickerField.getInt(null));

            // 「分」の数値設定
            mMinuteSpinner.setMinValue(0);
            // With an interval of 10 the maximum index is 60 / 10 - 1 = 5.
            mMinuteSpinner.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
            mMinuteStep = TIME_PICKER_INTERVAL;
            ArrayList<String> displayedValuesList
                    = new ArrayList<>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                // Locale.JAPAN fixes the digit format regardless of the device locale.
                displayedValuesList.add(String.format(Locale.JAPAN, "%02d", i));
            }
            String[] displayedValues = displayedValuesList
                    .toArray(new String[0]);
            mMinuteSpinner.setDisplayedValues(displayedValues);

            // When ceilMinute yields 60, the index is 6, past the maximum of 5. The time then
            // moves to the next hour at :00 through a lenient GregorianCalendar, which also
            // carries hour 24 into the next day; for example, 23:5x on 31 March becomes 1 April
            // 00:00.
            int ceilMinute = DateUtils.ceilMinute(mInitialMinute) / TIME_PICKER_INTERVAL;
            if (ceilMinute == 6) {
                Calendar next = new GregorianCalendar(binding.datePicker.getYear(),
                        binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(),
                        binding.timePicker.getCurrentHour() + 1, 0);
                binding.datePicker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH),
                        next.get(Calendar.DAY_OF_MONTH));
                binding.timePicker.setCurrentHour(next.get(Calendar.HOUR_OF_DAY));
                binding.timePicker.setCurrentMinute(0);
            } else {
                // Otherwise the index is used directly; a rounded 30 becomes index 3.
                binding.timePicker.setCurrentMinute(ceilMinute);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        if (mDateTimeCallBack != null) {
            // Clearing focus ensures that a value still being typed into the date picker is
            // committed before it is read.
            binding.datePicker.clearFocus();
            // Minutes are reported as spinner value × step, e.g. index 3 gives 30.
            mDateTimeCallBack.onDateTimeSet(binding.datePicker, binding.timePicker,
                    binding.datePicker.getYear(),
                    binding.datePicker.getMonth(),
                    binding.datePicker.getDayOfMonth(),
                    binding.timePicker.getCurrentHour(),
                    binding.timePicker.getCurrentMinute() * mMinuteStep);
        }
    }

    public void onDateChanged(DatePicker view, int year, int month,
                              int dayOfMonth) {
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }

    /**
     * The saved minute is a spinner index, so it is multiplied by TIME_PICKER_INTERVAL for
     * mInitialMinute and the title. For example, index 4 gives 40. onAttachedToWindow then divides
     * the rounded value by 10 again to place the spinner. The final setTitle puts back the
     * caller's title in place of the formatted date.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        int hour = savedInstanceState.getInt(HOUR_OF_DAY);
        int minute = savedInstanceState.getInt(MINUTE);
        binding.datePicker.init(year, month, day, this);
        binding.timePicker.setCurrentHour(hour);
        binding.timePicker.setCurrentMinute(minute);
        mInitialMinute = minute * TIME_PICKER_INTERVAL;
        updateTitle(year, month, day, hour, minute * TIME_PICKER_INTERVAL);
        setTitle(mTitle);
    }

    @Override
    public @NonNull
    Bundle onSaveInstanceState() {
        // Stores the picker values as they stand, so MINUTE holds the spinner index rather than
        // minutes.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, binding.datePicker.getYear());
        state.putInt(MONTH, binding.datePicker.getMonth());
        state.putInt(DAY, binding.datePicker.getDayOfMonth());
        state.putInt(HOUR_OF_DAY, binding.timePicker.getCurrentHour());
        state.putInt(MINUTE, binding.timePicker.getCurrentMinute());
        return state;
    }

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateTimeSetListener {
        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *            with {@link Calendar}.
         * @param dayOfMonth The day of the month that was set.
         * @param hourOfDay The hour of the day that was set
         * @param minute The minute that was set.
         */
        void onDateTimeSet(DatePicker view, TimePicker timeView, int year, int monthOfYear,
                           int dayOfMonth, int hourOfDay, int minute);
    }
}
