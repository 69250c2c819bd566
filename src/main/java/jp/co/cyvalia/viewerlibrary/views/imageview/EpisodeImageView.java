/*
 * Inflates episode_image_view into this frame, attaching it as a child, and exposes its views
 * through binding.
 */
package jp.co.cyvalia.viewerlibrary.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.cyvalia.viewerlibrary.R;
import unnamed.EpisodeImageViewBinding;

/**
 * A story image of the episode shown over the whole viewer.
 */
public class EpisodeImageView extends FrameLayout {

    public final EpisodeImageViewBinding binding;

    public EpisodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.episode_image_view, this, true);
    }
}
