/*
 * Fragment that intercepts leaving the screen. A Back key release on the view given to
 * createWithMessage, or the home menu item, calls goBack. goBack finishes the activity unless the
 * static sDialogShown flag is set; in that case it shows an OK/Cancel dialog whose positive button
 * finishes it. Instances should come from the two factories, since onCreate reads the arguments
 * they set.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;

public class MessageDialogFragment extends Fragment implements DialogOkCancelFragment.APDialogOKCancellCallback, View.OnKeyListener{
    /**
     * Shared by all instances; createWithMessage and onDestroy reset it to false.
     */
    static public boolean sDialogShown = false;
    public static final String TAG = MessageDialogFragment.class.getSimpleName();
    public static MessageDialogFragment newInstance() {
        return createWithMessage(null,null);
    }
    public static MessageDialogFragment createWithMessage(String message, View keyEventView) {
        Bundle bundle = new Bundle();
        MessageDialogFragment f = new MessageDialogFragment();
        if(message != null) {
            bundle.putString("dialogMessage",message);
        }
        if(keyEventView != null) {
            keyEventView.setOnKeyListener(f);
            // hasOptionsMenu records whether a key view was given; onCreate turns on the options
            // menu only in that case.
            bundle.putBoolean("hasOptionsMenu",true);
        } else {
            bundle.putBoolean("hasOptionsMenu",false);
        }
        f.setArguments(bundle);
        sDialogShown = false;
        return f;
    }
    public void goBack() {
        if(!sDialogShown) {
            getActivity().finish();
        } else {
            Bundle b = getArguments();
            String s = b.getString("dialogMessage");
            if(s == null) {
                // With no dialogMessage argument, the confirm_discard_changes string is shown
                // instead.
                s = getString(R.string.confirm_discard_changes);
            }
            DialogOkCancelFragment dialogOkCancelFragment;
            // The title is empty, and this fragment is the callback for both buttons.
            dialogOkCancelFragment = DialogOkCancelFragment.newInstance("" ,s, this);
            dialogOkCancelFragment.show(getFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if(getArguments().getBoolean("hasOptionsMenu")) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sDialogShown = false;
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked() {
        getActivity().finish();
    }

    /**
     * Cancel does nothing, so the activity stays open.
     */
    @Override
    public void onOkCancelDialogNegativeButtonClicked() {
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        event.toString();
        // Only the release of Back is consumed. The press returns false, so one Back gesture calls
        // goBack once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            goBack();
            return true;
        }
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
