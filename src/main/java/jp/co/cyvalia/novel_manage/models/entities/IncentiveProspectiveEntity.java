/*
 * Score targets per work, each with a list of recent dated scores. ScoreTargetInfo derives the
 * highest and the average score from that list. Both levels offer getFromList and sizeOfList
 * shortcuts over lists that start empty rather than null.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * INCスコア対象Entity.
 */
public class IncentiveProspectiveEntity extends VolleyResultEntity implements Serializable {
    public static final String TAG = IncentiveProspectiveEntity.class.getSimpleName();

    public List<ScoreTargetEntity> score_target_info_list = new ArrayList<>();

    public static class ScoreTargetEntity implements Serializable {

        public ScoreTargetInfo score_target_info;

        public static class ScoreTargetInfo implements Serializable {
            /**
             * 作品名.
             */
            public String title;

            /**
             * 作品に対する直近日付スコアLIST.
             */
            public List<ScoreEntity> score_info_list = new ArrayList<>();


            /**
             * 大ジャンルID.
             */
            public Integer master_category_id;

            /**
             * 大ジャンル名.
             */
            public String master_category_name;


            public static class ScoreEntity implements Serializable {

                public ScoreInfo score_info;

                public static class ScoreInfo implements Serializable {
                    /**
                     * 日付.
                     */
                    public String date;

                    /**
                     * スコア.
                     */
                    public Integer score;

                }
            }


            /**
             * 直近日付スコアLISTから最も高いポイントを取得する.
             */
            public int getHighScore() {
                // Starting at 0 means an empty list, or one with only negative scores, yields 0.
                // Example: scores 3, 7, 5 give 7.
                int highestScore = 0;
                for (int i = 0; i < score_info_list.size(); i++) {
                    // Math.max unboxes score, so a null score throws NullPointerException.
                    highestScore = Math.max(highestScore, score_info_list.get(i).score_info.score);
                }

                return highestScore;
            }

            /**
             * 直近日付スコアLISTから平均ポイントを取得する.
             */
            public double getAverageScore() {

                // The sum is kept as an int, and the division below is done in double to keep
                // fractions. Example: 3, 7, 5 sum to 15 and average 5.0; 1 and 2 give 1.5.
                int totalScore = 0;
                for (int i = 0; i < score_info_list.size(); i++) {
                    totalScore += score_info_list.get(i).score_info.score;
                }

                // Guarding on a positive total also avoids dividing by zero for an empty list; a
                // total of zero or below returns 0 even when entries exist.
                if (totalScore > 0) {
                    return (double) totalScore / (double) score_info_list.size();
                }

                return 0;
            }


            /**
             * 直近日付スコアリストサイズを取得する.
             *
             * @return 直近日付スコアリストサイズ
             */
            public int sizeOfList() {
                return score_info_list.size();
            }

            public ScoreEntity getFromList(int position) {
                // Throws IndexOutOfBoundsException for a position outside 0 to sizeOfList() - 1.
                return score_info_list.get(position);
            }


        }

    }

    /**
     * 内包するリストを直接取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#score_target_info_list}
     */
    public ScoreTargetEntity getFromList(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to sizeOfList() - 1.
        return score_target_info_list.get(position);
    }

    /**
     * {@link this#score_target_info_list}のリストサイズを取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#score_target_info_list}のリストサイズ
     */
    public int sizeOfList() {
        return score_target_info_list.size();
    }

}
