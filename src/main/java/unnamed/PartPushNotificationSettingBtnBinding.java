/*
 * Binds the Boolean enabledPush to the selected state of the button in the push notification
 * setting layout. setEnabledPush and invalidateAll set bits in mDirtyFlags and ask for a rebind;
 * executeBindings takes and clears the bits under the lock, then applies the value only when a bit
 * in 0x3 is set. Bit 0x1 marks a new enabledPush, bit 0x2 a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.BR;

public class PartPushNotificationSettingBtnBinding extends PushNotificationSettingBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The button's id maps to slot 1 of the two binding slots; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_notification_setting_button, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartPushNotificationSettingBtnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartPushNotificationSettingBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value, so the first executeBindings sees only the
            // full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enabledPush == variableId) {
            setEnabledPush((java.lang.Boolean) variable);
        }
        else {
            // Ids other than enabledPush are left unset and reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnabledPush(@Nullable java.lang.Boolean EnabledPush) {
        this.mEnabledPush = EnabledPush;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabledPush);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledPushBoolean = false;
        java.lang.Boolean enabledPush = mEnabledPush;
        // safeUnbox turns null into false, so a null enabledPush shows the button unselected.
        if ((dirtyFlags & 0x3L) != 0) {
            // read enabledPush
            enabledPushBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledPush);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setSelected(enabledPushBoolean);
        }
    }
}
