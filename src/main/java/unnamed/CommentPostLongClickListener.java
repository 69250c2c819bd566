package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;

public class CommentPostLongClickListener implements View.OnLongClickListener {
    public final DiaryArticleManagementActivity activity;

    public CommentPostLongClickListener(DiaryArticleManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast toast = Toast.makeText(activity, "コメントを投稿する", Toast.LENGTH_SHORT);
        int height = activity.binding.floatingButton.getHeight();
        // Anchored at the bottom, 170 px in from the side and lifted by the button's height so the
        // toast clears the button.
        toast.setGravity(Gravity.BOTTOM, 170, height);
        toast.show();
        // Returning true consumes the long press, so no plain click follows.
        return true;
    }
}
