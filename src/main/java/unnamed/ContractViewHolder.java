/*
 * Row holder for the contract part of a prize entry. A tap on the contract link opens the contract
 * page in a custom tab. A tap on the entry button sends the entry request only when the agree box
 * is checked. The listener field must hold a PrizeEntryActivity, because onClick casts it and
 * reads that activity's prize entry, content entity and binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.customtab.CustomTabLauncher;
import jp.co.cyvalia.novel_manage.activities.PrizeEntryActivity;
import jp.co.cyvalia.novel_manage.models.requestParams.WebContPrizeEntryRequestParams;

/**
 * The contract row of the entry screen: the contract notes, a link to the whole contract, the box
 * that agrees to it and the entry button. The entry is sent only once the box is checked.
 */
public class ContractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The entry screen whose novel and prize this row enters.
     */
    public interface ContractListener {
    }

    public ContractListener listener;

    public ContractViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row view itself.
        super(inflater.inflate(R.layout.item_prize_contract, parent, false));
    }

    @Override
    public void onClick(View v) {
        PrizeEntryActivity activity = (PrizeEntryActivity) listener;
        int id = v.getId();
        if (id == R.id.contract_link) {
            new CustomTabLauncher(activity).launch(activity.prizeEntry.contract_url);
        } else if (id == R.id.entry_button) {
            // An unchecked box shows a notice dialog and returns, so no request is sent and no
            // progress is shown.
            if (!((CheckBox) itemView.findViewById(R.id.contract_agree)).isChecked()) {
                DialogOkFragment.newInstance("", activity.getString(R.string.prize_contract_not_agreed), false)
                        .show(activity.getFragmentManager(), "PrizeEntryActivity");
                return;
            }
            WebContPrizeEntryRequestParams params = new WebContPrizeEntryRequestParams(activity);
            params.citi_cont_id = activity.contentEntity.content_info.citi_cont_id;
            params.enabled = true;
            PrizeEntryApiModel model = new PrizeEntryApiModel(activity,
                    RequestQueueManager.getInstance().getRequestQueue(activity), "PrizeEntryActivity");
            // The caller is registered before the model and its params are set, and execute comes
            // last; the progress bar is made visible right after the request is started.
            NeedsLoginModelController controller = new EventBusRegistrar(activity);
            controller.setCallerForReRegisterEventBus(activity);
            controller.setModel(model, params);
            controller.execute();
            activity.binding.progressLayout.progressbar.setVisibility(View.VISIBLE);
        }
    }
}
