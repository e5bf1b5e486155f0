/*
 * Defines the SQLite schema for household survey records and creates or rebuilds the table.
 * SamanyaAdapter builds this helper with DATABASE_NAME and VERSION. It uses these column constants
 * in every insert, query and delete, so renaming a constant here changes which stored column the
 * adapter reads and writes.
 */
package com.crystal.survey.demoapp.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SamanyaOpenHelper extends SQLiteOpenHelper
{

    /**
     * _id is the autoincrement primary key. SamanyaAdapter never writes it, and neither of its
     * queries selects it.
     */
    public static final String KEY_ID="_id";
    public static final String DATABASE_NAME="SAMANYA_INFORMATION";
    public static final String TABLE_NAME="SAMANYA";
    /**
     * If this number is raised, SQLiteOpenHelper calls onUpgrade on databases already created at
     * the older version.
     */
    public static final int VERSION=1;
    public static final String GHARDHURI_NO="ghardhuri_no";
    public static final String  PAHILEKO_GABISA="pahileko_gabisha";
    public static final String  PAHILEKO_WARD="pahileko_ward";
    public static final String  HALKO_WARD="halko_ward";
    public static final String  TOLE="tole";
    public static final String  GHARKO_AWASTA="gharko_awasta";
    public static final String  GHARDHANIKO_NAME="ghardhaniko_name";
    public static final String  GHARKO_KISIM="gharko_kisim";
    public static final String  TOTAL_GHARKO_TALA="gharko_tala";
    public static final String  TOTAL_GHARKO_KOTHA="gharko_kotha";
    public static final String  GHARKO_NAKSHA_PASS="gharko_naksha_pass";
    public static final String  GHARKO_CHANA="gharko_chana";
    public static final String  GHARKO_VITTA="gharko_vitta";
    public static final String  GHAR_DHANIKO_THEGANA="ghardhaniko_thegana";
    public static final String  GHAR_DHANIKO_DISTRICT="ghardhaniko_district";
    public static final String  GHARDHANIKO_CONTACT="ghardhaniko_contact";
    public static final String  ENTRY_DATE_TIME="entry_date_time";
    public static final String  NAGARIKTA_NO="nagarikta_no";
    public static final String  JARIBHAYEKO_JILLA="jari_jilla";
    public static final String  JARI_MITI="jari_miti";


    /**
     * Every survey column is text not null, so values supplied by the adapter are kept as strings.
     * An insert missing any of them is rejected. ghardhuri_no is neither unique nor indexed.
     */
    public static final String SCRIPT="create table "+TABLE_NAME+" ("+KEY_ID+" integer primary key autoincrement, "+GHARDHURI_NO+" text not null, "+
            PAHILEKO_GABISA+" text not null, "+PAHILEKO_WARD+" text not null, "+HALKO_WARD+" text not null, "+TOLE+" text not null, "+
            GHARKO_AWASTA+" text not null, "+GHARDHANIKO_NAME+" text not null, "+GHARKO_KISIM+" text not null, "+TOTAL_GHARKO_TALA+" text not null, "+
            TOTAL_GHARKO_KOTHA+" text not null, "+GHARKO_NAKSHA_PASS+" text not null, "+GHARKO_CHANA+" text not null, "+GHARKO_VITTA+" text not null, "+
            GHAR_DHANIKO_THEGANA+" text not null, "+GHAR_DHANIKO_DISTRICT+" text not null, "+GHARDHANIKO_CONTACT+" text not null, "+
            ENTRY_DATE_TIME+" text not null, "+NAGARIKTA_NO+" text not null, "+
            JARIBHAYEKO_JILLA+" text not null, "+JARI_MITI+" text not null);";

    public SamanyaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet, on the first
     * open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);
    }

    /**
     * Drops and recreates the table whatever oldVersion and newVersion are. For example, moving
     * VERSION from 1 to 2 leaves an empty SAMANYA table, and every stored record is gone.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table "+TABLE_NAME);
        onCreate(db);
    }
}
