package jp.co.cyvalia.commonlibrary.views.listeners;

import jp.co.cyvalia.commonlibrary.models.entities.Memo;

public class MemoListTapListener {

    /**
     * Called with the memo of the tapped list row.
     */
    public interface OnMemoListTapListener {
        void onMemoListTap(Memo memo);
    }

}
