package jp.co.cyvalia.commonlibrary.views.listeners;

import jp.co.cyvalia.commonlibrary.models.entities.Memo;
import jp.co.cyvalia.novel_manage.models.entities.MemoChoice;

public class MemoListTapListener {

    /**
     * Called with the memo of the tapped list row.
     */
    public interface OnMemoListTapListener {
        void onMemoListTap(Memo memo);

        /**
         * Called with the memo of a long-pressed row.
         */
        void onUpdateTitle(MemoChoice memoChoice);
    }

}
