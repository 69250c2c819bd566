/*
 * Turns a list into row views by splitting row rendering in two steps. getView calls newView only
 * when no recycled view is supplied, then always passes the item, its position and the view to
 * bindView. Subclasses set up per-view state in newView and fill in content in bindView.
 */
package jp.co.cyvalia.commonlibrary.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 *
 * ArrayAdapterの独自実装
 * ViewHolderパターンの実装が容易になります。
 *
 * @param <T> 行データの型
 */
public abstract class BindableAdapter<T> extends ArrayAdapter<T> implements Serializable {

    private LayoutInflater inflater;

    public BindableAdapter(Context context, List<T> objects) {
        // Resource id 0 is passed because newView inflates every row, so ArrayAdapter's default
        // layout is never used.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public final View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        // A recycled convertView may still show an earlier item, so bindView must overwrite
        // everything it sets.
        if (convertView == null) {
            convertView = newView(inflater, position, parent);

        }
        bindView(getItem(position), position, convertView);

        return convertView;
    }

    /**
     * Rowのビューを生成する
     */
    public abstract View newView(LayoutInflater inflater, int position,
                                 ViewGroup parent);

    /**
     * Rowのビューにデータをバインドする
     */
    public abstract void bindView(T item, int sectionPosition, View view);

}
