/*
 * Side menu list: each row gets an icon built from the bean's two bitmaps, the bean's text, and a
 * bold title when its position matches selectedPosition. newView stores a ViewHolder of child
 * views as the view tag, and bindView reads it back. setSelectedPosition only stores the index, so
 * the list must be redrawn before the bold title moves.
 */
package jp.co.cyvalia.commonlibrary.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.beans.SideMenuRowDataBean;

public class SideMenuAdapter extends BindableAdapter<SideMenuRowDataBean> {

    /**
     * Index of the row drawn bold; it starts at the first row.
     */
    private int selectedPosition = 0;

    public SideMenuAdapter(Context ctx, List<SideMenuRowDataBean> items) {
        super(ctx, items);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sidemenu_row, parent, false);
        // bindView casts the tag back to ViewHolder, so every row view must come from here.
        view.setTag(new ViewHolder(view));
        return view;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void bindView(SideMenuRowDataBean item, int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // A fresh StateListDrawable is built on each bind, so a recycled row gets this item's
        // bitmaps. A state list uses the first entry whose states all match. The selected and
        // activated entries therefore come before pressed alone, and the empty catch-all comes
        // last. As a result, a pressed row that is neither selected nor activated shows the off
        // image.
        StateListDrawable drawable = new StateListDrawable();
        Drawable selected = new BitmapDrawable(getContext().getResources(),item.image);
        Drawable unselected = new BitmapDrawable(getContext().getResources(),item.imageOff);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_activated}, selected);
        drawable.addState(new int[]{android.R.attr.state_selected,android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{android.R.attr.state_activated,android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, unselected);
        drawable.addState(new int[]{},unselected);
        holder.iconImageView.setImageDrawable(drawable);

        holder.titleTextView.setText(item.text);

        // The typeface is set in both branches because a recycled view may still be bold from
        // another position.
        if(position == selectedPosition){
            holder.titleTextView.setTypeface(null, Typeface.BOLD);
        }else{
            holder.titleTextView.setTypeface(null,Typeface.NORMAL);
        }

        // 未読数の設定(とりあえず消す)
        holder.yetReadNum.setVisibility(View.INVISIBLE);

    }

    /**
     * Child views are looked up once per row view; bindView never touches newMark.
     */
    public static class ViewHolder {
        public ImageView iconImageView;
        public TextView titleTextView;
        public TextView yetReadNum;
        public  TextView newMark;

        public ViewHolder(final View view) {
            iconImageView = (ImageView) view.findViewById(R.id.side_menu_image);
            titleTextView = (TextView) view.findViewById(R.id.side_menu_text);
            yetReadNum = (TextView) view.findViewById(R.id.yet_read_num);
            newMark = (TextView) view.findViewById(R.id.side_menu_new_mark);
        }
    }
}
