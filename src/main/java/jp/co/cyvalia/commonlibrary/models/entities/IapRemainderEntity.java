/*
 * Holds in-app purchase state from a response: reward and ticket parameters plus the list of
 * purchasable products.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.utils.DateUtils;

/**
 * <b>概要</b>
 * アプリ内課金による報酬・制限状態のパラメータ群
 */
@SuppressWarnings("UnusedDeclaration")
public class IapRemainderEntity extends VolleyResultEntity implements Serializable {

    // IAPパラメータ
    public IapInfo iap_info;
    // IAP Price Version
    public int iap_product_version;
    // IAP 商品リスト
    public List<IapProductContents> iap_product_list;

    public class Supplier implements Serializable {
        public int supplier_id;
    }

    public class IapInfo implements Serializable {
        public String payload;
        // 現在のリワード指数
        public int pp;
        // リワード取得までの残り時間[sec]
        public int next_pp_second;
        // 制限付切符の割り当て数
        public int bonus;
        // 永久有効の切符の割り当て数
        public int product;
        // リワード取得予定時刻[TimeStamp(sec)]
        public int next_pp_time;
        // 次のリワード付与で、もらえるリワード
        public int new_bonus;
        // 次のリワード付与レシピID
        public int next_pp;
        // 広告出現フラグ
        public boolean available_wall;
        // 付与予定の「制限つき切符」
        public int premium;
        // 広告情報
        public ArrayList<Supplier> suppliers;

        /**
         * True when the remaining wait is zero or negative.
         */
        public boolean isEnableShowReward() {
            return next_pp_second <= 0;
        }

        public int getTotalTicketNum() {
            // Sum of the three ticket counts, for example 2 + 5 + 1 = 8.
            return bonus + product + premium;
        }

        public String getNextPremiumPointTime() {
            // Widens the stored second-based timestamp to long before formatting it with
            // DateUtils.
            return DateUtils.convertUnixTimeStampToStringInTokyo((long) next_pp_time);
        }
    }

    public static class IapProductInfo implements Serializable {
        public String product_id;
        public String notice;
    }

    public static class IapProductContents implements Serializable {
        public IapProductInfo iap_product_info;
    }
}
