/*
 * Provides saved state for one of two activity types; kind records which constructor ran, so
 * saveState can cast owner back to that type and call that type's static helper.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class ActivityStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public ActivityStateSaver(ComponentActivity owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ActivityStateSaver(FragmentActivity owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            default: {
                return ComponentActivity.B((ComponentActivity)this.owner);
            }
            // Kind 1 falls out of the switch to the FragmentActivity call below, and any other
            // kind takes the default branch.
            case 1: 
        }
        return FragmentActivity.D((FragmentActivity)this.owner);
    }
}
