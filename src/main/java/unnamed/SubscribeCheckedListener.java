package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import jp.co.cyvalia.commonlibrary.models.mailmaga.requestparams.ApPressRequestParams;

/**
 * The mail magazine switch of the account settings: a change the user made is sent to the site.
 * Changes the screen makes itself (loading the state, undoing a failed change) are not sent.
 */
public final class SubscribeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UserSettingsFragment owner;

    public SubscribeCheckedListener(UserSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!owner.isSwitchTouched()) {
            return;
        }
        owner.setSwitchTouched(false);
        owner.getProgressBar().setVisibility(View.VISIBLE);
        ApPressRequestParams params = new ApPressRequestParams(owner.requireContext());
        params.setSubscribe(isChecked);
        owner.fetchSubscriptionStatus(params);
    }
}
