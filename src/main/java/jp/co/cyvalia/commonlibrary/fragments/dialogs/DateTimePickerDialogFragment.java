/*
 * Platform (android.app) DialogFragment that shows a DateTimePickerDialog set to the current date
 * and time, in 24-hour mode, with earlier dates blocked. onAttach resolves the listener to the
 * target fragment if one is set, otherwise to the activity, and throws when that one does not
 * implement OnDateTimeSetListener. The listener goes straight to the dialog, which calls it when
 * OK is pressed. The title comes from the arguments written by either newInstance.
 */
package jp.co.cyvalia.commonlibrary.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日付時間選択ダイアログ
 */
public class DateTimePickerDialogFragment extends DialogFragment {

    public static final String TAG = DateTimePickerDialogFragment.class.getSimpleName();

    private static final String BUNDLE_KEY_TITLE = "title";

    private DateTimePickerDialog.OnDateTimeSetListener mCaller;

    public DateTimePickerDialogFragment() {
        // Required empty public constructor
    }

    /**
     * 呼び出し元がFragmentじゃない場合などに使う
     * 呼び出し元がDateTimePickerDialog.OnDateTimeSetListenerを実装している前提
     *
     * @param title
     * @return
     */
    public static DateTimePickerDialogFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        DateTimePickerDialogFragment fragment = new DateTimePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            if (targetFragment instanceof DateTimePickerDialog.OnDateTimeSetListener) {
                mCaller = (DateTimePickerDialog.OnDateTimeSetListener) targetFragment;
            } else {
                throw new UnsupportedOperationException(targetFragment + "はDatePickerDialog.OnDateSetListenerを実装する必要があります。");
            }
        } else {
            if (activity instanceof DateTimePickerDialog.OnDateTimeSetListener) {
                mCaller = (DateTimePickerDialog.OnDateTimeSetListener) activity;
            } else {
                throw new UnsupportedOperationException(activity + "はDatePickerDialog.OnDateSetListenerを実装する必要があります。");
            }
        }
    }

    /**
     * @param target targetFragment
     * @param title  表示するタイトル
     * @return DateTmePickerDialogFragment
     */
    public static DateTimePickerDialogFragment newInstance(Fragment target, String title) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        DateTimePickerDialogFragment fragment = new DateTimePickerDialogFragment();
        // Setting the target makes onAttach pick this fragment over the activity as the listener.
        fragment.setTargetFragment(target, 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        // g_cal starts at the current instant, and set(year, month, day) leaves its time of day
        // unchanged, so the minimum date is the current instant minus one second, and today stays
        // selectable.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        GregorianCalendar g_cal = new GregorianCalendar();
        g_cal.set(year, month, day);

        // The picker opens at the current time in 24-hour mode, and mCaller is the listener
        // resolved in onAttach.
        DateTimePickerDialog dateTimePicker = new DateTimePickerDialog(getActivity(), mCaller, title, new Date(), true);
        dateTimePicker.setMinDate(g_cal.getTimeInMillis() - 1000);
        return dateTimePicker;
    }

}
