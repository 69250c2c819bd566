package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the episode being written as changed when its body changes, so leaving asks first.
 */
public final class BlockBodyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MessageDialogFragment.sDialogShown = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
