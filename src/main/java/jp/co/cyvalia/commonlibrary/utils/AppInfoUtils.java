/*
 * Static helpers over PackageManager: reading this app's version name, testing whether a package
 * is installed, and opening an app or falling back to a download URL, where launchApp builds on
 * the install check. The private constructor throws, so the class can never be instantiated.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * インストール済みアプリの情報を扱うUtilクラス
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
        throw new AssertionError();
    }

    /**
     * このアプリのバージョン名を取得する。取得できない場合は空文字。
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 指定パッケージのアプリがインストールされているか判定する。
     */
    public static boolean isInstalledApp(String packageName, Context context) {
        try {
            // The package counts as installed when this lookup does not throw; the returned
            // PackageInfo is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * インストール済みならアプリを起動し、未インストールならダウンロードURLを開く。
     */
    public static void launchApp(Activity activity, String packageName, String downloadUrl) {
        // getLaunchIntentForPackage returns null for a package that has no launcher activity, so
        // "not installed" and "no launch intent" both end at the download URL.
        Intent intent = isInstalledApp(packageName, activity)
                ? activity.getPackageManager().getLaunchIntentForPackage(packageName)
                : null;
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        }
        activity.startActivity(intent);
    }
}
