/*
 * Looks up strings, numbers, arrays, colors and drawables by resource id from a Context. Colors go
 * through ContextCompat, and drawables go through AppCompatDrawableManager, the AppCompat drawable
 * loader. The tinted drawable variant reuses getColor for its tint.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * リソースUtility
 *   androidX に合わせて ContextCompat または AppCompatDrawableManager を使用する。
 *
 */
public class ResourcesUtils {
    /** ログタグ */
    public static final String TAG = ResourcesUtils.class.getSimpleName();

    public static String getString(Context context, int resId){
        return context.getString(resId);
    }
    public static int getInt(Context context, int resId){
        return context.getResources().getInteger(resId);
    }

    public static float getFloat(Context context, int resId){
        TypedValue outValue = new TypedValue();
        // Passing true follows resource references to the final value. getFloat only gives a
        // meaningful value when that value is a float type.
        context.getResources().getValue(resId, outValue, true);
        return outValue.getFloat();
    }

    public static String[] getStringArray(Context context, int resId){
        return context.getResources().getStringArray(resId);
    }

    public static int[] getIntArray(Context context, int resId){
        return context.getResources().getIntArray(resId);
    }

    public static TypedArray getTypedArray(Context context, int resId){
        // The caller owns the returned TypedArray and must call recycle() once done with it.
        return context.getResources().obtainTypedArray(resId);
    }

    public static int getColor(Context context, int resId){
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId){
        return ContextCompat.getColorStateList(context, resId);
    }

    @SuppressLint("RestrictedApi")
    public static Drawable getDrawable(Context context, int resId){
        // RestrictedApi is suppressed because AppCompatDrawableManager is marked as
        // library-internal.
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    @SuppressLint("RestrictedApi")
    public static Drawable getDrawable(Context context, int resId, int colorResId){
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        // mutate() gives this drawable its own state, so the tint does not recolor other drawables
        // loaded from the same resource. wrap() lets DrawableCompat apply the tint on every
        // supported API level.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, getColor(context, colorResId));
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint color.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }
}
