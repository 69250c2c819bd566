/*
 * Maps the fragment_text_edit layout into twelve slots: the root container, two unnamed-by-id
 * views, the bindings of two included layouts and seven views found by id. It binds no data of its
 * own. Its job is to pass lifecycle calls through to editFooter and textEditProgress:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach both nested
 * bindings. A BR._all change in either nested binding sets that binding's own dirty bit here.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class FragmentTextEditBindingImpl extends FragmentTextEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 matches the slot count. Slot 0 (editContainer) includes
        // fragment_text_edit_footer_tools, whose binding lands in slot 3. The FrameLayout in slot
        // 2 includes progress_bar_masked, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_text_edit_footer_tools"},
            new int[] {3},
            new int[] {R.layout.fragment_text_edit_footer_tools});
        sIncludes.setIncludes(2, 
            new String[] {"progress_bar_masked"},
            new int[] {4},
            new int[] {R.layout.progress_bar_masked});
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven id-mapped views take slots 5 to 11, matching the indexes cast in the private
        // constructor.
        sViewsWithIds.put(R.id.fragment_text_edit_netabare_container, 5);
        sViewsWithIds.put(R.id.fragment_text_edit_netabare, 6);
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.edit_text, 8);
        sViewsWithIds.put(R.id.text_edit_insert_story_image_btn, 9);
        sViewsWithIds.put(R.id.text_edit_webView, 10);
        sViewsWithIds.put(R.id.header_progressBar, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentTextEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root container, 1 storyImageList, 2 FrameLayout, 3 footer binding, 4 progress
        // binding, 5 to 11 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTextEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives field 0 to editFooter and field 1 to textEditProgress,
        // the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (jp.co.cyvalia.commonlibrary.views.DetectableKeyboardEventLinearLayout) bindings[0]
            , (jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditFooterToolsBinding) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[4]
            , (android.webkit.WebView) bindings[10]
            );
        this.editContainer.setTag(null);
        // Registers this binding as the container of the footer binding; the same is done for
        // textEditProgress below.
        setContainedBinding(this.editFooter);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.storyImageList.setTag(null);
        setContainedBinding(this.textEditProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2. executeBindings never tests it; it only keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated as well, so they redraw their own content.
        editFooter.invalidateAll();
        textEditProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts even when this binding's own flags are
        // clear.
        if (editFooter.hasPendingBindings()) {
            return true;
        }
        if (textEditProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both nested bindings observe the same lifecycle owner as this one.
        editFooter.setLifecycleOwner(lifecycleOwner);
        textEditProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer and 1 the progress binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditFooter((jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditFooterToolsBinding) object, fieldId);
            case 1 :
                return onChangeTextEditProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditFooter(jp.co.cyvalia.commonlibrary.databinding.FragmentTextEditFooterToolsBinding EditFooter, int fieldId) {
        // Only a BR._all notification sets the flag. A change reported for a single field id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextEditProgress(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding TextEditProgress, int fieldId) {
        // The same rule as for the footer, but it sets bit 0x2L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because there are no expressions to
            // evaluate. The pass only runs the nested bindings, the footer first, then the
            // progress binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(editFooter);
        executeBindingsOn(textEditProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editFooter
        flag 1 (0x2L): textEditProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
