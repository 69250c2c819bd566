/*
 * Parses each string of an array as a decimal int, in order, into a new array of the same length;
 * for example {"1", "-2"} gives {1, -2}.
 */
package jp.co.cyvalia.commonlibrary.utils;

/**
 * 配列のユーティリティクラス
 */
public final class ArraysUtils {
    /**
     * String[]からint[]に変換する
     *
     * @param strings String配列
     * @return int配列
     * @throws IllegalArgumentException stringsがnullの場合
     * @throws NumberFormatException stringsの中身が数字に変換できない場合
     */
    public static int[] convertStringsToInts(String[] strings) {
        // Null input is rejected explicitly, while a null or non-numeric element such as "12a"
        // makes Integer.parseInt throw NumberFormatException.
        if (strings == null) {
            throw new IllegalArgumentException("stringsにnullは無効です。");
        }

        int[] arrays = new int[strings.length];
        // An empty input returns the zero-length array at once.
        if (strings.length == 0) {
            return arrays;
        }

        for (int i = 0; i < strings.length; i++) {
            arrays[i] = Integer.parseInt(strings[i]);
        }
        return arrays;
    }
}
