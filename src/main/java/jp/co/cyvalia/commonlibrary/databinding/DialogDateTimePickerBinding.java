/*
 * Holds the date and time pickers of dialog_date_time_picker and creates bindings for that layout.
 * The non-deprecated inflate and bind methods fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.dialog_date_time_picker to the library.
 * Both pickers are final and set once in the constructor.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

/**
 * The date and time pickers of dialog_date_time_picker.
 */
public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.DatePicker datePicker;

    @NonNull
    public final android.widget.TimePicker timePicker;

    /**
     * The count is of observed fields. The pickers arrive already found in the inflated layout,
     * date picker first, then time picker.
     */
    public DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.DatePicker datePicker
        , android.widget.TimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so no parent layout parameters apply.
        return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, bindingComponent);
    }
    public static DialogDateTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_date_time_picker.
        return (DialogDateTimePickerBinding)bind(bindingComponent, view, R.layout.dialog_date_time_picker);
    }
}
