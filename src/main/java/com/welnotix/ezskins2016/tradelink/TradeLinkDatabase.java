/*
 * Stores saved trade partners in one SQLite table through a single process-wide SQLiteOpenHelper,
 * which makes the table on first open. The UNIQUE trade_link column together with CONFLICT_REPLACE
 * gives the replace behaviour, and getAllLinks orders by _id descending to list the newest first.
 */
package com.welnotix.ezskins2016.tradelink;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The trade links of found trade partners, kept on the device. One row per trade link: saving a
 * link again replaces its row and moves it to the top.
 */
public class TradeLinkDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tradelinks.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "tradelinks";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_USER_NAME = "user_name";
    private static final String COLUMN_TRADE_LINK = "trade_link";
    private static final String COLUMN_AVATAR_URL = "avatar_url";

    private static TradeLinkDatabase instance = null;

    private TradeLinkDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * One helper for the process, opened on the application context.
     */
    public static synchronized TradeLinkDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the process-long helper from holding on to an
            // activity.
            instance = new TradeLinkDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Under UNIQUE, a REPLACE deletes the old row and inserts a new one; AUTOINCREMENT never
        // reuses ids, so the new row gets the highest _id and sorts first.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_USER_NAME + " TEXT, " + COLUMN_TRADE_LINK + " TEXT NOT NULL UNIQUE, "
                + COLUMN_AVATAR_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every saved link, the most recently saved first.
     */
    public ArrayList<TradeLink> getAllLinks() {
        ArrayList<TradeLink> links = new ArrayList<>();
        // The column order here fixes the indexes 0, 1 and 2 read below: user name, trade link,
        // avatar URL.
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{COLUMN_USER_NAME, COLUMN_TRADE_LINK, COLUMN_AVATAR_URL},
                null, null, null, null, COLUMN_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                links.add(new TradeLink(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so a failing read still frees the cursor.
            cursor.close();
        }
        return links;
    }

    /**
     * Parameters run avatar, link, name, the reverse of the TradeLink constructor; each goes into
     * its own column by name.
     */
    public void saveLink(String avatarUrl, String tradeLink, String userName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_NAME, userName);
        values.put(COLUMN_TRADE_LINK, tradeLink);
        values.put(COLUMN_AVATAR_URL, avatarUrl);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteLink(TradeLink link) {
        // Matches by the trade link text, which is unique, so at most one row goes; name and
        // avatar are not compared.
        getWritableDatabase().delete(TABLE, COLUMN_TRADE_LINK + " = ?", new String[]{link.getTradeLink()});
    }
}
