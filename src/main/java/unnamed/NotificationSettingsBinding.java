/*
 * Data binding for a notification settings screen with a toolbar, a masked progress bar and five
 * push-setting button rows, each an included binding. The static tables tell mapBindings which of
 * the 16 view slots hold included layouts and where the toolbar sits. The constructor takes typed
 * views from those slots, links the included bindings and marks everything dirty. setViewModel
 * stores a ValueBag and sets a dirty bit, and executeBindings later turns the bag's five counts
 * into enabled states for the rows and runs each included binding. dirtyFlags, guarded by
 * synchronized(this), links these calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class NotificationSettingsBinding extends ToolbarListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;
    /**
     * Bit layout: 0x1 to 0x20 mark changes in the six bindings watched by onFieldChange, 0x40 a
     * new view model and 0x80 a full invalidation. The initial -1 is replaced by 128 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 16 is the total number of view slots mapBindings fills, the same count passed in the
        // constructor.
        includedLayouts = new IncludedLayouts(16);
        // Slot 1 includes the toolbar shadow and progress bar layouts into slots 13 and 14; slots
        // 3 to 7 each include one push-setting button layout into slots 8 to 12 in turn.
        NotificationSettingsBinding.includedLayouts.setIncludes(1, new String[]{
                "toolbar_shadow", "progress_bar_masked"
        }, new int[]{
                13, 14
        }, new int[]{
                R.layout.toolbar_shadow, R.layout.progress_bar_masked
        });
        NotificationSettingsBinding.includedLayouts.setIncludes(3, new String[]{"part_push_notification_setting_btn"}, new int[]{8}, new int[]{R.layout.part_push_notification_setting_btn});
        NotificationSettingsBinding.includedLayouts.setIncludes(4, new String[]{"part_push_notification_setting_btn"}, new int[]{9}, new int[]{R.layout.part_push_notification_setting_btn});
        NotificationSettingsBinding.includedLayouts.setIncludes(5, new String[]{"part_push_notification_setting_btn"}, new int[]{10}, new int[]{R.layout.part_push_notification_setting_btn});
        NotificationSettingsBinding.includedLayouts.setIncludes(6, new String[]{"part_push_notification_setting_btn"}, new int[]{11}, new int[]{R.layout.part_push_notification_setting_btn});
        NotificationSettingsBinding.includedLayouts.setIncludes(7, new String[]{"part_push_notification_setting_btn"}, new int[]{12}, new int[]{R.layout.part_push_notification_setting_btn});
        // The toolbar is located by its view id and placed in slot 15.
        NotificationSettingsBinding.viewIdMap.put(R.id.toolbar, 15);
    }

    public NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array from the inflated root using the tables above, and
        // the private constructor casts each slot to its view or binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        // 6 is the number of observed local fields, the ids 0 to 5 handled in onFieldChange. Slot
        // indexes must agree with the static tables, or the casts here fail with
        // ClassCastException.
        super(bindingComponent, root, 6, (LinearLayout) views[0], (PushNotificationSettingBtnBinding) views[8], (PushNotificationSettingBtnBinding) views[9], (LinearLayout) views[3], (PushNotificationSettingBtnBinding) views[11], (LinearLayout) views[6], (PushNotificationSettingBtnBinding) views[10], (PushNotificationSettingBtnBinding) views[12], (LinearLayout) views[7], (LinearLayout) views[4], (LinearLayout) views[5], (ProgressBarMaskedBinding) views[14], (Toolbar) views[15]);
        // Clearing each view's tag removes the binding markers mapBindings used to find it, and
        // setContainedBinding links each included binding to this one as its container.
        this.contentLayout.setTag(null);
        ((FrameLayout) views[1]).setTag(null);
        this.toolbarShadow = (ToolbarShadowBinding) views[13];
        setContainedBinding(this.toolbarShadow);
        ((LinearLayout) views[2]).setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        this.footerLayout.setTag(null);
        setContainedBinding(this.thirdItem);
        this.headerLayout.setTag(null);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        this.buttonLayout.setTag(null);
        this.sectionLayout.setTag(null);
        this.listLayout.setTag(null);
        setContainedBinding(this.progressBar);
        // setRootTag attaches this binding to the root view, and invalidateAll marks everything
        // dirty so the first executeBindings applies the view model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ValueBag valueBag) {
        this.viewModel = valueBag;
        synchronized (this) {
            // Bit 0x40 marks the view model as changed
            this.dirtyFlags |= 64;
        }
        // Uses the same id 9 that setVariable accepts, so property change listeners hear of the
        // new view model before a rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValueBag valueBag = this.viewModel;
        boolean hasVotesOrFollows = false;
        boolean hasNews = false;
        boolean hasChecks = false;
        boolean hasDownloads = false;
        boolean hasRecommend = false;
        // 192 is 0x40 | 0x80, so only a new view model or a full invalidation recomputes the row
        // states. For example, after invalidateAll dirty is 128 and 128 & 192 is nonzero, while a
        // child change alone, say bit 4, gives 4 & 192 = 0 and leaves the rows as they are.
        if ((dirty & 192) != 0) {
            int recommend = 0;
            int votesOrFollows = 0;
            int news = 0;
            int checks = 0;
            int downloads = 0;
            // With no view model every count stays 0, so all five rows are set to disabled.
            if (valueBag != null) {
                recommend = valueBag.fifth;
                votesOrFollows = valueBag.first;
                news = valueBag.second;
                checks = valueBag.third;
                downloads = valueBag.fourth;
            }
            // Only a positive value counts as on; 0 or a negative value means off.
            hasRecommend = recommend > 0;
            hasVotesOrFollows = votesOrFollows > 0;
            hasNews = news > 0;
            hasChecks = checks > 0;
            hasDownloads = downloads > 0;
        }
        if ((dirty & 192) != 0) {
            this.firstItem.setEnabledPush(hasVotesOrFollows);
            this.secondItem.setEnabledPush(hasNews);
            this.thirdItem.setEnabledPush(hasDownloads);
            this.fourthItem.setEnabledPush(hasChecks);
            this.fifthItem.setEnabledPush(hasRecommend);
        }
        // Included bindings are executed on every pass whatever bits were set, so their own
        // pending changes are applied too.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.toolbarShadow);
        executeBindingsOn(this.progressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked under the lock first, then each included binding in turn;
            // the first pending one ends the search.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        } else if (this.secondItem.hasPendingBindings()) {
            return true;
        } else if (this.fourthItem.hasPendingBindings()) {
            return true;
        } else if (this.thirdItem.hasPendingBindings()) {
            return true;
        } else if (this.fifthItem.hasPendingBindings()) {
            return true;
        } else if (this.toolbarShadow.hasPendingBindings()) {
            return true;
        } else if (this.progressBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 rather than ORing it in; that bit alone makes executeBindings recompute
            // the row states, and each included binding is invalidated below as well.
            this.dirtyFlags = 128;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.toolbarShadow.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects one of the six watched bindings, 0 for the progress bar and 1 to 5
        // for the button rows, each setting bit 1 << localFieldId. Only fieldId 0 counts as a
        // change; a true result tells the data binding runtime to schedule a rebind.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                ProgressBarMaskedBinding progressBarMaskedBinding = (ProgressBarMaskedBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
                return changed;
            }
            case 1: {
                boolean changed = false;
                PushNotificationSettingBtnBinding pushNotificationSettingBtnBinding = (PushNotificationSettingBtnBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
                return changed;
            }
            case 2: {
                boolean changed = false;
                PushNotificationSettingBtnBinding pushNotificationSettingBtnBinding = (PushNotificationSettingBtnBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    changed = true;
                }
                return changed;
            }
            case 3: {
                boolean changed = false;
                PushNotificationSettingBtnBinding pushNotificationSettingBtnBinding = (PushNotificationSettingBtnBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    changed = true;
                }
                return changed;
            }
            case 4: {
                boolean changed = false;
                PushNotificationSettingBtnBinding pushNotificationSettingBtnBinding = (PushNotificationSettingBtnBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    changed = true;
                }
                return changed;
            }
            case 5: {
                boolean changed = false;
                PushNotificationSettingBtnBinding pushNotificationSettingBtnBinding = (PushNotificationSettingBtnBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                    changed = true;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to each included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
        this.toolbarShadow.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9, the view model, is accepted; any other id returns false, telling the
        // caller it was not set.
        if (9 != variableId) {
            return false;
        }
        setViewModel((ValueBag) variable);
        return true;
    }
}
