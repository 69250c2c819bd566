/*
 * Abstract data-binding base for a form screen that exposes a switch, title and body edit texts, a
 * nested description binding and a toolbar, keeping the views a concrete subclass passes to its
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.views.APEditText;
import jp.co.cyvalia.novel_manage.views.contents.InputFieldDescriptionView;

public abstract class InputFieldsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final APEditText titleInput;
    @NonNull
    public final APEditText bodyInput;
    @NonNull
    public final DescriptionBinding descriptionBinding;
    @NonNull
    public final Toolbar toolbar;


    /**
     * Argument order matters: the titleInput and bodyInput fields are filled from titleEditText
     * and bodyEditText, the APEditText arguments, and not from the InputFieldDescriptionView
     * arguments that share their names.
     */
    public InputFieldsBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchView, InputFieldDescriptionView titleInput, APEditText titleEditText, InputFieldDescriptionView bodyInput, APEditText bodyEditText, InputFieldDescriptionView descriptionInput, ScrollView bindingRoot, DescriptionBinding descriptionBinding, Toolbar toolbar){
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.titleInput = titleEditText;
        this.bodyInput = bodyEditText;
        this.descriptionBinding = descriptionBinding;
        this.toolbar = toolbar;
    }
}
