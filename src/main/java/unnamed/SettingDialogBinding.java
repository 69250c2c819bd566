/*
 * Binds a ViewerSettings model to the settings dialog, turning its pageWidth, pageHeight and
 * textMargin values into the checked state of radio buttons, and its darkMode flag into the
 * pinch-resize switch. setModel and setVariable mark bit 1 of dirtyFlags and invalidateAll sets
 * bit 2. executeBindings pushes model values into the views whenever either bit is set, then
 * clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class SettingDialogBinding extends DataBindingBase {
    /**
     * Bit 1 means the model reference changed and bit 2 means a full invalidation. executeBindings
     * tests mask 3, so either bit repaints every checked state.
     */
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        // Ids listed here fill slots 9 to 24 of the mapBindings array. Slots 0 to 8 are not in
        // this table: they hold the root LinearLayout and the eight views whose tags the
        // constructor resets.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.setting_dialog_container, 9);
        viewIndexes.put(R.id.setting_background_icon, 10);
        viewIndexes.put(R.id.background_radio_group, 11);
        viewIndexes.put(R.id.setting_text_size_icon, 12);
        viewIndexes.put(R.id.text_size_down_button, 13);
        viewIndexes.put(R.id.text_size_up_button, 14);
        viewIndexes.put(R.id.font_resize_by_pinch_text, 15);
        viewIndexes.put(R.id.setting_line_spacing_icon, 16);
        viewIndexes.put(R.id.line_spacing_down_button, 17);
        viewIndexes.put(R.id.line_spacing_up_button, 18);
        viewIndexes.put(R.id.setting_direction_icon, 19);
        viewIndexes.put(R.id.setting_direction_label, 20);
        viewIndexes.put(R.id.direction_radio_group, 21);
        viewIndexes.put(R.id.setting_font_icon, 22);
        viewIndexes.put(R.id.setting_font_label, 23);
        viewIndexes.put(R.id.font_radio_group, 24);
    }

    public SettingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover index 0 for the root up to 24, the largest index in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIndexes));
    }

    private SettingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot in the order the DataBindingBase constructor declares, so
        // any reordering there must be mirrored here.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioGroup) bindings[11], (RadioButton) bindings[3], (RadioButton) bindings[1], (RadioButton) bindings[5], (RadioGroup) bindings[21], (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioGroup) bindings[24], (Switch) bindings[4], (TextView) bindings[15], (Button) bindings[17], (Button) bindings[18], (ImageView) bindings[10], (ScrollView) bindings[9], (ImageView) bindings[19], (TextView) bindings[20], (ImageView) bindings[22], (TextView) bindings[23], (ImageView) bindings[16], (ImageView) bindings[12], (Button) bindings[13], (Button) bindings[14]);
        // dirtyFlags starts with all bits set; invalidateAll at the end then sets it to 2 and
        // schedules the first binding pass.
        this.dirtyFlags = -1;
        this.pageWidthOneButton.setTag(null);
        this.pageWidthTwoButton.setTag(null);
        this.pageWidthZeroButton.setTag(null);
        this.textMarginOneButton.setTag(null);
        this.textMarginZeroButton.setTag(null);
        this.pageHeightOneButton.setTag(null);
        this.pageHeightZeroButton.setTag(null);
        this.fontResizeByPinchSwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable ViewerSettings model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The id 10 is the same one setVariable accepts, so observers of that property hear about
        // the new model before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setModel that arrives during this
            // pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean darkMode = false;
        ViewerSettings model = this.model;

        boolean modelPageWidthOne = false;
        boolean modelPageWidthZero = false;
        boolean modelPageWidthTwo = false;
        boolean modelPageHeightZero = false;
        boolean modelPageHeightOne = false;
        boolean modelTextMarginZero = false;
        boolean modelTextMarginOne = false;
        int modelPageWidth = 0;
        int modelPageHeight = 0;
        int modelTextMargin = 0;
        if ((dirtyFlags & 3) != 0) {

            // A null model leaves every value at 0 and darkMode false, so the zero-value buttons
            // for width, height and margin end up checked and the switch unchecked.
            if (model != null) {
                // read model.pageWidth
                modelPageWidth = model.pageWidth;
                // read model.pageHeight
                modelPageHeight = model.pageHeight;
                // read model.textMargin
                modelTextMargin = model.textMargin;
                // read model.darkMode
                darkMode = model.darkMode;
            }

            // Each button is checked only on an exact match: pageWidth 2 checks only
            // pageWidthTwoButton, while a value such as 3 leaves all three width buttons
            // unchecked. Height and margin have buttons only for 0 and 1.
            modelPageWidthZero = (modelPageWidth) == (0);
            modelPageWidthOne = (modelPageWidth) == (1);
            modelPageWidthTwo = (modelPageWidth) == (2);
            modelPageHeightZero = (modelPageHeight) == (0);
            modelPageHeightOne = (modelPageHeight) == (1);
            modelTextMarginOne = (modelTextMargin) == (1);
            modelTextMarginZero = (modelTextMargin) == (0);
        }
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pageWidthOneButton, (modelPageWidthOne));
            CompoundButtonBindingAdapter.setChecked(this.pageWidthTwoButton, (modelPageWidthTwo));
            CompoundButtonBindingAdapter.setChecked(this.pageWidthZeroButton, (modelPageWidthZero));
            CompoundButtonBindingAdapter.setChecked(this.textMarginOneButton, (modelTextMarginOne));
            CompoundButtonBindingAdapter.setChecked(this.textMarginZeroButton, (modelTextMarginZero));
            CompoundButtonBindingAdapter.setChecked(this.pageHeightOneButton, (modelPageHeightOne));
            CompoundButtonBindingAdapter.setChecked(this.pageHeightZeroButton, (modelPageHeightZero));
            CompoundButtonBindingAdapter.setChecked(this.fontResizeByPinchSwitch, (darkMode));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending bit 1 here loses nothing, because executeBindings does the same
            // work for either bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 must carry a ViewerSettings or null, since any other type throws
        // ClassCastException in the cast. Any other id returns false without changing state.
        if (10 == variableId) {
            setModel((ViewerSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }
}
