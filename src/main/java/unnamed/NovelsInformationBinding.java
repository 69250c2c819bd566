/*
 * Holds typed references to the seven input views of fragment_new_novel_information, built by
 * inflating that layout or by attaching to a view inflated from it. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_new_novel_information, and each bind overload ends in
 * ViewDataBinding.bind with the same id. When no component is given, DataBindingUtil's default one
 * is used. NewNovelInformationBinding is a concrete subclass that finds these views by id and
 * passes them to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the information step of a novel: the category, length, progress and rating choices,
 * the comment switch and the cover image with its button.
 */
public abstract class NovelsInformationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox acceptCommentCheckBox;

    @NonNull
    public final android.widget.Button categoryButton;

    @NonNull
    public final android.widget.Button coverButton;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.Button progressButton;

    @NonNull
    public final android.widget.Button ratingButton;

    @NonNull
    public final android.widget.Button volumeButton;

    /**
     * Parameters are in alphabetical order of the field names. A subclass must pass its views in
     * exactly this order, because five of them share the Button type and a swap would still
     * compile.
     */
    public NovelsInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox acceptCommentCheckBox
        , android.widget.Button categoryButton
        , android.widget.Button coverButton
        , android.widget.ImageView coverImage
        , android.widget.Button progressButton
        , android.widget.Button ratingButton
        , android.widget.Button volumeButton) {
        // The view fields are final and set only here, so each keeps pointing at the same view for
        // the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptCommentCheckBox = acceptCommentCheckBox;
        this.categoryButton = categoryButton;
        this.coverButton = coverButton;
        this.coverImage = coverImage;
        this.progressButton = progressButton;
        this.ratingButton = ratingButton;
        this.volumeButton = volumeButton;
    }

    @NonNull
    public static NovelsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and attachToRoot false, so the view is returned unattached.
     */
    @NonNull
    public static NovelsInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NovelsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NovelsInformationBinding>inflateInternal(inflater, R.layout.fragment_new_novel_information, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NovelsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NovelsInformationBinding>inflateInternal(inflater, R.layout.fragment_new_novel_information, root, attachToRoot, bindingComponent);
    }
    /**
     * The cast holds only for a view inflated from fragment_new_novel_information.
     */
    public static NovelsInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NovelsInformationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NovelsInformationBinding)bind(bindingComponent, view, R.layout.fragment_new_novel_information);
    }
}
