/*
 * Turns failed API calls into error dialogs and error entities, and builds API and web URLs from
 * build-config hosts. The deprecated dialog helpers all read the message array from the event's
 * result body and show an OK dialog with an empty title; they differ in the fragment manager type,
 * the boolean passed to the dialog factory, whether a target fragment is given and whether state
 * loss is allowed. createErrorEntity maps a Volley error to a failed-result entity whose code and
 * single message depend on the HTTP status.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;

import unnamed.PrefixFormatter;

/**
 * API・URL関連のUtilクラス
 */
public final class ApiUtils {

    /**
     * 【DEPRECATED】
     * APIのアクセス失敗時にエラーダイアログを表示.
     */
    @Deprecated
    public static void showErrorDialog(VolleyApiAccessErrorEvent errorEvent,
                                       FragmentManager fragmentManager,
                                       String tag) {
        // Assumes the event holds a result with a body; the whole message array goes to the
        // dialog. This differs from showErrorDialogWithCallback only in passing false rather than
        // true as the third argument.
        String[] errorMessages = errorEvent.getResults().body.error_message_list;
        DialogOkFragment.newInstance("", errorMessages, false).show(fragmentManager, tag);
    }

    /**
     * 【DEPRECATED】
     * APIのアクセス失敗時にコールバック付きのエラーダイアログを表示.
     */
    @Deprecated
    public static void showErrorDialogWithCallback(VolleyApiAccessErrorEvent errorEvent,
                                       FragmentManager fragmentManager,
                                       String tag) {
        String[] errorMessages = errorEvent.getResults().body.error_message_list;
        DialogOkFragment.newInstance("", errorMessages, true).show(fragmentManager, tag);
    }

    /**
     * 【DEPRECATED】
     * APIのアクセス失敗時にエラーダイアログを表示.
     */
    @Deprecated
    public static void showErrorDialog(VolleyApiAccessErrorEvent errorEvent,
                                       androidx.fragment.app.FragmentManager fragmentManager,
                                       String tag) {
        String[] errorMessages = errorEvent.getResults().body.error_message_list;
        SupportDialogOkFragment.newInstance("", errorMessages, false).show(fragmentManager, tag);
    }

    /**
     * 【DEPRECATED】
     * 状態の損失を許可してエラーダイアログを表示.
     */
    @Deprecated
    public static void showErrorDialogAllowStateLoss(VolleyApiAccessErrorEvent errorEvent,
                                                     androidx.fragment.app.FragmentManager fragmentManager,
                                                     String tag) {
        String[] errorMessages = errorEvent.getResults().body.error_message_list;
        // Builds the dialog but adds it through a manual transaction instead of show(), so the
        // commit can allow state loss.
        SupportDialogOkFragment newInstance = SupportDialogOkFragment.newInstance("", errorMessages, false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(newInstance, tag);
        // commitAllowingStateLoss does not throw when the host's state was already saved, as
        // show() would; the dialog may then be missing after the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 【DEPRECATED】
     * 指定Fragmentへのコールバック付きのエラーダイアログを表示.
     */
    @Deprecated
    public static void showErrorDialogWithCallback(VolleyApiAccessErrorEvent errorEvent,
                                                   Fragment fragment,
                                                   androidx.fragment.app.FragmentManager fragmentManager,
                                                   String tag) {
        String[] errorMessages = errorEvent.getResults().body.error_message_list;
        // Same as the manager-only callback variant, but the given fragment is also handed to the
        // dialog factory.
        SupportDialogOkFragment.newInstance("", errorMessages, fragment, true).show(fragmentManager, tag);
    }

    /**
     * API通信失敗時のエラーエンティティを生成.
     */
    public static VolleyResultErrorEntity createErrorEntity(Context context, VolleyError error) {
        VolleyResultErrorEntity errorEntity = new VolleyResultErrorEntity();
        // Set to false up front because every branch below describes a failure.
        errorEntity.header.result = false;

        Resources res = context.getResources();
        // No network response means no HTTP reply was received, so a generic code and the
        // connection-error message are used.
        if (error.networkResponse == null) {
            errorEntity.body.error_code = ApiErrorCodes.OTHERS.getCode();
            errorEntity.body.error_message_list = new String[] { res.getString(R.string.common_lib_error_connection) };
        }
        else {
            // Only 404 and 503 keep the real status as the error code; a 500, for example, falls
            // to default and gets the OTHERS code with the generic API request message.
            switch (error.networkResponse.statusCode) {
                case 404:
                    errorEntity.body.error_code = error.networkResponse.statusCode;
                    errorEntity.body.error_message_list = new String[] { res.getString(R.string.common_lib_error_not_found) };
                    break;
                case 503:
                    errorEntity.body.error_code = error.networkResponse.statusCode;
                    errorEntity.body.error_message_list = new String[] { res.getString(R.string.common_lib_error_service_unavailable) };
                    break;
                default:
                    errorEntity.body.error_code = ApiErrorCodes.OTHERS.getCode();
                    errorEntity.body.error_message_list = new String[] { res.getString(R.string.common_lib_error_api_request) };
                    break;
            }
        }
        return errorEntity;
    }

    /** APIのURLを取得 */
    public static String getApiUrl(String request) {
        // The host comes from build config and is combined with the request through
        // PrefixFormatter.format; getFrontUrl does the same with the website host.
        return PrefixFormatter.format(BuildConfig.apiHost, request);
    }

    /** WEB画面のURLを取得 */
    public static String getFrontUrl(String request) {
        return PrefixFormatter.format(BuildConfig.websiteHost, request);
    }
}
