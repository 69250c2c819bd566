/*
 * Inflates one list_item_comment_manage row and finds its views once. bind then fills them again
 * for each comment, because rows are reused. bind sets the visibility of the spoiler label, the
 * spoiler checkbox and the reply area from the comment's status. Both update buttons get their
 * action and the comment id as tags, and the fragment, which the type of setUpdateButton's
 * parameter requires to be a View.OnClickListener, becomes their click listener. Reply opening and
 * reply deletion go to the CommentManageActivity that hosts the fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.activities.CommentManageActivity;
import jp.co.cyvalia.novel_manage.models.data.CommentStatus;
import jp.co.cyvalia.novel_manage.models.data.CommentUpdateStatus;
import jp.co.cyvalia.novel_manage.models.entities.CommentListEntity;

/**
 * 感想一覧の1行. 二つのボタンには一覧の状態に応じた更新区分を持たせ、押下はCommentListFragmentが受ける:
 * 承認待ちは承認・非承認、承認済みは非承認・削除、非承認は承認・削除。
 * 承認待ちではネタバレのチェックを承認ボタンのタグに載せる。承認済みの感想には返信でき、返信は削除できる。
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final TextView posterName;
    public final TextView createDate;
    public final TextView comment;
    public final TextView netabareLabel;
    public final CheckBox netabareCheck;
    public final View replyContainer;
    public final TextView replyText;
    public final Button replyDeleteButton;
    public final Button replyButton;
    public final Button approveButton;
    public final Button rejectButton;

    public CommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.list_item_comment_manage, parent, false));
        posterName = itemView.findViewById(R.id.comment_poster_name);
        createDate = itemView.findViewById(R.id.comment_create_date);
        comment = itemView.findViewById(R.id.comment_text);
        netabareLabel = itemView.findViewById(R.id.comment_netabare_label);
        netabareCheck = itemView.findViewById(R.id.comment_netabare_check);
        replyContainer = itemView.findViewById(R.id.comment_reply_container);
        replyText = itemView.findViewById(R.id.comment_reply_text);
        replyDeleteButton = itemView.findViewById(R.id.comment_reply_delete_button);
        replyButton = itemView.findViewById(R.id.comment_reply_open_button);
        approveButton = itemView.findViewById(R.id.comment_approve_button);
        rejectButton = itemView.findViewById(R.id.comment_reject_button);
    }

    public void bind(final CommentListEntity.CommentEntity data, final CommentListFragment fragment) {
        final CommentListEntity.CommentEntity.CommentInfo info = data.comment_info;
        final CommentStatus status = CommentStatus.fromOrdinal(info.status);
        posterName.setText(info.poster_name);
        createDate.setText(info.create_date);
        comment.setText(info.comment);

        final boolean pending = status == CommentStatus.PENDING;
        // Approved and rejected comments show the label when netabare is 1. A pending comment
        // shows the checkbox instead, so the author can decide.
        netabareLabel.setVisibility(!pending && info.netabare == 1 ? View.VISIBLE : View.GONE);
        netabareCheck.setVisibility(pending ? View.VISIBLE : View.GONE);
        // 行は使い回されるので、前の行のリスナーを外してから状態を戻す
        netabareCheck.setOnCheckedChangeListener(null);
        // The checked state is read from the entity, so each comment keeps its own choice when
        // rows are reused.
        netabareCheck.setChecked(data.hasCheckedNetabareSwitch);
        netabareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is written back to the entity so that it survives rebinding and
                // scrolling.
                data.hasCheckedNetabareSwitch = isChecked;
                // This keeps the approve button's spoiler tag in step with the box without a
                // rebind.
                approveButton.setTag(R.id.tag_is_netabare, isChecked);
            }
        });

        // For example, an approved comment gets REJECT here and REMOVE on the other button; a
        // rejected comment gets APPROVE and REMOVE.
        setUpdateButton(approveButton, info.comment_id,
                status == CommentStatus.APPROVED ? CommentUpdateStatus.REJECT : CommentUpdateStatus.APPROVE, fragment);
        setUpdateButton(rejectButton, info.comment_id,
                pending ? CommentUpdateStatus.REJECT : CommentUpdateStatus.REMOVE, fragment);
        // The tag is only true for a pending comment whose box is checked, so other approvals
        // never carry the spoiler mark.
        approveButton.setTag(R.id.tag_is_netabare, pending && data.hasCheckedNetabareSwitch);

        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // to be a CommentManageActivity.
        final CommentManageActivity activity = (CommentManageActivity) fragment.requireActivity();
        // child_comment_info is non-null only when the comment already has a reply.
        final boolean replied = info.child_comment_info != null;
        replyContainer.setVisibility(replied ? View.VISIBLE : View.GONE);
        // A null text clears any reply left over from a reused row.
        replyText.setText(replied ? info.child_comment_info.comment : null);
        replyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.confirmReplyDelete(info.comment_id);
            }
        });
        // A comment can be answered only once it is approved, and only once.
        replyButton.setVisibility(status == CommentStatus.APPROVED && !replied ? View.VISIBLE : View.GONE);
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startReply(data);
            }
        });
    }

    /**
     * Puts the comment id and action on the button itself, because the same fragment listener is
     * given to both buttons of every row.
     */
    private static void setUpdateButton(Button button, int commentId, CommentUpdateStatus updateStatus, View.OnClickListener listener) {
        int label;
        switch (updateStatus) {
            case APPROVE:
                label = R.string.comment_approve;
                break;
            case REJECT:
                label = R.string.comment_reject;
                break;
            // REMOVE, and any status not matched above, gets the remove label.
            default:
                label = R.string.comment_remove;
                break;
        }
        button.setText(label);
        button.setTag(R.string.tag_key_comment_id, commentId);
        button.setTag(R.string.tag_key_update_status, updateStatus);
        button.setOnClickListener(listener);
    }
}
