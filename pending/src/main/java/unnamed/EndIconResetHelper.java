/*
 * Clears the end icon's click and long-click listeners on initialize, so tapping or long-pressing
 * the TextInputLayout's end icon does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconResetHelper extends EndIconDelegate {
    public EndIconResetHelper(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }
}
