package com.crystal.survey.demoapp.ACL;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads the USER table of the signed-in surveyor: _id, then the user id in column 1. Sign-in
 * writes that table; without it the table is empty and callers get an empty cursor.
 */
public class UserAdapter {
    SQLiteOpenHelper openHelper;
    SQLiteDatabase database;
    Context context;

    public UserAdapter(Context c) {
        context = c;
    }

    /**
     * Each call builds a new helper and opens the database again. The helper creates the USER
     * table on first open, so an empty database gives an empty cursor rather than an error.
     */
    public UserAdapter opnToRead() {
        openHelper = new SQLiteOpenHelper(context, "USER_INFORMATION", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table USER (_id integer primary key autoincrement, USER_ID text not null);");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade drops the stored user id together with the table, so sign-in must
                // write it again after a version change.
                db.execSQL("drop table USER");
                onCreate(db);
            }
        };
        database = openHelper.getReadableDatabase();
        return this;
    }

    /**
     * Leaves the database open, since the returned cursor reads through it.
     */
    public Cursor queryDetails() {
        opnToRead();
        return database.query("USER", new String[]{"_id", "USER_ID"}, null, null, null, null, null);
    }
}
