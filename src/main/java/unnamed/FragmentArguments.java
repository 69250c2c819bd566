package unnamed;

import android.os.Bundle;

/**
 * Arguments of a tab's fragment.
 */
public class FragmentArguments {

    /**
     * The fragment's tag, under "tag".
     */
    public static Bundle of(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        return bundle;
    }
}
