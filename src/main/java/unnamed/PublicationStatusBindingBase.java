/*
 * Holds the four views of the publication settings row and creates or attaches a binding for
 * list_item_contents_block_publication_settings. Every inflate overload that takes no binding
 * component passes DataBindingUtil's default component and ends in one of the two deprecated
 * variants. The layout resource is named only there and in bind, so the three references must
 * change together. This base only stores the views it is given; the concrete binding behaviour
 * comes from a subclass.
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
 * Views of a row of the publication settings: the status switch, the status and the time of the
 * next publication.
 */
public abstract class PublicationStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nextPublishTime;

    @NonNull
    public final jp.co.cyvalia.novel_manage.views.contents.PublicationStatusSwitchButton publicationStatusSwitch;

    @NonNull
    public final android.widget.TextView publishStatus;

    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout rootLayout;

    /**
     * The generated subclass passes the row's root layout and its three child views; the local
     * field count goes unchanged to ViewDataBinding.
     */
    public PublicationStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.percentlayout.widget.PercentRelativeLayout rootLayout
        , android.widget.TextView publishStatus
        , android.widget.TextView nextPublishTime
        , jp.co.cyvalia.novel_manage.views.contents.PublicationStatusSwitchButton publicationStatusSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.publishStatus = publishStatus;
        this.nextPublishTime = nextPublishTime;
        this.publicationStatusSwitch = publicationStatusSwitch;
    }

    @NonNull
    public static PublicationStatusBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent and whether to attach, while using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicationStatusBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached (root null, attachToRoot false),
        // so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PublicationStatusBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PublicationStatusBindingBase>inflateInternal(inflater, R.layout.list_item_contents_block_publication_settings, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PublicationStatusBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal with the same layout id, so one binding type
        // always maps to one layout.
        return ViewDataBinding.<PublicationStatusBindingBase>inflateInternal(inflater, R.layout.list_item_contents_block_publication_settings, root, attachToRoot, bindingComponent);
    }
    public static PublicationStatusBindingBase bind(@NonNull View view) {
        // Reaches the deprecated bind with the default component; the view should be the root of
        // this row layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PublicationStatusBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of ViewDataBinding.bind for this layout id to this type.
        return (PublicationStatusBindingBase)bind(bindingComponent, view, R.layout.list_item_contents_block_publication_settings);
    }
}
