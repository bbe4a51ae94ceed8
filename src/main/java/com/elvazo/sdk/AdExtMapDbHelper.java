/*
 * Stores one extra-data string and one hash per code id in a local SQLite table and reads them
 * back. A single lazily created helper, built from the LtmbGtSdk context when first needed, backs
 * the static saveAdExt and getExtMap calls and the instance method getExtHash. A save replaces any
 * existing row for the same code id, and the reads return an empty string when no row matches or
 * the query throws.
 */
package com.elvazo.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elvazo.ltsdk.gt.LtmbGtSdk;

public class AdExtMapDbHelper extends SQLiteOpenHelper {

    /**
     * Shared helper; volatile so the double-checked locking in init publishes a fully constructed
     * object to other threads.
     */
    private static volatile AdExtMapDbHelper instance;
    public AdExtMapDbHelper(Context context){
        // Schema version 2; onDowngrade drops and recreates the table, losing stored rows, while
        // onUpgrade only logs, so rows are kept on upgrade.
        super(context, "ltmb_adgain_ad_extmap.db", null, 2);
    }

    /**
     * Creates the helper at most once; later calls with another context are ignored and the first
     * context is kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (AdExtMapDbHelper.class) {
                if (instance == null) {
                    instance = new AdExtMapDbHelper(context);

                }
            }
        }
    }

    private void resetTable(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ltmb_adgain_ad");
        onCreate(sqLiteDatabase);
    }

    public static void saveAdExt(String codeId, String hashCode,String extMap) {
        SQLiteDatabase database = null;
        try {
            if (getInstance() == null) {
                init(LtmbGtSdk.getInstance().getContext());
            }
            database = getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("code_id", codeId);
            // A null or empty hash is replaced by the current time in milliseconds as a string, so
            // current_hash is never empty after a save.
            values.put("current_hash", TextUtils.isEmpty(hashCode)?System.currentTimeMillis()+"":hashCode);
            values.put("extMap", extMap);
            values.put("created_at", System.currentTimeMillis());

            // code_id is the primary key, so CONFLICT_REPLACE removes any earlier row for that id
            // and inserts this one; the result is the new row id, or -1 on failure.
            long result = database.insertWithOnConflict("ltmb_adgain_ad", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            Logger2.debug("InsertOrReplace result: " + result);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.error("AdTracker SQL insert error: ", th);
        } finally {
            if (database != null) {
                // The database is closed after each save; the helper reopens it on the next
                // getWritableDatabase or getReadableDatabase call.
                database.close();
            }
        }
    }
    public static String getExtMap(String codeId) {
        Cursor cursor = null;
        try {
            if (getInstance() == null) {
                init(LtmbGtSdk.getInstance().getContext());
            }
            // Parameter binding keeps codeId out of the SQL text, and at most one row can match
            // because code_id is the primary key.
            cursor = getInstance().getReadableDatabase().rawQuery("select * from ltmb_adgain_ad where code_id = ?", new String[]{codeId});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Returns the stored extMap, which is null if null was saved; the finally block
                // still closes the cursor.
                return cursor.getString(cursor.getColumnIndex("extMap"));
            }
            if (cursor != null) {
                cursor.close();
            }
            return  "";

        } catch (Throwable e) {
            Logger2.error("AdTracker getlogs fail", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    public static AdExtMapDbHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        init(LtmbGtSdk.getInstance().getContext());
        return instance;
    }

    /**
     * 获取上次存储的hash值
     */
    public String getExtHash(String codeId) {
        // Returns current_hash from the first, and only possible, matching row, or an empty string
        // when none matches or the query fails.
        Cursor cursor = null;
        try {
            if (getInstance() == null) {
                init(LtmbGtSdk.getInstance().getContext());
            }
            String sql = "select * from ltmb_adgain_ad where code_id = ?";
            cursor =   getInstance().getReadableDatabase().rawQuery(sql, new String[]{codeId});
            while (cursor.moveToNext()) {
                 String extHash =  cursor.getString(cursor.getColumnIndex("current_hash"));
                Logger2.debug("getAdExtHash"+extHash);
                return extHash;
            }

        } catch (Throwable e) {
            Logger2.error("AdTracker getlogs fail", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE ltmb_adgain_ad ( code_id  text  primary key, current_hash text ,extMap text, created_at INTEGER);\n";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger2.info("SQLiteMTAHelper  onUpgrade  oldVersion = " + oldVersion + "    newVersion = " + newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        resetTable(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        setWriteAheadLoggingEnabled(true);
    }
}
