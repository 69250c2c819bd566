/*
 * Shows a paged list of comments for one content item, filtered by status, and lets the user
 * approve, reject or remove comments. Arguments from newArguments supply the status, content id
 * and no-data text. onCreate builds the list model, and reloadFirstPage or loadNextPage send
 * requests through an EventBusRegistrar. Results arrive in the onEvent overloads, and each
 * overload ignores events whose callerTag differs from childTag. commentList holds the loaded data
 * and drives the adapter callbacks, which show one no-data row when the list is empty. A button
 * click opens a confirmation dialog, and OK sends an update request whose success edits the list
 * and refreshes the other CommentListFragments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.AbstractPagingListModel;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.models.data.CommentStatus;
import jp.co.cyvalia.novel_manage.models.data.CommentUpdateStatus;
import jp.co.cyvalia.novel_manage.models.entities.CommentListEntity;
import jp.co.cyvalia.novel_manage.models.entities.CommentUpdateEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.CommentListRequestParams;
import jp.co.cyvalia.novel_manage.models.requestParams.CommentUpdateRequestParams;

public class CommentListFragment  extends PagingListFragment
        implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener,
        SupportDialogOkCancelFragment.DialogOKCancellCallback {

    @Override
    public RecyclerView.Adapter createAdapter() {
        // ContentsAdapter receives this fragment as its callbacks, so its item count, view types
        // and binding come from the methods below.
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int i) {
        // Type 1 is the no-data row and type 0 a comment row. The position is not read, so every
        // row shares one type. commentList is non-null whenever getItemCount has returned more
        // than zero.
        return commentList.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // Returns 0 until the first page arrives and 1 for the single no-data row when the loaded
        // list is empty. Otherwise it returns the comment count, so three loaded comments give 3.
        int itemCount = 0;
        if (commentList != null) {
            if (commentList.isEmpty()) {
                itemCount = 1;
            } else {
                itemCount += commentList.getListSize();
            }
        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Types match getItemViewType, and any other value returns a null holder.
        switch (viewType) {
            case 0:
                viewHolder = new CommentViewHolder(inflater, parent);
                break;
            case 1:
                viewHolder = new NodataTextViewHolder(inflater, parent);
                break;
            default:
                // blank

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        final int type = adapter.getItemViewType(position);
        switch (type) {
            case 0 :
                // position indexes commentList directly, so it must stay in step with
                // getItemCount.
                CommentListEntity.CommentEntity data = commentList.getList().get(position);
                ((CommentViewHolder) holder).bind(data, this);
                break;
            case 1:
                ((NodataTextViewHolder) holder).setText(getString(getArguments().getInt(KEY_RESID_OF_NODATA_TEXT)));
                break;
            default:
                // blank
        }
    }

    @Override
    public void resetContents(String[] tabLabels, boolean reset) {
        super.resetContents(tabLabels, reset);
        // Dropping the list makes getItemCount return 0 and hasMorePages return false until the
        // next result arrives.
        commentList = null;
    }

    private static final String KEY_CHILD_TAG = "child_tag";
    private static final String KEY_LIST_STATUS = "list_status";
    private static final String KEY_RESID_OF_NODATA_TEXT = "resid_of_nodata_text";
    private static final String KEY_CITI_CONT_ID = "citi_cont_id";
    /**
     * These three keys carry the chosen comment through the confirmation dialog's own arguments to
     * the positive-button handler.
     */
    private static final String KEY_COMMENT_ID = "bundle.key.comment.id";
    private static final String KEY_UPDATE_STATUS = "bundle.key.update.status";
    private static final String KEY_IS_NETABARE = "bundle.key.is.netabare";
    /**
     * Null until the first list SuccessEvent. Each list result replaces it whole, and update
     * results edit it in place.
     */
    public CommentListEntity commentList = null;
    public CommentListModel commentListModel = null;
    /**
     * Another fragment's successful update sets this when this fragment has no view yet.
     * onViewCreated then reloads the first page.
     */
    public boolean needsRefresh;
    public CommentStatus commentStatus;
    public int contentId;

    /**
     * residIdOfNoDataText must be a string resource id, because onBindViewHolder passes it to
     * getString.
     */
    public static Bundle newArguments(final String childTag, final CommentStatus status, final int residIdOfNoDataText, final int contendId) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_CHILD_TAG, childTag);
        arguments.putSerializable(KEY_LIST_STATUS, status);
        arguments.putInt(KEY_RESID_OF_NODATA_TEXT, residIdOfNoDataText);
        arguments.putInt(KEY_CITI_CONT_ID, contendId);

        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        needsRefresh = false;
        // The arguments must come from newArguments, because the request builders read the code of
        // this status.
        commentStatus = (CommentStatus) getArguments().getSerializable(KEY_LIST_STATUS);
        contentId = getArguments().getInt(KEY_CITI_CONT_ID);

        final RequestQueue requestQueue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        // onEvent compares event.callerTag with this same childTag.
        commentListModel = new CommentListModel(getContext(), requestQueue, childTag);
    }

    /**
     * A First request code replaces the whole list and redraws the adapter. Any other code passes
     * the old row count to notifyItemsAppended.
     */
    public void onEvent(AbstractPagingListModel.SuccessEvent event) {
        if (!event.callerTag.equals(childTag)) {
            return;
        }

        needsRefresh = false;

        hideProgress();
        ContentsAdapter adapter =
                (ContentsAdapter) recyclerView.getAdapter();
        // The count is taken before commentList is replaced, so it reflects the rows already
        // shown. With an empty list, that is the single no-data row.
        final int currentSize = adapter.getItemCount();
        commentList = (CommentListEntity) event.getResults();

        if (event.requestCode == AbstractPagingListModel.RequestCode.First) {
            refreshAdapter(adapter, currentSize);
        } else {
            adapter.notifyItemsAppended(currentSize);
        }

    }

    @Override
    public boolean hasMorePages() {
        // next_page comes from the latest result, so no further page is requested before the first
        // one arrives.
        return commentList != null && commentList.next_page;
    }

    @Override
    public void loadNextPage() {
        CommentListRequestParams params = new CommentListRequestParams(getContext());
        params.disp_kind = commentStatus.getCode();
        params.citi_cont_id = contentId;
        // The cursor is the last loaded comment's id, so commentList must already be loaded, and
        // hasMorePages is true only then.
        params.comment_id = commentList.lastCommentId();
        final NeedsLoginModelController modelController = new EventBusRegistrar(getActivity());
        // Marks the request as a follow-up page, so onEvent does not treat its result as
        // RequestCode.First.
        commentListModel.setNextRequestCode();
        modelController.setModel(commentListModel, params);
        modelController.execute();
        // hideProgress clears isLoading again when either a result or a failure arrives.
        isLoading = true;

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reloadFirstPage() {
        CommentListRequestParams params = new CommentListRequestParams(getContext());
        params.disp_kind = commentStatus.getCode();
        params.citi_cont_id = contentId;
        final NeedsLoginModelController modelController = new EventBusRegistrar(getActivity());
        // A First result replaces commentList and redraws every row.
        commentListModel.setFirstRequestCode();
        modelController.setModel(commentListModel, params);
        modelController.execute();

        if (pagingScrollListener != null) {
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(pagingScrollListener);
            }
            pagingScrollListener = null;
        }

        onStartLoading();
    }

    public void refreshAdapter(final ContentsAdapter adapter, int currentSize) {
        // A first page replaces every row, so the whole adapter is redrawn rather than a range.
        onContentUpdated();
        adapter.notifyDataSetChanged();
    }

    public void hideProgress() {
        stopRefreshing();
        isLoading = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void notifyItemRemovedAt(int position) {
        recyclerView.getAdapter().notifyItemRemoved(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a refresh that another fragment requested while this one had no view.
        if (needsRefresh) {
            reloadFirstPage();
        }
    }

    public void onEvent(AbstractPagingListModel.FailureEvent event) {
        if (!event.callerTag.equals(childTag)) {
            return;
        }
        StringBuilder message;
        message = new StringBuilder("onEvent :CommentListModel.FailureEvent");
        message.append(event);
        hideProgress();
        handleFailureEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Both buttons carry the comment id and update status as view tags. The tag_is_netabare
        // tag is optional and defaults to false.
        switch (v.getId()) {
            case R.id.comment_approve_button :
            case R.id.comment_reject_button :
                // Unboxing throws if the id tag is missing, so the bound row must set it.
                int commentId = (int) v.getTag(R.string.tag_key_comment_id);
                final CommentUpdateStatus updateStatus = (CommentUpdateStatus) v.getTag(R.string.tag_key_update_status);
                String message = "";
                switch (updateStatus) {
                    case APPROVE:
                        message = getString(R.string.comment_approve_confirm);
                        break;
                    case REJECT:
                        message = getString(R.string.comment_reject_confirm);
                        break;
                    case REMOVE:
                        message = getString(R.string.comment_remove_confirm);
                        break;
                    default:
                        break;
                }
                final boolean isNetabare = (v.getTag(R.id.tag_is_netabare) == null) ? false : (boolean)v.getTag(R.id.tag_is_netabare);

                int resId = 0;
                // A status outside the three listed cases leaves the message empty and resId at 0.
                switch (updateStatus) {
                    case APPROVE:
                        resId = R.string.comment_approve;
                        break;
                    case REJECT:
                        resId = R.string.comment_reject;
                        break;
                    case REMOVE:
                        resId = R.string.comment_remove;
                        break;
                    default:
                        break;
                }

                // The id, status and netabare flag are stored in the dialog's arguments so the
                // positive-button handler can read them back from the dialog.
                Bundle arguments = new Bundle();
                arguments.putString("dialog.title", "");
                arguments.putString("dialog.message", message);
                arguments.putString("dialog.positive.button_text", ResourcesUtils.getString(requireContext(), resId));
                arguments.putInt(KEY_COMMENT_ID, commentId);
                arguments.putSerializable(KEY_UPDATE_STATUS, updateStatus);
                arguments.putBoolean(KEY_IS_NETABARE, isNetabare);

                final CommentConfirmDialogFragment commentConfirmDialogFragment = new CommentConfirmDialogFragment();
                commentConfirmDialogFragment.setArguments(arguments);
                commentConfirmDialogFragment.setTargetFragment(this, 0);
                // The dialog is shown under childTag, which the positive-button handler checks
                // before acting.
                commentConfirmDialogFragment.show(getFragmentManager(), childTag);
                break;
            default:
        }
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked(SupportDialogOkCancelFragment dialog) {
        String checkTag = dialog.getTag();
        // Ignores dialogs that were shown under another fragment's tag.
        if (!checkTag.equals(childTag)) {
            return;
        }
        CommentConfirmDialogFragment fragment = (CommentConfirmDialogFragment) dialog;

        RequestQueue requestQueue = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        CommentUpdateModel model;

        model = new CommentUpdateModel(getContext(), requestQueue, childTag);
        CommentUpdateRequestParams params = new CommentUpdateRequestParams(getContext());
        // Reads back the values stored in onClick. The id defaults to 0 and netabare to false if
        // absent.
        params.comment_id = fragment.getArguments().getInt(KEY_COMMENT_ID, 0);
        params.status = ((CommentUpdateStatus) fragment.getArguments().getSerializable(KEY_UPDATE_STATUS)).getCode();
        // next_comment carries this list's status and last loaded id. The update's SuccessEvent
        // appends any comments that the reply returns in next_comment.
        params.next_comment.disp_kind = commentStatus.getCode();
        params.netabare = fragment.getArguments().getBoolean(KEY_IS_NETABARE, false);
        // commentList is loaded here, because the dialog can only open from a bound comment row.
        params.next_comment.comment_id = commentList.lastCommentId();
        final NeedsLoginModelController modelController = new EventBusRegistrar(getActivity());
        modelController.setModel(model, params);
        modelController.execute();

        if (pagingScrollListener != null) {
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(pagingScrollListener);
            }
            pagingScrollListener = null;
        }
        onStartLoading();
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked(SupportDialogOkCancelFragment dialog) {
        // do-nothing
    }

    public void onEvent(CommentUpdateModel.SuccessEvent event) {
        if (!event.callerTag.equals(childTag)) {
            return;
        }

        CommentUpdateEntity entity = (CommentUpdateEntity) event.getResults();

        final int commentId = event.commentId;
        // Finds the updated comment by id and removes it. If no row matches, nothing is removed.
        for(int i = 0; i < commentList.getListSize(); i++) {
            CommentListEntity.CommentEntity comment = commentList.getList().get(i);
            if (comment.comment_info.comment_id == commentId) {
                commentList.getList().remove(i);
                // If nothing is left and no replacement comes back, getItemCount stays at 1, so
                // the row is reported as changed rather than removed.
                if (commentList.isEmpty() && (entity.next_comment == null || entity.next_comment.comment_info_list == null)) {
                    // The no-data row now takes the removed row's place.
                    recyclerView.getAdapter().notifyItemChanged(i);
                } else {
                    notifyItemRemovedAt(i);
                }
                // Stops at the first match, so removal never shifts indexes mid-loop.
                break;
            }
        }

        CommentListEntity commentListEntity = entity.next_comment;
        if (commentListEntity != null && commentListEntity.comment_info_list != null) {
            commentListEntity.toString();
            commentList.add(entity.next_comment);
            // The insertion is reported at the new last index. With 4 rows after the add, position
            // 3 is notified.
            recyclerView.getAdapter().notifyItemInserted(commentList.getListSize() - 1);
        }
        onContentUpdated();


        hideProgress();

        String message = "";
        switch (event.updateStatus) {
            case APPROVE:
                message = getString(R.string.comment_approved);
                break;
            case REJECT:
                message = getString(R.string.comment_rejected);
                break;
            case REMOVE:
                message = getString(R.string.comment_removed);
                break;
            default:
                break;
        }

        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();


        // Each other CommentListFragment in the same FragmentManager reloads its first page now if
        // its view exists, or in its next onViewCreated otherwise, so other status lists reflect
        // the change.
        FragmentManager manager = getFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == this || !(fragment instanceof CommentListFragment)) {
                continue;
            }
            CommentListFragment commentListFragment = (CommentListFragment) fragment;
            if (commentListFragment.recyclerView != null) {
                commentListFragment.clearList();
                commentListFragment.reloadFirstPage();
            } else {
                commentListFragment.needsRefresh = true;
            }
        }
    }

    public void onEvent(CommentUpdateModel.FailureEvent event) {
        if (!event.callerTag.equals(childTag)) {
            return;
        }
        StringBuilder message;
        message = new StringBuilder("onEvent :CommentUpdateModel.FailureEvent");
        message.append(event);
        onContentUpdated();
        hideProgress();

        SupportDialogOkFragment errorDialog =
                SupportDialogOkFragment.newInstance("", event.getResults().body.error_message_list, false);
        errorDialog.show(getFragmentManager(), childTag);
    }


    /**
     * Gives the confirmation dialog its own type, which the positive-button handler casts to.
     */
    public static class CommentConfirmDialogFragment extends SupportDialogOkCancelFragment {

    }
}
