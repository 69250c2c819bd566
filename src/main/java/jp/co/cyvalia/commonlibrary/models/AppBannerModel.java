/*
 * Sends a Google Analytics event for a tap on a related-app banner. The entity overload takes the
 * launcher package and download URL from the entity and passes them to the string overload.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.cyvalia.commonlibrary.models.data.AnalyticsEventsCommon;
import jp.co.cyvalia.commonlibrary.models.entities.AppBannerInfoEntity;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;

public class AppBannerModel {

	public static final String TAG = "AppBannerModel";

	/**
	 * Google Analyticsにタップ情報を送信します
	 * @param context
	 * @param tracker
	 * @param optAction
	 * @param appBannerInfoEntity
	 */
	public static void sendEventToAnalytics(Context context, Tracker tracker,
			String optAction, AppBannerInfoEntity appBannerInfoEntity)
	{
		sendEventToAnalytics(context, tracker, optAction,
				appBannerInfoEntity.launcher, appBannerInfoEntity.download_url);
	}

	public static void sendEventToAnalytics(Context context, Tracker tracker,
			String optAction, String menuLauncherPkg, String menuDownloadUrl) {

		// The action is the shared tapped action, a full-width colon, then optAction.
		String action = AnalyticsEventsCommon.RelatedApps.ACTION_TAPPED.getEvent() + "："
				+ optAction;

		// The label is the launcher package when that app is installed and the download URL
		// otherwise, so the report tells the two cases apart.
		String label = menuDownloadUrl;
		if (AppInfoUtils.isInstalledApp(menuLauncherPkg, context)) {
			label = menuLauncherPkg;
		}
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(AnalyticsEventsCommon.RelatedApps.CATEGORY.getEvent())
				.setAction(action)
				.setLabel(label)
				.build());
	}
}
