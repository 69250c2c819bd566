/*
 * Binds the novel viewer layout: a drawer root with a FrameLayout that includes the header and
 * footer layouts, plus the web view container, overlay, close button and episode list found by id.
 * The private constructor passes all eight slots to the superclass and links leftPanel and
 * rightPanel as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to rightPanel and then leftPanel. onFieldChange never marks a
 * change, so only invalidateAll sets a flag here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityNovelsViewerBinding extends ViewerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Parent slot 1 includes the header at slot 2 and the footer at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"novels_viewer_header", "novels_viewer_footer"},
            new int[] {2, 3},
            new int[] {R.layout.novels_viewer_header, R.layout.novels_viewer_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_container, 4);
        sViewsWithIds.put(R.id.overlay_layout, 5);
        sViewsWithIds.put(R.id.close_episode_image_btn, 6);
        sViewsWithIds.put(R.id.episode_list, 7);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNovelsViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7, the highest being the episode list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNovelsViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header at slot 2 is cast to GeneratedBinding and the footer at slot 3 to
        // ViewerRightContainerBinding.
        super(bindingComponent, root, 2
            , (jp.co.cyvalia.viewerlibrary.views.imageview.EpisodeImageView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (jp.co.cyvalia.commonlibrary.views.PhotoViewDrawerLayout) bindings[0]
            , (ViewerRightContainerBinding) bindings[3]
            , (GeneratedBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (jp.co.cyvalia.viewerlibrary.views.ViewerWebViewContainer) bindings[4]
            );
        // Both the root at slot 0 and the container at slot 1 are reached through superclass
        // fields.
        this.drawerLayout.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit ever set, because onFieldChange never ORs in a per-child bit.
            mDirtyFlags = 0x4L;
        }
        rightPanel.invalidateAll();
        leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuit: leftPanel is asked only when rightPanel has nothing pending.
        return rightPanel.hasPendingBindings() || leftPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Even though two local fields are declared, no change notice sets a flag here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, then each panel runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rightPanel);
        executeBindingsOn(leftPanel);
    }
}
