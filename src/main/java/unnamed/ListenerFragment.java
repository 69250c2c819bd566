/*
 * Base fragment that keeps selection-change listeners in insertion order; adding a listener
 * already present returns false and leaves the set unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment
{
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(OnSelectionChangedListener<S> listener)
    {
        return listeners.add(listener);
    }
}
