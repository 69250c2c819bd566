/*
 * Request parameters with no fields of their own, carrying only the screen size and version name
 * set by the base class.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

/**
 * コンテストの賞発表予定に対してAPIを叩くときのリクエストパラメータ
 */
public class ContPrizeScheduleRequestParams extends BaseRequestParams {

    public ContPrizeScheduleRequestParams(Context context) {
        super(context);
    }
}
