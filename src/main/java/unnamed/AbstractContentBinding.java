/*
 * Abstract data-binding class that holds typed references to the views of one layout. These
 * include a toolbar inside an app bar, a coordinator, two lists, a text input, a submit button,
 * several frame containers and an included masked progress bar binding. A concrete subclass
 * resolves these views and passes them to the constructor, which stores each one once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.views.APEditText;

public abstract class AbstractContentBinding extends ViewDataBinding {

    public AbstractContentBinding(Object object, View root, int localFieldCount, Button submitButton, AppBarLayout appBar, FrameLayout contentContainer, APEditText textInput, RecyclerView itemList, FrameLayout maskContainer, CoordinatorLayout coordinator, ProgressBarMaskedBinding progressMask, RecyclerView secondList, Toolbar toolbar, FrameLayout overlayContainer) {
        super(object, root, localFieldCount);
        this.submitButton = submitButton;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.textInput = textInput;
        this.itemList = itemList;
        this.maskContainer = maskContainer;
        this.coordinator = coordinator;
        this.progressMask = progressMask;
        this.secondList = secondList;
        this.toolbar = toolbar;
        this.overlayContainer = overlayContainer;
    }

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final APEditText textInput;

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final FrameLayout maskContainer;
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * This is the binding of an included layout rather than a view; its views are reached through
     * that binding.
     */
    @NonNull
    public final ProgressBarMaskedBinding progressMask;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout overlayContainer;
}
