/*
 * Banner image built on AdjustableImageView. It fills its parent's width, keeps the image's ratio
 * through adjusted bounds, and tints itself while pressed. The chosen setAppBannerInfo overload
 * decides what a tap does. It either launches an app or its download page, optionally logging an
 * analytics event through the Tracker from setTracker, or hands the banner entity to an
 * AppBannerListener. attach places the banner above a content view in a new vertical layout.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.analytics.Tracker;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.AppBannerModel;
import jp.co.cyvalia.commonlibrary.models.entities.AppBannerInfoEntity;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

public class AppBannerImageView extends AdjustableImageView implements View.OnClickListener {

    @SuppressWarnings({"unused"})
    public static final String TAG = AppBannerImageView.class.getSimpleName();

    /**
     * Label sent with analytics events; it is set only through setTracker, together with mTracker.
     */
    private String mHolderName;
    private AppBannerListener appBannerListener;

    /*
     * トラッカーはGAに送る為に引数として受け取る。
     */
    private Tracker mTracker;

    public AppBannerImageView(Context context) {
        this(context, null);
    }

    public AppBannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public AppBannerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        // Goes through AdjustableImageView's override, so when the width arrives EXACTLY the
        // height follows the image's ratio.
        setAdjustViewBounds(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // FIT_XY fills the measured bounds, which onMeasure sizes to the image's ratio when one
        // side is exact.
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * 広告ボタンを追加したViewGroupを作って返すメソッドです。
     *
     * 使い方
     * LinearLayout adLayout = mAppBannerImageView.attach(contentView);
     *
     * ContentではWRAP_CONTENT,WRAP_CONTENTを基本とし、最終的にはこのmethodが返すViewGroupを
     * WRAP_CONTENT,MATCH_PARENTを指定する。
     *
     *
     * @param content ContentView
     * @return 広告ボタン付加されたView
     */
    public LinearLayout attach(View content) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The banner is added first, so it sits above the content. Neither this view nor content
        // may already have a parent, because addView throws IllegalStateException for a child that
        // has one.
        layout.addView(this);
        layout.addView(content);

        return layout;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on each drawable state change, such as a press. It picks the tint for the current
        // state from press_image, falling back to 0 when no state matches, and then redraws.
        ColorStateList colorStateList = ResourcesUtils.getColorStateList(getContext(), R.color.press_image);
        setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
        invalidate();
    }

    /**
     * Only sets the tap action, passing packageName and downloadUrl to AppInfoUtils.launchApp. It
     * loads no image and sends no analytics.
     */
    public void setAppBannerInfo(final Activity activity, final String packageName,
                                 final String downloadUrl) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfoUtils.launchApp(activity, packageName, downloadUrl);
            }
        });
    }

    public void setAppBannerInfo(final Activity activity,
                                 final AppBannerInfoEntity appBannerInfo,
                                 ImageLoader imageLoader) {
        // A null entity hides the banner, and GONE frees its layout space. The previous click
        // listener is left in place.
        if (appBannerInfo == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        // Resource ids of 0 mean no placeholder and no error image; the loaded bitmap is set on
        // this view when it arrives.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(this, 0, 0);
        imageLoader.get(appBannerInfo.image_url, listener);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfoUtils.launchApp(activity, appBannerInfo.launcher, appBannerInfo.download_url);
                // mTracker is read at tap time, so setTracker may be called before or after this
                // method.
                if (mTracker != null) {
                    AppBannerModel.sendEventToAnalytics(getContext(), mTracker, mHolderName, appBannerInfo);
                }
            }
        });
    }

    public void setAppBannerInfo(final AppBannerInfoEntity appBannerInfo,
                                 ImageLoader imageLoader) {
        if (appBannerInfo == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        ImageLoader.ImageListener listener = ImageLoader.getImageListener(this, 0, 0);
        imageLoader.get(appBannerInfo.image_url, listener);
        // The entity is kept in the tag so that onClick can cast it back.
        setTag(appBannerInfo);
        // Unlike the other overloads, a tap here launches nothing; it only notifies the listener.
        setOnClickListener(this);
    }

    /**
     * 外部から広告をタップした時のイベントを受け取ります。
     * アニメーション追加とかに使ってください。
     *
     * @param listener the listener
     */
    public void setAppBannerListener(AppBannerListener listener) {
        this.appBannerListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored.
        if (appBannerListener == null) {
            return;
        }

        appBannerListener.onClickBanner((AppBannerInfoEntity) getTag());
    }

    /**
     * GAトラッキング用に必要な情報を設定します。
     */
    public void setTracker(Tracker tracker, String holderName) {
        mTracker = tracker;
        mHolderName = holderName;
    }

    /**
     * Receives the entity that the two-argument setAppBannerInfo stored in the tag.
     */
    public interface AppBannerListener {
        void onClickBanner(AppBannerInfoEntity info);
    }
}
