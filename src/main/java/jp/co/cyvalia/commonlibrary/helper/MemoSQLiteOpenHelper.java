/*
 * Stores memos in one SQLite table and converts between Memo objects and rows. The helper creates
 * the table on first open, and on any version change it drops and recreates the table, so an
 * upgrade discards every stored memo. The static methods work on a database that is already open.
 * insert and update fill ContentValues through putToContentValues, which also stamps the memo with
 * the current time. The read methods turn cursor rows back into Memo objects, with times stored as
 * epoch milliseconds and given back to Memo as formatted text.
 */
package jp.co.cyvalia.commonlibrary.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.co.cyvalia.commonlibrary.models.entities.Memo;

import unnamed.StringBuilders;

public class MemoSQLiteOpenHelper extends SQLiteOpenHelper {
	public static final String DB = "memo.db";
	public static final int DB_VERSION = 1;
	public static final String TABLE_NAME = "memoTable";
	public static final String CREATE_TABLE = "create table "+TABLE_NAME+" ( memoId integer primary key autoincrement, memoText text , lastUpdateDate integer ,userId integer);";
	public static final String DROP_TABLE = "drop table "+TABLE_NAME+";";

	/**
	 * Column order matches CREATE_TABLE, and putToContentValues and readCursorByIndex address
	 * columns by their position in this array, so reordering it changes which value lands in which
	 * column.
	 */
	public static final String COLUMNS_ARRAY[] = {"memoId",
		"memoText",
		"lastUpdateDate",
		"userId" };

	public MemoSQLiteOpenHelper(Context context) {
		super(context, DB, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DROP_TABLE);
		onCreate(db);
	}

    private static long getDateEpoch(final Date date) {
        return date.getTime();
    }

    /**
     * Formats to minute precision in the default time zone, so seconds are dropped; for example,
     * epoch 0 under a UTC default zone gives 1970-01-01 00:00.
     */
    private static String getDateText(final Date date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPANESE);
        return dateFormat.format(date);
    }

    private static String getDateText(final long time) {
        final Date date = new Date(time);
        return getDateText(date);
    }

    /**
     * Fills every column except memoId, which is added only when putKey is true. The stored time
     * is always now rather than memo.lastUpdateDate, and the memo's text field is overwritten with
     * that same instant so the caller sees what was written.
     */
    public static void putToContentValues(final ContentValues values, final Memo memo, boolean putKey) {
        // Starting at 1 skips memoId's slot whether or not the key was put.
        int i = 1;
        if(putKey) {
        	values.put(COLUMNS_ARRAY[0], memo.memoId);
        }
        values.put(COLUMNS_ARRAY[i++], memo.memoText);
        Date now = new Date();
        memo.lastUpdateDate =getDateText(now);
        values.put(COLUMNS_ARRAY[i++], getDateEpoch(now));
        values.put(COLUMNS_ARRAY[i], memo.userId);
        return;
	}

    /**
     * memoId is left out so SQLite's autoincrement assigns it. The returned row id, which is -1 on
     * failure, is copied into memo.memoId.
     */
    public static long insert(final SQLiteDatabase db, final Memo memo) {
        final ContentValues values = new ContentValues();
        putToContentValues(values, memo, false);
        final String nullColumnHack = null;
        long memoId = db.insert(TABLE_NAME, nullColumnHack, values);
        memo.memoId = memoId;

        return memoId;
    }

    public static int update(final SQLiteDatabase db, final Memo memo ) {
        final ContentValues values = new ContentValues();
        final String whereClause = COLUMNS_ARRAY[0]+"=?";
    	// memo.memoId must be non-null because the row is matched by it; the key column itself is
    	// not rewritten.
    	final String[] whereArgs = {memo.memoId.toString()};
        putToContentValues(values, memo, false);

        // Returns the number of rows changed, which is 0 when no memo has that id.
        int changedNum = db.update(TABLE_NAME, values, whereClause, whereArgs);

        return changedNum;
    }

	public static int delete(final SQLiteDatabase db, final Long ids[]) {
		String whereClause ="";
		String[] whereArgs = new String[ids.length];
    	for(int i = 0;i<ids.length;i++){
    		// SQL注入対策
    		whereArgs[i] = Long.toString(ids[i]);
    	}
    	StringBuilder builer = StringBuilders.create(COLUMNS_ARRAY[0]+"=?");
    	// Starting at 1 adds one or-joined comparison for each id after the first, so the number
    	// of placeholders matches whereArgs one to one.
    	for(int i = 1;i<ids.length;i++){
    		builer.append("or "+COLUMNS_ARRAY[0]+"=?");
        }
    	whereClause = builer.toString();
        // Returns how many rows were removed.
        return db.delete(TABLE_NAME, whereClause, whereArgs);
    }

	/**
	 * Returns only the given user's rows, newest first by the stored epoch; the caller owns the
	 * cursor and must close it.
	 */
	public static Cursor findCursorAll(final SQLiteDatabase db, final Long userId) {
        final String userId2 = userId.toString();
        final String selection = COLUMNS_ARRAY[3]+"=?";
        final String selectionArgs[] = {userId2};
        final String groupBy = null;
        final String having = null;
        final String orderBy = COLUMNS_ARRAY[2] + " desc";
        final Cursor cursor = db.query(TABLE_NAME, COLUMNS_ARRAY, selection, selectionArgs,
                groupBy, having, orderBy);
        return cursor;
    }

    public static ArrayList<Memo> findMemoAll(final SQLiteDatabase db, final Long userId) {
        final Cursor cursor = findCursorAll(db, userId);
        final ArrayList<Memo> memoList = new ArrayList<>();

        // The loop runs on the row count, so an empty result adds nothing, and the cursor is
        // closed before the method returns.
        cursor.moveToFirst();
        int resultSize = cursor.getCount();
        for (int i = 0; i < resultSize; i++) {
            memoList.add(readCursorByIndex(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return memoList;
    }

	public static Memo readCursorByIndex(final Cursor cursor) {
        final Memo memo = new Memo();
        readCursorByIndex(cursor, memo);
        return memo;
	}

    /**
     * Reads by column position, so the cursor must carry its columns in COLUMNS_ARRAY order, as
     * findCursorAll's projection does.
     */
    public static void readCursorByIndex(final Cursor cursor, final Memo memo) {
        memo.memoId = cursor.getLong(0);
        memo.memoText = cursor.getString(1);
        // The stored epoch milliseconds are turned back into the same minute-precision text that
        // putToContentValues gives the memo.
        memo.lastUpdateDate = getDateText(cursor.getLong(2));
        memo.userId = cursor.getLong(3);
    }
}
