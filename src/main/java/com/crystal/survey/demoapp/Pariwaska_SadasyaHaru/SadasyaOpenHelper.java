/*
 * Defines the member table schema and the column name constants that SadasyaAdapter uses for
 * ContentValues keys, projections and selections. onCreate builds the table the first time the
 * database opens, and a higher VERSION later triggers onUpgrade.
 */
package com.crystal.survey.demoapp.Pariwaska_SadasyaHaru;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SadasyaOpenHelper extends SQLiteOpenHelper {

    public static final int VERSION = 1;
    public static final String DATABASE_NAME = "SADASHYA_INFORMATION";
    public static final String TABLE_NAME = "SADASHYA";
    /**
     * Autoincrements for each row, so one household number can own many member rows.
     */
    public static final String KEY_ID = "_id";
    public static final String GHARDHURI_NO = "ghardhuri_no";
    public static final String NAME = "NAME";
    public static final String GENDER = "GENDER";
    public static final String SAICHIK_YOGYATA = "SAICHIK_YOGYATA";
    public static final String DOB = "DOB";
    public static final String BIHEGAREKO_SAL = "BIHEGAREKO_SAL";
    public static final String RELATION = "RELATION";
    public static final String CONTACT_NO = "CONTACT_NO";
    public static final String STUDYING_IN = "STUDYING_IN";


    /**
     * Every column except _id is text not null, including birth date and marriage year.
     */
    public static final String SCRIPT = "create table "+ TABLE_NAME +" ("+ KEY_ID +" integer primary key autoincrement, "+ GHARDHURI_NO +" text not null, "+ NAME +" text not null, " + GENDER + " text not null, "+ SAICHIK_YOGYATA +" text not null, "+
            DOB+" text not null, "+ BIHEGAREKO_SAL +" text not null, "+ RELATION +" text not null, "+ CONTACT_NO +" text not null, "+ STUDYING_IN +" text not null);";

    public SadasyaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops the table and recreates it empty, so all stored members are lost once
        // VERSION rises.
        db.execSQL("drop table " + TABLE_NAME);
        onCreate(db);
    }
}
