package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.survey.demoapp.Photo.ImageOpenHelper;

/**
 * The IMAGE table of the institution photos, keyed by SANSTHA_NO.
 */
public class ImageOpenHelper_Sanstha extends ImageOpenHelper {

    public ImageOpenHelper_Sanstha(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Same IMAGE table with SANSTHA_NO in place of ghardhuri_no. The database name passed in
        // decides which file it lives in.
        super(context, name, factory, version, "SANSTHA_NO");
    }
}
