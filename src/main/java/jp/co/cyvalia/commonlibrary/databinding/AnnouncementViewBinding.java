/*
 * Holds the four views of announcement_view and creates bindings for that layout. Every static
 * inflate and bind method ends in the library call with R.layout.announcement_view; the
 * non-deprecated ones first fill in DataBindingUtil's default component. The view fields are final
 * and set only in the constructor, so a binding always refers to the views of the layout it was
 * built for.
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
 * The announcement overlay of InterstitialView: a dimmed backdrop, the frame that slides in, its
 * image and the close button.
 */
public abstract class AnnouncementViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button announcementClose;

    @NonNull
    public final android.widget.FrameLayout announcementFrame;

    @NonNull
    public final android.widget.ImageView announcementImage;

    /**
     * The root FrameLayout; AnnouncementViewBindingImpl takes it from slot 0 and clears its tag.
     */
    @NonNull
    public final android.widget.FrameLayout announcementRoot;

    /**
     * AnnouncementViewBindingImpl passes the views in this parameter order, which differs from the
     * order of their slots.
     */
    public AnnouncementViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button announcementClose
        , android.widget.FrameLayout announcementFrame
        , android.widget.ImageView announcementImage
        , android.widget.FrameLayout announcementRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementClose = announcementClose;
        this.announcementFrame = announcementFrame;
        this.announcementImage = announcementImage;
        this.announcementRoot = announcementRoot;
    }

    @NonNull
    public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout parameters.
        return ViewDataBinding.<AnnouncementViewBinding>inflateInternal(inflater, R.layout.announcement_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AnnouncementViewBinding>inflateInternal(inflater, R.layout.announcement_view, root, attachToRoot, bindingComponent);
    }
    public static AnnouncementViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnnouncementViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from announcement_view.
        return (AnnouncementViewBinding)bind(bindingComponent, view, R.layout.announcement_view);
    }
}
