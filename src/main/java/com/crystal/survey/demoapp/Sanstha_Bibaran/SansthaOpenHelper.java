/*
 * Defines the local SQLite table that holds organisation survey records and creates it through
 * Android's SQLiteOpenHelper. The column-name constants give other classes the same names for
 * queries and inserts. SCRIPT joins those names into one CREATE TABLE statement. onCreate runs
 * that statement when the database file is first opened, and onUpgrade runs it again after
 * dropping the table.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class SansthaOpenHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade drop the table, so every unsent survey row on the device is lost.
     */
    public static final int VERSION = 1;
    /**
     * The helper opens whatever name is passed to its constructor, so this constant only takes
     * effect where callers pass it in.
     */
    public static final String DATABASE_NAME = "SANSTHA_INFORMATION2";
    public static final String TABLE_NAME = "SANSTHA";
    /**
     * BaseColumns._ID is "_id", the key column name that Android's cursor-backed list adapters
     * look up.
     */
    public static final String KEY_ID = BaseColumns._ID;

    public static final String SANSTHA_NO = "SANSTHA_NO";
    public static final String PAHILEKO_GABISA = "pahileko_gabisha";
    public static final String PAHILEKO_WARD = "pahileko_ward";
    public static final String HALKO_WARD = "halko_ward";
    public static final String NAME = "NAME";
    public static final String TOLE = "tole";
    public static final String CONTACT_NO = "CONTACT_NO";
    public static final String EMAIL = "EMAIL";
    public static final String ESTD = "ESTD";
    public static final String DARTA_NO = "DARTA_NO";
    public static final String INTERNET = "INTERNET";
    public static final String ISP = "ISP";
    public static final String BANDWIDTH = "BANDWIDTH";
    public static final String MASIK_SULKA = "MASIK_SULKA";
    public static final String INTERNET_USE = "INTERNET_USE";
    public static final String WEBSITE = "WEBSITE";
    public static final String WEBSITE_URL = "WEBSITE_URL";
    public static final String RASTRIYA_BIJULI = "RASTRIYA_BIJULI";
    public static final String ANYA_BHAYE = "ANYA_BHAYE";
    public static final String BATOKO_PAUNCH = "BATOKO_PAUNCH";
    public static final String BATOKO_PRAKAR = "BATOKO_PRAKAR";
    public static final String SANSTHAKO_PRAKAR = "SANSTHAKO_PRAKAR";

    public static final String MEDIUM = "MEDIUM";
    public static final String ENGLISH_CLASSES = "ENGLISH_CLASSES";
    public static final String TOTAL_ROOM = "TOTAL_ROOM";
    public static final String TOTAL_BUILDING = "TOTAL_BUILDING";
    public static final String TOTAL_CHETRAFAL = "TOTAL_CHETRAFAL";
    public static final String PRAVAVIT__CHETRA = "PRAVAVIT__CHETRA";
    public static final String ADAKSHYA = "ADAKSHYA";

    public static final String TOTAL_MALE = "TOTAL_MALE";
    public static final String TOTAL_FEMALE = "TOTAL_FEMALE";
    public static final String TOTAL_OTHER = "TOTAL_OTHER";
    public static final String LOCATION = "LOCATION";
    public static final String ENTRY_DATE = "ENTRY_DATE";

    /**
     * Every one of the 34 data columns is text not null, so an insert that leaves any column out,
     * or puts null in it, fails. Counts, dates and numbers are all stored as strings. The column
     * order here fixes the positions readers see when all columns are selected: _id is 0,
     * SANSTHA_NO is 1 and NAME is 2.
     */
    public static final String SCRIPT =
            "create table " + TABLE_NAME + " (" + KEY_ID + " integer primary key autoincrement, "
                    + SANSTHA_NO + " text not null," + NAME + " text not null, "
                    + PAHILEKO_GABISA + " text not null, "+PAHILEKO_WARD+" text not null, "+HALKO_WARD+" text not null, "
                    + TOLE + " text not null, " +
                    CONTACT_NO+" text not null, "+EMAIL+" text not null, "+ESTD+" text not null, "
                    +DARTA_NO+" text not null, "+INTERNET+" text not null, "+ISP+" text not null, "
                    +BANDWIDTH+" text not null, "+MASIK_SULKA+" text not null, "+INTERNET_USE+" text not null, "
                    +WEBSITE+" text not null, "+WEBSITE_URL+" text not null, "
                    +RASTRIYA_BIJULI+" text not null, "+ANYA_BHAYE+" text not null, "
                    +BATOKO_PAUNCH+" text not null, "+BATOKO_PRAKAR+" text not null, "+SANSTHAKO_PRAKAR+" text not null, "
                    +TOTAL_MALE+" text not null, "+TOTAL_FEMALE+" text not null, "+TOTAL_OTHER+" text not null, "
                    +MEDIUM+" text not null, "+ENGLISH_CLASSES+" text not null, "+TOTAL_ROOM+" text not null, "
                    +TOTAL_BUILDING+" text not null, "+TOTAL_CHETRAFAL+" text not null, "+PRAVAVIT__CHETRA+" text not null, "
                    +ADAKSHYA+" text not null, "+LOCATION+" text not null, "+ENTRY_DATE+" text not null);";


    /**
     * SQLiteOpenHelper compares the version passed here with the one stored in the file. When the
     * first readable or writable database is requested, it calls onCreate for a new file or
     * onUpgrade for a higher version.
     */
    public SansthaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Plain "drop table" needs the table to exist; onCreate always makes it in any file this
        // helper created. onCreate then rebuilds the table empty, with the current SCRIPT.
        db.execSQL("drop table "+TABLE_NAME);
        onCreate(db);
    }
}
