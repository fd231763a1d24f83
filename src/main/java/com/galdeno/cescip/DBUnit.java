package com.galdeno.cescip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DBUnit {

    public static final String TABLE_NAME = "UNIT";
    public static final String COLUMN_UNIT_NAME = "COLUMN_UNIT_NAME";
    public static final String COL_MOB_STATUS = "status";
    //Table columns
    public static final String COLUMN_ID = "ID";
    public static final int DATABASE_VERSION = 18;
    static File dir = new File("" + Environment.getExternalStorageDirectory());
    /**
     * Absolute path on external storage, so the helper opens this file instead of one in the app's
     * database directory.
     */
    private static String DATABASE_NAME = dir + "/CESC_IP/UNIT.db";
    private final Context context;
    private DatabaseHelper myDbHelper;
    private SQLiteDatabase myDb;

    public DBUnit(Context ctx) {
        this.context = ctx;
    }

    //open the database
    public void open() {
        myDbHelper = new DatabaseHelper(context);
        // On failure the exception is thrown on to the caller.
        myDb = myDbHelper.getWritableDatabase();
    }


    //close the database
    public void close() {
        if (myDbHelper != null)
            myDbHelper.close();
    }

    public boolean addunit(String UNIT_NAME) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_UNIT_NAME, UNIT_NAME);
        // Status "0" marks a unit as offline; getOfflineUnits selects only rows with this text
        // value.
        values.put(COL_MOB_STATUS, "0");
        // False when the row could not be written, as for a name already stored.
        return myDb.insert(TABLE_NAME, null, values) != -1;
    }

    public void deleteDisconnectionTable() {
        myDb.delete(TABLE_NAME, null, null);
    }

    public boolean deleteAllNames() {
        // True only when at least one row was removed.
        return myDb.delete(TABLE_NAME, null, null) > 0;
    }

    public Cursor getOfflineUnits() {
        String cols[] = new String[]{COLUMN_UNIT_NAME, COL_MOB_STATUS};
        return myDb.query(TABLE_NAME, cols, COL_MOB_STATUS + "='0'", null, null, null, null);
    }

    //This class acts a helper to create a new database if there is not one to access
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            //create a new table in the database
            db.execSQL("create table " + TABLE_NAME + " (" + COLUMN_ID + " integer primary key, "
                    + COLUMN_UNIT_NAME + " text UNIQUE, " + COL_MOB_STATUS + " text)");
            try {
                // This index on status backs the status='0' filter in getOfflineUnits.
                db.execSQL("CREATE INDEX if not exists statusIndex ON UNIT(status)");

            } catch (Exception e) {
                e.printStackTrace();

            }


        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and all its units, then rebuilds it empty; no
            // rows are carried over.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
