/*
 * Defines the schema of a household table kept in its own database file. String constants name
 * each column, SCRIPT creates the table, and the SQLiteOpenHelper callbacks apply that script.
 * Android calls onCreate once, when the database file is first opened. It calls onUpgrade when a
 * caller passes a version higher than the one stored in the file.
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for the AFNAI_GHAR2 table; every column except _id is text and not null, so each
 * insert must supply all twenty-nine of them.
 */
public class AfnaiGhar2OpenHelper extends SQLiteOpenHelper
{


    /**
     * SQLite fills this column through autoincrement, so inserts leave it out and it is not one of
     * the twenty-nine required values.
     */
    public static final String KEY_ID = "_id";
    public static final String GHARDHURI_NO = "ghardhuri_no";
    public static final String BATIKO_SROT = "BATIKO_SROT";
    public static final String KHANAPAKAUNE_ENDHAN = "KHANAPAKAUNE_ENDHAN";
    public static final String DAURAKO_SROT = "DAURAKO_SROT";
    public static final String XUTAI_BHANSHA = "XUTAI_BHANSHA";
    public static final String CHULOKO_KISIM = "CHULOKO_KISIM";
    public static final String CHULOKO_AWASTHA = "CHULOKO_AWASTHA";


    /**
     * These constants are grouped differently from SCRIPT. There the eight appliance columns come
     * before the vehicle columns, and VAN follows CAR. Code reading a whole-row cursor should look
     * up column indices by name rather than follow the order declared here.
     */
    public static final String MOTORCYCLE = "MOTORCYCLE";
    public static final String CAR  = "CAR";
    public static final String BUS = "BUS";
    public static final String TRUCK = "TRUCK";
    public static final String  TRIPPER = "TRIPPER";
    public static final String JCB="JCB";
    public static final String TRACTOR="TRACTOR";
    public static final String TAXI="TAXI";
    public static final String PICKUP="PICKUP";
    public static final String  ELECTRIC_RICKSHAW="ELECTRIC_RICKSHAW";
    public static final String AUTO_RICKSHAW="AUTO_RICKSHAW";
    public static final String SIMPLE_RICKSHAW="SIMPLE_RICKSHAW";
    public static final String CYCLE="CYCLE";
    public static final String VAN="VAN";

    public static final String MOBILE="MOBILE";
    public static final String RADIO="RADIO";
    public static final String TV="TV";
    public static final String LANDLINE="LANDLINE";
    public static final String COMPUTER="COMPUTER";
    public static final String REFRIGERETOR="REFRIGERETOR";
    public static final String WASHING_MACHINE="WASHING_MACHINE";
    public static final String SOLAR_HEATER="SOLAR_HEATER";



    /**
     * These names and VERSION only take effect if a caller passes them to the constructor, which
     * accepts any name and version.
     */
    public static final String DATABASE_NAME = "AFNAI_GHAR2_INFORMATION";
    public static final String TABLE_NAME = "AFNAI_GHAR2";
    public static final int VERSION = 1;

    /**
     * Each column name here must equal the string of its constant above. A mismatch would make
     * ContentValues keys or query projections name a column the table does not have.
     */
    public static final String SCRIPT = "create table AFNAI_GHAR2 (_id integer primary key autoincrement, ghardhuri_no text not null, BATIKO_SROT text not null, KHANAPAKAUNE_ENDHAN text not null, DAURAKO_SROT text not null, XUTAI_BHANSHA text not null, CHULOKO_KISIM text not null, CHULOKO_AWASTHA text not null, MOBILE text not null, RADIO text not null, TV text not null, LANDLINE text not null,COMPUTER text not null,REFRIGERETOR text not null, WASHING_MACHINE text not null,  SOLAR_HEATER text not null, MOTORCYCLE text not null, CAR text not null, VAN text not null, BUS text not null, TRUCK text not null, TRIPPER text not null, JCB text not null, TRACTOR text not null, TAXI text not null, PICKUP text not null, ELECTRIC_RICKSHAW text not null, AUTO_RICKSHAW text not null, SIMPLE_RICKSHAW text not null, CYCLE text not null);";


      public AfnaiGhar2OpenHelper(Context context, String name,

    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file is first created, so a later edit to SCRIPT
        // reaches installed databases only if the version passed to the constructor is raised.
        db.execSQL(SCRIPT);

    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,

                          int newVersion) {
        // Any version change drops the table with every saved row and recreates it empty. The old
        // and new version numbers are not consulted.
        db.execSQL("drop table " + TABLE_NAME);
        onCreate(db);
    }
    }
