package unnamed;

import android.content.Context;

/**
 * Holds LabelProvider, which TagComponentFactory asks for a component's label.
 */
public final class VersionComponents {

    private VersionComponents() {
    }

    /**
     * Gives the label of a component for the app's context.
     */
    public interface LabelProvider {
        String getLabel(Context context);
    }
}
