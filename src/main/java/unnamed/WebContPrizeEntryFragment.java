/*
 * Shows a prize's entry screen as a list. Position 0 is a header with an image, the term and an
 * optional link; position 1 is a fixed status heading; the remaining positions hold one row per
 * content entry, or a single no-data row. loadData starts the entry request. The onEvent handlers
 * then store the response in entryEntity, refresh the rows and fetch a header image URL into
 * imageUrl, and the adapter callbacks read both fields. Clicking an entry either sends a request
 * with enabled false or opens PrizeEntryActivity, whose result updates that entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.MetaImagePathModel;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.models.data.PrizeKinds;
import jp.co.cyvalia.commonlibrary.models.entities.MetaImagePathEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.MetaImagePathRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.customtab.CustomTabLauncher;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.PrizeEntryActivity;
import jp.co.cyvalia.novel_manage.models.entities.ContentInfo;
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeEntryEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.WebContPrizeEntryRequestParams;

public class WebContPrizeEntryFragment extends BaseListFragment
        implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener
{
    public static final String TAG = WebContPrizeEntryFragment.class.getSimpleName();

    /**
     * The first two positions always hold the image header and the status heading; positions from
     * 2 on hold either content rows or the single no-data row.
     */
    private static final int ITEM_TYPE_IMAGE = 0;
    private static final int ITEM_TYPE_TERM = 1;
    private static final int ITEM_TYPE_CONTENT = 2;
    private static final int ITEM_TYPE_NO_DATA = 3;

    public WebContPrizeEntryEntity entryEntity;
    public String imageUrl;

    /**
     * Picks the type by position alone. From position 2 on it dereferences entryEntity, which
     * getItemCount keeps non-null there by offering only two positions while it is null. With an
     * empty list, for example, position 2 is the no-data row.
     */
    @Override
    public int getItemViewType(RecyclerView.Adapter aAdapter, int aPosition)
    {
        switch (aPosition)
        {
            case 0:
                return ITEM_TYPE_IMAGE;
            case 1:
                return ITEM_TYPE_TERM;
            default:
                return (entryEntity.sizeOfList() == 0) ? ITEM_TYPE_NO_DATA : ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter()
    {
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter aAdapter, ViewGroup aParent, int aItemType)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (aItemType)
        {
            case ITEM_TYPE_IMAGE:
                return new ImageViewHolder2(inflater, aParent);
            case ITEM_TYPE_TERM:
                return new ProgressViewHolder(inflater, aParent);
            case ITEM_TYPE_CONTENT:
                return new PrizeEntryViewHolder(inflater, aParent);
            case ITEM_TYPE_NO_DATA:
                return new NodataTextViewHolder(inflater, aParent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter aAdapter, RecyclerView.ViewHolder aHolder, int aPosition)
    {
        int viewType = aAdapter.getItemViewType(aPosition);
        switch (viewType)
        {
            case ITEM_TYPE_IMAGE:
            {
                ImageViewHolder2 holder = (ImageViewHolder2)aHolder;
                // imageUrl stays null until the header image request succeeds, so the first bind
                // shows the placeholder and a later notifyItemChanged(0) loads the image.
                if (imageUrl != null) {
                    holder.loadImage(getContext(), imageUrl);
                }
                else {
                    holder.showPlaceholder();
                }
                // Before data arrives, or after an error clears entryEntity, the term text and the
                // link are left untouched.
                if (entryEntity != null)
                {
                    String term = entryEntity.entry_cont_prize_info.term;
                    ((TextView)holder.itemView.findViewById(R.id.item_body)).setText(term);
                    String url = entryEntity.entry_cont_prize_info.url;
                    // The link row is hidden when the prize has no URL. The URL is still stored as
                    // the button's tag, which onClick checks before any other tag.
                    holder.itemView.findViewById(R.id.item_action_layout).setVisibility((url != null) ? View.VISIBLE : View.GONE);
                    TextView view = holder.itemView.findViewById(R.id.item_action);
                    view.setTag(R.id.item_action, url);
                    view.setOnClickListener(this);
                }
                break;
            }
            case ITEM_TYPE_TERM:
            {
                ProgressViewHolder holder = (ProgressViewHolder)aHolder;
                holder.setHeaderTextResource(R.string.prize_entry_ongoing);
                holder.setHeaderTextColor(R.color.gray_500);
                break;
            }
            case ITEM_TYPE_CONTENT:
            {
                PrizeEntryViewHolder holder = (PrizeEntryViewHolder)aHolder;
                // Subtracting the two header rows turns the position into a list index; position
                // 4, for example, reads the third entry.
                WebContPrizeEntryEntity.ContentEntity entity = entryEntity.getFromList(aPosition - 2);
                ContentInfo contentInfo = entity.content_info;
                holder.loadThumbnail(contentInfo.cover_url, contentInfo.category_id);
                String title = entity.content_info.title;
                ((TextView)holder.itemView.findViewById(R.id.content_title)).setText(title);
                String categoryName = entity.content_info.category_name;
                ((TextView)holder.itemView.findViewById(R.id.category_name)).setText(categoryName);
                // onClick takes the plain view tag as a ContentEntity when the item_action and
                // item_message tags are absent, so every view given this listener must carry one
                // of those tags.
                holder.bindPrizeEntry(entity, this);
                break;
            }
            case ITEM_TYPE_NO_DATA:
            {
                NodataTextViewHolder holder = (NodataTextViewHolder)aHolder;
                holder.setText(R.string.prize_entry_nodata);
                break;
            }
        }
    }

    /**
     * Two header rows plus one row per entry, or one no-data row for an empty list. Three entries
     * give 5, none give 3, and no loaded data gives 2.
     */
    @Override
    public int getItemCount(RecyclerView.Adapter aAdapter)
    {
        if (entryEntity != null) {
            return 2 + ((entryEntity.sizeOfList() == 0) ? 1 : entryEntity.sizeOfList());
        }
        else {
            return 2;
        }
    }

    @Override
    public void loadData()
    {
        RequestQueue queue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        PrizeEntryAccessModel model = new PrizeEntryAccessModel(getContext(), queue, TAG);

        // The entry request runs through the login-aware controller with null params. The progress
        // shown below is hidden by whichever of the two entry events arrives.
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, null);
        controller.execute();
        showProgress();
    }

    @SuppressWarnings("unused")
    public void onEvent(PrizeEntryAccessModel.PrizeEntryErrorEvent aEvent) {
        // Clearing entryEntity shrinks the list back to its two header rows. A not-found error
        // code is passed on as the empty case instead of a plain error.
        entryEntity = null;
        hideProgress();
        boolean empty = (aEvent.getResults().getErrorCode() == ApiErrorCodes.NOVELS_WEB_CONT_PRIZE_NOT_FOUND.getCode());
        showErrorMessages(aEvent.getResults().body.error_message_list, empty);
    }

    @SuppressWarnings("unused")
    public void onEvent(PrizeEntryAccessModel.PrizeEntryEvent aEvent)
    {
        hideProgress();

        ContentsAdapter adapter = (ContentsAdapter)recyclerView.getAdapter();
        // Rows from 2 on are reported removed while entryEntity still holds the old list, and
        // inserted only after the new list is set, so each notice matches the data it describes.
        adapter.notifyItemsRemovedFrom(2);

        entryEntity = (WebContPrizeEntryEntity)aEvent.getResults();
        adapter.notifyItemChanged(0);
        adapter.notifyItemsInsertedFrom(2);

        // ヘッダー画像のURLを取得
        RequestQueue queue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        MetaImagePathRequestParams params = new MetaImagePathRequestParams(getActivity());
        // The image request is tagged with TAG and asks for the scheduled prize kind; its answer
        // arrives in the MetaImagePathModel handlers.
        params.disp_kind = PrizeKinds.SCHEDULED.getCode();
        MetaImagePathModel model = new MetaImagePathModel(getContext(), queue, TAG);
        model.execute(params);
    }

    @SuppressWarnings("unused")
    public void onEvent(MetaImagePathModel.SuccessEvent aEvent)
    {
        // Image events are filtered by callerTag, so only requests made with this class's TAG are
        // handled.
        if (!aEvent.callerTag.equals(TAG)) {
            return;
        }

        MetaImagePathEntity entity = (MetaImagePathEntity)aEvent.getResults();
        // Only the first URL is used; an empty list keeps the current imageUrl and header.
        if (entity.url_list.size() > 0)
        {
            imageUrl = entity.url_list.get(0).url;
            recyclerView.getAdapter().notifyItemChanged(0);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(MetaImagePathModel.FailureEvent aEvent) {
        if (!aEvent.callerTag.equals(TAG)) {
            return;
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(PrizeEntryApiModel.SuccessEvent aEvent) {
        if (!aEvent.callerTag.equals(TAG)) {
            return;
        }

        hideProgress();

        int[] pos = new int[1];
        // findEntryPosition writes the list index into pos[0], and adding 2 maps it back to the
        // adapter position. The entry's enabled flag is set false to match the request sent from
        // onClick, without reloading the list.
        WebContPrizeEntryEntity.ContentEntity entity = findEntryPosition(aEvent.citiContId, pos);
        if (entity != null) {
            entity.prize_entry_info.enabled = false;
            recyclerView.getAdapter().notifyItemChanged(pos[0] + 2);
            Toast.makeText(getContext(), getString(R.string.prize_entry_done), Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(PrizeEntryApiModel.ErrorEvent aEvent) {
        if (!aEvent.callerTag.equals(TAG)) {
            return;
        }

        hideProgress();
        // Errors from the entry update are shown in a dialog with an empty title, and the list
        // stays as it was.
        SupportDialogOkFragment.newInstance("", aEvent.getResults().body.error_message_list, false).show(getFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v)
    {
        v.toString();

        // Clicks are told apart by tag, checked in this order: a link URL opens a custom tab, an
        // error string opens a dialog, and otherwise the plain tag is taken as the clicked entry.
        String url = (String)v.getTag(R.id.item_action);
        if (url != null)
        {
            new CustomTabLauncher(requireActivity()).launch(url);
            return;
        }

        String error = (String)v.getTag(R.id.item_message);
        if (error != null)
        {
            SupportDialogOkFragment.newInstance("", error, false).show(getFragmentManager(), TAG);
            return;
        }

        WebContPrizeEntryEntity.ContentEntity entity = (WebContPrizeEntryEntity.ContentEntity)v.getTag();
        // An enabled entry gets an update request with enabled false, sent through the same
        // controller as loadData. A disabled entry opens PrizeEntryActivity with the entry and the
        // prize as extras.
        if (entity.prize_entry_info.enabled)
        {
            // エントリー状態の更新をリクエスト
            RequestQueue queue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
            PrizeEntryApiModel model = new PrizeEntryApiModel(getContext(), queue, TAG);
            WebContPrizeEntryRequestParams params = new WebContPrizeEntryRequestParams(getContext());
            params.citi_cont_id = entity.content_info.citi_cont_id;
            params.enabled = false;

            NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
            controller.setCallerForReRegisterEventBus(this);
            controller.setModel(model, params);
            controller.execute();
            showProgress();
        }
        else {
            Context context = getContext();
            WebContPrizeEntryEntity.PrizeEntity prize = entryEntity.entry_cont_prize_info;
            Intent intent = new Intent(context, PrizeEntryActivity.class);
            intent.putExtra("contentEntity", entity);
            intent.putExtra("prizeEntity", prize);
            prizeEntryLauncher.launch(intent);
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the callback acts only on RESULT_OK.
     */
    public final ActivityResultLauncher<Intent> prizeEntryLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A RESULT_OK result must carry an intent, or getData() returns null here and the
                // call throws. Missing extras default to id 0 and not eager.
                int citiContId = result.getData().getIntExtra("citi_cont_id", 0);
                boolean isEager = (result.getData().getIntExtra("eager", 0) == 1);

                int[] pos = new int[1];
                WebContPrizeEntryEntity.ContentEntity entity = findEntryPosition(citiContId, pos);
                if (entity != null) {
                    // An eager result (eager extra 1) marks the entry not enabled and shows the
                    // done toast; any other value marks it enabled again, with no toast.
                    entity.prize_entry_info.enabled = !isEager;
                    recyclerView.getAdapter().notifyItemChanged(pos[0] + 2);
                }
                if (isEager) {
                    Toast.makeText(getContext(), getString(R.string.prize_entry_done), Toast.LENGTH_LONG).show();
                }
            }
        });

    /**
     * 該当する作品とそのインデックスを検索
     *
     * @param aCitiContId 作品ID
     * @param aOutPos 見つかった作品のインデックスを格納する配列
     * @return 見つかった作品、なければnull
     */
    public final WebContPrizeEntryEntity.ContentEntity findEntryPosition(int aCitiContId, int[] aOutPos) {
        // Linear scan that returns the first entry with a matching id. aOutPos[0] is written only
        // on a match, and entryEntity must be non-null or the loop throws.
        for (int i = 0; i < entryEntity.sizeOfList(); i++) {
            WebContPrizeEntryEntity.ContentEntity entity = entryEntity.getFromList(i);
            if (entity.content_info.citi_cont_id == aCitiContId) {
                aOutPos[0] = i;
                return entity;
            }
        }
        return null;
    }

}
