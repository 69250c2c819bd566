/*
 * Locates the views of the web-view layout through a six-slot table and hands them to
 * ActivitySimpleWebViewBinding. It keeps the toolbar_shadow and progress_bar includes attached as
 * child bindings. No variables are bound: mDirtyFlags records only invalidation and changes
 * reported for the progress include, and executeBindings clears the flags and runs both children.
 * The lifecycle owner, invalidation and pending checks are forwarded to both includes.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class ActivitySimpleWebViewBindingImpl extends ActivitySimpleWebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root FrameLayout, 1 the content frame, 2 toolbar_shadow, 3 progress_bar,
    // 4 the toolbar and 5 the webview. mapBindings in the public constructor is sized to match.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"progress_bar"},
        new int[] {3},
        new int[] {R.layout.progress_bar});
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_shadow"},
        new int[] {2},
        new int[] {R.layout.toolbar_shadow});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.webview, 5);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final FrameLayout contentLayout;
  @Nullable
  private final ToolbarShadowBinding mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySimpleWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySimpleWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field, id 0, is the progress include that onFieldChange handles.
    super(bindingComponent, root, 1
        , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.webkit.WebView) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.FrameLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.mboundView1 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[2];
    setContainedBinding(this.mboundView1);
    // Both includes must be attached and assigned before invalidateAll forwards to them.
    setContainedBinding(this.progressbar);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a 0x1 left over from a progress change is dropped.
        mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
    progressbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The includes are read outside the lock, and either one with pending work makes this binding
    // pending.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (progressbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    progressbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressbar((jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgressbar(
      jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding Progressbar, int fieldId) {
    // Only BR._all marks bit 0x1; any other fieldId is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is read from the flags, so they are simply cleared before the includes run.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(progressbar);
  }
}
