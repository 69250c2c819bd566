package unnamed;

import androidx.preference.Preference;

/**
 * A tap on the mail magazine row turns its switch, as a tap on the switch does.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final UserSettingsFragment owner;

    public PreferenceClickListener(UserSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        owner.setSwitchTouched(true);
        owner.getSubscribeSwitch().toggle();
        return true;
    }
}
