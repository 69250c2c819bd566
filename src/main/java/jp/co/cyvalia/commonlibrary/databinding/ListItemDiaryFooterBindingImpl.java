/*
 * Shows or hides the diary list footer according to the list entity's next_page flag. setDiary
 * stores the entity, raises dirty bit 0x1 and requests a rebind; invalidateAll raises 0x2.
 * executeBindings copies and clears the flags under the lock. When either bit is set, it makes the
 * footer VISIBLE if next_page is true and GONE otherwise, including when no entity has been set.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleListEntity;

public class ListItemDiaryFooterBindingImpl extends ListItemDiaryFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ids. The single bound view is the root, found by its binding tag and placed
        // in slot 0.
        sViewsWithIds = null;
    }

    public ListItemDiaryFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemDiaryFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag once the view is found; this view is also the row root.
        this.diaryArticlesListFooterProgress.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.diary is handled. Other ids return false.
        if (BR.diary == variableId) {
            setDiary((DiaryArticleListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiary(@Nullable DiaryArticleListEntity Diary) {
        // Stored before the flag is raised, so the pass that sees 0x1 reads this value.
        this.mDiary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diary);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed. A changed next_page shows up only after setDiary or
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setDiary during this pass raises a new bit and so gets another pass.
            mDirtyFlags = 0;
        }
        boolean diaryNextPage = false;
        int diaryArticlesListFooterProgressAndroidVisibilityIfNextPage0x40 = 0;

        DiaryArticleListEntity diary = mDiary;
        boolean nextPage = false;

        // Either source bit re-evaluates the visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves diaryNextPage false, which hides the footer.
                if (diary != null) {
                    // read diary.next_page
                    diaryNextPage = diary.next_page;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(diaryNextPage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // For example, next_page true gives View.VISIBLE, while false or no entity gives
            // View.GONE.
            nextPage = diaryNextPage;
            // read (nextPage) ? View.VISIBLE : View.GONE
            diaryArticlesListFooterProgressAndroidVisibilityIfNextPage0x40 = ((nextPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.diaryArticlesListFooterProgress.setVisibility(diaryArticlesListFooterProgressAndroidVisibilityIfNextPage0x40);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
