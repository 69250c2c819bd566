/*
 * Converts between API date strings (yyyy.MM.dd), Unix timestamps in seconds and display strings,
 * all through shared static SimpleDateFormat instances. Timestamps are multiplied by 1000 into
 * Date milliseconds on the way in and divided by 1000 on the way out. The HH:mm format is pinned
 * to Asia/Tokyo in the static block. Every other format uses the default time zone, so one
 * timestamp can show a different hour there than in the yyyy.MM.dd HH:mm output.
 */
package jp.co.cyvalia.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    private DateUtils() {
        // Throwing here makes even reflective instantiation fail, so only the static methods are
        // usable.
        throw new AssertionError();
    }

    private static final SimpleDateFormat API_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.JAPAN);
    private static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN);

    private static final SimpleDateFormat DISPLAY_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.JAPAN);

    private static final SimpleDateFormat DISPLAY_MONTH_DATE_FORMAT = new SimpleDateFormat("MM.dd", Locale.JAPAN);

    private static final SimpleDateFormat DISPLAY_HOUR_MINUTE_FORMAT_IN_TOKYO = new SimpleDateFormat("HH:mm", Locale.JAPAN);
    static {
        // Runs once at class load, before any method can use this format, so every HH:mm result is
        // Tokyo wall-clock time.
        DISPLAY_HOUR_MINUTE_FORMAT_IN_TOKYO.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    /**
     * APIデータ(yyyy.MM.dd)を、日本用日付フォーマット(yyyy年MM月dd日)に変換する
     *
     * @return (yyyy年MM月dd日)
     */
    public static String convertApiDateToJpDateFormat(String apiDate) throws ParseException {
        // Parse reads yyyy.MM.dd from the start of apiDate and ignores any trailing text. Input
        // that does not begin with that pattern propagates ParseException to the caller.
        return DISPLAY_DATE_FORMAT.format(API_DATE_FORMAT.parse(apiDate));
    }

    /***
     * UNIXタイムスタンプから、表示用日付フォーマット(yyyy.MM.dd HH:mm)に変換する
     * @return (yyyy.MM.dd HH:mm)
     */
    public static String convertUnixTimeStampToString(Long unixTime) {
        // unixTime is in seconds; a null Long throws NullPointerException when unboxed for the
        // multiplication.
        return DISPLAY_DATE_TIME_FORMAT.format(new Date(unixTime * 1000));
    }

    /***
     * UNIXタイムスタンプから、時刻のみの表示用フォーマット(HH:mm)に変換する
     * （タイムゾーンが「東京」に固定）
     * @return (HH:mm)
     */
    public static String convertUnixTimeStampToStringInTokyo(Long unixTime) {
        return DISPLAY_HOUR_MINUTE_FORMAT_IN_TOKYO.format(new Date(unixTime * 1000));
    }

    /***
     * UNIXタイムスタンプから、月日のみの表示用フォーマット(MM.dd)に変換する
     * @return (MM.dd)
     */
    public static String convertUnixTimeStampToStringMonthDate(Long unixTime) {
        return DISPLAY_MONTH_DATE_FORMAT.format(new Date(unixTime * 1000));
    }

    /**
     * 現在日付をAPI用日付フォーマット(yyyy.MM.dd)で取得する
     *
     * @return (yyyy.MM.dd)
     */
    public static String getCurrentDateApiFormat() {
        // Uses the current instant in the default time zone, in the same pattern that
        // convertApiDateToJpDateFormat parses.
        return API_DATE_FORMAT.format(Calendar.getInstance().getTime());
    }

    /**
     * DateTime形式の値(yyyyMMddHHmm)から、Date型のインスタンスを生成して返却する
     * @param yyyy 年
     * @param MM 月
     * @param dd 日
     * @param HH 時間
     * @param mm 分
     * @return 日付・時刻のDate型インスタンス
     */
    public static Date getDateFromIntDateTime(int yyyy, int MM, int dd, int HH, int mm) {
        Date date = null;
        StringBuilder strWorkDate = new StringBuilder();
        // Fields are joined without zero padding, so month 3 and minute 5 appear as ".3." and
        // ":5". The yyyy.MM.dd HH:mm parser still reads these one-digit numbers. Because the
        // parser is lenient by default, out-of-range values roll over; minute 75, for example,
        // becomes the next hour plus 15 minutes.
        strWorkDate.append(String.valueOf(yyyy)).append(".")
                .append(String.valueOf(MM)).append(".")
                .append(String.valueOf(dd)).append(" ")
                .append(String.valueOf(HH)).append(":")
                .append(String.valueOf(mm));

        try {
            date = DISPLAY_DATE_TIME_FORMAT.parse(strWorkDate.toString());
        } catch (ParseException e) {
            // On failure the trace is printed and null is returned, so callers must handle a null
            // Date.
            e.printStackTrace();
        }
        return date;
    }

    public static Long convertUnixTimeStamp(Date entityDate) {
        // Integer division drops the millisecond part, so 1999 ms gives 1. A null date throws
        // NullPointerException.
        return entityDate.getTime() / 1000L;
    }

    /**
     * 分を繰り上げて10の位に丸める。
     * @param minutes 分
     */
    public static int ceilMinute(int minutes) {
        // Dividing by 10.0 keeps the fraction for ceil: 41 gives 4.1, which becomes 5, then 50.
        // Exact multiples stay unchanged, so 40 gives 40 and 0 gives 0.
        return (int) (Math.ceil(minutes / 10.0) * 10);
    }
}
