/*
 * Loads images into Fresco SimpleDraweeViews with resizing, a rotating progress drawable and a
 * failure drawable, and offers static helpers that clear or evict Fresco's caches. Each load with
 * a URL builds a resized ImageRequest, sets a new controller that reuses the view's old one, and
 * then replaces the view's hierarchy. A null URL instead shows a local image: a resource id in the
 * first overload, or base64 PNG data from a CategoryThumbnail in the second. The rounding
 * overloads run the matching load first and only then set rounding on the resulting hierarchy.
 */
package jp.co.cyvalia.commonlibrary.loaders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.data.meta.categories.CategoryThumbnail;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

import org.apache.commons.lang3.StringUtils;

import unnamed.FrescoSetup;
import unnamed.PrefixFormatter;

public class DraweeImageLoader {
	public static final String TAG = DraweeImageLoader.class.getSimpleName();
	/**
	 * Used to reach resources for drawables and hierarchy builders, and held for the loader's
	 * whole lifetime.
	 */
	private Context mContext;
	/**
	 * Turns the thumbnail's base64 text into a data URI that Fresco can decode as a PNG.
	 */
	private static final String URI_PREFIX_BASE64 = "data:image/png;base64,";

	public DraweeImageLoader(final Context context) {
		this.mContext = context;
	}

	/**
	 * URIにプレフィックスを追加する
	 */
	private String addUriPrefix(final String prefix, final String uri) {
		return PrefixFormatter.format(prefix, uri);
	}

	/**
	 * imageCache & memory cache を削除する
	 */
	public static void clearCache() {
		// Clears both the in-memory and on-disk caches, so every later load fetches from its
		// source again.
		ImagePipeline pipeline = Fresco.getImagePipeline();
		pipeline.clearMemoryCaches();
		pipeline.clearDiskCaches();
	}
	
	/**
	 * 指定されたURLをキャッシュから削除する
	 */
	public static boolean evictFromCache(final String url) {
		// A null or empty URL is rejected before parsing, and false tells the caller that nothing
		// was evicted.
		if(StringUtils.isEmpty(url)) {
			return false;
		}
		Uri uri = Uri.parse(url);
		// Returns true whether or not the URL was actually cached.
		Fresco.getImagePipeline().evictFromCache(uri);
		return true;
	}

	/**
	 * 汎用的な画像読み込み
	 */
	@SuppressWarnings("deprecation")
	public void load(final String urlStr, final SimpleDraweeView target, final int defaultImageResIdIfLoadingPazzled, final int progressImageResId, final int width, final int height, final ScalingUtils.ScaleType scale) {
		if(urlStr == null) {
			// With a null URL, the fallback resource is shown directly through a res-scheme URI
			// built from its id. This path sets neither a controller nor a hierarchy, so the view
			// keeps whatever hierarchy it already had.
			Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(defaultImageResIdIfLoadingPazzled)).build();
			target.setImageURI(uri);
 			return;
		}

		Uri uri = Uri.parse(urlStr);
		ImageRequestBuilder b = ImageRequestBuilder.newBuilderWithSource(uri);
		// Decoding is downsampled toward width by height, so large images are not held at full
		// size.
		b.setResizeOptions(new ResizeOptions(width, height));
		ImageRequest imageRequest = b.build();

		// Passing the old controller lets Fresco reuse it instead of allocating a new one on each
		// bind.
		target.setController(FrescoSetup.controllerFactory.get()
				.setOldController(target.getController())
				.setImageRequest(imageRequest)
				.build());

		GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
		// The progress drawable turns once every 1000 ms while loading.
		hierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(ResourcesUtils.getDrawable(mContext, progressImageResId), 1000));

		// The failure drawable is always drawn with the default scale type, while the loaded image
		// uses the caller's scale.
		Drawable fallbackDrawable = ResourcesUtils.getDrawable(mContext, defaultImageResIdIfLoadingPazzled);
		
		
		hierarchyBuilder.setFailureImage(fallbackDrawable, GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE);
		hierarchyBuilder.setActualImageScaleType(scale);
		// The hierarchy is replaced after the controller is set, so rounding or other settings on
		// the previous hierarchy are discarded.
		target.setHierarchy(hierarchyBuilder.build());
	}

	/**
	 * Like the resource-id overload, except that the failure image is always cover_no_image and
	 * the null-URL fallback is the thumbnail's base64 data.
	 */
	public void load(final String urlStr, final SimpleDraweeView target, final CategoryThumbnail print, final int progressImageResId, final int width, final int height, final ScalingUtils.ScaleType scale) {
		if(urlStr == null) {
			// When the thumbnail has no data, a hierarchy with cover_no_image as its failure image
			// is installed first. If the data URI parsed below cannot be decoded, that cover is
			// shown.
			if(StringUtils.isEmpty(print.print())){
				GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
				hierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(ResourcesUtils.getDrawable(mContext, progressImageResId), 1000));

				Drawable fallbackDrawable = ResourcesUtils.getDrawable(mContext, R.drawable.cover_no_image);
				
				
				hierarchyBuilder.setFailureImage(fallbackDrawable, GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE);
				hierarchyBuilder.setActualImageScaleType(scale);
				target.setHierarchy(hierarchyBuilder.build());
			}
			// This line runs even when the thumbnail is empty, because the if block above does not
			// return.
			Uri uri = Uri.parse(addUriPrefix(URI_PREFIX_BASE64,print.print()));
			target.setImageURI(uri);
 			return;
		}

		Uri uri = Uri.parse(urlStr);
		ImageRequestBuilder b = ImageRequestBuilder.newBuilderWithSource(uri);
		b.setResizeOptions(new ResizeOptions(width, height));
		ImageRequest imageRequest = b.build();

		target.setController(FrescoSetup.controllerFactory.get()
				.setOldController(target.getController())
				.setImageRequest(imageRequest)
				.build());

		GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
		hierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(ResourcesUtils.getDrawable(mContext, progressImageResId), 1000));

		Drawable fallbackDrawable = ResourcesUtils.getDrawable(mContext, R.drawable.cover_no_image);
		
		
		hierarchyBuilder.setFailureImage(fallbackDrawable, GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE);
		hierarchyBuilder.setActualImageScaleType(scale);
		target.setHierarchy(hierarchyBuilder.build());
	}

	/**
	 * 汎用的な画像読み込み（読み込み後に imageTransform を階層に適用する）
	 */
	public void load(final String urlStr, final SimpleDraweeView target, final RoundingParams imageTransform, final int defaultImageResIdIfLoadingPazzled, final int progressImageResId, final int width, final int height, final ScalingUtils.ScaleType scale) {
		load(urlStr, target, defaultImageResIdIfLoadingPazzled, progressImageResId, width, height, scale);
		target.getHierarchy().setRoundingParams(imageTransform);
	}

	/**
	 * Uses the same order as the other rounding overload, so the rounding survives the hierarchy
	 * that the thumbnail load builds.
	 */
	public void load(final String urlStr, final SimpleDraweeView target, final RoundingParams imageTransform, final CategoryThumbnail print, final int progressImageResId, final int width, final int height, final ScalingUtils.ScaleType scale) {
		load(urlStr, target, print, progressImageResId, width, height, scale);
		target.getHierarchy().setRoundingParams(imageTransform);
	}



}
