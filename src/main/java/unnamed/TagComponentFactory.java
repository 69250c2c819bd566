/*
 * Builds a VersionInfo from a fixed name and a label computed from the container's Context, making
 * a new one on each convert call. The container must be a DependencyRuntime, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class TagComponentFactory implements Converter {
    public final String name;
    public final VersionComponents.LabelProvider labelProvider;

    @Override
    public final Object convert(ComponentContainer container) {
        String componentName = this.name;
        String label = labelProvider.getLabel((Context) ((DependencyRuntime) container).getSingle(Context.class));
        return new VersionInfo(componentName, label);
    }

    public TagComponentFactory(String str, VersionComponents.LabelProvider label) {
        this.name = str;
        this.labelProvider = label;
    }
}
