/*
 * Holds the diary list activity only as the toast's context.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity;

/**
 * 記事追加ボタンの長押しで、ボタンの役割をトーストで示す.
 */
public class AddLongClickListener implements View.OnLongClickListener {
    public final DiaryListActivity activity;

    public AddLongClickListener(DiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast toast = Toast.makeText(activity, R.string.diary_new_article, Toast.LENGTH_SHORT);
        // Bottom-end gravity with offsets equal to the button's width and height moves the toast
        // in from the corner by the button's size.
        toast.setGravity(Gravity.BOTTOM | Gravity.END, v.getWidth(), v.getHeight());
        toast.show();
        // Returning true consumes the long press.
        return true;
    }
}
