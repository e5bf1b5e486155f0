package com.crystal.survey.demoapp.Photo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema for the IMAGE table: one row per photo with the number of what it shows (a household's
 * ghardhuri_no here), its file name and the isuploaded flag ("0" until the photo is uploaded).
 */
public class ImageOpenHelper extends SQLiteOpenHelper {

    public static final String KEY_ID = "_id";
    public static final String LOCATION = "location";
    public static final String ISUPLOADED = "isuploaded";
    public static final String TABLE_NAME = "IMAGE";

    /**
     * Used only when the table is created, so a different value does not rename the column in an
     * existing table.
     */
    String keyColumn;

    public ImageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, "ghardhuri_no");
    }

    /**
     * Subclasses pass their own key column name, such as SANSTHA_NO.
     */
    protected ImageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, String keyColumn) {
        super(context, name, factory, version);
        this.keyColumn = keyColumn;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (" + KEY_ID + " integer primary key autoincrement, "
                + keyColumn + " text not null, " + LOCATION + " text not null, " + ISUPLOADED + " text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every row, including photos still marked "0".
        db.execSQL("drop table " + TABLE_NAME);
        onCreate(db);
    }
}
