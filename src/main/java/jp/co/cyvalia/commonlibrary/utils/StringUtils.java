/*
 * Helpers for display text: charset round-trip checks, joining with newline, slash or
 * full-width-space separators, formatting authors and categories from entity objects, comma
 * grouping, vertical text, underlining and bracketing. The join helpers append a separator after
 * every element and then delete the last character. This works because each separator is a single
 * character, and it needs at least one element.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.AuthorContents;
import jp.co.cyvalia.commonlibrary.models.entities.ContentCoverEntity;

import unnamed.StringConcat;
import unnamed.StringConcat2;

public final class StringUtils {
    private StringUtils() {
        throw new AssertionError();
    }

    public static final String TAG = StringUtils.class.getSimpleName();
    public static final String SQUARE_PREFFIX = "■";

    /**
     * A single full-width space. convertAuthor4Display joins with it and convertMangaAutho4Display
     * splits on it, so the two must stay the same string.
     */
    private static final String AUTHOR_DELIMITER = "　";

    public static class CharSet {
        public static final String UTF_8   = "UTF-8";
        /**
         * EUC_JP is a charset name accepted by Java's String encoding methods.
         */
        public static final String EUC_JP  = "EUC_JP";
    }

    /**
     * 文字列が指定の文字コードで変換しても元の文字列に戻るか判定する。
     *
     * @param text        文字列
     * @param charsetName 文字コード
     * @return true:変換可能 false:それ以外。
     */
    public static boolean isDecodable(String text, String charsetName) {
        try {
            // Encoding and then decoding with the same charset changes any character the charset
            // cannot represent, so equals fails for those. For example, "abc" with UTF_8 gives
            // true.
            byte[] textBytes = text.getBytes(charsetName);
            String sjisText = new String(textBytes, charsetName);
            boolean result = text.equals(sjisText);
            if (!result) {
                String.format("文字セット不一致：%s %s", charsetName, text);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "encode失敗：", e);
            return false;
        }
    }

    /***
     * 配列の要素を改行で連結し、
     * 一つの文字列にして返却する。
     *
     * @param texts   文字列の配列
     * @return 文字列
     */
    public static String concatMsgs(String[] texts) {
        StringBuilder strb = new StringBuilder();
        for (String text : texts) {
            strb.append(text);
            strb.append("\n");
        }
        // 最後の要素の末尾の改行コードを削除
        strb.delete(strb.length() - 1, strb.length());

        // {"a","b"} builds "a\nb\n", and trimming the last character leaves "a\nb". An empty array
        // leaves the builder empty, so the delete throws StringIndexOutOfBoundsException. A null
        // element appears as "null".
        return strb.toString();
    }
    /**
     * 文字列を「/」で連結する。
     * @param strings 文字列リスト
     * @return 連結後文字列
     */
    public static String concatWithSlash(String... strings){
        StringBuilder strb = new StringBuilder();
        for (String str : strings) {
            strb.append(str);
            strb.append("/");
        }
        // 最後の要素の末尾の「/」を削除
        strb.delete(strb.length() - 1, strb.length());
        // ("x","y") gives "x/y". An empty argument list throws StringIndexOutOfBoundsException at
        // the delete, as in concatMsgs.
        return strb.toString();
    }

    /**
     * 著者情報を表示用に整形する
     *
     * @param info 著者情報のリスト
     * @return 著者情報の表示用文字列
     */
    public static String convertAuthor4Display(List<AuthorContents> info) {
        if (info == null || info.size() == 0) {
            return "";
        }
        StringBuilder strb = new StringBuilder();
        for (AuthorContents author : info) {
            strb.append(author.author_info.a_name);
            strb.append(" /");
            strb.append(author.author_info.disp_a_kind);
            strb.append(AUTHOR_DELIMITER);
        }
        strb.delete(strb.length() - 1, strb.length());

        return strb.toString();
    }

    /**
     * 区切り文字で分割し、String配列に格納して返却する。
     *
     * @param info 著者情報List
     * @return 文字列
     */
    public static String[] convertMangaAutho4Display(List<AuthorContents> info) {
        //対象マンガの持つ全著者を取得する
        String strLine = convertAuthor4Display(info);
        // Splits the joined text back into one "name /kind" entry per author. A full-width space
        // inside a name also splits there. An empty or null list gives an array holding one empty
        // string.
        return strLine.split(AUTHOR_DELIMITER);
    }

    /**
     * カテゴリ名に、空でない完結・巻数・R指定の情報を「/」区切りで連結し、
     * 表示用に整形する。
     */
    public static String convertCategory4Display(ContentCoverEntity entity) {
        StringBuilder strb = new StringBuilder();

        // A null category_name is appended as the text "null".
        strb.append(entity.category_name);

        // isBlank treats null, empty and whitespace-only values as absent. A name "C" with only
        // volume "3" gives "C/3".
        if (!org.apache.commons.lang3.StringUtils.isBlank(entity.complete)) {
            strb.append("/").append(entity.complete);
        }

        if (!org.apache.commons.lang3.StringUtils.isBlank(entity.volume)) {
            strb.append("/").append(entity.volume);
        }
        if (!org.apache.commons.lang3.StringUtils.isBlank(entity.r_sitei)) {
            strb.append("/").append(entity.r_sitei);
        }
        return strb.toString();
    }

    /**
     * 文字列フォーマットツール。数値を3桁カンマ区切りにする。
     */
    public static String format3DigitsComma(int target) {
        // The comma flag groups digits using the default locale, and width 3 left-pads short
        // numbers, which trim() removes. 1234567 gives "1,234,567", and 5 gives "  5" and then
        // "5".
        return String.format("%1$,3d", target).trim();
    }

    /***
     * 文字列を縦書きに変換する
     * @param original 元々の文字列
     * @return 縦書きの文字列
     */
    public static String transformToVerticalText(String original) {
        // A null input gives "". An empty input splits to a single empty piece, which is skipped,
        // so it also gives "".
        if (original == null) {
            return "";
        }
        StringBuilder strb = new StringBuilder();
        // 一文字ずつSplitする
        String[] splitStr = original.split("");

        // Splitting on "" yields one piece per character; the isEmpty check skips any empty piece
        // the split may produce.
        for (String partOfStr : splitStr) {
            if (!partOfStr.isEmpty()) {
                strb.append(partOfStr);
                // 最後以外に改行を追加する
                if (strb.length() < (original.length() * 2 - 1)) {
                    // The limit 2n−1 equals n characters plus n−1 newlines, so the last character
                    // gets none. "ABC" has limit 5 and becomes "A\nB\nC".
                    strb.append("\n");
                }
            }
        }

        return strb.toString();
    }

    /**
     * 文字列にアンダーラインを引く。
     * @param str アンダーラインを引く文字列
     * @return アンダーラインを引いた文字列。
     */
    public static Spannable createUnderLineSpannable(String str) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(str);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span covers the whole string. The flags passed are whatever the spannable reports
        // for this span, which is not yet attached.
        spannable.setSpan(underlineSpan, 0, str.length(), spannable.getSpanFlags(underlineSpan));
        return spannable;
    }

    public enum CharSize {HALF, FULL}

    /**
     * 文字列をフルサイズの括弧、半角の括弧で囲む
     * @param text 文字列
     * @param charSize 文字列サイズ
     * @return 括弧で囲んだ文字列
     */
    public static String encloseParenthesis(String text, CharSize charSize) {
        // FULL uses full-width brackets and HALF uses ASCII ones. A null charSize throws
        // NullPointerException at the switch.
        switch (charSize) {
            case FULL:
                return StringConcat.concatenate("（", text, "）").toString();
            case HALF:
                return StringConcat.concatenate("(", text, ")").toString();
        }
        // With the two current CharSize constants, both cases return before this line.
        return text; // should not come here.
    }

    /**
     * 文字列の先頭に■をつける
     * @param text 文字列
     * @return massage with square preffix
     */
    public static String addSquarePreffix(String text) {
        // Prefixes the text with SQUARE_PREFFIX, "■".
        return StringConcat2.concat(SQUARE_PREFFIX, text).toString();
    }

}
