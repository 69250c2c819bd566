package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids of the base adapters module. They are the app's ids, the same as in
 * jp.co.cyvalia.commonlibrary.BR; 0 is _all.
 */
public class BR {
    public static final int _all = 0;

    public static final int ScoreHistoryEntity = 1;

    public static final int article = 2;

    public static final int diary = 3;

    public static final int diaryAuthorComment = 4;

    public static final int diaryComment = 5;

    public static final int enabledPush = 6;

    public static final int entity = 7;

    public static final int onClickSaveBtn = 8;

    public static final int pushNotificationInfo = 9;

    public static final int setting = 10;

    public static final int tagInfo = 11;

    public static final int title = 12;
}
