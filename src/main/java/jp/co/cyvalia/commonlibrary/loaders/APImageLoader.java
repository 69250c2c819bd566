/*
 * Loads images over Volley with requests built by ImageRequestWithCookie and shows them in an
 * ImageView. makeImageRequest replaces the base loader's request with one that decodes to RGB_565.
 * It feeds the result or the error back into the base loader's cache and callbacks. The two static
 * factories build listeners that put the bitmap or a fallback drawable in the view and hide an
 * optional progress bar, and the second factory also forwards every callback to an
 * OnResponseListener.
 */
package jp.co.cyvalia.commonlibrary.loaders;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.network.api.ImageRequestWithCookie;

public class APImageLoader extends ImageLoader{
	public static final String TAG = APImageLoader.class.getSimpleName();
	/**
	 * Fades the bar from opaque to transparent over 500 ms and marks it GONE, so it no longer
	 * takes layout space.
	 */
	private static void closeProgressBar(ProgressBar progress){
		AlphaAnimation anime = new AlphaAnimation(1.0f, 0.0f);
		anime.setDuration(500);
		progress.startAnimation(anime);
		progress.setVisibility(View.GONE);
	}

	/**
	 * Each callback arrives after the view and progress bar have already been updated.
	 */
	public interface OnResponseListener {
		public void onResponseImageLoad(ImageContainer response, boolean isImmediate);
		public void onErrorResponseImageLoad(VolleyError error);
	}

	public APImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
	}

	/**
	 * A defaultImageResId of 0 means no fallback was given, so on error the platform's
	 * broken-image icon is shown instead.
	 */
	public static ImageListener getImageListener(final ImageView view,
			final ProgressBar progressBar,
	        final int defaultImageResId) {
	    return new ImageListener() {
	        @Override
	        public void onResponse(ImageContainer response, boolean isImmediate) {
	            // Volley's ImageLoader may call back first with a null bitmap while the request is
	            // still in flight. Only a real bitmap replaces the view and hides the progress
	            // bar.
	            if (response.getBitmap() != null) {
	            	view.setImageBitmap(response.getBitmap());
	            	if (progressBar != null) {
	            		// The visibility check keeps a bar that is already hidden from being faded
	            		// again.
	            		if (progressBar.getVisibility() == View.VISIBLE) {
	            			closeProgressBar(progressBar);
	            		}
	            	}
	            }
	        }

	        @Override
	        public void onErrorResponse(VolleyError error) {
	            if (defaultImageResId != 0) {
	            	view.setImageResource(defaultImageResId);
	            }else{
	            	view.setImageResource(android.R.drawable.ic_menu_report_image);
	            }
	            if (progressBar != null) {
            		if (progressBar.getVisibility() == View.VISIBLE) {
            			closeProgressBar(progressBar);
            		}
            	}
	        }
	    };
	}

	/**
	 * The base ImageLoader calls this on a cache miss. Both callbacks pass cacheKey back, so the
	 * base loader can store the bitmap and notify every listener waiting on that key.
	 */
	@Override
	public Request<Bitmap> makeImageRequest(String requestUrl,
	        int maxWidth, int maxHeight, ImageView.ScaleType scaleType,
			final String cacheKey) {
		// RGB_565 uses two bytes per pixel instead of four and has no alpha channel, so
		// transparent areas of an image are not kept.
		@SuppressWarnings({ "rawtypes" })
		Request iRequest = new ImageRequestWithCookie(requestUrl,
	            new Response.Listener<Bitmap>() {
	                @Override
	                public void onResponse(Bitmap response) {
	                    onGetImageSuccess(cacheKey, response);
	                }
	            }, maxWidth, maxHeight,
	            scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
	                @Override
	                public void onErrorResponse(VolleyError error) {
	                	error.getMessage();
	                    onGetImageError(cacheKey, error);
	                }
	            });
		try {
			new Gson().toJson(iRequest.getHeaders());
		} catch (AuthFailureError e) {
			e.printStackTrace();
		}
	    return iRequest;
	}
	/**
	 * Works like the three-argument factory, but onResponseListener must be non-null. It is called
	 * on every response, including ones with a null bitmap, and on every error.
	 */
	public static ImageListener getImageListener(final ImageView view,
			final ProgressBar progressBar,
	        final int defaultImageResId,
	        final OnResponseListener onResponseListener) {
	    return new ImageListener() {
	        @Override
	        public void onResponse(ImageContainer response, boolean isImmediate) {
	            if (response.getBitmap() != null) {
	            	view.setImageBitmap(response.getBitmap());
	            	if (progressBar != null) {
	            		if (progressBar.getVisibility() == View.VISIBLE) {
	            			closeProgressBar(progressBar);
	            		}
	            	}
	            }
	            onResponseListener.onResponseImageLoad(response, isImmediate);
	        }

	        @Override
	        public void onErrorResponse(VolleyError error) {
	            if (defaultImageResId != 0) {
	            	view.setImageResource(defaultImageResId);
	            }else{
	            	view.setImageResource(android.R.drawable.ic_menu_report_image);
	            }
	            if (progressBar != null) {
            		if (progressBar.getVisibility() == View.VISIBLE) {
            			closeProgressBar(progressBar);
            		}
            	}
	            onResponseListener.onErrorResponseImageLoad(error);
	        }
	    };
	}
}
