/*
 * Defines the schema of the KARMACHARI table. SQLiteOpenHelper creates the table on the first open
 * and rebuilds it when the version changes. The column-name constants are shared with
 * KarmachariAdapter, which builds its inserts and queries from them.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KarmachariOpenHelper extends SQLiteOpenHelper {

    public static final String KEY_ID = "_id";
    public static final String SANSTHA_ID="SANSTHA_ID";
    public static final String SANKET_NO="SANKET_NO";
    public static final String NAME="NAME";
    public static final String GENDER="GENDER";
    public static final String DOB="DOB";
    public static final String ADDRESS="ADDRESS";
    public static final String EMAIL="EMAIL";
    public static final String DESIGNATION="DESIGNATION";
    public static final String SAICHIK_YOGYATA="SAICHIK_YOGYATA";
    public static final String NAGARIKTA_NO="NAGARIKTA_NO";
    public static final String JOINED_DATE="JOINED_DATE";
    public static final String CONTACT_NO="CONTACT_NO";

    public static final String TABLE_NAME="KARMACHARI";
    public static final String DATABASE_NAME="KARMACHARI_INFORMATION";
    /**
     * Raising this value makes the next open of an existing database run onUpgrade.
     */
    public static final int VERSION=1;

    /**
     * _id is an autoincrement integer key. Every other column is text not null, dates and numbers
     * included, so values are stored as the strings they are given.
     */
    public static final String SCRIPT = "create table " +
            TABLE_NAME + " ("
            + KEY_ID + " integer primary key autoincrement, "
            + SANSTHA_ID  + " text not null, "
            + SANKET_NO  + " text not null, "
            + NAME  + " text not null, "
            + GENDER  + " text not null, "
            + DOB  + " text not null, "
            + ADDRESS  + " text not null, "
            + EMAIL  + " text not null, "
            + DESIGNATION  + " text not null, "
            + SAICHIK_YOGYATA  + " text not null, "
            + NAGARIKTA_NO  + " text not null, "
            + JOINED_DATE  + " text not null, "
            + CONTACT_NO  + " text not null);";



    public KarmachariOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(SCRIPT);


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        // An upgrade drops the table with all its rows and recreates it empty, so raising VERSION
        // loses every stored employee.
        sqLiteDatabase.execSQL("drop table "+TABLE_NAME);
        onCreate(sqLiteDatabase);

    }

}
