/*
 * Opens the viewer app through a custom-scheme URI when its package is installed, and otherwise
 * opens a Play Store details page. Each path builds an ACTION_VIEW intent and starts it from the
 * given context.
 */
package jp.co.cyvalia.commonlibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.cyvalia.commonlibrary.properties.CommonAppProperties;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;

public class AppLaunchManager {

	public static final String TAG = "AppLaunchManager";

	/**
	 * Cyvalia ViewerAppをURIから起動します。
	 * 存在しない場合、Google PlayのViewerアプリのページを開きます。
	 * @param contId 作品ID
	 * @param episodeId
	 */
	public static void launchViewerIfInstalled(Activity activity, int contId, int episodeId) {

		String viewerApp = CommonAppProperties.CyvaliaApps.viewerAppPkgDependsBuildTypes();
		if (AppInfoUtils.isInstalledApp(viewerApp, activity)) {
			launchViewerApp(activity, contId, episodeId);
		} else {
			launchPlayStoreAppPage(activity, "market://details?id=jp.co.cyvalia.viewer");
		}
	}

	/**
	 * Cyvalia ViewerAppをURIから起動します。
	 * @param contId 作品ID
	 * @param episodeId
	 */
	public static void launchViewerApp(Context context, int contId, int episodeId) {

		final String uriFormat = "cyvalia://webContCover/?%1$s&%2$s";
		Uri uri = Uri.parse(String.format(uriFormat, contId, episodeId));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Android throws ActivityNotFoundException here if no installed activity handles the
		// scheme.
		context.startActivity(intent);
	}

	/**
	 * Google PlayのAppページをURIから開きます。
	 * @param uri スキームあり
	 */
	public static void launchPlayStoreAppPage(Context context, String uri) {

		Uri parsedUri = Uri.parse(uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
		context.startActivity(intent);
	}
}
